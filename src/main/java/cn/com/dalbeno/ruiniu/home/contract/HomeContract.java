/*
 * Pairs the home screen's presenter, tied to a view and the network model, with a view that is
 * told when an operation succeeds.
 */
package cn.com.dalbeno.ruiniu.home.contract;

import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.ruiniu.net.INetModel;

public interface HomeContract {
    abstract class Presenter extends BasePresenter<HomeContract.View, INetModel> {
    }

    interface View extends BaseView {
        void operateSuc();
    }
}
