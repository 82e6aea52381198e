/*
 * Holds a single app id string, supplied through the constructor.
 */
package cn.com.dalbeno.huishoufeng.update.entity;

public class ParamAppUpdate {
    public ParamAppUpdate(String appid) {
        this.appid = appid;
    }
    public String appid;
}
