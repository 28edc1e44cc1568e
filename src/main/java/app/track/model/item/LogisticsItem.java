/*
 * Gson model of one logistics record, matching short JSON keys to private fields; it has getters
 * but no setters, so its values come from deserialization.
 */
package app.track.model.item;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LogisticsItem {

    /**
     * A key absent from the JSON leaves its string field null, its booleans false and its numbers
     * 0, and the getters return those defaults.
     */
    @SerializedName("l_id")
    private String logisticsId;

    @SerializedName("m_id")
    private String messageId;

    @SerializedName("m_n")
    private String messageName;

    @SerializedName("m_iu")
    private String messageImageUrl;

    @SerializedName("l_n")
    private String logisticsName;

    @SerializedName("l_co")
    private String country;

    @SerializedName("l_fs")
    private boolean fastSend;

    @SerializedName("l_hd")
    private boolean hideDetail;

    @SerializedName("l_et")
    private long elapsedTime;

    @SerializedName("l_d")
    private int dayCount;

    /**
     * lt is kept as the raw string from the JSON and is not parsed into a time here.
     */
    @SerializedName("lt")
    private String localTime;

    static {
        new TypeToken<List<LogisticsItem>>() {}.getType();
    }

    public String getCountry() {
        return country;
    }

    public int getDayCount() {
        return dayCount;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLocalTime() {
        return localTime;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageImageUrl() {
        return messageImageUrl;
    }
}
