/*
 * Requests an order and its goods through the network model once a view is attached and onStart
 * has loaded the collector id from preferences. Each request returns at once if no view is
 * attached, and shows a toast instead of sending when the id is empty. It extends the order detail
 * presenter contract, so its view type is OrderDetailContract.View.
 */
package cn.com.dalbeno.ruiniu.order.paycontract;

import android.text.TextUtils;

import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaSceheduleFailToast;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.net.response.goodsdetails.RespGoodsDetails;
import cn.com.dalbeno.ruiniu.net.response.goodsdetails.RespOrderListDetails;
import cn.com.dalbeno.ruiniu.order.orderdetail.contract.OrderDetailContract;

import io.reactivex.ObservableEmitter;

public class PaySurePresenter extends OrderDetailContract.Presenter {


    /**
     * Read only in onStart; the requests check it but do not send it.
     */
    private String collectorId;


    public void getOrderDetails(final String orderid) {
        if (!isViewAttached()) {
            return;
        }
        // An empty id, as left by logout or before onStart has run, stops the request here.
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<RespOrderListDetails>()
                .createSubscribe(this,true, new RxJavaSceheduleFailToast<RespOrderListDetails>() {
                    @Override
                    public void observabler(ObservableEmitter<RespOrderListDetails> e) {
                        // The emitter is wrapped so the model's reply flows into the subscription
                        // created above.
                        getModel().orderDetailsByOrderId(getView().getActivityContext(),orderid,
                                new RxJavaOnResponseResult<RespOrderListDetails>(e));
                    }

                    @Override
                    public void subsriber(RespOrderListDetails respOrderListDetails,int code) {

                    }
                });
    }

    public void getGoodsDetails(final String entryId) {
        if (!isViewAttached()) {
            return;
        }
        // Same guard as the order request: without a collector id nothing is sent.
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<RespGoodsDetails>()
                .createSubscribe(this,true, new RxJavaSceheduleFailToast<RespGoodsDetails>() {
                    @Override
                    public void observabler(ObservableEmitter<RespGoodsDetails> e) {
                        getModel().goodsDetails(getView().getActivityContext(),entryId,
                                new RxJavaOnResponseResult<RespGoodsDetails>(e));
                    }

                    @Override
                    public void subsriber(RespGoodsDetails respGoodsDetails,int code) {

                    }
                });
    }





    @Override
    public void onStart() {
        // Must run while a view is attached, since it takes its context from getView(); the id is
        // not refreshed until onStart runs again.
        collectorId = PreferencesManager.getInstance(getView().getActivityContext()).getCollectorId();

    }
}
