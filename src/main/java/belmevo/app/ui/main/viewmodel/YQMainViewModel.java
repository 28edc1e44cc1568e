/*
 * Holds the main screen's shared state: the selected tab, unread counts for three sections and the
 * current deals entrance. bindLifecycle wires the counts to the message center and the campaign
 * checker for the owner's lifecycle. handleIntent turns a launching VIEW intent into either a tab
 * selection or a url routing argument. The tab binder observes these fields and writes selectedTab
 * back on clicks.
 */
package belmevo.app.ui.main.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;
import java.util.Set;

import belmevo.app.application.YQApplication;
import belmevo.app.application.dagger.AppComponent;
import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;
import belmevo.app.commonbusinesslayer.entrance.EntranceConfig;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.messaging.MessageCenter;
import belmevo.app.uikit.databinding.observable.YQObservableInt;
import belmevo.app.uikit.databinding.observable.toolbox.UnreadObservableInt;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class YQMainViewModel extends MVVMViewModel {

    /**
     * Holds a tab type, not a list position; it starts on type 0.
     */
    public YQObservableInt selectedTab = new YQObservableInt(0);
    public UnreadObservableInt trackUnread = new UnreadObservableInt(0);
    public UnreadObservableInt dealsUnread = new UnreadObservableInt(0);
    public UnreadObservableInt userCenterUnread = new UnreadObservableInt(0);
    public ObservableField<EntranceConfig.MainEntrance> dealsConfig = new ObservableField<>();
    /**
     * Collects intent extras and an unmatched url across handleIntent calls; extras are merged
     * into it, not replaced.
     */
    public Bundle routeArgs = new Bundle();

    /**
     * Keeps the config subscription created in bindLifecycle.
     */
    private Set<LifecycleObservable.Subscription> subscriptions = new HashSet<>();

    /**
     * Returns the data string of an ACTION_VIEW intent. It returns null when the task was
     * relaunched from recents, when the action differs or when the data is empty. The history
     * check stops an old deep link from being replayed when the app is reopened from recents.
     */
    private String extractViewUrl(Intent intent) {
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            return null;
        }
        String action = intent.getAction();
        String url = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && !TextUtils.isEmpty(url)) {
            return url;
        }
        return null;
    }

    @Override
    public void bindLifecycle(LifecycleOwner owner) {
        super.bindLifecycle(owner);
        AppComponent app = YQApplication.getAppComponent();
        MessageCenter observable = app.messageCenter();

        // Each counter follows its own message center key for the owner's lifecycle.
        trackUnread.bindTo(observable, owner.getLifecycle(), "Track");
        dealsUnread.bindTo(observable, owner.getLifecycle(), "Deals");
        userCenterUnread.bindTo(observable, owner.getLifecycle(), "UserCenter");

        DealsCampaignChecker checker = app.dealsCampaignChecker();
        // On each config emission this publishes the current campaign and turns the deals count
        // into a flag, which the tab binder shows as a badge. The flag is 1 while a campaign is
        // active and 0 otherwise.
        subscriptions.add(checker.getConfigObservable().subscribeRunnable(owner.getLifecycle(), () -> {
            dealsConfig.set(checker.getCurrentCampaign());
            if (checker.isCampaignActive()) {
                dealsUnread.set(1);
            } else {
                dealsUnread.set(0);
            }
        }));
    }

    @Override
    public boolean handleIntent(Bundle savedInstanceState, Intent intent) {
        String url = extractViewUrl(intent);

        if (intent.getExtras() != null) {
            routeArgs.putAll(intent.getExtras());
        }

        if (TextUtils.isEmpty(url)) {
            return true;
        }


        // Deal links select tab type 1 and user center links select type 2, matched by prefix. Any
        // other url is stored in routeArgs under "url" and the tab stays unchanged.
        if (url.startsWith("belmevo://deal") || url.startsWith("belmevo://deals.tracker.example/")
                || url.startsWith("parcelapp://deal")
                || url.startsWith("trackapp://deals.example/")) {
            selectedTab.set(1);
        } else if (url.startsWith("belmevo://usercenter") || url.startsWith("belmevo://user.tracker.example/")
                || url.startsWith("parcelapp://usercenter") || url.startsWith("parcelapp://user.parcels.example/")) {
            selectedTab.set(2);
        } else {
            routeArgs.putString("url", url);
        }
        return true;
    }
}
