/*
 * Walks the settings screen row by row: page links, language pickers, the push toggle, the
 * appearance dialog, dark-theme contrast and log out. Each test signs out first, and teardown
 * restores the default night mode, because both are global state that carries over between tests.
 * Rows are found by their visible text and clicked through their nearest clickable ancestor, and
 * the looper is drained after each click.
 */
package belmevo.app.ui.user.setting;

import static belmevo.app.TestSupport.find;
import static belmevo.app.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import belmevo.app.TestSupport;
import belmevo.app.application.YQApplication;
import belmevo.app.ui.flutter.common.FlutterContainerActivity;
import belmevo.app.ui.user.applanguage.AppLanguageActivity;
import belmevo.app.ui.user.translatelanguage.TranslateLanguageActivity;
import belmevo.app.uikit.activityandfragment.dialog.MessageDialog;
import belmevo.app.uikit.activityandfragment.dialog.SingleChoiceDialog;
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;
import modules.app.main.ui.core.AppComponent;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import modules.app.user.account.AccountManager;
import modules.app.user.account.UserPreferences;
import user.stub.SignInService;

/**
 * The tall screen qualifier lets the list lay out every row at once, so rows far down can be found
 * by text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SettingActivityTest {
    private SettingActivity activity;

    @Before
    public void setUp() {
        AccountManager.getInstance().signOut();
    }

    @After
    public void tearDown() {
        // The default night mode is static and would otherwise leak into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private void open() {
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
    }

    /** Taps the row that shows the text. */
    private void tap(String text) {
        // The text is often a child label of the row, so the search climbs parents until it
        // reaches a view with a click listener.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Each call takes the next activity start that is still waiting, so every tap that starts an
     * activity must be read in order.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Dialogs are fragments tagged with their class name; the looper is drained first so the show
     * transaction has committed.
     */
    private AlertDialog dialog(Class<?> type) {
        idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void rowsOpenTheirPages() {
        String before = YQApplication.getAppComponent().languageSettings().getLanguageCode();
        open();
        tap("Region");
        assertEquals(AppLanguageActivity.class.getName(), next().getComponent().getClassName());
        tap("Share the app");
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        tap("Donate");
        Intent donate = next();
        // The donate intent is implicit, so its component is resolved before the class is checked.
        donate.setComponent(donate.resolveActivity(activity.getPackageManager()));
        assertEquals(FlutterContainerActivity.class.getName(), donate.getComponent().getClassName());
        assertEquals("trackapp://donate.tracker.example/", Robolectric.buildActivity(FlutterContainerActivity.class, donate).setup().get().getInitialRoute());
        tap("Report a problem");
        Intent mail = next();
        assertEquals("mailto:feedback@tracker.example", mail.getDataString());
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("OS Version:Android"));
        tap("Help center");
        Intent help = next();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://help.tracker.example/hc/en-us/articles/235533167?from=app", help.getStringExtra("url"));
        tap("Check for update");
        assertEquals("You are using the latest version", ShadowToast.getTextOfLatestToast());
        // While signed out, no log out row is shown.
        assertNull(find(activity.getWindow().getDecorView(), "Log out"));
    }

    @Test
    public void languagesArePickedSavedAndShown() {
        String before = YQApplication.getAppComponent().languageSettings().getLanguageCode();
        open();
        tap("Region");
        AppLanguageActivity region = Robolectric.buildActivity(AppLanguageActivity.class, next()).setup().get();
        ((ListView) ((ViewGroup) region.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 3, 3);
        assertTrue(region.isFinishing());
        assertEquals("zh-CN", YQApplication.getAppComponent().languageSettings().getLanguageCode());
        YQApplication.getAppComponent().languageSettings().setLanguage(before);

        tap("Translate to");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The translate picker is opened for a result under request code 20003; item 6 stores
        // "ja".
        assertEquals(20003, started.requestCode);
        TranslateLanguageActivity picker = Robolectric.buildActivity(TranslateLanguageActivity.class, started.intent).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 6, 6);
        assertTrue(picker.isFinishing());
        assertEquals("ja", AppComponent.getInstance().getSettings().getTranslateLanguage());
        // The result is delivered back by hand, and the row then shows the language's own name.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(find(activity.getWindow().getDecorView(), "日本語") != null);
    }

    @Test
    public void pushToggleIsSavedWhenSignedInAndRevertedToSignInWhenNot() {
        open();
        // While signed out, tapping the toggle leaves it checked and opens the login link instead.
        tap("Push notifications");
        CompoundButton toggle = (CompoundButton) ((ViewGroup) find(activity.getWindow().getDecorView(), "Push notifications").getParent()).getChildAt(1);
        assertTrue(toggle.isChecked());
        Intent login = next();
        assertEquals("belmevo://user.tracker.example/login", login.getDataString());
        assertEquals(UserEntranceActivity.class.getName(), activity.getPackageManager().resolveActivity(login, 0).activityInfo.name);

        // Once signed in, the same tap turns the toggle off and saves false to user preferences.
        AccountManager.getInstance().signIn(SignInService.signIn("me@example.com"));
        tap("Push notifications");
        assertFalse(toggle.isChecked());
        assertFalse(UserPreferences.getInstance().isPushEnabled());
    }

    @Test
    public void appearancePickerAppliesTheNightMode() {
        open();
        tap("Appearance");
        AlertDialog picker = dialog(SingleChoiceDialog.class);
        // Item 2 is chosen, and the change applies only once the positive button is pressed.
        picker.getListView().performItemClick(null, 2, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // up to the answer only: the night mode's recreation of the page is left out
        for (int i = 0; i < 20 && AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Both the global delegate and the stored settings must hold the new mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppComponent.getInstance().getSettings().getNightMode());
    }

    @Test
    public void darkAppearanceKeepsTheRowsReadable() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        open();
        // Compares luminance between the list background and a row's text color; a gap of more
        // than 0.3 counts as readable.
        int list = ((ColorDrawable) TestSupport.find(activity.getWindow().getDecorView(), RecyclerView.class).getBackground()).getColor();
        int text = TestSupport.find(activity.getWindow().getDecorView(), "Donate").getCurrentTextColor();
        assertTrue(Color.luminance(text) - Color.luminance(list) > 0.3);
    }

    @Test
    public void logOutAsksThenSignsOut() {
        AccountManager.getInstance().signIn(SignInService.signIn("me@example.com"));
        open();
        tap("Log out");
        // Confirming the dialog signs out and finishes the settings page.
        dialog(MessageDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertTrue(activity.isFinishing());
    }
}
