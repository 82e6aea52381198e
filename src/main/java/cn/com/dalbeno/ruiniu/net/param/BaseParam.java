/*
 * Supplies appId, moduleId and version defaults that each parameter class extending it inherits.
 */
package cn.com.dalbeno.ruiniu.net.param;

/**
 * @desc 请求参数基础类，各个请求的参数实体，继承此类
 */
public class BaseParam {

    public String appId = "YOUR_APP_ID";
    public String moduleId = "";
    public String version = "1.8";
}
