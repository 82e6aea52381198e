/*
 * Returns the same four fields that ParamSignContract sends, so a generated contract's values can
 * be passed into that constructor.
 */
package cn.com.dalbeno.ruiniu.net.response;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import java.io.Serializable;

/**
 * 生成合同返回数据
 */
public class RespSignCon extends BaseResponseEntity<RespSignCon> implements Serializable {

    public String IDNumber;
    public String id;
    public String name;
    public String salId;
}
