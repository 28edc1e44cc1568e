/*
 * Handles navigation from the search result rows. The present-result event opens the track result
 * page for the number in its argument. Event 10005 adds or unarchives a tracking model, subject to
 * the active-count limit, then saves it, syncs its tags and opens its result page. Unknown ids
 * return false.
 */
package belmevo.app.ui.track.module.data;

import android.content.Intent;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.uikit.utils.navigation.NavigationRequest;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.utils.ToastUtils;
import modules.app.strings.common.ErrorMessages;
import modules.app.main.core.services.ServiceLocator;

public class TrackSearchDataNavigationHandler extends NavigationHandler {

    public TrackSearchDataNavigationHandler(AppCompatActivity context, Fragment fragment, SingleUIEvent<NavigationRequest> navigationEvent) {
        super(context, fragment, navigationEvent);
    }

    @Override
    protected boolean onNavigate(AppCompatActivity compatActivity, NavigationRequest navigationEvent) {
        switch (navigationEvent.eventId) {
            case TrackSearchDataNavigationHandler.EVENT_ID_PRESENT_RESULT:
                // Unlike the category handler, this keeps the current activity open.
                Intent intent = new Intent(compatActivity, TrackResultActivity.class);
                String trackNo = (String)navigationEvent.argument;
                intent.putExtra("trackNo", trackNo);
                compatActivity.startActivity(intent);
                return true;
            case 10005:
                // 添加为新单号(已有则移回未归档), 发起查询并打开它的结果页
                String newTrackNo = ((Map<String, String>) navigationEvent.argument).get("trackNo");
                ServiceLocator services = ServiceLocator.getInstance();
                TrackingDALModel model = services.getTrackingDal().findByTrackNo(newTrackNo);
                // 新单号或移回的归档单号受单号上限限制, 提示同首页
                int count = services.getTrackingDal().getActiveModels().size();
                int max = services.getTrackLimits().getMaxTrackCount();
                // Only a new or archived model adds to the active count. For example, with 50
                // active and a maximum of 50, 51 > 50 blocks it, and the toast shows 50 and max(0,
                // 0) = 0. An already active model passes regardless of the count.
                if ((model == null || model.getArchived()) && count + 1 > max) {
                    String template = ErrorMessages.lookup.get("-11010106");
                    // If there is no template for the key, nothing is shown, but the event is
                    // still consumed.
                    if (template != null) ToastUtils.show(compatActivity, template.replace("{0}", String.valueOf(count)).replace("{1}", String.valueOf(Math.max(max - count, 0))));
                    return true;
                }
                if (model == null) model = new TrackingDALModel(newTrackNo);
                model.setArchived(false);
                // Setting the update time to now puts this model first in the newest-first search
                // ordering.
                model.setLatestUpdateTime(new Date());
                services.getTrackingDal().saveModels(model);
                services.getTagRepository().sync(Collections.singletonList(model));
                compatActivity.startActivity(new Intent(compatActivity, TrackResultActivity.class).putExtra("trackNo", newTrackNo));
                return true;
        }
        return false;
    }

    /**
     * A compile-time constant, which lets both navigation handlers use it as a case label.
     */
    public static final int EVENT_ID_PRESENT_RESULT = 20001;
}
