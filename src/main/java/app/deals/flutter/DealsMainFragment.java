/*
 * Hosts a Flutter route page for deals inside a child container and keeps the activity's bottom
 * navigation in step with hide requests. The fragment retains its instance. It registers with the
 * app notifications for each created view and unregisters when that view is destroyed. It listens
 * to TabBarVisibilityManager only between onResume and onPause. Both Fragment hide/show changes
 * and bridge hide requests arrive in onHiddenChanged, which slides the bottom bar. On non-pad
 * devices, an unread counter for the deals tab is bound on the first visible hint.
 */
package app.deals.flutter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.Map;
import java.util.Objects;

import app.account.event.LoginStateChangedEvent;
import lib.core.foundation.context.AppContext;
import app.deals.R;
import app.deals.flutter.tabbar.TabBarVisibilityManager;
import app.deals.flutter.tabbar.TabBarVisibilityManager.HiddenTabListener;

import belmevo.app.fundamental.NetworkCommunication.params.RequestParams;
import belmevo.app.fundamental.Tools.prefs.SettingsStore;
import belmevo.app.ui.flutter.common.RouteFragment;
import belmevo.app.ui.flutter.common.inject.AppComponent;
import belmevo.app.uikit.databinding.observable.toolbox.UnreadObservableInt;
import belmevo.app.uikit.widget.coordinator.BottomNavigationBehavior;

public class DealsMainFragment extends Fragment implements HiddenTabListener {
    private final UnreadObservableInt unreadCounter = new UnreadObservableInt();
    private SettingsStore settings;

    /**
     * The view's layout params must be CoordinatorLayout.LayoutParams or the cast throws, and a
     * behavior of any other type leaves the view untouched. slideDown is skipped while
     * getSlideState returns 1 and slideUp while it returns 2, so a hide request at state 1, or a
     * show request at state 2, does nothing.
     */
    private void animateBottomNavigation(boolean hidden, View view) {
        //如果隐藏，则控制底部的ui 展示收缩动画
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams.getBehavior() instanceof BottomNavigationBehavior) {
            BottomNavigationBehavior behavior = (BottomNavigationBehavior) layoutParams.getBehavior();
            if (hidden && behavior.getSlideState() != 1) {
                behavior.slideDown(view);
            } else if (!hidden && behavior.getSlideState() != 2) {
                behavior.slideUp(view);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The instance survives configuration changes, so settings and unreadCounter outlive
        // the view while onCreateView runs again for each new view.
        setRetainInstance(true);
        // Matched by the unregister in onDestroyView, so each recreated view registers exactly
        // once.
        AppComponent.getInstance().getNotifications().register(this);
        return inflater.inflate(R.layout.page_deals_main_flutter, container, false);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppComponent.getInstance().getNotifications().unregister(this);
    }

    public void onEventMainThread(LoginStateChangedEvent event) {
        // Objects.toString turns a null uid into an empty string, which keeps Map.of from
        // rejecting a null value.
        AppComponent.getInstance().getEventStream().send("UserLoginStateChange", Map.of("UID", Objects.toString(RequestParams.get("uid"), "")));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This one method serves both Fragment.onHiddenChanged and the HiddenTabListener
        // interface. With no view, as before onCreateView or after onDestroyView, nothing
        // animates.
        if (getView() != null)
            animateBottomNavigation(hidden, requireActivity().findViewById(R.id.bottom_navigation));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing here and adding in onResume means bridge hide requests reach this fragment only
        // while it is resumed.
        TabBarVisibilityManager.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        TabBarVisibilityManager.getInstance().addListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String deeplink = "trackapp://deals.parcels.example?isPad=" + AppContext.isPad();
        String tag = "DealsMainFlutterFragment";
        // Child fragments outlive view recreation along with the retained instance, so the tag
        // lookup stops a second RouteFragment from being added. On a pad the deeplink ends in
        // isPad=true, otherwise isPad=false.
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.flutterContainer, RouteFragment.newInstance(deeplink), tag);
            transaction.commit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pads never bind or refresh the counter. A null settings marks the first visible
        // call, so binding happens once and every later visible call only refreshes.
        if (isVisibleToUser && !AppContext.isPad()) {
            // 首次设置unread status
            if (settings == null) {
                settings = AppComponent.getInstance().getSettings();
                unreadCounter.bind(settings, getLifecycle(), "Deals");
            }
            unreadCounter.refresh();
        }
    }
}
