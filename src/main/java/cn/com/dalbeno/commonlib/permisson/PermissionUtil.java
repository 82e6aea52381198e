/*
 * Checks Android runtime permissions through the PermissionHelper singleton and reports the
 * outcome to an IPermissionOKHandler. If the permission is already held, the OK handler runs at
 * once. Otherwise a request goes out with code 1, and an anonymous IPermissionCallback decides
 * from the grant results. A denial shows a short toast built from the no_permission string and a
 * description from PermissionRequest.
 */
package cn.com.dalbeno.commonlib.permisson;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import cn.com.dalbeno.commonlib.R;

public class PermissionUtil {
    /**
     * Handles one permission. A denial ends with the toast and does not call
     * permissionFailHandler.
     */
    public static void checkPermission(Activity context,String permission, IPermissionOKHandler handler) {
        if (PermissionHelper.getInstance().hasSelfPermission(context,permission)) {
            handler.permissionOkHandler();
        } else {
            PermissionHelper.getInstance().requestPermissions(context, 1, new IPermissionCallback() {
                @Override
                public void onPermissionCallback(int permissionCode, String[] permissions, int[] grantResults) {
                    // Only the first result is read, because exactly one permission is requested
                    // here.
                    // An interrupted request delivers no results and counts as a denial.
                    boolean hasPermission = grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if(hasPermission){
                        handler.permissionOkHandler();
                    }else{
                        // no_permission is a format string, and the permission's description is
                        // its single argument.
                        String message = String.format(context.getString(R.string.no_permission),
                                PermissionRequest.getPermissionDescription(permission));
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }, permission);
        }
    }

    /**
     * Treats several permissions as one set. The OK handler runs only if every one is granted;
     * otherwise permissionFailHandler runs after the toast.
     */
    public static void checkPermissions(Activity context,IPermissionOKHandler handler, String... permission) {
        Log.e("MBaseActivity", "checkPermissions: not hasSelfPermissions");
        // Before API 23 (M), permissions are granted at install, so the handler runs straight away
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionHelper.getInstance().hasSelfPermissions(context,permission)) {
                Log.e("MBaseActivity", "checkPermissions: hasSelfPermissions");
                handler.permissionOkHandler();
            } else {
                PermissionHelper.getInstance().requestPermissions(context, 1, new IPermissionCallback() {
                    @Override
                    public void onPermissionCallback(int permissionCode, String[] permissions, int[] grantResults) {

                        // An interrupted request delivers no results and fails the set.
                        boolean hasPermission = grantResults.length > 0;
                        // Any single non-granted result fails the whole set. For example, results
                        // {GRANTED, DENIED} leave hasPermission false, and the loop stops at the
                        // first denial.
                        for (int result:grantResults){
                            Log.e("MBaseActivity", "onPermissionCallback: "+result );
                            if(result !=PackageManager.PERMISSION_GRANTED){
                                hasPermission = false;
                                break;
                            }

                        }

                        if(hasPermission){
                            Log.e("MBaseActivity", "checkPermissions: hasSelfPermissions: "+hasPermission);
                            handler.permissionOkHandler();
                        }else{
                            Log.e("MBaseActivity", "checkPermissions: not hasSelfPermission: "+hasPermission);
                            // The description is built from the permissions the callback reports,
                            // not from the requested varargs.
                            String message = String.format(context.getString(R.string.no_permission),
                                    PermissionRequest.getPermissionDescriptions(permissions));
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            handler.permissionFailHandler();
                        }
                    }
                }, permission);
            }
        }else {
            handler.permissionOkHandler();
        }
    }


}
