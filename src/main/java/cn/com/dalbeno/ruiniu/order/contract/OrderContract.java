/*
 * Declares the order screens' view callbacks (redraw, take-success tip, stop refreshing, show
 * payment) and a presenter base bound to that view and INetModel.
 */
package cn.com.dalbeno.ruiniu.order.contract;

import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.ruiniu.net.INetModel;
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;

public interface OrderContract {

    interface View extends BaseView {
        void upView();
        void showOrderSuccessTip();
        void stopRefrash();
        void showPayBotom(OrderEntity orderEntity,String balance);//展示支付
    }
    abstract class Presenter extends BasePresenter<View, INetModel> {
    }
}
