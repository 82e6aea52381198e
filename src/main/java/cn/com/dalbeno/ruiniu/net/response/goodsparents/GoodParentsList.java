/*
 * Category list response; parseFromResp turns the JSON data array into GoodsParentsEntity objects,
 * each holding a parent category and its children.
 */
package cn.com.dalbeno.ruiniu.net.response.goodsparents;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;
import cn.com.dalbeno.commonlib.net.util.JsonUtils;

import com.google.gson.JsonArray;

import java.util.List;

/**
 * 分类列表
 */
public class GoodParentsList extends BaseResponseEntity<GoodParentsList> {

    public List<GoodsParentsEntity> data;
    
    @Override
    public GoodParentsList parseFromResp(JsonArray jsonArray) {
        try {
            // Returns this on success; any exception prints a stack trace and returns null, with
            // data not reassigned.
            this.data = JsonUtils.toJsonList(jsonArray,GoodsParentsEntity.class);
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
 "msg":"满足条件的分类列表",
 "code":"000000",
 "data":[
 {"parentId":"","parentName":"","children":[{"_id":"","parentId":"","channelName":""}]}
 ]}
 }
 */
