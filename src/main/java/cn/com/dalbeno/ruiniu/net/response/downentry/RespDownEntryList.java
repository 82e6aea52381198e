/*
 * Response for the inbound entry list; parseFromResp converts the JSON data array into
 * DownEntryEntity objects and returns this same instance.
 */
package cn.com.dalbeno.ruiniu.net.response.downentry;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;
import cn.com.dalbeno.commonlib.net.util.JsonUtils;

import com.google.gson.JsonArray;

import java.util.List;

/**
 * 下载列表
 */
public class RespDownEntryList extends BaseResponseEntity<RespDownEntryList> {

    public List<DownEntryEntity> data;
    
    @Override
    public RespDownEntryList parseFromResp(JsonArray jsonArray) {
        try {
            // The converter's list is stored as returned because the field is a List; any
            // exception prints a stack trace and yields null, leaving data unassigned.
            this.data = JsonUtils.toJsonList(jsonArray,DownEntryEntity.class);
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
 "msg":" 满足条件的入账信息列表",
 "code":"000000",
 "data":[{
 "entryNumber":"18081010003",
 "entryTime":"1535764425000",
 "state":"0",
 "entryId":"eb91054a59af41e396d47d2066feced1",
 "costRecover": "100.0"},
 ...
 ]
 }
 */
