/*
 * Runs the order screens' network calls and keeps their results for the views. Each public request
 * method returns if no view is attached, then toasts and stops if the collector id is empty, so
 * onStart must run before any request to load that id. The request runs in observabler through the
 * INetModel, and subsriber either stores the reply in mOrderList or mOrderDetails and asks the
 * view to redraw, or chains onward: a balance fetch opens the pay dialog, and a successful payment
 * reloads the list.
 */
package cn.com.dalbeno.ruiniu.order.contract;

import android.text.TextUtils;

import cn.com.dalbeno.apptoollib.util.ListUtil;
import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaSceheduleFailToast;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.RuiNiuContent;
import cn.com.dalbeno.ruiniu.base.RespBase;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.net.response.RespOrderDetails;
import cn.com.dalbeno.ruiniu.net.response.account.OperateBalance;
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;
import cn.com.dalbeno.ruiniu.net.response.orderlist.RespOrderList;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter extends OrderContract.Presenter {
    private String TAG = "LoginPresenter";
    /**
     * Loaded from PreferencesManager in onStart; every request method checks it and an empty value
     * blocks the request.
     */
    private String collectorId;
    /**
     * Shared with the views: upView reads it directly, and it stays the same list object, cleared
     * and refilled in place rather than replaced.
     */
    public List<OrderEntity> mOrderList = new ArrayList<OrderEntity>();
    /**
     * Starts as an empty object and is replaced only by a non-null details response, so readers
     * never get null here.
     */
    public RespOrderDetails mOrderDetails = new RespOrderDetails();

    /**
     * Fetches orders for a state near the given point; an empty lng means no position yet, so the
     * call is refused with a toast.
     */
    public void getOrderList(String state, String city, String lng, String lat, String bigTime, String endTime) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        if (TextUtils.isEmpty(lng)) {
            getView().showToast(R.string.get_position_fail);
            return;
        }

        new RxJavaRequest<RespOrderList>()
                .createSubscribe(this, true, new RxJavaSceheduleFailToast<RespOrderList>() {
                    @Override
                    public void observabler(ObservableEmitter observableEmitter) {
                        // For STATE_NO_GET_ORDER the collector id is sent as an empty string; for
                        // any other state the stored collectorId is sent.
                        getModel().orderList(getView().getActivityContext(),
                                state.equals(RuiNiuContent.STATE_NO_GET_ORDER)?"":collectorId, state, city, lng, lat, bigTime, endTime, new RxJavaOnResponseResult<RespOrderList>(observableEmitter));
                    }

                    @Override
                    public void subsriber(RespOrderList respOrderList, int code) {
                        // A null or empty reply still clears the list and redraws, so orders from
                        // an earlier load do not stay on screen.
                        if (respOrderList == null ||ListUtil.isEmpty(respOrderList.data)) {
                            mOrderList.clear();
                            getView().upView();
                            return;
                        }
                        mOrderList.clear();
                        mOrderList.addAll(respOrderList.data);
                        getView().upView();
                    }
                });
    }

    /**
     * Uploads this collector's coordinates; the reply is ignored, and false is passed to
     * createSubscribe where the other requests pass true.
     */
    public void saveLonAndrLat(String lon,String lat) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }

        new RxJavaRequest<RespBase>()
                .createSubscribe(this, false, new RxJavaSceheduleFailToast<RespBase>() {
                    @Override
                    public void observabler(ObservableEmitter observableEmitter) {
                        getModel().saveLonAndLat(getView().getActivityContext(),collectorId,lon,lat, new RxJavaOnResponseResult<RespBase>(observableEmitter));
                    }

                    @Override
                    public void subsriber(RespBase respBase, int code) {

                    }
                });
    }

    /**
     * Sends a state change for one order; on success showOrderSuccessTip runs, which in
     * OrderAlreadyFragment reloads the list.
     */
    public void takeOrder(String id, String state) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<RespBase>()
                .createSubscribe(this, true, new RxJavaSceheduleFailToast<RespBase>() {
                    @Override
                    public void observabler(ObservableEmitter observableEmitter) {
                        getModel().takeOrder(getView().getActivityContext(), id, collectorId, state, new RxJavaOnResponseResult<RespBase>(observableEmitter));
                    }

                    @Override
                    public void subsriber(RespBase respBase, int code) {
                        getView().showOrderSuccessTip();
                    }
                });

    }

    /**
     * Loads one order's details; a null reply leaves mOrderDetails and the view untouched.
     */
    public void getOrderDetails(String orderid) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<RespOrderDetails>()
                .createSubscribe(this, true, new RxJavaSceheduleFailToast<RespOrderDetails>() {
                    @Override
                    public void observabler(ObservableEmitter observableEmitter) {
                        getModel().orderDetails(getView().getActivityContext(), orderid, new RxJavaOnResponseResult<RespOrderDetails>(observableEmitter));
                    }

                    @Override
                    public void subsriber(RespOrderDetails respOrderDetails, int code) {
                        if(respOrderDetails!=null){
                            mOrderDetails = respOrderDetails;
                            getView().upView();

                        }
                    }
                });

    }
    /**
     * Fetches the collector's account balance and passes it, with the order given here, to
     * showPayBotom to open the pay dialog.
     */
    public void getOperateBalance(OrderEntity orderEntity) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }

        new RxJavaRequest<OperateBalance>()
                .createSubscribe(this, true, new RxJavaSceheduleFailToast<OperateBalance>() {
                    @Override
                    public void observabler(ObservableEmitter observableEmitter) {
                        getModel().getOperatAccountBalance(getView().getActivityContext(),collectorId, new RxJavaOnResponseResult<OperateBalance>(observableEmitter));
                    }

                    @Override
                    public void subsriber(OperateBalance operateBalance, int code) {
                        getView().showPayBotom(orderEntity,operateBalance.account);
                    }
                });
    }
    /**
     * Pays an order; type, userId and price go to the model exactly as given.
     */
    public void orderPay(String orderId,String type,String userId,String price) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<RespBase>()
                .createSubscribe(this, true, new RxJavaSceheduleFailToast<RespBase>() {
                    @Override
                    public void observabler(ObservableEmitter observableEmitter) {
                        getModel().pay(getView().getActivityContext(),orderId,collectorId,type,userId,price, new RxJavaOnResponseResult<RespBase>(observableEmitter));
                    }

                    @Override
                    public void subsriber(RespBase respBase, int code) {
                        // After paying, the list is reloaded with STATE_GET_ORDER and the shared
                        // RuiNiuContent location, not the arguments of an earlier call.
                        getOrderList(RuiNiuContent.STATE_GET_ORDER, RuiNiuContent.city,RuiNiuContent.lng,RuiNiuContent.lat,"","");
                    }
                });


    }

    /**
     * Reads the collector id through the view's context, so a view must be attached when this
     * runs; both fragments here call it in onActivityCreated.
     */
    @Override
    public void onStart() {
        collectorId = PreferencesManager.getInstance(getView().getActivityContext()).getCollectorId();
    }
}
