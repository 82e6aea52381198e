/*
 * Wraps an update-check response by converting its JSON object into an AppUpdateEntity that is
 * kept in data.
 */
package cn.com.dalbeno.ruiniu.update.entity;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;
import cn.com.dalbeno.commonlib.net.util.JsonUtils;

import org.json.JSONObject;

public class RespAppUpdate extends BaseResponseEntity<RespAppUpdate> {

    public AppUpdateEntity data;

    @Override
    public RespAppUpdate parseFromResp(JSONObject jsonObject) {
        // On success this returns itself with data filled. Any parsing exception is printed and
        // null is returned, so callers must check for null.
        try {
            //解析jsonobject填充实体类
            data = JsonUtils.toJsonEntity(jsonObject, AppUpdateEntity.class);
            return this;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
