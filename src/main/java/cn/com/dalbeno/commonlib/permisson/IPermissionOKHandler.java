/*
 * Callbacks for permissions being granted or a request failing.
 */
package cn.com.dalbeno.commonlib.permisson;

public interface IPermissionOKHandler {
    void permissionOkHandler();
    void permissionFailHandler();
}
