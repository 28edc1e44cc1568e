/*
 * Gson model of one scope; a missing requiredSelect key leaves the boolean false.
 */
package app.oauth.model;

import com.google.gson.annotations.SerializedName;

public class AppScope {
    @SerializedName("name")
    public String name;

    @SerializedName("content")
    public String content;

    @SerializedName("requiredSelect")
    public boolean requiredSelect;
}
