/*
 * Pairs the goods screen's view callbacks with an abstract presenter base typed on that view and
 * INetModel. GoodsPresenter calls these view methods after its requests succeed, to refresh lists,
 * show payment, set an image URL or leave the screen.
 */
package cn.com.dalbeno.ruiniu.goods.contract;

import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.ruiniu.net.INetModel;
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;

public interface GoodsContract  {

    interface View extends BaseView {
        //1.更新供应商列表
        void upParentsView();
        //2.更新商品详情
        void upDetailsView();
        //3.更新余额和跳转
        void showPayBotom(OrderEntity orderEntity, String account);
        //4.更新图片地址
        void upImagUrl(String url);
        //5.跳转
        void finishToHome();
    }

    abstract class Presenter extends BasePresenter<View, INetModel> {

    }
}
