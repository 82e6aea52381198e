/*
 * Holds a collector id, a recharge amount and a type; the amount stays a string and is not
 * validated here.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamRecharge extends BaseParam{

    public String collectorId;
    public String amount;
    public String type;

    public ParamRecharge(String collectorId, String amount, String type) {
        this.collectorId = collectorId;
        this.amount = amount;
        this.type = type;
    }
}
