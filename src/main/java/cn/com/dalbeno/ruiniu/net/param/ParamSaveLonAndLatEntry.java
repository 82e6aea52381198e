/*
 * Reports a collector's position as longitude and latitude strings; the constructor stores them
 * without parsing or range checks.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamSaveLonAndLatEntry extends BaseParam {

    public String collectorId; //回收员id
    public String lon; //经度
    public String lat;  //纬度

    public ParamSaveLonAndLatEntry(String collectorId, String lon, String lat) {
        this.collectorId = collectorId;
        this.lon = lon;
        this.lat = lat;
    }
}
