/*
 * Gson model that carries one page title, read from the JSON key pt.
 */
package app.track.model;

import com.google.gson.annotations.SerializedName;

public class PageTitle {

   @SerializedName("pt")
    private String pageTitle;

    public String getPageTitle(){
        return pageTitle;
    }
}
