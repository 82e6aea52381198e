/*
 * Gives the device brand and the Android release string through a shared eager singleton, both
 * read straight from Build.
 */
package cn.com.dalbeno.commonlib.util;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceUtil {
    private static final DeviceUtil mInstance = new DeviceUtil();

    public static DeviceUtil getInstance() {
        return mInstance;
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
