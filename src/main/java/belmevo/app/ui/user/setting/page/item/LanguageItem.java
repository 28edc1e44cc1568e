/*
 * Renders the translate-language row. Its title is set once in initView, and its value tracks
 * viewModel.translateLanguage through the language-name template. A tap navigates with code 20003.
 */
package belmevo.app.ui.user.setting.page.item;

import android.view.View;

import modules.app.ui.binding.BindingScope;
import modules.app.kit.binding.BindingItem;
import modules.app.main.core.databinding.SettingItemSelectBinding;
import modules.app.text.keys.LanguageNameTexts;
import modules.app.text.keys.TranslateTexts;

import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;

public class LanguageItem extends BindingItem<SettingViewModel, SettingItemSelectBinding> {
    @Override
    protected void initView(SettingItemSelectBinding view) {
        super.initView(view);

        view.setTitle(TranslateTexts.title.get());
    }

    @Override
    protected void bind(BindingScope bindings, final SettingViewModel viewModel, final SettingItemSelectBinding view) {

        bindings.observe(viewModel.translateLanguage,
                new BindingScope.Callback<String>() {
                    @Override
                    public BindingScope[] onChanged(String language) {
                        // There is no null check here, unlike the appearance row, so every emitted
                        // value, null included, goes straight to the formatter.
                        view.setValue(LanguageNameTexts.languageName.format(language));
                        return new BindingScope[0];
                    }
                });
        view.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.navigation.navigate(20003);
            }
        });
    }
}
