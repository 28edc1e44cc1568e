/*
 * Tests the launch flow from the package's launcher intent. launch builds the splash activity and
 * advances the main looper by 300 ms so that delayed start-ups run. started drains every intent
 * the app has started, and target resolves an intent through the manifest. The tests preset the
 * stored last version code to control whether the guide follows the main screen. They also check
 * that a push payload's link is started after the home link.
 */
package belmevo.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.ui.main.YQMainActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Moves the paused main looper's clock forward 300 ms and runs the work that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return splash;
    }

    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The intents started so far, in start order. */
    private List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        // Putting each popped intent at index 0 reverses the order in which the queue hands them
        // out. The queue ends up empty, so a later call sees only new starts.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            intents.add(0, i);
        }
        return intents;
    }

    private String target(Intent intent) {
        return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void firstLaunchOpensMainScreenByItsLinkThenTheGuide() {
        assertEquals(SplashActivity.class.getName(), target(launcher()));
        SplashActivity splash = launch(launcher());

        assertNotNull(((ImageView) splash.findViewById(R.id.iv)));
        List<Intent> started = started();
        // The main screen is reached by its home link through the manifest, while the guide is
        // started by an explicit component.
        assertEquals("belmevo://m.tracker.example/", started.get(0).getDataString());
        assertEquals(YQMainActivity.class.getName(), target(started.get(0)));
        assertEquals(GuidePagesActivity.class.getName(), started.get(1).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A first launch stores 2700 as the last version code, the value the other tests preset as
        // already seen.
        assertEquals(2700, YQApplication.getAppComponent().appPreferences().getLastVersionCode());
    }

    @Test
    public void laterLaunchHandsThePushPayloadToThePushHandler() {
        YQApplication.getAppComponent().appPreferences().setLastVersionCode(2700);
        // The payload is a JSON string extra. Its link becomes a second start after the home link,
        // and both resolve to the main screen.
        launch(launcher().putExtra("payload", "{\"title\":\"Parcel\",\"link\":\"belmevo://deals.tracker.example/\"}"));

        List<Intent> started = started();
        assertEquals(2, started.size());
        assertEquals("belmevo://m.tracker.example/", started.get(0).getDataString());
        assertEquals("belmevo://deals.tracker.example/", started.get(1).getDataString());
        assertEquals(YQMainActivity.class.getName(), target(started.get(1)));
    }

    @Test
    public void guideShowsAgainOnlyAfterUpdatingFromVersion26() {
        // 2699 is below 2700, so the guide is the second start. With 2700 stored, only the main
        // screen starts. Because started() drained the queue, the second launch is counted alone.
        YQApplication.getAppComponent().appPreferences().setLastVersionCode(2699);
        launch(launcher());
        assertEquals(GuidePagesActivity.class.getName(), started().get(1).getComponent().getClassName());

        YQApplication.getAppComponent().appPreferences().setLastVersionCode(2700);
        launch(launcher());
        assertEquals(1, started().size());
    }
}
