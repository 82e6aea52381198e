/*
 * Pairs a collector id with the address text sent when clocking in.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamClock extends BaseParam {

    public String collectorId;  //回收员id
    public String clockAddress; //打卡地址


    public ParamClock(String collectorId, String clockAddress) {
        this.collectorId = collectorId;
        this.clockAddress = clockAddress;
    }
}
