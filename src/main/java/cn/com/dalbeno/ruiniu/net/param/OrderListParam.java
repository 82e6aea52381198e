/*
 * Carries the filters for an order list request: collector, state, location and a time range, all
 * set once by the constructor.
 */
package cn.com.dalbeno.ruiniu.net.param;

/**
 * @desc 获取订单列表参数
 */
public class OrderListParam extends BaseParam {


    public String collectorId;  //回收员id
    public String state;  //订单状态
    public String city;     //城市
    public String lng;      //经度
    public String lat;      //纬度
    public String beginTime;  //开始时间
    public String endTime;    //结束时间

    /**
     * Stores all seven arguments in order as strings; lng and lat are not parsed or checked here.
     */
    public OrderListParam(String collectorId, String state, String city, String lng, String lat, String beginTime, String endTime) {
        this.collectorId = collectorId;
        this.state = state;
        this.city = city;
        this.lng = lng;
        this.lat = lat;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
}
