/*
 * Describes a payment for one order: the order, collector, user, payment type and amount, all kept
 * as strings.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamPay extends BaseParam {

    public String orderId; //订单id
    public String collectorId; //(回收员id)
    public String type;   //支付类型
    public String userId;  //用户ID
    public String price;    //金额

    public ParamPay(String orderId, String collectorId, String type, String userId, String price) {
        this.orderId = orderId;
        this.collectorId = collectorId;
        this.type = type;
        this.userId = userId;
        this.price = price;
    }
}
