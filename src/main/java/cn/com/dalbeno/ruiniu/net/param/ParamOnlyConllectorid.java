/*
 * Request parameters with just a collector id, alongside the inherited app fields.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamOnlyConllectorid extends BaseParam {

    public String collectorId;

    public ParamOnlyConllectorid(String collectorId) {
        this.collectorId = collectorId;
    }
}
