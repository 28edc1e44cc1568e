/*
 * Gson model of a page entry; message is typed Object, so Gson fills it with generic maps, lists,
 * strings or numbers for callers to convert.
 */
package app.track.model.item;

import com.google.gson.annotations.SerializedName;

public class PageMessage {

    @SerializedName("t")
    private int trackCode;

    @SerializedName("p")
    private int page;

    @SerializedName("m")
    private Object message;

    @SerializedName("lt")
    private String localTime;

    public Object getMessage(){
        return message;
    }

    public int getPage(){
        return page;
    }

}
