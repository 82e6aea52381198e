/*
 * Hands a downloaded APK file to the system package installer through a VIEW intent with the APK
 * MIME type. On Android 7.0 (N) and later the file is exposed as a content URI from the
 * FileProvider whose authority is the package name plus ".fileprovider", and the installer is
 * granted read access. Earlier versions pass a plain file URI.
 */
package cn.com.dalbeno.apptoollib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装包安装
 */
public class ApkUpdateToolUtil {

    /**
     * 把下载好的安装包交给系统安装程序；7.0起通过 包名.fileprovider 提供文件
     */
    public static void installApkMain(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Starting an activity from a Context that is not an Activity needs a new task, so this
        // lets any context call the method.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
