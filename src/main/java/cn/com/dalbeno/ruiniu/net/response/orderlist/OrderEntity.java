/*
 * Serializable order summary with contact, location, timing, state, payment and price fields,
 * mostly strings, with distance a double and totalPrice defaulting to "0".
 */
package cn.com.dalbeno.ruiniu.net.response.orderlist;

import java.io.Serializable;

public class OrderEntity implements Serializable{
    public String phone; // 手机号
    /**
     * The only numeric field; longitude and latitude below stay as strings.
     */
    public double distance;
    public String orderId; // 订单ID
    public String state;
    public String totalPrice = "0";
    public String nickName;
    public String createDate; // 创建时间
    public String finishTime;
    public String showTime;
    public String serviceType;
    public String address;
    public String userId;
    public String image;
    public String headPhoto;
    public String remarks;
    public String payType;
    public String longitude;
    public String latitude;
}
