/*
 * Holds one app-update record from the server: package name and URL, change notes, update type and
 * version code. All are kept as strings, and RespAppUpdate fills the record from JSON.
 */
package cn.com.dalbeno.ruiniu.update.entity;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import java.io.Serializable;

public class AppUpdateEntity extends BaseResponseEntity<AppUpdateEntity>
        implements Serializable {

    /**
     * The update-type codes are strings, the same type as isMandatory.
     */
    public static final String STYLE_UPDATE_SILENCE = "1";
    public static final String STYLE_UPDATE_FORCE = "2";
    public static final String STYLE_UPDATE_NORMAL = "3";

    public String apkName;//apk名称
    public String apkUrl;//apk路径
    public String apkContent;//版本更新内容
    public String isMandatory;// 更新类型
    public String verdionCode;//版本号
}
