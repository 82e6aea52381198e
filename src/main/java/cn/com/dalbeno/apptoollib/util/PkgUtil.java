/*
 * Reads this app's own versionCode from the PackageManager, and returns 0 when the lookup of its
 * own package throws NameNotFoundException.
 */
package cn.com.dalbeno.apptoollib.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用的版本号
 */
public class PkgUtil {

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
