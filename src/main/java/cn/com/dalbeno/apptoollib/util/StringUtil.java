/*
 * Maps null to the empty string so callers can use the result without a null check.
 */
package cn.com.dalbeno.apptoollib.util;

public class StringUtil {

    /**
     * null转为空串
     */
    public static String nullString(String s) {
        return s == null ? "" : s;
    }
}
