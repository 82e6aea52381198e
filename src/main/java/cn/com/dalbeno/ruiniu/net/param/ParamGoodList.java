/*
 * Stores the collector id, parent id and category name used to look up categories or a parent's
 * bound children.
 */
package cn.com.dalbeno.ruiniu.net.param;

/**
 * @desc 获取 种类列表或绑定子集数据参数
 */
public class ParamGoodList extends BaseParam {

    public String collectorId; //（回收员id）
    public String parentId;  //父级id
    public String goodName; //种类名称

    public ParamGoodList(String collectorId, String parentId, String goodName) {
        this.collectorId = collectorId;
        this.parentId = parentId;
        this.goodName = goodName;
    }
}
