/*
 * Request path constants formed by prefixing an action name with MODULE_APP; for example
 * FINISH_BIRTH is "/app/FINISH_BIRTH".
 */
package cn.com.dalbeno.ruiniu.util;

/**
 * 请求URI
 */
public class DConstants {

    /**
     * The slashes on both ends start each path at the root and put a separator before the action
     * name.
     */
    public static final String MODULE_APP = "/app/";

    /** 上传 */
    public static final String DONKEY_INSERT = MODULE_APP + "NEW_INSERT";
    /** 查询 */
    public static final String DONKEY_QUERY = MODULE_APP + "DONKEY_QUERY";

    /** 完成泌乳 */
    public static final String FINISH_LACTATION = MODULE_APP + "FINISH_LACTATION";
    /** 完成分娩 */
    public static final String FINISH_BIRTH = MODULE_APP + "FINISH_BIRTH";
    /** 添加备孕 */
    public static final String ADD_FERTILITY = MODULE_APP + "ADD_FERTILITY";
    /** 添加治疗 */
    public static final String ADD_TREATMENT = MODULE_APP + "ADD_TREATMENT";

}
