/*
 * Loads an order and its goods through the network model, and confirms an entry, on behalf of an
 * attached view. onStart must run first: it reads the collector id from preferences, and each
 * request returns early with a toast while that id is empty. A non-null load result replaces the
 * matching public response field and calls upView, so the view reads its data back from these
 * fields. A finished confirm calls finishView instead.
 */
package cn.com.dalbeno.ruiniu.order.orderdetail.contract;

import android.text.TextUtils;

import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaSceheduleFailToast;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.RespBase;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.net.response.goodsdetails.RespGoodsDetails;
import cn.com.dalbeno.ruiniu.net.response.goodsdetails.RespOrderListDetails;

import io.reactivex.ObservableEmitter;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {


    /**
     * Starts as an empty response rather than null, so the view can read it before the first load,
     * and it is replaced only by a non-null result.
     */
    public RespOrderListDetails mOrderListDetails = new RespOrderListDetails();
    /**
     * Same rule as mOrderListDetails, for the goods load.
     */
    public RespGoodsDetails mGoodsDetails = new RespGoodsDetails();
    /**
     * Read once in onStart, so a later change in preferences is not seen until onStart runs again.
     */
    private String collectorId;


    public void getOrderDetails(final String orderid) {
        // Each request needs the view for its context and callbacks, so nothing is sent without
        // one.
        if (!isViewAttached()) {
            return;
        }
        // The id is only checked here and not sent; the order lookup goes by order id alone.
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<RespOrderListDetails>()
                .createSubscribe(this, true, new RxJavaSceheduleFailToast<RespOrderListDetails>() {
                    @Override
                    public void observabler(ObservableEmitter<RespOrderListDetails> e) {
                        getModel().orderDetailsByOrderId(getView().getActivityContext(), orderid,
                                new RxJavaOnResponseResult<RespOrderListDetails>(e));
                    }

                    @Override
                    public void subsriber(RespOrderListDetails respOrderListDetails, int code) {
                        // A null body leaves the previous details in place and skips the refresh.
                        if (respOrderListDetails != null) {
                            mOrderListDetails = respOrderListDetails;
                            getView().upView();
                        }
                    }
                });
    }

    public void getGoodsDetails(final String entryId) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<RespGoodsDetails>()
                .createSubscribe(this, true, new RxJavaSceheduleFailToast<RespGoodsDetails>() {
                    @Override
                    public void observabler(ObservableEmitter<RespGoodsDetails> e) {
                        getModel().goodsDetails(getView().getActivityContext(), entryId,
                                new RxJavaOnResponseResult<RespGoodsDetails>(e));
                    }

                    @Override
                    public void subsriber(RespGoodsDetails respGoodsDetails, int code) {
                        // Same null rule as the order load; both loads share upView, so the view
                        // must redraw from both fields each time.
                        if (respGoodsDetails != null) {
                            mGoodsDetails = respGoodsDetails;
                            getView().upView();
                        }
                    }
                });
    }

    /**
     * Unlike the two loads, this call sends the collector id along with the entry and state.
     */
    public void comfirmEntry(final String entrty, final String state) {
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
                    public void observabler(ObservableEmitter<RespBase> e) {
                        getModel().comfirmEntry(getView().getActivityContext(), entrty, state, collectorId
                                , new RxJavaOnResponseResult<RespBase>(e));
                    }

                    @Override
                    public void subsriber(RespBase respGoodsDetails, int code) {
                        // The response body is not inspected; reaching subsriber is enough to
                        // close the view.
                        getView().finishView();

                    }
                });
    }


    @Override
    public void onStart() {
        // Must run while a view is attached, because it takes its context from getView().
        collectorId = PreferencesManager.getInstance(getView().getActivityContext()).getCollectorId();

    }
}
