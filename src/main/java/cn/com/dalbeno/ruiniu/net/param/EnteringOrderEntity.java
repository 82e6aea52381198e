/*
 * Request parameter for one waste item of an order being entered. Callers fill it through setters,
 * and nothing here reads the values back.
 */
package cn.com.dalbeno.ruiniu.net.param;

/**
 * @desc 录入工单中的一条废品：类别、单价、数量、小计
 */
public class EnteringOrderEntity {

    /**
     * Every field is a String, including price, weight and the 0/1 flags, so callers format the
     * numbers and codes before setting them.
     */
    private String orderId; //工单id
    private String wasteId; //废品id
    private String price; //单价
    private String weight; //重量或件数
    private String itemTotalPrice; //小计
    private String used; //是否二手 0否 1是
    private String instorage; //是否入库
    private String unit; //单位 0公斤 1件

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setWasteId(String wasteId) {
        this.wasteId = wasteId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setItemTotalPrice(String itemTotalPrice) {
        this.itemTotalPrice = itemTotalPrice;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public void setInstorage(String instorage) {
        this.instorage = instorage;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
