/*
 * Inbound entry detail response listing per-waste lines; parseFromResp maps the JSON data array to
 * DetailsByOrderIdEntity objects.
 */
package cn.com.dalbeno.ruiniu.net.response.orderdebyorid;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;
import cn.com.dalbeno.commonlib.net.util.JsonUtils;

import com.google.gson.JsonArray;

import java.util.List;

/**
 * 废品入库单详情
 */
public class RespOrDtByOrId  extends BaseResponseEntity<RespOrDtByOrId> {
    
    public List<DetailsByOrderIdEntity> data;
    
    @Override
    public RespOrDtByOrId parseFromResp(JsonArray jsonArray) {
        try {
            // A converter exception prints its stack trace and returns null; on success the same
            // instance comes back with data filled.
            this.data = JsonUtils.toJsonList(jsonArray, DetailsByOrderIdEntity.class);
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

/**
 * {
 "success":true,
 "msg":"入库单详情列表",
 "code":"000000",
 "data":[
 {"itemTotalPrice":"半价","price":"2","remarks":"无","wasteId":"ee3ca5854a19409cb4930f784a97dcf0","wasteName":"纸张","weight":"50"},
 ...
 ]}
 }
 */
