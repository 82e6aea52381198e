/*
 * Fetches operating-account records, creates recharge orders and reads the balance, each as one
 * request built the same way. Every public method returns at once when no view is attached.
 * Otherwise observabler hands the model call a RxJavaOnResponseResult wrapped around the emitter,
 * and subsriber forwards the value it receives to the matching view method. Arguments are passed
 * to the model unchanged.
 */
package cn.com.dalbeno.ruiniu.account.contract;

import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaSceheduleFailToast;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.ruiniu.net.response.account.OperateBalance;
import cn.com.dalbeno.ruiniu.net.response.account.OperateOrder;
import cn.com.dalbeno.ruiniu.net.response.account.OperateRecordList;

import io.reactivex.ObservableEmitter;

public class OperateAccountPresenter extends OperateAccountContract.Presenter {

    @Override
    public void onStart() {
    }

    public void getOperateRecord(String collectorId, String incomeExpense, String month, String pageNo, String pageSize) {

        // Without an attached view, getView() and its activity context cannot be used, so no
        // request is sent at all.
        if (!isViewAttached()) {
            return;
        }
        new RxJavaRequest<OperateRecordList>().createSubscribe(this, true, new RxJavaSceheduleFailToast<OperateRecordList>() {
            @Override
            public void observabler(ObservableEmitter<OperateRecordList> emitter) {
                getModel().getOperatAccountList(getView().getActivityContext(), collectorId, incomeExpense,
                        month, pageNo, pageSize, new RxJavaOnResponseResult<>(emitter));
            }

            @Override
            public void subsriber(OperateRecordList operateRecordList, int code) {
                // A null result becomes an empty OperateRecordList, so showRecordList is never
                // handed null.
                if (operateRecordList == null) {
                    operateRecordList = new OperateRecordList();
                }
                getView().showRecordList(operateRecordList);
            }
        });
    }

    public void operateRecharge(String userId, String amount, String type) {
        if (!isViewAttached()) {
            return;
        }
        new RxJavaRequest<OperateOrder>().createSubscribe(this, true, new RxJavaSceheduleFailToast<OperateOrder>() {
            @Override
            public void observabler(ObservableEmitter<OperateOrder> emitter) {
                getModel().accountRecharge(getView().getActivityContext(), userId, amount, type,
                        new RxJavaOnResponseResult<>(emitter));
            }

            @Override
            public void subsriber(OperateOrder operateOrder, int code) {
                // The created order goes straight to addOrder; the code argument is not used.
                getView().addOrder(operateOrder);
            }
        });
    }

    public void getOperateBalance(String userId) {
        if (!isViewAttached()) {
            return;
        }
        new RxJavaRequest<OperateBalance>().createSubscribe(this, true, new RxJavaSceheduleFailToast<OperateBalance>() {
            @Override
            public void observabler(ObservableEmitter<OperateBalance> emitter) {
                getModel().getOperatAccountBalance(getView().getActivityContext(), userId,
                        new RxJavaOnResponseResult<>(emitter));
            }

            @Override
            public void subsriber(OperateBalance operateBalance, int code) {
                // Only the account field of the response reaches the view, through
                // OperateRecharge.
                getView().OperateRecharge(operateBalance.account);
            }
        });
    }
}
