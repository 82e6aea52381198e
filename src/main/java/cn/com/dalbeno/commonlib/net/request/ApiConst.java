/*
 * Default server and API root that NetSetting joins in front of relative paths.
 */
package cn.com.dalbeno.commonlib.net.request;

/**
 * 接口地址常量，各应用的接口常量继承此类
 */
public class ApiConst {
    public static final String SERVER = "https://app.example";
    public static final String API_ROOT = "/api/core/";
}
