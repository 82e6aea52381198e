/*
 * One goods line in an inbound detail, with weight, price, amount and unit defaulting to "0".
 */
package cn.com.dalbeno.ruiniu.net.response.goodsdetails;

public class GoodsDetailsChildren {
    public String goodName;//废品名称
    public String weight = "0";//重量
    public String price = "0";//单价
    public String itemTotalPrice = "0";//金额
    public String unit = "0";//单位
}
