/*
 * Binds the push toggle. The checked state is tied to viewModel.pushEnabled, a tap flips that
 * value, and an observer reacts to each change. The first non-null value after bind is treated as
 * the current state and skipped. Later changes are logged, then reverted when push is unavailable
 * or the user is logged out. Otherwise the preference is saved and the account settings are
 * uploaded.
 */
package belmevo.app.ui.user.setting.page.item;

import android.view.View;

import modules.app.base.analytics.Analytics;
import lib.core.foundation.context.AppContext;
import modules.app.ui.binding.BindingScope;
import modules.app.kit.binding.BindingItem;
import modules.app.main.core.databinding.ItemSettingPushBinding;
import modules.app.main.core.state.AppState;
import modules.app.text.keys.MessageTexts;
import modules.app.text.keys.SettingTexts;
import modules.app.user.account.AccountManager;
import modules.app.user.account.UserPreferences;

import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;

public class PushItem extends BindingItem<SettingViewModel, ItemSettingPushBinding> {
    /**
     * Shared by bind and the observer; false means the next non-null value is swallowed without
     * side effects.
     */
    private boolean initialized = false;
    @Override
    protected void bind(BindingScope bindings, final SettingViewModel viewModel, ItemSettingPushBinding view) {
        final AppState appState = AppState.getInstance();
        final AccountManager account = appState.getAccountManager();
        final UserPreferences profile = appState.getUserPreferences();
        // a new bind delivers the current value first again
        initialized = false;
        view.setTitle(SettingTexts.pushTitle.get());
        view.setChecked(viewModel.pushEnabled);
        view.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean pushCheck = viewModel.pushEnabled.get();
                // A null value is left alone, so a tap does nothing until the field holds a value.
                if (pushCheck != null) {
                    viewModel.pushEnabled.set(!pushCheck);
                }
            }
        });

        bindings.observe(viewModel.pushEnabled,
                new BindingScope.Callback<Boolean>() {
                    @Override
                    public BindingScope[] onChanged(Boolean pushCheck) {

                        if (pushCheck == null) {
                            return new BindingScope[0];
                        }
                        if (!initialized) {
                            initialized = true;
                            return new BindingScope[0];
                        }
                        Analytics.logValueEvent("设置-功能", "推送", pushCheck ? 1: 0);
                        // When push is unavailable, a toast message is set and the value is
                        // flipped back.
                        if (!AppContext.isPushAvailable()) {
                            viewModel.toastMessage.set(MessageTexts.pushUnavailableMessage.get());
                            // The flag is reset before the revert, so when the reverted value
                            // reaches this observer it is swallowed instead of being logged and
                            // checked again.
                            initialized = false;
                            viewModel.pushEnabled.set(!pushCheck);
                            return new BindingScope[0];
                        }
                        // Only a logged-in user's choice is persisted. Trace for a logged-out user
                        // turning push on: true arrives, the flag resets, false is set back, and
                        // navigation runs with code 2 and a login link as payload.
                        if (account.isLoggedIn()) {
                            profile.setPushEnabled(pushCheck);
                            account.uploadSettings();
                        } else {
                            initialized = false;
                            viewModel.pushEnabled.set(!pushCheck);
                            viewModel.navigation.navigateWithData(2, "belmevo://user.tracker.example/login");
                        }

                        return new BindingScope[0];
                    }
                });
    }


}
