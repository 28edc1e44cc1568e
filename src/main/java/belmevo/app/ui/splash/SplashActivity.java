/*
 * Shows a splash image and, 300 ms after it loads or fails, opens the main screen through a deep
 * link VIEW intent and finishes. When the stored version code is at or below a fixed threshold, it
 * also opens the guide pages. Otherwise it parses a push payload from the launch extras and hands
 * it to PushHandler. Each exit goes through finish, which applies a fade transition.
 */
package belmevo.app.ui.splash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import lib.core.foundation.context.AppContext;
import lib.app.base.log.EventLog;
import lib.core.foundation.log.Logger;
import lib.app.modules.common.prefs.AppPreferences;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.businesslayer.fcm.PushHandler;
import belmevo.app.businesslayer.fcm.model.PushMessage;
import belmevo.app.fundamental.Tools.MainThread;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.utils.DimensionUtils;

public class SplashActivity extends YQActivity {
    private final static String TAG = SplashActivity.class.getSimpleName();

    /**
     * A single stored instance, so the out-of-memory path can remove a pending jump before posting
     * it again.
     */
    private Runnable jumpRunnable = () -> navigateNext();

    private void navigateNext() {
        // The main screen is started first in every case; the guide then opens on top of it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.tracker.example/")));

        AppPreferences prefs = YQApplication.getAppComponent().appPreferences();

        // show the guide pages after installing over an old version
        if (prefs.getLastVersionCode() / 100 <= 26)
        {
            // Storing the current code before showing the guide means the next launch compares
            // against this version.
            prefs.setLastVersionCode(AppContext.getVersionCode());

            // Posting runs the start after navigateNext returns, by which point finish has already
            // been called below.
            MainThread.post(() -> {
                        startActivity(new Intent(this, GuidePagesActivity.class));
                        overridePendingTransition(R.anim.slide_in_bottom, R.anim.true_fade_out);
                    }
            );
        } else {
            Bundle bundle = getIntent().getExtras();
            // Launch extras carrying a payload key are treated as a push message, and Gson parses
            // the payload JSON into PushMessage.
            if (bundle != null && bundle.containsKey("payload")) {
                EventLog.record("推送服务", "收到推送");
                // Any parse or handling exception is logged and swallowed, so the splash still
                // finishes.
                try {
                    Logger.info(TAG, "收到推送： %s", bundle.getString("payload"));
                    PushMessage message = new Gson().fromJson(bundle.getString("payload"),
                            PushMessage.class);

                    // A false result from the handler is only logged and does not change the flow.
                    if (!PushHandler.handle(this, message)) {
                        EventLog.record("推送服务", "推送未成功处理: %s", message.toString());
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "解析FCM推送异常: %s", e);
                }
            }
        }
        finish();
    }

    /**
     * Overridden so every close, including the one in navigateNext, uses a plain fade.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_splash);
        ImageView imageView = findViewById(R.id.iv);

        // A null URL skips the network load and shows the bundled default image instead.
        String image = YQApplication.getAppComponent().splashImageModel().getImageUrl(getResources());

        try {
            if (image != null) {
                // skipMemoryCache with DiskCacheStrategy.ALL keeps the splash out of the memory
                // cache but still reuses the downloaded file on later launches. The error drawable
                // covers failed loads.
                Glide.with(this)
                        .load(image)
                        .apply(new RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(DimensionUtils.getDrawable(this, R.drawable.splash_default))
                        )
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Success and failure both schedule the jump, so navigation does
                                // not depend on the image loading. Returning false lets Glide
                                // still set the image or error drawable.
                                MainThread.postDelayed(jumpRunnable, 300);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                MainThread.postDelayed(jumpRunnable, 300);
                                return false;
                            }
                        })
                        .into(imageView);
            } else {
                Glide.with(this)
                        .load(DimensionUtils.getDrawable(this, R.drawable.splash_default))
                        .into(imageView);
                // The default image path jumps after the same 300 ms delay.
                MainThread.postDelayed(jumpRunnable, 300);
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            // On out-of-memory any pending jump is removed and one is posted again, so exactly one
            // jump is left pending after this point.
            System.gc();
            MainThread.removeCallbacks(jumpRunnable);
            MainThread.postDelayed(jumpRunnable, 300);
        }
    }
}
