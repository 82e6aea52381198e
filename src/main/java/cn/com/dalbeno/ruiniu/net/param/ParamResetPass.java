/*
 * Resets a password by phone number; the constructor encodes the new password with MD5Util, so
 * pass it unencoded.
 */
package cn.com.dalbeno.ruiniu.net.param;

import cn.com.dalbeno.commonlib.util.MD5Util;

public class ParamResetPass extends BaseParam {

    public String phone;
    public String password; //加密后的密码

    public ParamResetPass(String phone, String password) {
        this.phone = phone;
        this.password = MD5Util.encode(password);
    }
}
