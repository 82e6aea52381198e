/*
 * Sends a stop-or-start-work request for the collector id stored in preferences and, on success,
 * saves the new status and notifies the view. onStart must run first, because it loads the
 * preferences manager and the collector id. Until then, stopOrStartWork only shows the
 * missing-user toast.
 */
package cn.com.dalbeno.ruiniu.home.contract;

import android.text.TextUtils;

import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaSceheduleFailToast;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.commonlib.net.response.entity.RespNone;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;

import io.reactivex.ObservableEmitter;

public class HomePresenter extends HomeContract.Presenter {

    private String TAG = "HomePresenter";
    private String collectorId;
    private PreferencesManager preferencesManager;



    /**
     * isStop goes as-is to the network model and, after success, to preferences. A detached view
     * or an empty collector id ends the call before any request is made.
     */
    public void stopOrStartWork(final String isStop) {
        if (!isViewAttached())
            return;

        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }

        new RxJavaRequest<RespNone>().createSubscribe(this, true, new RxJavaSceheduleFailToast<RespNone>() {
            @Override
            public void observabler(ObservableEmitter<RespNone> e) {
                getModel().stopOrStartWork(getView().getActivityContext(),isStop, collectorId, new RxJavaOnResponseResult<RespNone>(e));
            }

            @Override
            public void subsriber(RespNone response, int code) {
                // The server's message is shown only when the response carries non-empty data; the
                // status is saved and the view notified either way.
                if(response!=null&&!TextUtils.isEmpty(response.data)){
                    getView().showToast(response.data);
                }
                preferencesManager.setStopStatus(isStop);
                getView().operateSuc();
            }
        });

    }

    @Override
    public void onStart() {
        preferencesManager = PreferencesManager.getInstance(getView().getActivityContext());
        collectorId = preferencesManager.getCollectorId();

    }

}
