/*
 * Holds the phone number and a type string for requesting a verification code.
 */
package cn.com.dalbeno.ruiniu.net.param;

/**
 * @desc 获取验证码参数
 */
public class ParamGetVC extends BaseParam {

    public String phone;
    public String type;

    public ParamGetVC(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }
}
