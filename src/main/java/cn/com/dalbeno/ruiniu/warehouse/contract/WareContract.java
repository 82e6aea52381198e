/*
 * Defines the warehouse screen's MVP pair. The view can redraw the current list data or start a
 * reload, and the presenter is typed to that view and the network model.
 */
package cn.com.dalbeno.ruiniu.warehouse.contract;

import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.ruiniu.net.INetModel;

public interface WareContract {
    interface View extends BaseView{
        void upView();
        void refrash();
    }

    abstract class Presenter extends BasePresenter<WareContract.View,INetModel>{
    }
}
