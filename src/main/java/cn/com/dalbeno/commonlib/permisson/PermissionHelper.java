/*
 * Checks and requests runtime permissions and routes each result back to the callback registered
 * under its request code. requestPermissions stores the callback before asking the system. The
 * Activity has to forward onRequestPermissionsResult here, which removes the callback and calls it
 * once. All callbacks live in one map held by the singleton.
 */
package cn.com.dalbeno.commonlib.permisson;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * 运行时权限：检查、申请，并把Activity转来的申请结果交给对应的回调
 */
public class PermissionHelper {
    private static final PermissionHelper mInstance = new PermissionHelper();
    /**
     * Keyed by request code, so a second request with the same code replaces the first callback
     * before the first is answered.
     */
    private final Map<Integer, IPermissionCallback> mCallbacks = new HashMap<>();

    public static PermissionHelper getInstance() {
        return mInstance;
    }

    public boolean hasSelfPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasSelfPermissions(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (!hasSelfPermission(activity, permission)) {
                // Stops at the first missing permission; an empty list of permissions returns
                // true.
                return false;
            }
        }
        return true;
    }

    public void requestPermissions(Activity activity, int requestCode, IPermissionCallback callback, String... permissions) {
        mCallbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 由Activity的onRequestPermissionsResult调用
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Removing the callback means a repeated result for the same code finds nothing and is
        // ignored.
        IPermissionCallback callback = mCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onPermissionCallback(requestCode, permissions, grantResults);
        }
    }
}
