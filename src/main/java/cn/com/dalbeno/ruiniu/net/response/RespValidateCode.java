/*
 * Response carrying the verification code string, serializable and typed to itself through
 * BaseResponseEntity.
 */
package cn.com.dalbeno.ruiniu.net.response;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import java.io.Serializable;

public class RespValidateCode extends BaseResponseEntity<RespValidateCode> implements Serializable {

    public String validateCode;//验证码
}
