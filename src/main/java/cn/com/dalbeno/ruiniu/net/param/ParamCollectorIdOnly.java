/*
 * Request parameters carrying just a collector id besides the inherited app fields.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamCollectorIdOnly extends BaseParam {

    public String collectorId;

    public ParamCollectorIdOnly(String collectorId) {
        this.collectorId = collectorId;
    }
}
