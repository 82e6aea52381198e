/*
 * Order list response; parseFromResp maps each JSON data element to an OrderEntity and returns
 * this instance with the list stored in data.
 */
package cn.com.dalbeno.ruiniu.net.response.orderlist;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;
import cn.com.dalbeno.commonlib.net.util.JsonUtils;

import com.google.gson.JsonArray;

import java.util.List;

public class RespOrderList extends BaseResponseEntity<RespOrderList> {

    public List<OrderEntity> data;

    @Override
    public RespOrderList parseFromResp(JsonArray jsonArray) {
        try {
            // Conversion runs before the assignment, so if it throws, data keeps its earlier
            // value, the stack trace is printed and null is returned.
            this.data = JsonUtils.toJsonList(jsonArray, OrderEntity.class);
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
/**
 * [{"imgs":["1","1"],"address":"你家住哪","succeeTime":"11122","createTime":"20181010"
 * ,"state":"1","reason":"我想下架，怎样","totalMoney":33}
 * ,{"imgs":["1","1","1"],"address":"北京","succeeTime":"11122","createTime":"20181010","state":"1","reason":"我想下架，怎样","totalMoney":22}
 * ,{"imgs":["1","1"],"address":"杭州","createTime":"20181010","state":"1","reason":"我想下架，怎样","totalMoney":55}]
 */
