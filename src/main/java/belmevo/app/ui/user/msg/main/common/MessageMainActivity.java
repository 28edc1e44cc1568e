/*
 * Shows the user's message list, first sending users who are not logged in to the entrance screen
 * and finishing. For logged-in users it binds the layout to a message view model, sets up the
 * toolbar, and wires the view model's observable item list to a RecyclerView adapter. The view
 * model also takes scroll events, swipe refreshes, lifecycle calls and message-change callbacks
 * from this activity. Back and toolbar navigation both leave through openHomeOrFinish.
 */
package belmevo.app.ui.user.msg.main.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.TooltipCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import core.app.locale.texts.MessageTexts;
import core.app.locale.texts.ToolbarTexts;
import core.app.user.shared.events.message.listener.MessageCallback;
import core.app.user.ui.R;
import core.app.user.ui.databinding.ActivityMessageMainBinding;
import core.app.user.ui.page.message.main.MessageMainViewModel;
import core.app.user.ui.service.UserServices;

import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.widget.menu.ToolbarMenu;
import belmevo.app.uikit.widget.recycler.RecyclerListCallback;

public class MessageMainActivity extends YQActivity implements MessageCallback {
    /**
     * Null when the user was not logged in at creation, which is why every lifecycle override
     * checks it first.
     */
    private MessageMainViewModel presenter;
    private ActivityMessageMainBinding binding;

    // Sets the tooltip of the toolbar's overflow button once it has been laid out.
    private void setupOverflowTooltip() {
        String description = getString(R.string.abc_action_menu_overflow_description);
        // The listener runs on every layout pass until the overflow button is found, since it may
        // not be present yet, and it removes itself only after the tooltip is set.
        binding.toolbarLayout.appBar.toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ArrayList<View> views = new ArrayList<View>();
                // The overflow button is matched by its content description, which equals the
                // platform overflow description string read above.
                binding.toolbarLayout.appBar.toolbar.findViewsWithText(views, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                if (views.isEmpty()) return;
                TooltipCompat.setTooltipText(views.get(0), ToolbarTexts.overflowTooltip.get());
                binding.toolbarLayout.appBar.toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setupRecyclerView() {
        MessageAdapter adapter = new MessageAdapter(presenter.items, this);
        // Two callbacks go on the same list: the first is given the adapter, and the second only
        // reacts to removals.
        presenter.items.addOnListChangedCallback(new RecyclerListCallback(adapter));
        presenter.items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Object>>() {
            @Override
            public void onItemRangeRemoved(ObservableList<Object> sender, int positionStart, int itemCount) {
                // After fewer than 10 items are removed from a list that still has entries,
                // another page is requested. For example, removing 1 of 20 calls loadMore, while
                // removing 10 or emptying the list does not.
                if (itemCount < 10 && sender.size() != 0)
                    presenter.loadMore();
            }

            @Override
            public void onChanged(ObservableList<Object> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<Object> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<Object> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeMoved(ObservableList<Object> sender, int fromPosition, int toPosition, int itemCount) {

            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Tells RecyclerView that its own size does not change with the adapter's contents.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        // Scroll events go straight to the view model, which implements the scroll listener.
        binding.recyclerView.addOnScrollListener(presenter);
    }

    private void setupToolbar() {
        binding.toolbarLayout.setOnNavigationClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHomeOrFinish();
            }
        });
        // The menu has a single item with id 0, and any click on it goes to the view model without
        // checking the id.
        ToolbarMenu.setMenu(binding.toolbarLayout.appBar.toolbar, new ToolbarMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int id) {
                presenter.onMenuClick();
            }
        }, ToolbarMenu.createItem(0, null, MessageTexts.menuTitle.get()));
        setupOverflowTooltip();
    }

    @Override
    public void onMessageChanged() {
        presenter.onMessageChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        openHomeOrFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // On the logged-out path the entrance screen starts, this activity finishes with a
        // bottom-slide transition, and binding and presenter stay null.
        if (!UserServices.getInstance().getAccount().isLoggedIn()) {
            startActivity(new Intent(this, UserEntranceActivity.class));
            finish();
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.true_fade_out);
        } else {
            // The view model must exist and be set on the binding before setupToolbar and
            // setupRecyclerView, both of which read presenter.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_message_main);
            presenter = new MessageMainViewModel(this);
            binding.setViewModel(presenter);
            setupToolbar();
            setupRecyclerView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (presenter != null) presenter.onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) presenter.onStop();
    }

    public void openHomeOrFinish() {
        // When this activity is the root of its task there is nothing beneath it to return to, so
        // a view intent for the app's home address is started with its parent stack; otherwise the
        // activity just finishes.
        if (isTaskRoot()) {
            Intent upIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcelapp.example/"));
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(upIntent);
            stackBuilder.startActivities();
        } else
            finish();
        // The reverse slide is applied in both branches.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
