/*
 * Turns navigation requests from the settings view model into Android actions. handleEvent
 * switches on the request's action code. Each known code opens a dialog, starts an activity or
 * sends a share or mail intent, and returns true; unknown codes go to BaseNavigator. Dialogs and
 * the translate-language screen reuse their action code as the request code, so their answers come
 * back under the same number. helpCenter is static and needs only a context to build the help page
 * intent for the current app language.
 */
package belmevo.app.ui.user.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

import modules.app.base.analytics.Analytics;
import modules.app.main.ui.core.AppComponent;
import belmevo.app.uikit.utils.navigation.BaseNavigator;
import modules.app.strings.texts.ActionTexts;
import modules.app.strings.texts.AppearanceDialogTexts;
import modules.app.strings.texts.AppearanceOptionTexts;
import modules.app.strings.texts.CommonTexts;
import modules.app.strings.texts.HelpCenterLanguages;
import modules.app.strings.texts.PromptTexts;
import modules.app.strings.texts.TitleTexts;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.user.applanguage.AppLanguageActivity;
import belmevo.app.ui.user.translatelanguage.TranslateLanguageActivity;
import belmevo.app.uikit.activityandfragment.dialog.MessageDialog;
import belmevo.app.uikit.activityandfragment.dialog.SingleChoiceDialog;
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.utils.navigation.NavigationContext;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class SettingNavigator extends BaseNavigator {

    SettingNavigator(AppCompatActivity activity, SingleUIEvent<NavigationRequest> navigation) {
        super(activity, navigation);
    }

    @Override
    protected boolean handleEvent(NavigationContext navigator, NavigationRequest event) {
        // Shared by the cases that start an activity from an explicitly built intent.
        Intent intent;
        switch (event.action) {

            // The dialog is opened with request code 20001, so its choice comes back under the
            // same code. The stored night-mode setting is passed in as the current
            // selection.
            case 20001:

                String title = AppearanceDialogTexts.title.text();
                List<SingleChoiceDialog.Item> items;

                // The extra option with id -1 is only offered from Android P on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    items = Arrays.asList(
                            new SingleChoiceDialog.Item(-1, AppearanceOptionTexts.followSystem.text()),
                            new SingleChoiceDialog.Item(1, AppearanceOptionTexts.light.text()),
                            new SingleChoiceDialog.Item(2, AppearanceOptionTexts.dark.text())
                    );
                } else {
                    items = Arrays.asList(
                            new SingleChoiceDialog.Item(1, AppearanceOptionTexts.light.text()),
                            new SingleChoiceDialog.Item(2, AppearanceOptionTexts.dark.text())
                    );
                }

                // Below P only ids 1 and 2 are offered, so a stored value of -1 is not among the
                // listed items.
                Bundle data = SingleChoiceDialog.buildArguments(title, items, AppComponent.getInstance().getSettings().getNightMode(), null, AppearanceOptionTexts.pickerConfirm.text(), true);
                navigator.showDialog(SingleChoiceDialog.class, data, 20001);
                return true;
            case 20002:
                // Started without a request code, so no result comes back for this screen, unlike
                // the translate-language screen below.
                intent = new Intent(navigator.activity, AppLanguageActivity.class);
                navigator.activity.startActivity(intent);
                return true;
            case 20003:
                intent = new Intent(navigator.activity, TranslateLanguageActivity.class);
                // The result returns to the hosting activity under code 20003, the same number as
                // the action.
                navigator.activity.startActivityForResult(intent, 20003);
                return true;
            case 20004:

                // Logged before the chooser opens, so the tap is counted even when no app can
                // share.
                Analytics.logEvent("设置-支持", "分享");

                // The share text is the localized message followed by the download link on its own
                // line.
                String messageStr = CommonTexts.shareMessage.text() + "\n" + "https://www.tracker.example/v5/appdown";

                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, CommonTexts.shareSubject.text());
                    sendIntent.putExtra(Intent.EXTRA_TEXT, messageStr);
                    // The chooser gets an empty title; if starting it throws
                    // ActivityNotFoundException, a toast is shown instead.
                    navigator.activity.startActivity(Intent.createChooser(sendIntent, ""));

                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(CommonTexts.noShareApp.text());
                }


                return true;
            case 20005:
                // The donate screen is reached through a VIEW intent on the app's own URI scheme
                // rather than an explicit class.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("trackapp://donate.tracker.example/"));
                navigator.activity.startActivity(intent);

                return true;
            case 20006:


                // The request's obj must be a String holding HTML, which Html.fromHtml renders
                // into the mail body.
                String content = (String) event.obj;


                Analytics.logEvent("设置-支持", "提交问题");

                // ACTION_SENDTO with a mailto URI limits handlers to mail apps; when none is
                // installed, the catch below shows a toast.
                Intent report = new Intent(Intent.ACTION_SENDTO);
                report.setData(Uri.parse("mailto:feedback@tracker.example"));
                report.putExtra(Intent.EXTRA_SUBJECT, "Report A Problem");
                report.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(content));

                try {
                    navigator.activity.startActivity(report);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(CommonTexts.noMailApp.text());
                }
                return true;

            case 20007:
                navigator.activity.startActivity(helpCenter(navigator.activity));
                // The analytics label is the same article number that appears in the help URL.
                Analytics.logEvent("其它-帮助中心", "235533167");
                return true;
            case 20008:
                Bundle alertParams = new Bundle();
                alertParams.putString("TITLE", TitleTexts.logout.text());
                alertParams.putString("MESSAGE", PromptTexts.logoutConfirm.text());
                alertParams.putString("POSITIVE_TEXT", ActionTexts.confirm.text());
                // Only a title, a message and a positive button text are set; the dialog's answer
                // returns under request code 20008.
                navigator.showDialog(MessageDialog.class, alertParams, 20008);

                return true;
            case 20009:
                // Consumed without any action, which keeps this code from reaching the base
                // navigator.
                return true;
            default:
                return super.handleEvent(navigator, event);
        }
    }

    /** The help center page in the app's language. */
    public static Intent helpCenter(Context context) {
        AppComponent component = AppComponent.getInstance();
        // resolve receives the help center's supported languages and the app language setting.
        // urlCodes then converts its result into the path segment that replaces {0}.
        String selectedLanguage = component.getLanguageCache().resolve(HelpCenterLanguages.supported, component.getSettings().getAppLanguage());

        String url = "https://help.tracker.example/hc/{0}/articles/235533167?from=app";
        url = url.replace("{0}", HelpCenterLanguages.urlCodes.convert(selectedLanguage));

        // The web view is titled with the localized help center label.
        return WebViewActivity.createIntent(context, ActionTexts.helpCenter.text(), url);
    }
}
