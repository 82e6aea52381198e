/*
 * Sets a collector's stop-work flag, which is sent as a string rather than a boolean.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamIsStop extends BaseParam {

    public String collectorId; //回收员id
    public String isStop; //是否停工

    public ParamIsStop(String collectorId, String isStop) {
        this.collectorId = collectorId;
        this.isStop = isStop;
    }
}
