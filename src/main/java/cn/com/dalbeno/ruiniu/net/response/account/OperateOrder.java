/*
 * Response entity holding the WeChat prepay fields returned for an operating account recharge,
 * each exposed through a getter.
 */
package cn.com.dalbeno.ruiniu.net.response.account;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * 运营账户充值返回的微信支付预支付单
 */
public class OperateOrder extends BaseResponseEntity<OperateOrder> {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timeStamp;
    /**
     * The JSON key "package" is a Java keyword, so Gson maps it onto packageX. Changing the
     * annotation value would leave the field null after parsing.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
