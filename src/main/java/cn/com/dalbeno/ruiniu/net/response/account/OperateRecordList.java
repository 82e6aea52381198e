package cn.com.dalbeno.ruiniu.net.response.account;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */
public class OperateRecordList extends BaseResponseEntity<OperateRecordList> {

    /**
     * Starts as an empty list so an unfilled result can still be iterated.
     */
    public List<OperateRecord> list = new ArrayList<>(); // 交易记录
    /**
     * Totals default to "0" when they are not filled.
     */
    public String income = "0"; // 总收入
    public String expense = "0"; // 总支出
}

/**
 {
 "success":true,
 "msg":"创建成功",
 "code":"000000",
 "data":[{
 "list":[{
 "createDate":"2018-04-27 14:33:20",
 "incomExpense":"0",
 "soure":"ok",
 "amount":"12.00",
 },
 ...
 ],
 "income":"0.00",
 "expense":"0.00",
 
 }]
 }
 */
