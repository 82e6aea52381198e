/*
 * Carries one platform label string as the request parameter for an update check.
 */
package cn.com.dalbeno.ruiniu.update.entity;

public class ParamAppUpdate {

    public String androidOrIos;

    public ParamAppUpdate(String androidOrIos){
        this.androidOrIos = androidOrIos;
    }
}
