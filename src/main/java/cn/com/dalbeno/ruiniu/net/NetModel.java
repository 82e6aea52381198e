/*
 * Turns each INetModel operation into one server call and hands the parsed reply to the caller's
 * callback. Most methods follow the same path: they pack their arguments into a Param object, wrap
 * it with the Context and a relative path such as order/pay in a ComRequest, and pass it to the
 * NetManager singleton. With it goes a DefaultResponseHandler subclass that wraps the callback and
 * whose parseJson builds the typed result with parseFromResp. The class has no fields, so calls
 * share no state here and need no particular order. Every method returns void, so results reach
 * the caller only through the callback.
 */
package cn.com.dalbeno.ruiniu.net;

import android.content.Context;

import cn.com.dalbeno.commonlib.net.disp.NetManager;
import cn.com.dalbeno.commonlib.net.handler.DefaultResponseHandler;
import cn.com.dalbeno.commonlib.net.request.ComRequest;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.commonlib.net.response.entity.FileInfo;
import cn.com.dalbeno.commonlib.net.response.entity.RespNone;
import cn.com.dalbeno.ruiniu.base.RespBase;
import cn.com.dalbeno.ruiniu.net.param.EnteringOrderEntity;
import cn.com.dalbeno.ruiniu.net.param.OrderListParam;
import cn.com.dalbeno.ruiniu.net.param.ParamAFInsert;
import cn.com.dalbeno.ruiniu.net.param.ParamClock;
import cn.com.dalbeno.ruiniu.net.param.ParamClockRecords;
import cn.com.dalbeno.ruiniu.net.param.ParamCollectorIdOnly;
import cn.com.dalbeno.ruiniu.net.param.ParamComfirmEntry;
import cn.com.dalbeno.ruiniu.net.param.ParamDownEntryLsit;
import cn.com.dalbeno.ruiniu.net.param.ParamEnteringOrder;
import cn.com.dalbeno.ruiniu.net.param.ParamEntryIdOnly;
import cn.com.dalbeno.ruiniu.net.param.ParamGetVC;
import cn.com.dalbeno.ruiniu.net.param.ParamGoodList;
import cn.com.dalbeno.ruiniu.net.param.ParamIsStop;
import cn.com.dalbeno.ruiniu.net.param.ParamJudgeVc;
import cn.com.dalbeno.ruiniu.net.param.ParamLogin;
import cn.com.dalbeno.ruiniu.net.param.ParamModifyPassWord;
import cn.com.dalbeno.ruiniu.net.param.ParamOnlyConllectorid;
import cn.com.dalbeno.ruiniu.net.param.ParamOperateRecord;
import cn.com.dalbeno.ruiniu.net.param.ParamOrderIdOnly;
import cn.com.dalbeno.ruiniu.net.param.ParamPay;
import cn.com.dalbeno.ruiniu.net.param.ParamPlace;
import cn.com.dalbeno.ruiniu.net.param.ParamRecharge;
import cn.com.dalbeno.ruiniu.net.param.ParamResetPass;
import cn.com.dalbeno.ruiniu.net.param.ParamSaveLonAndLatEntry;
import cn.com.dalbeno.ruiniu.net.param.ParamSignContract;
import cn.com.dalbeno.ruiniu.net.param.ParamSignIn;
import cn.com.dalbeno.ruiniu.net.param.ParamStationList;
import cn.com.dalbeno.ruiniu.net.param.ParamTakeOrder;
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

import com.google.gson.JsonArray;

import java.util.List;

import org.json.JSONObject;

/**
 * 网络接口实现类
 */
public class NetModel implements INetModel {

    /**
     * Sends the username and password to collectorFront/login, and the caller receives a
     * RespUserLogin. Since the method returns void, the caller must read the login result inside
     * callback and not after this call.
     */
    @Override
    public void login(Context context, String username, String password, RxJavaOnResponseResult<RespUserLogin> callback) {
        //封装请求体
        ParamLogin paramLogin = new ParamLogin(username, password);
        //封装网络请求所需参数
        ComRequest request = new ComRequest(context, "collectorFront/login", paramLogin);
        //把参数交由管理者进行管理协调
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespUserLogin>(callback) {

            // This overrides the handler's object parse hook. Each call builds a fresh
            // RespUserLogin and returns what parseFromResp gives for this data, so no response
            // object is reused between logins.
            @Override
            public RespUserLogin parseJson(JSONObject data) {

                return new RespUserLogin().parseFromResp(data);
            }
        });
    }

    /**
     * Registration puts phone, password and type into ParamSignIn in that order and sends them to
     * collectorFront/signIn. The reply is only a RespBase, so unlike login the callback receives
     * no user object.
     */
    @Override
    public void regest(Context context, String phone, String password, String type, RxJavaOnResponseResult<RespBase> callback) {
        ParamSignIn signIn = new ParamSignIn(phone, password, type);
        ComRequest request = new ComRequest(context, "collectorFront/signIn", signIn);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespBase>(callback) {
            @Override
            public RespBase parseJson(JSONObject data) {
                return new RespBase().parseFromResp(data);
            }
        });
    }

    @Override
    public void resetPass(Context context, String phone, String password, RxJavaOnResponseResult<RespBase> callback) {
        // resetPass sends only the phone and the new password, no collector id. Its path sits under
        // muserFront, while login, signIn and modifyUserPwd use collectorFront.
        ParamResetPass resetPass = new ParamResetPass(phone, password);
        // This request carries no validation code. judgeValidateCode is a separate call, and
        // nothing in this method links the two.
        ComRequest request = new ComRequest(context, "muserFront/resetUserPwd", resetPass);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespBase>(callback) {
            @Override
            public RespBase parseJson(JSONObject data) {
                return new RespBase().parseFromResp(data);
            }
        });
    }

    /**
     * Requests a code for mobile, and type goes with it unchanged. The reply is parsed into
     * RespValidateCode, while judgeValidateCode gets only a plain RespBase back.
     */
    @Override
    public void getValidateCode(Context context, String mobile, String type, RxJavaOnResponseResult<RespValidateCode> callback) {
        ParamGetVC paramGetVC = new ParamGetVC(mobile, type);
        ComRequest request = new ComRequest(context, "validateCodeFront/getValidateCode", paramGetVC);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespValidateCode>(callback) {
            @Override
            public RespValidateCode parseJson(JSONObject data) {
                return new RespValidateCode().parseFromResp(data);
            }
        });
    }

    /**
     * Sends the mobile number and the entered code to validateCodeFront/judgeValidateCode. No
     * comparison is made locally, and the outcome is whatever RespBase parseFromResp builds from
     * the reply.
     */
    @Override
    public void judgeValidateCode(Context context, String mobile, String validateCode, RxJavaOnResponseResult<RespBase> callback) {
        ParamJudgeVc paramJudgeVc = new ParamJudgeVc(mobile, validateCode);
        ComRequest request = new ComRequest(context, "validateCodeFront/judgeValidateCode", paramJudgeVc);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespBase>(callback) {
            @Override
            public RespBase parseJson(JSONObject data) {
                return new RespBase().parseFromResp(data);
            }
        });
    }

    @Override
    public void modifyUserPwd(Context context, String userId, String oldPwd, String newPwd, RxJavaOnResponseResult<RespBase> callback) {
        // Unlike resetPass, this change requires the user id together with the old and new
        // passwords.
        ParamModifyPassWord paramModifyPassWord = new ParamModifyPassWord(userId, oldPwd, newPwd);
        ComRequest request = new ComRequest(context, "collectorFront/modifyUserPwd", paramModifyPassWord);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespBase>(callback) {
            @Override
            public RespBase parseJson(JSONObject data) {
                return new RespBase().parseFromResp(data);
            }
        });
    }

    @Override
    public void takeOrder(Context context, String orderId, String collectorId, String state, RxJavaOnResponseResult<RespBase> callback) {
        // Besides the order and collector ids, taking an order also sends state.
        ParamTakeOrder paramTakeOrder = new ParamTakeOrder(orderId, collectorId, state);
        // This path is in the order group, shared with pay, orderEntering, appList and
        // orderDetails. orderDetailsByOrderId uses a separate orderDetails group.
        ComRequest request = new ComRequest(context, "order/takeOrder", paramTakeOrder);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespBase>(callback) {
            @Override
            public RespBase parseJson(JSONObject data) {
                return new RespBase().parseFromResp(data);
            }
        });
    }

    @Override
    public void pay(Context context, String orderId, String collectorId, String type, String userId, String price, RxJavaOnResponseResult<RespBase> callback) {
        // price and type travel as plain Strings. No formatting, rounding or validation of the
        // price happens in this method.
        ParamPay paramPay = new ParamPay(orderId, collectorId, type, userId, price);
        // ParamPay receives its arguments in the same order as this method's parameters. That is
        // not the case for ParamIsStop, ParamClock and ParamClockRecords further down.
        ComRequest request = new ComRequest(context, "order/pay", paramPay);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespBase>(callback) {
            @Override
            public RespBase parseJson(JSONObject data) {
                return new RespBase().parseFromResp(data);
            }
        });
    }

    /**
     * Submits a batch of entered goods in one request: the whole list, a total price and one image
     * url. totalPrice is not computed from list here, so nothing in this method keeps the two
     * consistent.
     */
    @Override
    public void orderEntering(Context context, List<EnteringOrderEntity> list, String totalPrice, String imgUrl, RxJavaOnResponseResult<RespBase> callback) {
        ParamEnteringOrder paramEnteringOrder = new ParamEnteringOrder(list, totalPrice, imgUrl);
        ComRequest request = new ComRequest(context, "order/entering1", paramEnteringOrder);
        // This is the only call in this class that goes through sendRequest rather than
        // sendGetRequest. It is also the only one whose payload carries a List, here of
        // EnteringOrderEntity objects alongside the total price and picture url. Treat the choice of dispatch
        // method as part of this endpoint's contract and keep it when editing nearby calls.
        NetManager.getInstance().sendRequest(request, new DefaultResponseHandler<RespBase>(callback) {
            @Override
            public RespBase parseJson(JSONObject data) {
                return new RespBase().parseFromResp(data);
            }
        });
    }

    /**
     * Fetches contract data for a collector as a RespContract and uses ParamOnlyConllectorid.
     * unBind, attendanceList and getOperatAccountBalance use the similarly named
     * ParamCollectorIdOnly, so check which one an endpoint expects before swapping them.
     */
    @Override
    public void getContract(Context context, String collectorId, RxJavaOnResponseResult<RespContract> callback) {
        ParamOnlyConllectorid paramOnlyConllectorid = new ParamOnlyConllectorid(collectorId);
        ComRequest request = new ComRequest(context, "signFront/contract", paramOnlyConllectorid);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespContract>(callback) {
            @Override
            public RespContract parseJson(JSONObject data) {
                return new RespContract().parseFromResp(data);
            }
        });
    }

    @Override
    public void place(Context context, String wasteId, String collectorId, RxJavaOnResponseResult<RespEntryId> callback) {
        // place returns a RespEntryId rather than a bare RespBase, so the callback receives the id
        // of the entry it creates.
        ParamPlace paramPlace = new ParamPlace(wasteId, collectorId);
        // goodsDetails, in the same goodsSalvageFront group, takes an entryId as its only
        // parameter.
        ComRequest request = new ComRequest(context, "goodsSalvageFront/place", paramPlace);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespEntryId>(callback) {
            @Override
            public RespEntryId parseJson(JSONObject data) {
                return new RespEntryId().parseFromResp(data);
            }
        });
    }

    @Override
    public void orderList(Context context, String collectorId, String state, String city, String lng, String lat, String beginTime, String endTime, RxJavaOnResponseResult<RespOrderList> callback) {
        // lng, lat and the two times are Strings passed through unchanged. Nothing here checks
        // their range or supplies a default, so the caller must send them in the form the server
        // expects.
        OrderListParam orderListParam = new OrderListParam(collectorId, state, city, lng, lat, beginTime, endTime);
        ComRequest request = new ComRequest(context, "order/appList", orderListParam);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespOrderList>(callback) {
            // This overrides the Gson JsonArray overload rather than the org.json JSONObject one.
            // The parameter type decides which hook this override replaces, so changing it changes
            // how this endpoint's reply is read.
            @Override
            public RespOrderList parseJson(JsonArray data) {
                return new RespOrderList().parseFromResp(data);
            }
        });
    }

    /**
     * Looks up one order under order/orderDetails and returns RespOrderDetails.
     * orderDetailsByOrderId sends the same ParamOrderIdOnly to another path and returns
     * RespOrderListDetails, so the two are not interchangeable.
     */
    @Override
    public void orderDetails(Context context, String orderId, RxJavaOnResponseResult<RespOrderDetails> callback) {
        ParamOrderIdOnly paramOrderIdOnly = new ParamOrderIdOnly(orderId);
        ComRequest request = new ComRequest(context, "order/orderDetails", paramOrderIdOnly);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespOrderDetails>(callback) {
            @Override
            public RespOrderDetails parseJson(JSONObject data) {
                return new RespOrderDetails().parseFromResp(data);
            }
        });
    }

    /**
     * Lists godown entries for a collector, filtered by state, and parses the reply as an array
     * into RespDownEntryList. comfirmEntry, in the same godownEntryFront group, acts on a single
     * entry by id.
     */
    @Override
    public void downentryList(Context context, String collectorId, String state, RxJavaOnResponseResult<RespDownEntryList> callback) {
        ParamDownEntryLsit paramDownEntryLsit = new ParamDownEntryLsit(collectorId, state);
        ComRequest request = new ComRequest(context, "godownEntryFront/list", paramDownEntryLsit);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespDownEntryList>(callback) {
            @Override
            public RespDownEntryList parseJson(JsonArray data) {
                return new RespDownEntryList().parseFromResp(data);
            }
        });
    }

    /**
     * Searches stations by name only. No collector id is sent, so this request does not limit the
     * list to the caller. name is forwarded unchanged.
     */
    @Override
    public void getwastefrontList(Context context, String name, RxJavaOnResponseResult<RespWasteFrontList> callback) {
        ParamStationList stationList = new ParamStationList(name);
        ComRequest request = new ComRequest(context, "salFront/list", stationList);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespWasteFrontList>(callback) {
            @Override
            public RespWasteFrontList parseJson(JsonArray data) {
                return new RespWasteFrontList().parseFromResp(data);
            }
        });
    }

    /**
     * Fetches the goods details of one entry, keyed by entryId, and parses the reply as an object
     * into RespGoodsDetails rather than as an array.
     */
    @Override
    public void goodsDetails(Context context, String entryId, RxJavaOnResponseResult<RespGoodsDetails> callback) {
        ParamEntryIdOnly paramEntryIdOnly = new ParamEntryIdOnly(entryId);
        ComRequest request = new ComRequest(context, "goodsSalvageFront/goodsDetails", paramEntryIdOnly);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespGoodsDetails>(callback) {
            @Override
            public RespGoodsDetails parseJson(JSONObject data) {
                return new RespGoodsDetails().parseFromResp(data);
            }
        });
    }

    /**
     * Sends only the collector id to signFront/unbind. getContract and signContract share this
     * group, and only a RespBase comes back.
     */
    @Override
    public void unBind(Context context, String collectorId, RxJavaOnResponseResult<RespBase> callback) {
        ParamCollectorIdOnly paramCollectorIdOnly = new ParamCollectorIdOnly(collectorId);
        ComRequest request = new ComRequest(context, "signFront/unbind", paramCollectorIdOnly);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespBase>(callback) {
            @Override
            public RespBase parseJson(JSONObject data) {
                return new RespBase().parseFromResp(data);
            }
        });
    }

    /**
     * Fetches the collector's attendance records and parses the reply as an array into
     * AttendanceList. afInset writes to the same attendanceFront group.
     */
    @Override
    public void attendanceList(Context context, String collectorId, RxJavaOnResponseResult<AttendanceList> callback) {
        ParamCollectorIdOnly paramCollectorIdOnly = new ParamCollectorIdOnly(collectorId);
        ComRequest request = new ComRequest(context, "attendanceFront/list", paramCollectorIdOnly);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<AttendanceList>(callback) {
            @Override
            public AttendanceList parseJson(JsonArray data) {
                return new AttendanceList().parseFromResp(data);
            }
        });
    }

    /**
     * Inserts an attendance entry with a type, free-text remarks and a date range. beginDate and
     * endDate are forwarded as given, and nothing here checks that the begin date comes before the
     * end date.
     */
    @Override
    public void afInset(Context context, String collectorId, String type, String remarks, String beginDate, String endDate, RxJavaOnResponseResult<RespBase> callback) {
        ParamAFInsert paramAFInsert = new ParamAFInsert(collectorId, type, remarks, beginDate, endDate);
        ComRequest request = new ComRequest(context, "attendanceFront/insert", paramAFInsert);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespBase>(callback) {
            @Override
            public RespBase parseJson(JSONObject data) {
                return new RespBase().parseFromResp(data);
            }
        });
    }

    @Override
    public void signContract(Context context, String IDNumber, String salId, String collectorId, String name, RxJavaOnResponseResult<RespBase> callback) {
        // The collector id goes out in the id field, as given. signContract only reports success
        // through a RespBase and returns no contract data.
        ParamSignContract paramSignContract = new ParamSignContract(IDNumber, salId, collectorId, name);
        // IDNumber, salId, collectorId and name reach ParamSignContract in the same order as this
        // method's parameters.
        ComRequest request = new ComRequest(context, "signFront/signContract", paramSignContract);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespBase>(callback) {
            @Override
            public RespBase parseJson(JSONObject data) {
                return new RespBase().parseFromResp(data);
            }
        });
    }

    /**
     * Uses the orderDetails path group, not order/, and parses an object reply into
     * RespOrderListDetails.
     */
    @Override
    public void orderDetailsByOrderId(Context context, String orderId, RxJavaOnResponseResult<RespOrderListDetails> callback) {
        ParamOrderIdOnly orderIdOnly = new ParamOrderIdOnly(orderId);
        ComRequest request = new ComRequest(context, "orderDetails/orderDetailsByOrderId", orderIdOnly);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespOrderListDetails>(callback) {
            @Override
            public RespOrderListDetails parseJson(JSONObject data) {
                return new RespOrderListDetails().parseFromResp(data);
            }
        });
    }

    @Override
    public void comfirmEntry(Context context, String entryId, String state, String collectorId, RxJavaOnResponseResult<RespBase> callback) {
        // The state string is forwarded untouched. Any value it needs must be chosen by the
        // caller.
        ParamComfirmEntry paramComfirmEntry = new ParamComfirmEntry(entryId, state, collectorId);
        // This path is in the same godownEntryFront group as downentryList, which lists entries
        // filtered by a state string.
        ComRequest request = new ComRequest(context, "godownEntryFront/comfirmEntry", paramComfirmEntry);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespBase>(callback) {
            @Override
            public RespBase parseJson(JSONObject data) {
                return new RespBase().parseFromResp(data);
            }
        });
    }

    /**
     * Fetches parent categories for the collector and parses the array reply into GoodParentsList.
     * goodList, in the same appGoods group, takes a parentId alongside the collector id and a name
     * filter.
     */
    @Override
    public void goodsParents(Context context, String collectorId, RxJavaOnResponseResult<GoodParentsList> callback) {
        ParamOnlyConllectorid paramOnlyConllectorid = new ParamOnlyConllectorid(collectorId);
        ComRequest request = new ComRequest(context, "appGoods/parents", paramOnlyConllectorid);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<GoodParentsList>(callback) {
            @Override
            public GoodParentsList parseJson(JsonArray data) {
                return new GoodParentsList().parseFromResp(data);
            }
        });
    }

    /**
     * parentId and goodName are forwarded unchanged. Any filtering on them, and what an empty
     * value means, is left to the server.
     */
    @Override
    public void goodList(Context context, String collectorId, String parentId, String goodName, RxJavaOnResponseResult<GoodEntityList> callback) {
        ParamGoodList paramGoodList = new ParamGoodList(collectorId, parentId, goodName);
        ComRequest request = new ComRequest(context, "appGoods/goodList", paramGoodList);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<GoodEntityList>(callback) {
            @Override
            public GoodEntityList parseJson(JsonArray data) {
                return new GoodEntityList().parseFromResp(data);
            }
        });
    }

    /**
     * Reports the collector's position. lon and lat go out exactly as given, with no range check
     * or number formatting, and the reply is a bare RespBase.
     */
    @Override
    public void saveLonAndLat(Context context, String collectorId, String lon, String lat, RxJavaOnResponseResult<RespBase> callback) {
        ParamSaveLonAndLatEntry paramSaveLonAndLatEntry = new ParamSaveLonAndLatEntry(collectorId, lon, lat);
        ComRequest request = new ComRequest(context, "collectorFront/saveLonAndLat", paramSaveLonAndLatEntry);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespBase>(callback) {
            @Override
            public RespBase parseJson(JSONObject data) {
                return new RespBase().parseFromResp(data);
            }
        });
    }

    /**
     * Requests a recharge of amount for the collector. The reply is parsed into OperateOrder
     * rather than RespBase, so the callback receives order data. amount and type are not validated
     * here.
     */
    @Override
    public void accountRecharge(Context context, String collectorId, String amount, String type, RxJavaOnResponseResult<OperateOrder> callback) {
        ParamRecharge paramRecharge = new ParamRecharge(collectorId, amount, type);
        ComRequest request = new ComRequest(context, "operatAccount/operatAccountRecharge", paramRecharge);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<OperateOrder>(callback) {
            @Override
            public OperateOrder parseJson(JSONObject data) {
                return new OperateOrder().parseFromResp(data);
            }
        });
    }

    @Override
    public void getOperatAccountList(Context context, String collectorId, String incomeExpense, String month, String pageNo, String pageSize, RxJavaOnResponseResult<OperateRecordList> callback) {
        // pageNo and pageSize are passed as given, with no range check or default. The month is
        // likewise forwarded without parsing.
        ParamOperateRecord paramOperateRecord = new ParamOperateRecord(collectorId, incomeExpense, month, pageNo, pageSize);
        ComRequest request = new ComRequest(context, "operatAccount/list", paramOperateRecord);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<OperateRecordList>(callback) {
            @Override
            public OperateRecordList parseJson(JSONObject data) {
                // This paged list is parsed from a JSONObject, not a JsonArray. It differs from
                // orderList, whose result uses the array overload.
                return new OperateRecordList().parseFromResp(data);
            }
        });
    }

    /**
     * Reads the collector's balance into OperateBalance. It shares the operatAccount group with
     * accountRecharge and getOperatAccountList.
     */
    @Override
    public void getOperatAccountBalance(Context context, String collectorId, RxJavaOnResponseResult<OperateBalance> callback) {
        ParamCollectorIdOnly paramCollectorIdOnly = new ParamCollectorIdOnly(collectorId);
        ComRequest request = new ComRequest(context, "operatAccount/balance", paramCollectorIdOnly);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<OperateBalance>(callback) {
            @Override
            public OperateBalance parseJson(JSONObject data) {
                return new OperateBalance().parseFromResp(data);
            }
        });
    }

    /**
     * Unlike the other methods, this one builds no ComRequest and calls postFile directly. The
     * MIME type is fixed to image/JPEG, so every file sent here is labelled that way whatever it
     * holds. context is never used, and the file string is passed to postFile as it is.
     */
    @Override
    public void uploadFile(Context context, String file, RxJavaOnResponseResult<FileInfo> callback) {
        // This is the only call whose target is a complete address rather than a relative path
        // such as collectorFront/login.
        NetManager.getInstance().postFile("https://upload.example/api/core/appFront/repicUpload.do", "image/JPEG", file, new DefaultResponseHandler<FileInfo>(callback) {

            // The upload reply becomes a FileInfo, and this is the only handler typed with
            // FileInfo.
            @Override
            public FileInfo parseJson(JSONObject data) {
                return new FileInfo().parseFromResp(data);
            }
        });
    }

    @Override
    public void stopOrStartWork(Context context, String isStop, String collectorId, RxJavaOnResponseResult<RespNone> callback) {
        // ParamIsStop takes the collector id first and the flag second, the reverse of this
        // method's own parameter order. Both are Strings, so swapping them still compiles and
        // silently sends the id as the flag.
        ParamIsStop paramIsStop = new ParamIsStop(collectorId, isStop);
        // This path is in the same collectorFront group as login and saveLonAndLat. The reply is a
        // RespNone, which clockWork also returns.
        ComRequest request = new ComRequest(context, "collectorFront/isStop", paramIsStop);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespNone>(callback) {
            @Override
            public RespNone parseJson(JSONObject data) {
                return new RespNone().parseFromResp(data);
            }
        });
    }

    @Override
    public void clockWork(Context context, String clockAddress, String collectorId, RxJavaOnResponseResult<RespNone> callback) {
        // ParamClock also takes collectorId before the clock address, the reverse of the method's
        // parameter order. A swap is not caught by the compiler because both are Strings.
        ParamClock paramClock = new ParamClock(collectorId, clockAddress);
        // Clocking in sends data to clockFront/clock, while clockRecord reads records back from
        // clockFront/getClock.
        ComRequest request = new ComRequest(context, "clockFront/clock", paramClock);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<RespNone>(callback) {
            @Override
            public RespNone parseJson(JSONObject data) {
                return new RespNone().parseFromResp(data);
            }
        });
    }

    @Override
    public void clockRecord(Context context, String createDate, String collectorId, RxJavaOnResponseResult<ClockRecords> callback) {
        // ParamClockRecords takes collectorId first and the date second, opposite to this method's
        // signature. Keep that order when editing.
        ParamClockRecords paramClockRecords = new ParamClockRecords(collectorId, createDate);
        ComRequest request = new ComRequest(context, "clockFront/getClock", paramClockRecords);
        NetManager.getInstance().sendGetRequest(request, new DefaultResponseHandler<ClockRecords>(callback) {
            // Clock records come back as an array and are parsed into ClockRecords through the
            // JsonArray overload.
            @Override
            public ClockRecords parseJson(JsonArray data) {
                return new ClockRecords().parseFromResp(data);
            }
        });
    }
}
