/*
 * Describes an available app update: change notes, APK address and name, target version code and
 * update style, all kept as public strings that RespAppUpdate fills from JSON.
 */
package cn.com.dalbeno.huishoufeng.update.entity;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import java.io.Serializable;

public class AppUpdateEntity extends BaseResponseEntity<AppUpdateEntity> implements Serializable {
    public static final String STYLE_UPDATE_SILENCE = "1";//静默升级（不弹窗，应用程序存在后天升级
    public static final String STYLE_UPDATE_FORCE = "2";//强制升级（强制弹出升级，如强制就不能使用应用程序）
    public static final String STYLE_UPDATE_NORMAL = "3";//自动升级（普通升级，进入程序进行升级）

    public String content;//更新内容
    public String apkUrl;//更新apk的地址
    public String apkName;//更新apk的名字
    public String apkVersionCode;//最新的升级版本代码
    /**
     * Expected to hold one of the STYLE_UPDATE_* codes above, compared as strings.
     */
    public String apkUpdateStyle;//升级方式1、2、3三个状态
}
