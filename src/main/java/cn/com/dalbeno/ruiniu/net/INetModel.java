package cn.com.dalbeno.ruiniu.net;

import android.content.Context;

import cn.com.dalbeno.commonlib.mvpbase.BaseModel;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.commonlib.net.response.entity.FileInfo;
import cn.com.dalbeno.commonlib.net.response.entity.RespNone;
import cn.com.dalbeno.ruiniu.base.RespBase;
import cn.com.dalbeno.ruiniu.net.param.EnteringOrderEntity;
import cn.com.dalbeno.ruiniu.net.response.RespContract;
import cn.com.dalbeno.ruiniu.net.response.RespEntryId;
import cn.com.dalbeno.ruiniu.net.response.RespOrderDetails;
import cn.com.dalbeno.ruiniu.net.response.RespUserLogin;
import cn.com.dalbeno.ruiniu.net.response.RespValidateCode;
import cn.com.dalbeno.ruiniu.net.response.account.OperateBalance;
import cn.com.dalbeno.ruiniu.net.response.account.OperateOrder;
import cn.com.dalbeno.ruiniu.net.response.account.OperateRecordList;
import cn.com.dalbeno.ruiniu.net.response.attendancelist.AttendanceList;
import cn.com.dalbeno.ruiniu.net.response.attendancelist.ClockRecords;
import cn.com.dalbeno.ruiniu.net.response.downentry.RespDownEntryList;
import cn.com.dalbeno.ruiniu.net.response.goodlist.GoodEntityList;
import cn.com.dalbeno.ruiniu.net.response.goodsdetails.RespGoodsDetails;
import cn.com.dalbeno.ruiniu.net.response.goodsdetails.RespOrderListDetails;
import cn.com.dalbeno.ruiniu.net.response.goodsparents.GoodParentsList;
import cn.com.dalbeno.ruiniu.net.response.orderlist.RespOrderList;
import cn.com.dalbeno.ruiniu.net.response.wastefront.RespWasteFrontList;

import java.util.List;

/**
 * 网络协议接口
 */

public interface INetModel extends BaseModel {

    /**
     * Every method returns void, so the outcome reaches the caller only through the result
     * callback, which is typed per call with its own response class.
     */
    void login(Context context, String userName, String userPass, RxJavaOnResponseResult<RespUserLogin> result);


    void getValidateCode(Context context, String phone, String type, RxJavaOnResponseResult<RespValidateCode> result);

    void judgeValidateCode(Context context, String phone, String code, RxJavaOnResponseResult<RespBase> result);


    void regest(Context context, String phone, String pass, String nick, RxJavaOnResponseResult<RespBase> result);


    /**
     * Paging and the date range are passed as Strings, so a numeric page or size has to be
     * converted by the caller before the call.
     */
    void orderList(Context context, String cookie, String orderStatus,String beagindate,String enddate,String keyword,String page,String size, RxJavaOnResponseResult<RespOrderList> result);

    void orderDetails(Context context, String cookie, RxJavaOnResponseResult<RespOrderDetails> result);

    void takeOrder(Context context, String cookie, String orderid,String remark, RxJavaOnResponseResult<RespBase> result);


    void goodList(Context context, String category, String reason, String beagin,  RxJavaOnResponseResult<GoodEntityList> result);

    void saveLonAndLat(Context context, String cookie,String longitude, String dimension, RxJavaOnResponseResult<RespBase> result);

    void goodsParents(Context context, String cookie, RxJavaOnResponseResult<GoodParentsList> result);

    void modifyUserPwd(Context context, String cookie, String oldPwd, String newPwd, RxJavaOnResponseResult<RespBase> result);

    /**
     * This call takes no cookie, only a local file path, and reports a FileInfo through the
     * callback.
     */
    void uploadFile(Context context, String filePath, RxJavaOnResponseResult<FileInfo> result);

    void getOperatAccountBalance(Context context, String accountId,RxJavaOnResponseResult<OperateBalance> result);

    void getOperatAccountList(Context context, String accountId,String page, String size, String startDate, String endDate, RxJavaOnResponseResult<OperateRecordList> result);

    void accountRecharge(Context context, String params1, String param2, String param3, RxJavaOnResponseResult<OperateOrder> result);

    void orderDetailsByOrderId(Context context, String orderId, RxJavaOnResponseResult<RespOrderListDetails> result);

    void place(Context context, String accountId, String entrys, RxJavaOnResponseResult<RespEntryId> result);

    /**
     * All six values are Strings in a fixed order, including amount, so a call that swaps amount,
     * payType or cashPass still compiles; only the position tells them apart.
     */
    void pay(Context context, String entryid, String orderid, String amount, String payType, String cashPass, RxJavaOnResponseResult<RespBase> result);

    void getContract(Context context, String uid,RxJavaOnResponseResult<RespContract> result);

    void signContract(Context context, String uid,String contractId, String data, String remark, RxJavaOnResponseResult<RespBase> result);

    /**
     * The callback here is typed with RespNone rather than the RespBase used by most other calls,
     * so a handler written for one type does not fit the other.
     */
    void stopOrStartWork(Context context, String cookie, String onStopReason, RxJavaOnResponseResult<RespNone> result);

    void clockWork(Context context, String uid, String entryId, RxJavaOnResponseResult<RespNone> result);

    void attendanceList(Context context, String uid, RxJavaOnResponseResult<AttendanceList> result);

    void clockRecord(Context context, String cookie, String time, RxJavaOnResponseResult<ClockRecords> result);

    void resetPass(Context context, String userName, String userPass, RxJavaOnResponseResult<RespBase> result);

    void downentryList(Context context, String cookie, String orderId, RxJavaOnResponseResult<RespDownEntryList> result);

    void goodsDetails(Context context, String goodId, RxJavaOnResponseResult<RespGoodsDetails> result);

    void afInset(Context context, String cookie, String relevanceId, String description, String description1, String picUrl, RxJavaOnResponseResult<RespBase> result);

    void getwastefrontList(Context context, String cookie, RxJavaOnResponseResult<RespWasteFrontList> result);

    /**
     * Unlike most methods here, the cookie comes after the list, not second, and it sits next to
     * orderId, another String, so swapping the two compiles without error.
     */
    void orderEntering(Context context, List<EnteringOrderEntity> enteringOrderEntities, String cookie, String orderId, RxJavaOnResponseResult<RespBase> result);

    void unBind(Context context, String cookie, RxJavaOnResponseResult<RespBase> result);

    void comfirmEntry(Context context, String cookie, String dwonentryId, String remark, RxJavaOnResponseResult<RespBase> result);
}
