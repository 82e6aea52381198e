/*
 * Bundles a collector id, a type, remarks and a begin and end date for one request, along with the
 * inherited app fields.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamAFInsert extends BaseParam{

    public String collectorId;
    public String type;
    public String remarks;
    public String beginDate;
    public String endDate;

    /**
     * Dates are kept as the strings given; nothing here checks that beginDate comes before
     * endDate.
     */
    public ParamAFInsert(String collectorId, String type, String remarks, String beginDate, String endDate) {
        this.collectorId = collectorId;
        this.type = type;
        this.remarks = remarks;
        this.beginDate = beginDate;
        this.endDate = endDate;
    }
}
