/*
 * Inbound entry detail response with header fields as strings plus goods lines grouped by category
 * through GoodsDetailsEntity.
 */
package cn.com.dalbeno.ruiniu.net.response.goodsdetails;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import java.util.List;

//入库单详情
public class RespGoodsDetails extends BaseResponseEntity<RespGoodsDetails> {
    public String entryTime;//入库时间
    public String entryNum;//入库单号
    public String totalPrice;//总金额
    public String costRecover;//成本回收率
    public List<GoodsDetailsEntity> details;
    
}
