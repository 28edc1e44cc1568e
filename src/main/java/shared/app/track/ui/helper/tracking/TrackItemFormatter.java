/*
 * Stateless helpers that turn a stored tracking record into the strings and color shown by a
 * TrackInfoBinding row. The query result is checked first: null means never queried, any value
 * other than 1 means failed, and only 1 lets the package state pick the text and color.
 */
package shared.app.track.ui.helper.tracking;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.base.data.text.CarrierTable;
import app.base.data.text.ExpressTable;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * 单号行的文字: 标题(备注或单号), 状态, 运输商, 经过天数, 最新事件
 */
public final class TrackItemFormatter {

    public static String getTitle(TrackingDALModel model) {
        // An alias replaces the number in the title, and the number then moves to the subtitle.
        return TextUtils.isEmpty(model.getTrackNoAlias()) ? model.getTrackNo() : model.getTrackNoAlias();
    }

    public static String getSubtitle(TrackingDALModel model) {
        // An empty value here makes TrackInfoBinding.setSubtitle hide the subtitle view.
        return TextUtils.isEmpty(model.getTrackNoAlias()) ? "" : model.getTrackNo();
    }

    public static String getStatusText(TrackingDALModel model) {
        if (model.getTrackRet() == null) return "Not tracked yet";
        if (model.getTrackRet() != 1) return "Query failed";
        // Unlisted states, including 0, read "Not found".
        switch (model.getPackageState()) {
            case 10: return "In transit";
            case 20: return "Expired";
            case 30: return "Pick up";
            case 35: return "Undelivered";
            case 40: return "Delivered";
            case 50: return "Alert";
            default: return "Not found";
        }
    }

    public static int getStatusColor(TrackingDALModel model) {
        // Gray covers the same untracked and failed cases as the status text, so the two always
        // agree.
        if (model.getTrackRet() == null || model.getTrackRet() != 1) return Color.GRAY;
        switch (model.getPackageState()) {
            case 10: return Color.rgb(0x1E, 0x88, 0xE5);
            case 30: return Color.rgb(0xFB, 0x8C, 0x00);
            case 40: return Color.rgb(0x43, 0xA0, 0x47);
            // Expired, undelivered and alert share one color.
            case 20:
            case 35:
            case 50: return Color.rgb(0xE5, 0x39, 0x35);
            default: return Color.GRAY;
        }
    }

    public static String getStatusIcon(TrackingDALModel model) {
        // Every model gets the same glyph; only its color varies, through setStatusColor.
        return "\u25CF";
    }

    public static String getCarrierText(TrackingDALModel model) {
        // A first carrier of zero means none was detected. A second carrier of zero shows the
        // first alone; otherwise both are joined as "A / B".
        if (model.getFirstCarrier() == 0) return "Carrier not detected";
        return model.getSecondCarrier() == 0 ? carrierName(model.getFirstCarrier())
                : carrierName(model.getFirstCarrier()) + " / " + carrierName(model.getSecondCarrier());
    }

    // 代码大于 100000 的是快递公司, 其余是邮政
    private static String carrierName(int code) {
        String name = code > 100000 ? ExpressTable.name.textFor(code) : CarrierTable.name.textFor(code);
        // An unknown code falls back to "#" followed by the code, e.g. "#190008".
        return name.isEmpty() ? "#" + code : name;
    }

    public static String getElapsedText(TrackingDALModel model) {
        Date time = model.getTrackTime();
        if (time == null) return "";
        // toDays truncates, so 36 hours gives "1 day ago", while 23 hours or a future time gives
        // "today".
        long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - time.getTime());
        return days <= 0 ? "today" : days + (days == 1 ? " day ago" : " days ago");
    }

    public static String getNoEventText(TrackingDALModel model) {
        // A failed query also gets the second text, because only a null result counts as not yet
        // queried.
        return model.getTrackRet() == null ? "Waiting for the first query" : "No tracking information yet";
    }

    public static TrackInfo.LatestEvent getLatestEvent(TrackingDALModel model) {
        // Each call parses with a new Gson, and malformed JSON throws from fromJson.
        return model.getLatestEvent() == null ? null : new Gson().fromJson(model.getLatestEvent(), TrackInfo.LatestEvent.class);
    }
}
