/*
 * Reports the app's version code and version name as strings through a shared eager singleton.
 */
package cn.com.dalbeno.commonlib.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用的版本信息
 */
public class PkgUtil {
    private static final PkgUtil mInstance = new PkgUtil();

    public static PkgUtil getInstance() {
        return mInstance;
    }

    public String getVersionCode(Context context) {
        // Delegates to the utility of the same name in apptoollib and turns its number into text.
        return String.valueOf(cn.com.dalbeno.apptoollib.util.PkgUtil.getVersionCode(context));
    }

    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
