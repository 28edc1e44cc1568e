/*
 * Mirrors the settings page's values (night mode, translation language, push) from AppSettings and
 * UserPreferences when it is built, and updates them from picker and dialog answers. Each
 * onActivityResult branch keys on the request code used to open its picker: 20001 night mode,
 * 20003 translation language, 20008 sign-out confirmation. Setting toastMessage shows a toast at
 * once through the callback registered in the constructor.
 */
package belmevo.app.ui.user.setting.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.ToastUtils;
import modules.app.main.ui.core.AppComponent;
import modules.app.main.ui.core.AppSettings;
import modules.app.user.account.AccountManager;
import modules.app.user.account.UserPreferences;

/**
 * The settings page's state. Rows send on navigation (the same stream as navigationEvent); the
 * answers of the pickers and dialogs come back through onActivityResult.
 */
public class SettingViewModel extends MVVMViewModel {
    public final ObservableField<Integer> nightMode = new ObservableField<>();
    public final ObservableField<String> translateLanguage = new ObservableField<>();
    public final ObservableField<Boolean> pushEnabled = new ObservableField<>();
    public final ObservableField<String> toastMessage = new ObservableField<>();

    public SettingViewModel() {
        AppSettings settings = AppComponent.getInstance().getSettings();
        nightMode.set(settings.getNightMode());
        translateLanguage.set(settings.getTranslateLanguage());
        pushEnabled.set(UserPreferences.getInstance().isPushEnabled());
        // Fires whenever toastMessage is set to a different value; setting the same value again
        // does not notify, as ObservableField only signals changes.
        toastMessage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ToastUtils.show(toastMessage.get());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base handling runs for every result; the settings branches below only run for
        // RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        AppSettings settings = AppComponent.getInstance().getSettings();
        if (requestCode == 20001 && data != null && data.getIntExtra("ACTION_TYPE", 0) == 1) {
            Bundle extra = data.getBundleExtra("EXTRA");
            // The chosen mode comes from SingleChoiceDialog's EXTRA RESULT; it is saved, applied
            // app-wide through AppCompatDelegate, and mirrored in nightMode, in that order.
            int mode = extra.getInt("RESULT");
            settings.setNightMode(mode);
            AppCompatDelegate.setDefaultNightMode(mode);
            nightMode.set(mode);
        } else if (requestCode == 20003) {
            // The language picker saves its own choice, so here the value is only re-read from
            // settings.
            translateLanguage.set(settings.getTranslateLanguage());
        } else if (requestCode == 20008 && data != null && data.getIntExtra("ACTION_TYPE", 0) == 1) {
            // Sign-out happens before navigating with code 1, so the next page already sees the
            // signed-out account.
            AccountManager.getInstance().signOut();
            navigation.navigate(1);
        }
    }
}
