/*
 * Builds login parameters from a phone number and a plain password.
 */
package cn.com.dalbeno.ruiniu.net.param;

import cn.com.dalbeno.commonlib.util.MD5Util;

/**
 * @desc 登录接口请求参数类,apk提交的参数类
 */
public class ParamLogin extends BaseParam {

    public String phone;
    public String password; //加密后的密码

    public ParamLogin(String phone, String password) {
        this.phone = phone;
        // The password is encoded here, so callers must pass the raw password; an already encoded
        // one would be encoded twice.
        this.password = MD5Util.encode(password);
    }
}
