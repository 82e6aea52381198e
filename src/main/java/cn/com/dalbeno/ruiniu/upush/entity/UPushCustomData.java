/*
 * Serializable holder for the text content of a custom push message.
 */
package cn.com.dalbeno.ruiniu.upush.entity;

import java.io.Serializable;

/**
 * 推送自定义信息
 */
public class UPushCustomData implements Serializable {

    public String content;

}
