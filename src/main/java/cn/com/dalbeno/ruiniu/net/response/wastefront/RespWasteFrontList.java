/*
 * Waste search response that maps the JSON data array to WasteFrontEntity trees, returning this on
 * success and null after printing any exception.
 */
package cn.com.dalbeno.ruiniu.net.response.wastefront;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;
import cn.com.dalbeno.commonlib.net.util.JsonUtils;

import com.google.gson.JsonArray;

import java.util.List;

public class RespWasteFrontList extends BaseResponseEntity<RespWasteFrontList> {

    public List<WasteFrontEntity> data;

    @Override
    public RespWasteFrontList parseFromResp(JsonArray jsonArray) {
        try {
            // The list holds only top-level entries; nested entries sit in each entry's child
            // list.
            this.data = JsonUtils.toJsonList(jsonArray, WasteFrontEntity.class);
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
