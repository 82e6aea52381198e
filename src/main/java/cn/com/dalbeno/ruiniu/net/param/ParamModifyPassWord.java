/*
 * Carries a user id and the old and new passwords for a password change.
 */
package cn.com.dalbeno.ruiniu.net.param;

import cn.com.dalbeno.commonlib.util.MD5Util;

public class ParamModifyPassWord extends BaseParam {

    public String userid;
    public String oldPwd;
    public String newPwd;

    public ParamModifyPassWord(String userid, String oldPwd, String newPwd) {
        this.userid = userid;
        // Both passwords go through MD5Util.encode, so pass them unencoded; userid is kept as
        // given.
        this.oldPwd = MD5Util.encode(oldPwd);
        this.newPwd = MD5Util.encode(newPwd);
    }
}
