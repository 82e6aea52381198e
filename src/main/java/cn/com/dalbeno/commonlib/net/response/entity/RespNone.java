/*
 * Gson fills data from the envelope's data key when that key is a plain string.
 */
package cn.com.dalbeno.commonlib.net.response.entity;

/**
 * data只是一条提示语的返回
 */
public class RespNone extends BaseResponseEntity<RespNone> {
    public String data;
}
