/*
 * Receives a permission request's code, permissions and grant results.
 */
package cn.com.dalbeno.commonlib.permisson;

public interface IPermissionCallback {
    void onPermissionCallback(int permissionCode, String[] permissions,int[] grantResults);
}
