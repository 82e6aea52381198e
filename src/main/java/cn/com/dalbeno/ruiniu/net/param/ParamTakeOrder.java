/*
 * Changes a work order's state for a collector; the order id travels in the field named id.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamTakeOrder extends BaseParam {

    public String id;   //工单id
    public String collectorId;  //回收员id
    public String state;  //状态

    public ParamTakeOrder(String id, String collectorId, String state) {
        this.id = id;
        this.collectorId = collectorId;
        this.state = state;
    }
}
