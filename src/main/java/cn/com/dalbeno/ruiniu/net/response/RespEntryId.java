/*
 * Response holding the entryId string for an entered work order, serializable and self-typed
 * through BaseResponseEntity.
 */
package cn.com.dalbeno.ruiniu.net.response;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import java.io.Serializable;

/**
 * @desc 录入工单：返回成功后得到entryId
 */
public class RespEntryId extends BaseResponseEntity<RespEntryId> implements Serializable {

    public String entryId;
}
