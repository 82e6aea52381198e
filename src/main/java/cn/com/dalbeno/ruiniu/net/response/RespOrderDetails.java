/*
 * Holds a work order's details as strings: creation date, service type, phone, address and
 * remarks.
 */
package cn.com.dalbeno.ruiniu.net.response;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import java.io.Serializable;

/**
 * @desc 工单详情：
 */
public class RespOrderDetails extends BaseResponseEntity<RespOrderDetails> implements Serializable {

    /**
     * All of these fields stay null until they are filled in.
     */
    public String createDate;
    public String serviceType ;//服务类型
    public String phone;
    public String address; //用户地址
    public String remarks; //备注

}
