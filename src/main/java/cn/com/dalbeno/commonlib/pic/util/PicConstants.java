/*
 * Builds absolute directory paths under a dalbeno folder on external storage for images, the image
 * cache and audio, and creates each folder on first request.
 */
package cn.com.dalbeno.commonlib.pic.util;

import android.os.Environment;

import java.io.File;

/**
 * 图片、录音的存放目录（以分隔符结尾，不存在时创建）
 */
public class PicConstants {
    public static String getImgDir() {
        return dir("image");
    }

    public static String getImgCacheDir() {
        return dir("imgcache");
    }

    public static String getAudioDir() {
        return dir("audio");
    }

    /**
     * Example: dir("audio") gives the external storage path plus /dalbeno/audio/. The trailing
     * separator lets callers append a file name directly.
     */
    private static String dir(String name) {
        File file = new File(Environment.getExternalStorageDirectory(), "dalbeno" + File.separator + name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }
}
