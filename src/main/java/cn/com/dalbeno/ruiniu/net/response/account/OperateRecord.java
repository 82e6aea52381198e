/*
 * One transaction record holding date, income or expense flag, description and amount, all as
 * strings, and Serializable so it can be passed in serialized form.
 */
package cn.com.dalbeno.ruiniu.net.response.account;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import java.io.Serializable;

/**
 * 交易记录内容
 */
public class OperateRecord extends BaseResponseEntity<OperateRecord> implements Serializable {
    
    public String createDate; // 交易日期
    public String incomExpense; // 收入/支出
    public String soure; // 交易说明
    public String amount; // 交易金额
}

/**
 {
 "createDate":"2018-04-27 14:33:20",
 "incomExpense":"0",
 "soure":"ok",
 "amount":"12.00",
 }
 */
