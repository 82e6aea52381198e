/*
 * Serializable category group pairing a parent name and id with its list of GoodEntity children,
 * plus a boolean selection flag that starts false.
 */
package cn.com.dalbeno.ruiniu.net.response.goodlist;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import java.io.Serializable;
import java.util.List;

public class GoodsChildAndParentMsg extends BaseResponseEntity<GoodsChildAndParentMsg> implements Serializable {
    /**
     "parentName":"纸类",
     "child":[{
     "unit":"kg",
     "number":"0",
     "oneself":"47"
     "wasteName":"IT纸类",
     "createDate":"1.3226678894562998E12",
     "bar_code":"TZ20180912162826783",
     "wasteId":"42b28a62d21b42808c79fa06559cb578",
     "can_sale":true,
     "remarks":"009",
     "updateTime":"1.536739921E12",
     "id":"42b28a62d21b42808c79fa06559cb578",
     "entry__id":"549e16f27d56479095cb7c44097be54f",
     "hsPrice":"3.0"},
     */

    /***   一级和二级目录名  */
    public String parentName;
    public String parentId;
    /***   下级目录   */
    public List<GoodEntity> child;
    /**
     * Does not appear in the server payload shown above; it starts false, and this class has no
     * code that changes it.
     */
    public boolean childhasSel = false;

}
