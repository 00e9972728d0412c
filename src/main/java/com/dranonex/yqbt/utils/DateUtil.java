/*
 * Formats dates with the China locale: one method gives a 14-digit stamp, the other turns Unix
 * seconds into a short time.
 */
package com.dranonex.yqbt.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 用于文件名，例如 20201231235959
     */
    public static String getDateTime(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(date);
    }

    /**
     * 秒数时间戳转为 月-日 时:分，例如 12-31 23:59
     */
    public static String parseSecond3Str(String time) {
        // Seconds times 1000 give milliseconds; a null or non-numeric input throws
        // NumberFormatException.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(time) * 1000));
    }
}
