/*
 * Links a waste id to a collector id for one request.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamPlace extends BaseParam {

    public String wasteId;
    public String collectorId;

    public ParamPlace(String wasteId, String collectorId) {
        this.wasteId = wasteId;
        this.collectorId = collectorId;
    }
}
