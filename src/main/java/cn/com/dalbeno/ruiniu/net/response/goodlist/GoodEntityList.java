/*
 * Waste goods list response grouped by category: parseFromResp converts each element of the JSON
 * data array into a GoodsChildAndParentMsg, which carries a category name and its child goods.
 */
package cn.com.dalbeno.ruiniu.net.response.goodlist;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;
import cn.com.dalbeno.commonlib.net.util.JsonUtils;

import com.google.gson.JsonArray;

import java.util.List;

/**
 *废品列表
 *
 */
public class GoodEntityList extends BaseResponseEntity<GoodEntityList> {

    /**
     * One element per category group, each with its own child list.
     */
    public List<GoodsChildAndParentMsg> data;
    
    @Override
    public GoodEntityList parseFromResp(JsonArray jsonArray) {
        try {
            // If conversion throws, the stack trace is printed and null is returned instead of
            // this.
            this.data = JsonUtils.toJsonList(jsonArray,GoodsChildAndParentMsg.class);
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

/**
 {
 "success":true,
 "msg":"满足条件的入账信息列表",
 "code":"000000",
 "data":[{
 "parentName":"纸类",
 "child":[{
 "unit":"kg",
 "number":"0",
 "oneself":"47"
 "wasteName":"IT纸类",
 "createDate":"1.3226678894562998E12",
 "bar_code":"TZ20180912162826783",
 "wasteId":"42b28a62d21b42808c79fa06559cb578",
 "can_sale":true,
 "remarks":"009",
 "updateTime":"1.536739921E12",
 "id":"42b28a62d21b42808c79fa06559cb578",
 "entry__id":"549e16f27d56479095cb7c44097be54f",
 "hsPrice":"3.0"},
 ...
 ]}]}
 */
