/*
 * Converts a fixed-pattern local date-time string to epoch milliseconds.
 */
package com.hzklt.layagame.modulebase.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MyStringUtils {
    /**
     * "yyyy-MM-dd HH:mm:ss" 按设备时区转为毫秒; 无法解析时为0
     */
    public static long String2Long(String time) {
        try {
            // Only ParseException is caught, so a null time throws; unparseable text gives 0,
            // which any caller comparing times sees as long past.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
