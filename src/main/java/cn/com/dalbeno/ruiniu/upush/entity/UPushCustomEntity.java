/*
 * Serializable push payload: openType holds one of the OPEN_TYPE_ code strings below, "0" through
 * "10", and openStr carries the UPushCustomData with the message content.
 */
package cn.com.dalbeno.ruiniu.upush.entity;

import java.io.Serializable;

public class UPushCustomEntity implements Serializable {

    /** 修理 */
    public static final String OPEN_TYPE_TO_REPAIR = "1";
    /** 新订单 */
    public static final String OPEN_TYPE_NEW_ORDER = "2";
    /** 验证不通过 */
    public static final String OPEN_TYPE_CHECK_FAIL = "3";
    /** 有新房需要清洁 */
    public static final String OPEN_TYPE_NEW_ROOM_CLEAN = "4";
    /** 去验货 */
    public static final String OPEN_TYPE_TO_CHECK = "5";
    /** 超时提醒 */
    public static final String OPEN_TYPE_TIME_OUT = "6";
    /** 修改入住人信息通知 */
    public static final String OPEN_TYPE_MODIFY_USER_INFO = "7";
    /** 验货不通过 */
    public static final String OPEN_TYPE_CHECK_OUT_FAIL = "8";
    /** 订单发送给经理 */
    public static final String OPEN_TYPE__ORDER_SEND_MANGER = "9";
    /** 订单等待成功 */
    public static final String OPEN_TYPE__ORDER_WAIT_SUCESS = "10";
    /** 单设备推送 */
    public static final String OPEN_TYPE_SINGLE_DEVICE = "0";

    /**
     * Kept as a String, so it matches the constants only through equals and has no numeric order;
     * "10" is not greater than "9" here.
     */
    public String openType;

    /**
     * Has to stay Serializable, as UPushCustomData is, for this entity to serialize as a whole.
     */
    public UPushCustomData openStr;

}
