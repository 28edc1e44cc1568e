/*
 * Opens the main activity on the user deep link while signed out and shows pager page 2. It then
 * checks that this page is a UserCenterFragment whose first four rows each start the expected
 * page. When a started intent names no component, the package manager resolves it to find the
 * activity class it opens. resolveActivity returns null when nothing matches, and the test then
 * fails with an exception.
 */
package lib.app.modules.user.ui;

import static belmevo.app.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import belmevo.app.R;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.user.msg.main.common.MessageMainActivity;
import belmevo.app.ui.user.page.dhl.DHLWebActivity;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import modules.app.user.account.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    @Test
    public void userTabOpensTheUserPages() {
        // Signing out first fixes the account state, so the first row's target does not depend on
        // an earlier test.
        AccountManager.getInstance().signOut();
        ActivityController<YQMainActivity> controller = Robolectric.buildActivity(YQMainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://user.tracker.example/"))).setup();
        idle();
        YQMainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.pager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        pager.getAdapter().finishUpdate(pager);
        idle();
        assertTrue(page instanceof UserCenterFragment);
        // The fragment's root is a LinearLayout whose children 0 to 3 are the rows, in the same
        // order as pages below.
        LinearLayout rows = (LinearLayout) page.getView();

        String[] pages = {UserEntranceActivity.class.getName(), MessageMainActivity.class.getName(),
                DHLWebActivity.class.getName(), SettingActivity.class.getName()};
        for (int i = 0; i < pages.length; i++) {
            rows.getChildAt(i).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            String target = started.getComponent() != null ? started.getComponent().getClassName()
                    : main.getPackageManager().resolveActivity(started, 0).activityInfo.name;
            assertEquals(pages[i], target);
        }
        // The activity is closed here because this class has no tearDown to do it.
        controller.pause().stop().destroy();
    }
}
