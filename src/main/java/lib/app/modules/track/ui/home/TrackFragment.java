/*
 * Shows the home tracking page: a search button, a filter button and two copies of one list layout
 * stacked in a frame, one for active numbers and one for archived, switched by two tabs. onCreate
 * builds the view model and its navigation handler and hooks the toasts before any view exists, so
 * the view model is ready when onCreateView attaches both lists to it. Each list is attached
 * through TrackMainBinding, and the scopes it returns are kept until onDestroyView disposes them.
 * Results from started activities and from the handler's dialogs both end in the view model's
 * onActivityResult.
 */
package lib.app.modules.track.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import belmevo.app.R;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackmain.binding.list.TrackMainBinding;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;
import belmevo.app.uikit.utils.ToastUtils;
import modules.app.main.core.databinding.TrackMainLayoutBinding;
import shared.app.uikit.binder.BindingViewHolder;

/**
 * 主页的单号页: 搜索入口, 过滤按钮, 未归档/归档两个列表
 */
public class TrackFragment extends Fragment {
    /**
     * Created once in onCreate; the lists, the navigation handler and the toast observers all
     * share this one instance.
     */
    private TrackMainViewModel viewModel;
    private final TrackMainBinding binder = new TrackMainBinding();
    private TrackMainLayoutBinding activeList;
    private TrackMainLayoutBinding archivedList;
    /**
     * One scope per list, active first and archived second; filled in onCreateView and disposed in
     * onDestroyView.
     */
    private BindingViewHolder[] scopes;

    public TrackFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new TrackMainViewModel();
        // The handler is not kept here; it is built over the view model's navigationEvent, and its
        // handle method answers codes such as 20001 and 20008.
        new TrackMainNavigationHandler((AppCompatActivity) requireActivity(), this, viewModel);
        // Both the fragment arguments and the host activity's intent are passed, so start data may
        // come from either.
        viewModel.handleIntent(getArguments(), requireActivity().getIntent());
        viewModel.bindLifecycle(this);
        // Both the toast event and the view events' message end the same way, as a toast on the
        // fragment's context.
        viewModel.toastEvent.observe(this, text -> ToastUtils.show(requireContext(), text));
        viewModel.viewEvents.message.observe(this, text -> ToastUtils.show(requireContext(), text));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.page_track_home, container, false);
        final FrameLayout lists = page.findViewById(R.id.track_home_lists);
        // The same layout is inflated twice into one frame, so the two lists overlap and only one
        // may be visible at a time.
        activeList = DataBindingUtil.inflate(inflater, R.layout.tab_track_main_nos, lists, true);
        archivedList = DataBindingUtil.inflate(inflater, R.layout.tab_track_main_nos, lists, true);
        // The tab listener is added after the tabs, so TabLayout's automatic selection of the
        // first tab, Tracking, never reaches it; this line sets the matching start state by hand.
        archivedList.getRoot().setVisibility(View.GONE);
        binder.onRowCreated(activeList);
        binder.onRowCreated(archivedList);
        // The boolean in each pair marks the list: false goes with the active list, true with the
        // archived one.
        scopes = new BindingViewHolder[]{binder.attach(Pair.of(viewModel, false), activeList),
                binder.attach(Pair.of(viewModel, true), archivedList)};

        TabLayout tabs = page.findViewById(R.id.track_home_tabs);
        tabs.addTab(tabs.newTab().setText("Tracking"));
        tabs.addTab(tabs.newTab().setText("Archived"));
        // Position 0 shows the active list and hides the archived one, position 1 the reverse;
        // only two tabs exist, so one list is always shown.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                activeList.getRoot().setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                archivedList.getRoot().setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        page.findViewById(R.id.track_home_search).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), YQSearchActivity.class)));
        // 20008 is the code TrackMainNavigationHandler.handle answers with the filter list.
        page.findViewById(R.id.track_home_filter).setOnClickListener(v -> viewModel.navigator.startForResult(20008));
        return page;
    }

    @Override
    public void onDestroyView() {
        // Scopes are disposed before the base class tears the view down, while the bindings they
        // were attached to still exist.
        for (BindingViewHolder scope : scopes) scope.dispose();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its code, in the same form that
        // TrackMainNavigationHandler.deliver uses for dialog answers.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }
}
