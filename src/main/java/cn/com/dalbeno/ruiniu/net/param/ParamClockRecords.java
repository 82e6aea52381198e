/*
 * Asks for a collector's clock records for one month, which is given as the createDate string.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamClockRecords extends BaseParam{

    public String collectorId;  //回收员id
    public String createDate; //年-月

    public ParamClockRecords(String collectorId, String createDate) {
        this.collectorId = collectorId;
        this.createDate = createDate;
    }
}
