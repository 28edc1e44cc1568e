/*
 * Runs the app end to end in a phone-sized environment with native graphics. start() brings up the
 * loopback servers and always stops them. run() tells the network callbacks that a network is
 * available, then takes intents off a queue, builds each activity, lets the looper and the app's
 * threads run for a second, lays the window out again, prints the visible texts and saves a PNG.
 * The intents each screen started join the queue in start order, so screens are visited breadth
 * first, ten at most.
 */
package belmevo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import server.deals.DealsApiServer;
import server.parcels.ParcelsSiteServer;
import server.track.TrackQueryServer;
import user.stub.MessageServer;

/**
 * Starts the app as Android would: the Application (Robolectric creates the manifest's), then the
 * launcher intent, with the server replacements of stubs/ running; follows every activity the app starts (resolved through the manifest), prints
 * each screen's texts and writes a PNG of each under target/start/. Not part of the plain test
 * run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // the loopback replacements of the servers the app calls (stubs/)
        TrackQueryServer trackServer = TrackQueryServer.start();
        ParcelsSiteServer siteServer = ParcelsSiteServer.start();
        DealsApiServer dealsServer = DealsApiServer.startAndMap();
        MessageServer messageServer = new MessageServer(MessageServer.DATA);
        // The finally block stops all four servers even when a screen throws, so none is left
        // running after a failed run.
        try {
            run();
        } finally {
            trackServer.stop();
            siteServer.stop();
            dealsServer.stop();
            messageServer.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the host's part: a device reports its network to the callbacks the app registered
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Only callbacks already registered at this point receive onAvailable; a callback that an
        // activity registers later is not told about the network here.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        Deque<Intent> queue = new ArrayDeque<>();
        queue.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        File dir = new File("target/start");
        dir.mkdirs();
        int step = 0;
        // step counts only screens that were built, because an intent no activity resolves is
        // skipped before the increment. The loop therefore ends when the queue is empty or after
        // ten shown screens.
        while (!queue.isEmpty() && step < 10) {
            Intent intent = queue.poll();
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("No activity for " + intent);
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            // setup() takes the activity through create, start and resume to visible, so its first
            // layout and any requests it makes on start have already been issued.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // a second passes, on the clock and for the app's own threads (answers arrive meanwhile)
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            step++;
            View root = activity.getWindow().getDecorView();
            // A second layout picks up layout requests made during the first one, so the texts and
            // the picture show the settled screen.
            nextFrame(root);
            System.out.println("== Screen " + step + ": " + cls.getSimpleName() + " <- " + intent
                    + (activity.isFinishing() ? " (finished)" : ""));
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.print(texts);
            File png = new File(dir, step + "-" + cls.getSimpleName() + ".png");
            writePng(root, png);
            System.out.println("   picture: " + png.getPath());
            // the activities it started, in start order
            List<Intent> started = new ArrayList<>();
            // The shadow hands back the latest start first, so inserting each intent at index 0
            // restores start order before the intents join the queue.
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                started.add(0, next);
            }
            queue.addAll(started);
        }
    }

    /** Lays the window out again, as the next frame would (layout requested during a layout pass). */
    static void nextFrame(View root) {
        // Each round calls forceLayout on every view so cached measurements are dropped and
        // measure reaches the leaves. EXACTLY specs reuse the root's current size, so the window
        // keeps its bounds. The idle runs posted work, which may request another layout that the
        // second round then applies.
        for (int i = 0; i < 2; i++) {
            TestSupport.findAll(root, View.class).forEach(View::forceLayout);
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
            TestSupport.idle();
        }
    }

    /**
     * Walks depth first in child order. A view that isn't VISIBLE cuts off its whole subtree, and
     * a TextView is listed only if it has text and some part of it lies inside the window
     * (getGlobalVisibleRect true).
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            out.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        // Max with 1 because Bitmap.createBitmap rejects a zero width or height, which a window
        // that was never laid out would report.
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
