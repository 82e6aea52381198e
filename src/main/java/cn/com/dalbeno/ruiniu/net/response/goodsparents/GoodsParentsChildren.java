/*
 * One subcategory with id, name and a checked flag that defaults to false.
 */
package cn.com.dalbeno.ruiniu.net.response.goodsparents;

public class GoodsParentsChildren {
    public String id;//ID
    public String name;//名称
    public boolean isCheck;//是否选中
}
