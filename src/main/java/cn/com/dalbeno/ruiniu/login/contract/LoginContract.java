/*
 * Declares the login screen's MVP pair: a view told whether login succeeded, and an abstract
 * presenter, bound to that view and the network model, that starts login and registration
 * requests.
 */
package cn.com.dalbeno.ruiniu.login.contract;

import android.content.Context;

import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.ruiniu.net.INetModel;

public interface LoginContract {
    interface View extends BaseView {
        //登录成功
        void commitSuccess();
        //登录失败
        void commiFaild();
    }
    abstract class Presenter extends BasePresenter<View, INetModel> {
        //提交登录
        public abstract void commitLogin(Context context,String phoneNum, String PassWord);

        //提交注册请求
        public abstract void commitRegister(Context context, String phone, String psd,String type);
    }
}
