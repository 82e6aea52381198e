/*
 * Loads a collector's entries for a given state into a shared list and tells the view to redraw.
 * It also sends entry confirmations, after which the view reloads. Both requests need the
 * collector id, which onStart reads from preferences, so onStart must run before either request.
 * Without an id, each request shows a toast and returns. Each request runs through RxJavaRequest:
 * the model call emits into the emitter, and subsriber handles the result.
 */
package cn.com.dalbeno.ruiniu.warehouse.contract;

import android.text.TextUtils;

import cn.com.dalbeno.apptoollib.util.ListUtil;
import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaSceheduleFailToast;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.RespBase;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.net.response.downentry.DownEntryEntity;
import cn.com.dalbeno.ruiniu.net.response.downentry.RespDownEntryList;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class WarePresenter extends WareContract.Presenter {
    private String TAG = "LoginPresenter";
    /**
     * The view reads this list after upView. It is refilled in place, never replaced, so anyone
     * holding the reference, such as an adapter, sees the new entries.
     */
    public List<DownEntryEntity> mEntryFrontList = new ArrayList<>();
    private String collectorId;

    public void getEntryFrontList(final String state) {
        // Returns quietly when no view is attached, since every later step uses getView.
        if (!isViewAttached())
            return;
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<RespDownEntryList>().createSubscribe(this, true,
                new RxJavaSceheduleFailToast<RespDownEntryList>() {
                    @Override
                    public void observabler(ObservableEmitter<RespDownEntryList> emitter) {
                        getModel().downentryList(getView().getActivityContext(), collectorId, state, new RxJavaOnResponseResult<RespDownEntryList>(emitter));
                    }

                    @Override
                    public void subsriber(RespDownEntryList result, int errorCode) {
                        // A null result or empty data still clears the list and calls upView. The
                        // view then shows nothing instead of stale entries from an earlier state.
                        if (result != null && !ListUtil.isEmpty(result.data)) {
                            mEntryFrontList.clear();
                            mEntryFrontList.addAll(result.data);
                            getView().upView();
                        } else {
                            mEntryFrontList.clear();
                            getView().upView();
                        }
                    }
                });
    }

    public void comfirmEntry(final String entrty, final String state) {
        if (!isViewAttached())
            return;
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<RespBase>().createSubscribe(this,true,
                new RxJavaSceheduleFailToast<RespBase>() {
                    @Override
                    public void observabler(ObservableEmitter<RespBase> emitter) {
                        getModel().comfirmEntry(getView().getActivityContext(),entrty,state,collectorId,
                                new RxJavaOnResponseResult<RespBase>(emitter));
                    }

                    @Override
                    public void subsriber(RespBase result, int errorCode) {
                        // refrash is called whatever result and errorCode hold, so the view
                        // reloads after every confirmation that reaches this callback.
                        getView().refrash();
                    }
                });
    }

    @Override
    public void onStart() {
       // Needs an attached view for its context. An empty id here makes both requests stop at the
       // userid_null toast.
       collectorId  = PreferencesManager.getInstance(getView().getActivityContext()).getCollectorId();
    }
}
