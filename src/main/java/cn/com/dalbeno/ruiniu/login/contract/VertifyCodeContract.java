/*
 * Declares the verification-code MVP pair: a view notified when a code is sent and when a code is
 * accepted, and an abstract presenter over the network model that issues both requests.
 */
package cn.com.dalbeno.ruiniu.login.contract;

import android.content.Context;

import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.ruiniu.net.INetModel;

public interface VertifyCodeContract {
    interface View extends BaseView {
        //获取验证码成功
        void getVertifySuccess();
        //验证成功
        void commitSuccess();
    }
    abstract class Presenter extends BasePresenter<View, INetModel> {
        //提交获取验证码请求
        public abstract void getVertifyCode(Context context, String phone,String type);
        //提交校验验证码请求
        public abstract void judgeValidateCode(Context context, String phone,String vertifyCode);
    }
}
