/*
 * Clock record response whose parseFromResp maps the JSON data array to ClockRecordEntity objects,
 * using the same pattern as the attendance list.
 */
package cn.com.dalbeno.ruiniu.net.response.attendancelist;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;
import cn.com.dalbeno.commonlib.net.util.JsonUtils;

import com.google.gson.JsonArray;

import java.util.ArrayList;

public class ClockRecords extends BaseResponseEntity<ClockRecords> {
    public ArrayList<ClockRecordEntity> data;

    @Override
    public ClockRecords parseFromResp(JsonArray jsonArray) {
        try {
            // On any exception the stack trace is printed and null is returned, so callers must
            // null-check the result.
            this.data = new ArrayList<>(JsonUtils.toJsonList(jsonArray, ClockRecordEntity.class));
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
