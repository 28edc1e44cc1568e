/*
 * Gson model of an app registration; each @SerializedName maps a JSON key, such as appName, onto a
 * shorter field, such as name.
 */
package app.oauth.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppRegistration {
    @SerializedName("appScopes")
    public List<AppScope> scopes;

    @SerializedName("sessionId")
    public String sessionId;

    @SerializedName("appName")
    public String name;

    @SerializedName("appDescription")
    public String description;

    @SerializedName("appUrl")
    public String url;
}
