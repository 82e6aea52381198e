/*
 * Order detail response carrying image, order number, timestamps and total price as strings, with
 * goods lines grouped by category as in the inbound detail.
 */
package cn.com.dalbeno.ruiniu.net.response.goodsdetails;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import java.util.List;

//我的订单详情
public class RespOrderListDetails extends BaseResponseEntity<RespOrderListDetails> {
    public String image;
    public String orderNumber;
    public String createTime;
    public String finshTime;
    public String orderTime;
    public String totalPrice;
    public List<GoodsDetailsEntity> details;
}
