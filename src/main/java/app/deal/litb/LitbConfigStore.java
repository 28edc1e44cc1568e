/*
 * Keeps the LitbConfigManager JSON as one string in a private SharedPreferences file through
 * DeviceEnvironment's putString and getString.
 */
package app.deal.litb;

import android.content.Context;

import shared.app.core.prefs.DeviceEnvironment;

public class LitbConfigStore extends DeviceEnvironment {
    public LitbConfigStore(Context context) {
        // Renaming this file would leave any previously saved config unread.
        super(context.getSharedPreferences("yqtarck.app.litb", Context.MODE_PRIVATE));
    }

    public void setLitbConfigJson(String json){
        putString("KEY_LITB_CONFIG_JSON", json);
    }

    public String getLitbConfigJson() {
        // Returns null when nothing is saved, which the manager treats as having no config.
        return getString("KEY_LITB_CONFIG_JSON", null);
    }
}
