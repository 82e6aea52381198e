/*
 * Registers a user by phone number, password and recycling type.
 */
package cn.com.dalbeno.ruiniu.net.param;

import cn.com.dalbeno.commonlib.util.MD5Util;

public class ParamSignIn extends BaseParam {

    public String phone;
    public String password; //加密后的密码
    public String type; //回收类型

    public ParamSignIn(String phone, String password, String type) {
        this.phone = phone;
        // Only the password is encoded; phone and type are stored as given.
        this.password = MD5Util.encode(password);
        this.type = type;
    }
}
