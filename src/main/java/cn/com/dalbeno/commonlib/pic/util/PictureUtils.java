/*
 * Splits a comma-joined string of picture keys into a list, trimming each key and dropping blank
 * ones.
 */
package cn.com.dalbeno.commonlib.pic.util;

import android.text.TextUtils;

import java.util.ArrayList;

public class PictureUtils {

    /**
     * 逗号连接的图片地址拆成列表
     */
    public static ArrayList<String> getPicList(String picKeys) {
        ArrayList<String> list = new ArrayList<>();
        // Null or empty input gives an empty list, never null. For example, " a.jpg, ,b.jpg" gives
        // [a.jpg, b.jpg].
        if (!TextUtils.isEmpty(picKeys)) {
            for (String key : picKeys.split(",")) {
                if (!TextUtils.isEmpty(key.trim())) {
                    list.add(key.trim());
                }
            }
        }
        return list;
    }
}
