/*
 * Static app settings: an app id string, cache folder paths under external storage, a crash-log
 * folder getter that creates its folders, and screen metrics that start at zero.
 */
package cn.com.dalbeno.ruiniu.util;

import android.os.Environment;

import java.io.File;

public class Constants {

    public static String WXAPP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Resolved once, when the class initializes; every path below builds on it and ends with a
     * separator.
     */
    public final static String SD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    public final static String BASE_CACHE_DIR = SD_DIR + File.separator + "appvendor" + File.separator + "ruiniu" + File.separator;
    public final static String DOWNLOAD_APK_PATH = BASE_CACHE_DIR + "apks" + File.separator;

    private final static String LOG_UPLOAD_PATH = BASE_CACHE_DIR + "logs" + File.separator;

    /**
     * Creates the base folder, then logs under it, and returns LOG_UPLOAD_PATH whether or not the
     * mkdirs calls succeed.
     */
    public static String getCrashLogDir() {
        File parent = new File(BASE_CACHE_DIR);
        if (!parent.exists()) {
            parent.mkdirs();
        }
        File file = new File(LOG_UPLOAD_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return LOG_UPLOAD_PATH;
    }

    public static int WINDOW_WIDHT = 0;
    public static int WINDOW_HEIGHT = 0;
    public static int DPI = 0;

}
