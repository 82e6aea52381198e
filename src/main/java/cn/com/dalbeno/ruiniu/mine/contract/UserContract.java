/*
 * Defines the user screen's MVP contract; its view adds nothing to BaseView, and its presenter
 * pairs that view with INetModel.
 */
package cn.com.dalbeno.ruiniu.mine.contract;

import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.ruiniu.net.INetModel;

public interface UserContract {
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View, INetModel> {
    }
}
