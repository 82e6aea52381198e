/*
 * Turns permission names into short Chinese labels for messages shown to the user. Related
 * permissions are grouped under one label, and unknown ones are passed through unchanged.
 */
package cn.com.dalbeno.commonlib.permisson;

import android.Manifest;

/**
 * 权限的中文说明
 */
public class PermissionRequest {

    public static String getPermissionDescription(String permission) {
        // A switch on a String compares with equals, so a null permission throws
        // NullPointerException.
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE:
                return "读取手机状态";
            case Manifest.permission.RECORD_AUDIO:
                return "录音";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "定位";
            case Manifest.permission.CAMERA:
                return "相机";
            default:
                return permission;
        }
    }

    /**
     * 多个权限的说明，去重后以顿号连接
     */
    public static String getPermissionDescriptions(String[] permissions) {
        StringBuilder sb = new StringBuilder();
        for (String permission : permissions) {
            String desc = getPermissionDescription(permission);
            // Duplicates are detected by searching for the label in the text built so far. Read
            // and write storage both map to the same label, so it appears once; a label contained
            // inside an earlier label would also be skipped.
            if (sb.indexOf(desc) < 0) {
                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(desc);
            }
        }
        return sb.toString();
    }
}
