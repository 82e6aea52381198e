/*
 * Response entity whose only own field holds the account balance as text, under the JSON key
 * account.
 */
package cn.com.dalbeno.ruiniu.net.response.account;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

/**
 * 账户余额
 */
public class OperateBalance extends BaseResponseEntity<OperateBalance> {

    public String account;
}

/**
 {
 "success":true,
 "msg":"创建成功",
 "code":"000000",
 "data":[{"account":"938","success":true,"msg":"ok","code":"000000"}]
 }
 */
