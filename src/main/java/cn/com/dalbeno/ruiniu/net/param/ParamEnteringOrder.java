/*
 * Describes a work order being entered: its category lines, total price and image URL.
 */
package cn.com.dalbeno.ruiniu.net.param;

import java.util.List;

/**
 * @desc 录入工单
 */
public class ParamEnteringOrder extends BaseParam {

    public List<EnteringOrderEntity> list;  //工单绑定类别和数量（class EnteringOrderEntity）
    public String totalPrice; //总价
    public String imgUrl;   //图片url

    public ParamEnteringOrder(List<EnteringOrderEntity> list, String totalPrice, String imgUrl) {
        // Keeps the caller's list reference rather than a copy, so later edits to that list change
        // this request.
        this.list = list;
        this.totalPrice = totalPrice;
        this.imgUrl = imgUrl;
    }
}
