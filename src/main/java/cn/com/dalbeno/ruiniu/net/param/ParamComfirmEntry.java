/*
 * Sends a collector's confirmation result for one work order, identified by entryId, passing the
 * state string through unchanged.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamComfirmEntry extends BaseParam {

    public String entryId; //工单ID
    public String state;    //确认结果
    public String collectorId; //回收员id

    public ParamComfirmEntry(String entryId, String state, String collectorId) {
        this.entryId = entryId;
        this.state = state;
        this.collectorId = collectorId;
    }
}
