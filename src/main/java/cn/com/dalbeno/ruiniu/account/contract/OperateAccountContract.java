/*
 * Pairs the operating-account screen with its presenter. The view receives the balance, a created
 * recharge order and a page of records, and the presenter is tied to INetModel through
 * BasePresenter.
 */
package cn.com.dalbeno.ruiniu.account.contract;

import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.ruiniu.net.INetModel;
import cn.com.dalbeno.ruiniu.net.response.account.OperateOrder;
import cn.com.dalbeno.ruiniu.net.response.account.OperateRecordList;

public interface OperateAccountContract {

    interface View extends BaseView {
        void OperateRecharge(String balance);

        void addOrder(OperateOrder operateOrder);

        void showRecordList(OperateRecordList list);
    }

    abstract class Presenter extends BasePresenter<View, INetModel> {

    }
}
