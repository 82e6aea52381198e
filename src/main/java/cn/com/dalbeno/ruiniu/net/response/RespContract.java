/*
 * Holds a contract response's state and salName, typed to itself through BaseResponseEntity and
 * serializable.
 */
package cn.com.dalbeno.ruiniu.net.response;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import java.io.Serializable;

/**
 * @desc 签名合同
 */
public class RespContract extends BaseResponseEntity<RespContract> implements Serializable {

    public String state;
    public String salName;
}
