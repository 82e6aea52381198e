/*
 * Returns the current wall-clock time in milliseconds since the Unix epoch.
 */
package cn.com.dalbeno.apptoollib.util;

public class DateUtil {

    public static long getSystemTime() {
        return System.currentTimeMillis();
    }
}
