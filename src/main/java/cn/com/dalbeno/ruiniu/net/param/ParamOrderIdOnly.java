/*
 * Request parameters carrying only an order id.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamOrderIdOnly extends BaseParam {

    public String orderId;

    public ParamOrderIdOnly(String orderId) {
        this.orderId = orderId;
    }
}
