/*
 * Pairs a phone number with a verification code so the request can check it.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamJudgeVc extends BaseParam {

    public String phone;
    public String validateCode;

    public ParamJudgeVc(String phone, String validateCode) {
        this.phone = phone;
        this.validateCode = validateCode;
    }
}
