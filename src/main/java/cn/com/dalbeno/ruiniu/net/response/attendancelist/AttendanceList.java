/*
 * Attendance record response that turns the JSON data array into a typed list of attendance
 * entries.
 */
package cn.com.dalbeno.ruiniu.net.response.attendancelist;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;
import cn.com.dalbeno.commonlib.net.util.JsonUtils;

import com.google.gson.JsonArray;

import java.util.ArrayList;

/**
 * 考勤记录
 */
public class AttendanceList extends BaseResponseEntity<AttendanceList> {

    public ArrayList<AttendanceEntity> data;
    
    @Override
    public AttendanceList parseFromResp(JsonArray jsonArray) {
        try {
            // The converted list is copied into an ArrayList to match the field type; if
            // conversion throws, data is left unassigned and null is returned.
            this.data = new ArrayList<>(JsonUtils.toJsonList(jsonArray,AttendanceEntity.class));
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
