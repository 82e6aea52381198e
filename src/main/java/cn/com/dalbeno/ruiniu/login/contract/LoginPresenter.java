/*
 * Checks login and registration input locally, then runs each request through RxJavaRequest:
 * observabler calls the network model and subsriber handles success. A successful login copies the
 * submitted credentials and several response fields into PreferencesManager before telling the
 * view, while registration keeps only the phone as user name. onStart must run first, because the
 * success callbacks use the preferencesManager field it sets.
 */
package cn.com.dalbeno.ruiniu.login.contract;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.com.dalbeno.commonlib.net.NetSetting;
import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaScehedule;
import cn.com.dalbeno.commonlib.net.request.RxJavaSceheduleFailToast;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.commonlib.net.response.RxJavaResponse;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.app.MainApplication;
import cn.com.dalbeno.ruiniu.base.RespBase;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.login.entity.Account;
import cn.com.dalbeno.ruiniu.net.INetModel;
import cn.com.dalbeno.ruiniu.net.response.RespUserLogin;
import cn.com.dalbeno.ruiniu.upush.UPushHelper;

import io.reactivex.ObservableEmitter;

import java.util.Collections;
import java.util.List;

public class LoginPresenter extends LoginContract.Presenter {
    private String TAG = "LoginPresenter";
    private PreferencesManager preferencesManager;
    /**
     * Saved history accounts, newest first once onStart sorts them; stays null when no history is
     * stored.
     */
    private List<Account> list;
    @Override
    public void onStart() {
        preferencesManager = MainApplication.getPreferenceManager();
        if(preferencesManager.getHistoryAccounts()!=null) {
            list = preferencesManager.getHistoryAccounts().accounts;
            Collections.sort(list);
        }
    }

    @Override
    public void commitLogin(final Context context, final String username, final String password) {
        // Every request returns silently when no view is attached, because each later step reports
        // through getView().
        if (!isViewAttached()) {
            return;
        }
        // Checks run in order, empty input first and then connectivity, so a missing field is
        // reported even when offline.
        if (TextUtils.isEmpty(username)||TextUtils.isEmpty(password)) {
            getView().showToast(R.string.tip_account_pwd_none);
            return;
        }
        if (!NetSetting.isConn(context)) {
            getView().showToast(R.string.check_net_setting);
            return;
        }
        // The model receives the emitter wrapped in RxJavaOnResponseResult, which links its
        // response to the callbacks below.
        new RxJavaRequest<RespUserLogin>().createSubscribe(this,true, new RxJavaScehedule<RespUserLogin>() {
            @Override
            public void observabler(ObservableEmitter e) {
                LoginPresenter.this.getModel().login(LoginPresenter.this.getView().getActivityContext(),username,password,new RxJavaOnResponseResult<RespUserLogin>(e));
            }

            @Override
            public void subsriber(RespUserLogin o, int code) {
                // Stores the submitted credentials rather than values from the response, then the
                // response's name and its whole login info.
                preferencesManager.setCurPwd(password);
                preferencesManager.setmUserName(username);
                preferencesManager.setmName(o.name);
                preferencesManager.saveLoginInfo(o);
                //向友盟服务器注册alias值
                UPushHelper.getInstance().addPushAlias();
                // The contract, station and stop flags come straight from the response fields
                // isContract, salName and isStop.
                preferencesManager.setSignUpState(o.isContract);
                preferencesManager.setSignUpStation(o.salName);
                preferencesManager.setStopStatus(o.isStop);
                LoginPresenter.this.getView().commitSuccess();
            }

            @Override
            public void subsriberFail(Activity activity, RxJavaResponse<RespUserLogin> response) {
                // On failure the response message is shown first, and then the view is told
                // through commiFaild.
                LoginPresenter.this.getView().showToast(response.msg);
                LoginPresenter.this.getView().commiFaild();
            }
        });
    }

    /**
     * 注册
     * @param context
     * @param phone
     * @param psd
     */
    @Override
    public void commitRegister(final Context context, final String phone, final String psd,final String type) {
        if (!isViewAttached()) {
            return;
        }
        // One toast covers both empty fields and picks the phone message first, so an empty phone
        // and an empty password show only the phone tip.
        if (TextUtils.isEmpty(phone)||TextUtils.isEmpty(psd)) {
            getView().showToast(TextUtils.isEmpty(phone) ? R.string.tip_phone_num_none : R.string.tip_pwd_none);
            return;
        }
        if (!NetSetting.isConn(context)) {
            getView().showToast(R.string.check_net_setting);
            return;
        }
        new RxJavaRequest<RespBase>().createSubscribe(this,true, new RxJavaSceheduleFailToast<RespBase>() {
            @Override
            public void observabler(ObservableEmitter e) {
                LoginPresenter.this.getModel().regest(LoginPresenter.this.getView().getActivityContext(),phone,psd,type,new RxJavaOnResponseResult<RespBase>(e));
            }

            @Override
            public void subsriber(RespBase o, int code) {
                // Only the phone is kept as user name; registration does not store the password.
                preferencesManager.setmUserName(phone);
                LoginPresenter.this.getView().commitSuccess();
            }
        });
    }
}
