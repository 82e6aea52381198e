/*
 * Declares the network requests the app can make. Each one is a void method that takes an Android
 * Context, its request values, and an RxJavaOnResponseResult typed to the response entity it
 * expects. Callers get no return value. Results reach them only through the callback, so any code
 * that needs a response must run from there. Nearly every request value is a String, whether it is
 * an id, a state, a coordinate, a date or an amount, so formatting is left to the caller. The
 * interface extends BaseModel, so an implementation also acts as a model from the shared base
 * package.
 */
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
     * The credentials go in as two plain Strings, and a successful result arrives typed as
     * RespUserLogin.
     */
    void login(Context context, String userName, String userPass, RxJavaOnResponseResult<RespUserLogin> result);


    /**
     * Requesting a code and checking it are separate calls; judgeValidateCode takes the same phone
     * plus the entered code and answers with a RespBase.
     */
    void getValidateCode(Context context, String phone, String type, RxJavaOnResponseResult<RespValidateCode> result);

    void judgeValidateCode(Context context, String phone, String code, RxJavaOnResponseResult<RespBase> result);


    /**
     * Takes phone, password and type in that order, all as Strings, so the caller must keep the
     * positions right.
     */
    void regest(Context context, String phone, String password, String type, RxJavaOnResponseResult<RespBase> result);


    /**
     * The position and the time range are passed as Strings, so numeric coordinates have to be
     * converted by the caller before the call.
     */
    void orderList(Context context, String collectorId, String state, String city, String lng, String lat, String beginTime, String endTime, RxJavaOnResponseResult<RespOrderList> result);

    void orderDetails(Context context, String orderId, RxJavaOnResponseResult<RespOrderDetails> result);

    /**
     * Here orderId comes before collectorId, and place takes wasteId before collectorId; all are
     * Strings, so mixing up the order still compiles.
     */
    void takeOrder(Context context, String orderId, String collectorId, String state, RxJavaOnResponseResult<RespBase> result);


    void goodList(Context context, String collectorId, String parentId, String goodName, RxJavaOnResponseResult<GoodEntityList> result);

    /**
     * This call names its coordinates lon and lat, while orderList names them lng and lat; both
     * pairs are Strings the caller converts.
     */
    void saveLonAndLat(Context context, String collectorId, String lon, String lat, RxJavaOnResponseResult<RespBase> result);

    void goodsParents(Context context, String collectorId, RxJavaOnResponseResult<GoodParentsList> result);

    void modifyUserPwd(Context context, String userId, String oldPwd, String newPwd, RxJavaOnResponseResult<RespBase> result);

    /**
     * This call takes no collector id, only a local file path, and reports a FileInfo through the
     * callback.
     */
    void uploadFile(Context context, String filePath, RxJavaOnResponseResult<FileInfo> result);

    void getOperatAccountBalance(Context context, String accountId,RxJavaOnResponseResult<OperateBalance> result);

    /**
     * The paging values pageNo and pageSize are Strings too, as are month and incomeExpense.
     */
    void getOperatAccountList(Context context, String accountId, String incomeExpense, String month, String pageNo, String pageSize, RxJavaOnResponseResult<OperateRecordList> result);

    /**
     * Unlike most write calls, which answer with RespBase, recharge answers with an OperateOrder
     * entity.
     */
    void accountRecharge(Context context, String accountId, String amount, String type, RxJavaOnResponseResult<OperateOrder> result);

    void orderDetailsByOrderId(Context context, String orderId, RxJavaOnResponseResult<RespOrderListDetails> result);

    /**
     * Answers with a RespEntryId rather than a RespBase.
     */
    void place(Context context, String wasteId, String collectorId, RxJavaOnResponseResult<RespEntryId> result);

    /**
     * All five values are Strings in a fixed order, including price, so a call that swaps price,
     * type or userId still compiles; only the position tells them apart.
     */
    void pay(Context context, String orderId, String collectorId, String type, String userId, String price, RxJavaOnResponseResult<RespBase> result);

    void getContract(Context context, String uid,RxJavaOnResponseResult<RespContract> result);

    /**
     * Takes four Strings with uid third, whereas getContract takes uid as its only value.
     */
    void signContract(Context context, String IDNumber, String salId, String uid, String name, RxJavaOnResponseResult<RespBase> result);

    /**
     * This call and clockWork answer through a RespNone callback from the shared library, where
     * most other write calls use RespBase.
     */
    void stopOrStartWork(Context context, String isStop, String uid, RxJavaOnResponseResult<RespNone> result);

    void clockWork(Context context, String clockAddress, String uid, RxJavaOnResponseResult<RespNone> result);

    void attendanceList(Context context, String uid, RxJavaOnResponseResult<AttendanceList> result);

    /**
     * The date is passed as a String, ahead of uid.
     */
    void clockRecord(Context context, String createDate, String uid, RxJavaOnResponseResult<ClockRecords> result);

    void resetPass(Context context, String phone, String password, RxJavaOnResponseResult<RespBase> result);

    /**
     * Filters by collectorId and state, the same pair of Strings that orderList takes first.
     */
    void downentryList(Context context, String collectorId, String state, RxJavaOnResponseResult<RespDownEntryList> result);

    void goodsDetails(Context context, String entryId, RxJavaOnResponseResult<RespGoodsDetails> result);

    /**
     * Both ends of the date range are Strings and come after type and remarks.
     */
    void afInset(Context context, String uid, String type, String remarks, String beginDate, String endDate, RxJavaOnResponseResult<RespBase> result);

    void getwastefrontList(Context context, String name, RxJavaOnResponseResult<RespWasteFrontList> result);

    /**
     * The total price comes after the list and sits next to imgUrl, another String, so swapping
     * the two compiles without error.
     */
    void orderEntering(Context context, List<EnteringOrderEntity> enteringOrderEntities, String totalPrice, String imgUrl, RxJavaOnResponseResult<RespBase> result);

    void unBind(Context context, String collectorId, RxJavaOnResponseResult<RespBase> result);

    /**
     * Takes entryId, state and collectorId in that order, all as Strings, so a swap still
     * compiles.
     */
    void comfirmEntry(Context context, String entryId, String state, String collectorId, RxJavaOnResponseResult<RespBase> result);
}
