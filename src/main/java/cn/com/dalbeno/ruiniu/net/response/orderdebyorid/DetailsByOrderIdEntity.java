package cn.com.dalbeno.ruiniu.net.response.orderdebyorid;

//废品入库单详情下级分类
public class DetailsByOrderIdEntity {

    /**
     * itemTotalPrice : 半价
     * price : 2
     * remarks : 无
     * wasteId : ee3ca5854a19409cb4930f784a97dcf0
     * wasteName : 纸张
     * weight : 50
     */

    /**
     * The sample shows itemTotalPrice as text ("半价"), so check it before parsing it as a number.
     */
    public String itemTotalPrice;
    public String price;
    public String remarks;
    public String wasteId;
    public String wasteName;
    public String weight;
}
