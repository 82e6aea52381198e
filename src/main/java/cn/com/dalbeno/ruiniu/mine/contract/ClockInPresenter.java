/*
 * Sends clock-in requests and fetches clock records for the current collector through INetModel.
 * onStart reads the collector id from PreferencesManager into collectorId, and both requests then
 * send that value. onStart therefore has to run before either request; until it does, the field is
 * null. Each request is skipped when no view is attached, and its success result goes to signSuc
 * or updateData.
 */
package cn.com.dalbeno.ruiniu.mine.contract;

import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaSceheduleFailToast;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.commonlib.net.response.entity.RespNone;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.net.response.attendancelist.ClockRecords;

import io.reactivex.ObservableEmitter;

public class ClockInPresenter extends ClockInContract.Presenter{

    /**
     * Read once in onStart, so later preference changes are not seen until onStart runs again.
     */
    private String collectorId;

    @Override
    public void onStart() {
        collectorId = PreferencesManager.getInstance(getView().getActivityContext()).getCollectorId();
    }

    public void clockWork(String clockAddr) {
        if (!isViewAttached()) {
            return;
        }
        new RxJavaRequest<RespNone>().createSubscribe(this, true, new RxJavaSceheduleFailToast<RespNone>() {
            @Override
            public void observabler(ObservableEmitter emitter) {
                // The caller's clock address is sent together with the cached collector id.
                getModel().clockWork(getView().getActivityContext(), clockAddr, collectorId, new RxJavaOnResponseResult<>(emitter));
            }

            @Override
            public void subsriber(RespNone respNone, int code) {
                getView().signSuc();
            }
        });
    }

    public void clockRecord(String createDate) {
        if (!isViewAttached()) {
            return;
        }
        new RxJavaRequest<ClockRecords>().createSubscribe(this, true, new RxJavaSceheduleFailToast<ClockRecords>() {
            @Override
            public void observabler(ObservableEmitter emitter) {
                // createDate is passed to the model unchanged, alongside the cached collector id.
                getModel().clockRecord(getView().getActivityContext(), createDate, collectorId, new RxJavaOnResponseResult<>(emitter));
            }

            @Override
            public void subsriber(ClockRecords clockRecords, int code) {
                getView().updateData(clockRecords.data);
            }
        });
    }

}
