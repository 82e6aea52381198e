/*
 * Response entity with no fields of its own, parameterized on itself and marked Serializable.
 */
package cn.com.dalbeno.ruiniu.base;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import java.io.Serializable;

public class RespBase extends BaseResponseEntity<RespBase> implements Serializable {
}
