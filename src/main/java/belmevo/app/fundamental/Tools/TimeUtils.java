package belmevo.app.fundamental.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static final Date INVALID_DATE = new Date(0);

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss"; 空或无法解析时返回 INVALID_DATE
     */
    public static Date parseDate(String text) {
        if (text == null) return INVALID_DATE;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return INVALID_DATE;
        }
    }
}
