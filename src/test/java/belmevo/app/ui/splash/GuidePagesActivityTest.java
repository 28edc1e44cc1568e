/*
 * Tests the first-run guide. Each test builds the activity, then finds its pager and the data
 * binding that contains it. The first test compares the three pages' texts with the shared guide
 * strings and then presses the start button. The second checks that back is ignored and that
 * tapping the title view skips the guide. Page texts are read through the adapter's
 * getItem(i).getView(), so setup must already have created those views.
 */
package belmevo.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding.PromptBinding;
import belmevo.app.R;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import lib.app.text.strings.GuideStrings;

@RunWith(RobolectricTestRunner.class)
public class GuidePagesActivityTest {

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void threePagesAndStartOpensTheSignInEntranceWhenSignedOut() {
        GuidePagesActivity guide = Robolectric.buildActivity(GuidePagesActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // findBinding gives the binding that holds the pager; its button is the start control and
        // its titleView the skip control.
        PromptBinding binding = DataBindingUtil.findBinding(pager);

        assertEquals(3, adapter.getCount());
        assertEquals(GuideStrings.welcomeTitle.get(), text(adapter.getItem(0).getView(), R.id.tv_title));
        assertEquals(GuideStrings.allInOneContent.get(), text(adapter.getItem(1).getView(), R.id.tv_content));
        assertEquals(GuideStrings.notificationTitle.get(), text(adapter.getItem(2).getView(), R.id.tv_title));
        assertEquals(GuideStrings.startButton.get(), binding.button.getText().toString());

        // With no user signed in, start opens the sign-in entrance and finishes the guide.
        binding.button.performClick();

        assertEquals(UserEntranceActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void backIsIgnoredAndSkipClosesWithoutSignIn() {
        GuidePagesActivity guide = Robolectric.buildActivity(GuidePagesActivity.class).setup().get();
        PromptBinding binding = DataBindingUtil.findBinding(guide.findViewById(R.id.view_pager));

        // Back is swallowed, so only start or skip can leave the guide.
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
        // Skip finishes the guide without starting any activity, not even the sign-in entrance.
        binding.titleView.performClick();

        assertTrue(guide.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
