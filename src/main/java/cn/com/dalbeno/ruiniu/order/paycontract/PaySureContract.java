/*
 * Pairs a pay confirmation view, which can refresh or close itself, with a presenter bound to the
 * network model.
 */
package cn.com.dalbeno.ruiniu.order.paycontract;

import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.ruiniu.net.INetModel;

public interface PaySureContract {

    interface View extends BaseView {
        void upView();
        void finishView();
    }

    abstract class Presenter extends BasePresenter<View, INetModel> {
    }
}
