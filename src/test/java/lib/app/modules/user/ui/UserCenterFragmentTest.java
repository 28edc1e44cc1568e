package lib.app.modules.user.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.user.msg.main.common.MessageMainActivity;
import belmevo.app.ui.user.page.dhl.DHLWebActivity;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import modules.app.user.account.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    @Test
    public void rowsOpenTheUserPages() {
        AccountManager.getInstance().signOut();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserCenterFragment fragment = new UserCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LinearLayout rows = (LinearLayout) fragment.getView();

        String[] pages = {UserEntranceActivity.class.getName(), MessageMainActivity.class.getName(), null, SettingActivity.class.getName()};
        for (int i = 0; i < pages.length; i++) {
            rows.getChildAt(i).performClick();
            Intent started = shadowOf(host).getNextStartedActivity();
            String page = pages[i] != null ? started.getComponent().getClassName()
                    : host.getPackageManager().resolveActivity(started, 0).activityInfo.name;
            assertEquals(pages[i] != null ? pages[i] : DHLWebActivity.class.getName(), page);
        }
    }
}
