/*
 * Hand-written binding for the message list page. It takes the toolbar, refresh layout and
 * recycler from the tagged views. It also keeps the refresh spinner in step with the view model's
 * refreshing flag. setVariable sends the viewModel id to setViewModel and refuses every other id.
 */
package core.app.user.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.app.user.ui.BR;
import core.app.user.ui.page.message.main.MessageMainViewModel;

public class ActivityMessageMainBinding extends PlainBinding {
    public final ToolbarLayout toolbarLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Nested holders give the path toolbarLayout.appBar.toolbar to the page's Toolbar.
     */
    public static class AppBar {
        public final Toolbar toolbar;

        AppBar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    public static class ToolbarLayout {
        public final AppBar appBar;

        ToolbarLayout(Toolbar toolbar) {
            appBar = new AppBar(toolbar);
        }

        /**
         * The toolbar's navigation icon click calls the given listener.
         */
        public void setOnNavigationClick(View.OnClickListener listener) {
            appBar.toolbar.setNavigationOnClickListener(listener);
        }
    }

    public ActivityMessageMainBinding(View root) {
        super(root);
        // Returns the views tagged 0 to 3; indices 1 to 3 are the toolbar, refresh layout and
        // recycler, and index 0 is not read here.
        Object[] views = map(root, 4);
        toolbarLayout = new ToolbarLayout((Toolbar) views[1]);
        refreshLayout = (SwipeRefreshLayout) views[2];
        recyclerView = (RecyclerView) views[3];
    }

    public void setViewModel(final MessageMainViewModel viewModel) {
        // Each later change of refreshing, on the view model's ObservableBoolean, pushes the new
        // value to the spinner.
        viewModel.refreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshLayout.setRefreshing(viewModel.refreshing.get());
            }
        });
        // The callback fires only on later changes, so the current value is applied here at once.
        refreshLayout.setRefreshing(viewModel.refreshing.get());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every other id, which tells the caller the variable was not used.
        if (variableId == BR.viewModel) {
            setViewModel((MessageMainViewModel) variable);
            return true;
        }
        return false;
    }
}
