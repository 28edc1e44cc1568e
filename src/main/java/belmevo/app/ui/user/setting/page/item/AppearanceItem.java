/*
 * Renders the appearance row. initView sets the theme title once, and bind observes
 * viewModel.nightMode so the value text follows the current AppCompatDelegate night mode. Tapping
 * the row navigates with code 20001.
 */
package belmevo.app.ui.user.setting.page.item;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import modules.app.ui.binding.BindingScope;
import modules.app.kit.binding.BindingItem;
import modules.app.main.core.databinding.SettingItemSelectBinding;
import modules.app.text.keys.AppearanceTexts;
import modules.app.text.keys.ThemeTexts;

import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;

public class AppearanceItem extends BindingItem<SettingViewModel, SettingItemSelectBinding> {

    @Override
    protected void initView(SettingItemSelectBinding view) {
        super.initView(view);

        view.setTitle(ThemeTexts.title.get());
    }

    @Override
    protected void bind(BindingScope bindings, final SettingViewModel viewModel, final SettingItemSelectBinding view) {

        bindings.observe(viewModel.nightMode,
                new BindingScope.Callback<Integer>() {
                    @Override
                    public BindingScope[] onChanged(Integer mode) {
                        // A null mode is ignored, leaving the previously shown value text in
                        // place.
                        if (mode == null) {
                            return new BindingScope[0];
                        }

                        // The three explicit modes map directly to the light, dark and
                        // follow-system texts.
                        switch (mode) {
                            case AppCompatDelegate.MODE_NIGHT_NO:
                                //亮色模式
                                view.setValue(AppearanceTexts.light.get());
                                break;
                            case AppCompatDelegate.MODE_NIGHT_YES:
                                //暗色模式
                                view.setValue(AppearanceTexts.dark.get());
                                break;
                            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
                                view.setValue(AppearanceTexts.followSystem.get());
                                break;
                            default:
                                // Any other mode value, such as MODE_NIGHT_AUTO_BATTERY or
                                // MODE_NIGHT_UNSPECIFIED, falls back by platform level. It shows
                                // follow-system on API 28 (P) and newer, and light on older
                                // versions.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    view.setValue(AppearanceTexts.followSystem.get());
                                } else {
                                    //亮色模式
                                    view.setValue(AppearanceTexts.light.get());
                                }
                                break;

                        }
                        return new BindingScope[0];
                    }
                });
        view.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.navigation.navigate(20001);
            }
        });
    }
}
