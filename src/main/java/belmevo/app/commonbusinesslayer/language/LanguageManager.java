/*
 * Picks the app language at construction and keeps the chosen code, while translations are looked
 * up from TextResources under TranslationKeys.LANGUAGE on each request. A saved language is kept
 * only when it has a non-empty translation. Otherwise the system language is tried, then "en", and
 * the choice is saved.
 */
package belmevo.app.commonbusinesslayer.language;

import android.text.TextUtils;

import lib.core.foundation.log.Logger;
import shared.app.core.prefs.DeviceEnvironment;
import shared.app.resources.TextResources;
import shared.app.resources.keys.TranslationKeys;

/**
 * 多语言管理
 */
public class LanguageManager
{
    public static final String TAG = LanguageManager.class.getName();
    private final TextResources resources;
    private final DeviceEnvironment preferences;

    private String languageCode;

    public LanguageManager(TextResources resources, DeviceEnvironment preferences)
    {
        this.resources = resources;
        this.preferences = preferences;
        //设置多语言,如果有已经设置的优先使用
        languageCode =  preferences.getSavedLanguage();

        String translation = null;
        if (!TextUtils.isEmpty(languageCode))
        {
            translation = this.resources.getText(TranslationKeys.LANGUAGE, languageCode);
        }
        if (TextUtils.isEmpty(translation))
        {
            //如果无法找到语言,就使用预设的语言
            String systemLanguage = preferences.getSystemLanguage();
            // The system language must be non-null here; "zh-CN" and "zh-HK" are replaced by the
            // LANGUAGE entries under keys "04" and "05" before the lookup.
            if (systemLanguage.equals("zh-CN"))
            {
                systemLanguage = TranslationKeys.LANGUAGE.get("04");
            }
            else if (systemLanguage.equals("zh-HK"))
            {
                systemLanguage = TranslationKeys.LANGUAGE.get("05");
            }
            translation = this.resources.getText(TranslationKeys.LANGUAGE, systemLanguage);
            // "en" is used without its own lookup, so the log below can show an empty translation.
            if (TextUtils.isEmpty(translation))
            {
                //找不到对应语言或者找到的语言为空,强制设置成英语
                systemLanguage = "en";
            }
            // Only this fallback path saves; a saved language that has a translation is left
            // untouched.
            setLanguage(systemLanguage);
            Logger.log(TAG, "设置翻译语言: %s 对应key %s ", systemLanguage, translation);
        }
    }

    /**
     * 获得当前语言代码
     */
    public String getLanguageCode()
    {
        return languageCode;
    }

    /**
     * 获得当前翻译
     */
    public String getTranslation()
    {
        return resources.getText(TranslationKeys.LANGUAGE, languageCode);
    }

    /**
     * 设置翻译,顺便保存即可
     */
    public void setLanguage(String language)
    {
        languageCode = language;
        preferences.saveLanguage(language);
    }
}
