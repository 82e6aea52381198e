/*
 * Filters a collector's work orders by state; both values are stored as given.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamDownEntryLsit extends BaseParam {

    public String collectorId;  //回收员id
    public String state; //订单状态

    public ParamDownEntryLsit(String collectorId, String state) {
        this.collectorId = collectorId;
        this.state = state;
    }
}
