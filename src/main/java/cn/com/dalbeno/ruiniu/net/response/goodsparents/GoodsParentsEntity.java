/*
 * Parent category holding its id, name and list of subcategories.
 */
package cn.com.dalbeno.ruiniu.net.response.goodsparents;

import java.util.List;

public class GoodsParentsEntity {
    public String parentId;//id
    public String parentName;//名称
    public List<GoodsParentsChildren> children;//下级分类
}
