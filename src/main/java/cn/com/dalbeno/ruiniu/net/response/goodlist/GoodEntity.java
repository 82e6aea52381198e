package cn.com.dalbeno.ruiniu.net.response.goodlist;

import java.io.Serializable;

/**
 * 废品列表
 */
public class GoodEntity implements Serializable{
    /**
     {
     "availableStock":"132.0",
     "wasteName":"废纸",
     "createDate":"2018/3/13 0:00:00",
     "bar_code":"",
     "wasteId":"547e4362eba7491d99f177535a22c83d",
     "can_sale":true,
     "remarks":"remarks",
     "updateTime":"2018/9/4 0:00:00",
     "id":"547e4362eba7491d99f177535a22c83d",
     "hsPrice":"123.00"
     }
     */
    public String price;
    /**
     * In the nested list sample only id and hsPrice match fields here. name and price are set only
     * when the response carries those exact keys.
     */
    public String id;
    public String name;
    public String oneself = "0";//库存
    public String unit = "0";//单位
    //购物车
    public String number = "0";//数量
    public String totalPrice = "0.0";//总价
    public String hsPrice = "0";//回收价
    public String used = "0";
}

/**
 {
 "success":true,
 "index":0,
 "msg":"满足条件的废品库存信息列表不存在",
 "code":"000000",
 "total":0,
 "data":[{
 "name":"传统塑料",
 "oneself":"100",
 "unit":"Kg",
 "price":"99",
 "id":"1234",
 "threeParts":""
 },{
  "name":"塑料1",
  "oneself":"50",
  "unit":"Kg1",
  "price":"99",
  "id":"1234",
  "threeParts":""
 },{
  "name":"塑料2",
  "oneself":"50",
  "unit":"Kg2",
  "price":"99",
  "id":"1234",
  "threeParts":""
 },{
  "name":"塑料3",
  "oneself":"50",
  "unit":"Kg3",
  "price":"99",
  "id":"1234",
  "threeParts":""
 },{
  "name":"塑料4",
  "oneself":"50",
  "unit":"Kg4",
  "price":"99",
  "id":"1234",
  "threeParts":""
 }]
 }
 */
