/*
 * Hosts a single purchase. On create it shows only a progress layout, parses the launching intent
 * into a Purchase, and hands it to a PayDelegate together with the app component's pay config and
 * pay manager. The delegate reports back through onPayFinish, which writes a message, the raw
 * response and the code into the launching intent, returns it as RESULT_OK and closes with a fade.
 * Activity results and instance state are forwarded to the delegate, so it has to exist before
 * those callbacks run. The back key is swallowed until the result arrives.
 */
package belmevo.app.ui.user.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import lib.core.foundation.log.Logger;
import modules.app.main.ui.Anims;
import modules.app.main.ui.Layouts;
import modules.app.main.ui.PayMessages;
import modules.app.main.ui.core.AppComponent;
import modules.app.strings.texts.CommonTexts;

import belmevo.app.backendpay.PayDelegate;
import belmevo.app.backendpay.PayDelegateProvider;
import belmevo.app.backendpay.config.PayConfig;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.model.Purchase;
import belmevo.app.uikit.activityandfragment.YQActivity;

/**
 * 处理支付，购买物品的Activity，每个Activity只处理一项Purchase
 */
public class PayActivity extends YQActivity implements PayDelegate.Callback, PayDelegateProvider {


    public static final String TAG = PayActivity.class.getSimpleName();

    /**
     * Exposes the delegate through PayDelegateProvider; it is null until onCreate builds it, and
     * stays null when the intent held no purchase.
     */
    @Override
    public PayDelegate getDelegate() {
        return delegate;
    }

    private PayDelegate delegate;

    /**
     * Every close gets a fade exit, including the early exit from onCreate when no purchase could
     * be parsed.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(Anims.fade_in, Anims.fade_out);
    }

    @Override
    public void onPayFinish(final boolean isPurchasing, final int responseCode, String response) {
        Logger.info(TAG, "onFinish,isPurchasing:" + isPurchasing + ",code:" + responseCode + ",response:" + response);
        Intent intent = getIntent();


        // The user-facing text is the described response plus one of two hints on a new line,
        // chosen by isPurchasing; a purchase still in progress gets the purchasing hint.
        String message = PayMessages.describe(responseCode, response);
        if (isPurchasing) {
            message += "\n" + CommonTexts.purchasingHint.text();
        } else {
            message += "\n" + CommonTexts.notPurchasingHint.text();
        }
        // The result is written into the launching intent itself, so any extras it already carried
        // go back to the caller alongside message, originalMessage and code.
        intent.putExtra("message", message);

        //增加原始返回值
        intent.putExtra("originalMessage", response);
        //增加response code
        intent.putExtra("code", responseCode);

        // RESULT_OK is set for every outcome, including the -1 code from a missing purchase, so
        // callers must read the code extra to tell success from failure.
        setResult(RESULT_OK, intent);
        finish();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so the delegate receives each result delivered to this activity.
        delegate.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Zero resources turn off the entry animation, matching the plain progress layout set
        // next.
        overridePendingTransition(0, 0);


        //进入时不浮现动画,设置一个Progress
        setContentView(Layouts.view_common_progress);


        final Intent intent = getIntent();

        //处理intent
        Purchase payInfo = PayIntentParser.parseIntent(intent);
        // Without a parsable purchase the activity reports code -1 with a null response and closes
        // before any delegate is created.
        if (payInfo == null) {
            //没有payInfo直接结束
            onPayFinish(false, -1, null);
            return;
        }


        AppComponent component = AppComponent.getInstance();

        PayConfig config = component.getPayConfig();
        PayManager payManager = component.getPayManager();
        // The activity is passed both as host and as callback, and savedInstanceState is handed on
        // so the delegate also sees what onSaveInstanceState stored.
        delegate = new PayDelegate(this, config, payManager, payInfo, this, savedInstanceState);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) //拦截返回按钮，直到结果返回
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        delegate.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.onSaveInstanceState(outState);
    }


}
