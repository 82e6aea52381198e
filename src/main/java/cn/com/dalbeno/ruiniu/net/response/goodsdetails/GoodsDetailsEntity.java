/*
 * Groups goods detail lines under one category name.
 */
package cn.com.dalbeno.ruiniu.net.response.goodsdetails;

import java.util.List;

public class GoodsDetailsEntity {
    public String parentName;//分类名称
    public List<GoodsDetailsChildren> children;//废品列表
}
