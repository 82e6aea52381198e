/*
 * Sends two network requests: one asks for a verification code for a phone number, and one checks
 * a code the user typed. Each runs only after local checks on view attachment, empty fields and
 * connectivity. Both use RxJavaRequest with a RxJavaSceheduleFailToast whose observabler calls the
 * network model and whose subsriber reports success to the view. onStart sets the preferences
 * field and loads the sorted history accounts.
 */
package cn.com.dalbeno.ruiniu.login.contract;

import android.content.Context;
import android.text.TextUtils;

import cn.com.dalbeno.commonlib.net.NetSetting;
import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaSceheduleFailToast;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.app.MainApplication;
import cn.com.dalbeno.ruiniu.base.RespBase;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.login.entity.Account;
import cn.com.dalbeno.ruiniu.net.INetModel;
import cn.com.dalbeno.ruiniu.net.response.RespValidateCode;

import io.reactivex.ObservableEmitter;

import java.util.Collections;
import java.util.List;

public class VertifyCodePresenter extends VertifyCodeContract.Presenter {

    private String TAG = "LoginPresenter";
    private PreferencesManager preferencesManager;
    private List<Account> list;
    @Override
    public void onStart() {
        preferencesManager = MainApplication.getPreferenceManager();
        // Same load as LoginPresenter: history accounts are sorted newest first by
        // Account.compareTo, and list stays null when no history is saved.
        if(preferencesManager.getHistoryAccounts()!=null) {
            list = preferencesManager.getHistoryAccounts().accounts;
            Collections.sort(list);
        }
    }

    @Override
    public void getVertifyCode(final Context context, final String phone, final String type) {
        if (!isViewAttached()) {
            return;
        }
        // Only the phone is required; an empty phone stops the request with a toast.
        if (TextUtils.isEmpty(phone)) {
            getView().showToast(R.string.tip_phone_num_none);
            return;
        }
        if (!NetSetting.isConn(context)) {
            getView().showToast(R.string.check_net_setting);
            return;
        }
        new RxJavaRequest<RespValidateCode>().createSubscribe(this,true, new RxJavaSceheduleFailToast<RespValidateCode>() {
            @Override
            public void observabler(ObservableEmitter e) {
                VertifyCodePresenter.this.getModel().getValidateCode(VertifyCodePresenter.this.getView().getActivityContext(),phone,type,new RxJavaOnResponseResult<RespValidateCode>(e));
            }

            @Override
            public void subsriber(RespValidateCode o, int code) {
                // The RespValidateCode content is not read; reaching subsriber alone counts as
                // success.
                VertifyCodePresenter.this.getView().getVertifySuccess();
            }
        });
    }

    @Override
    public void judgeValidateCode(final Context context, final String phone, final String validateCode) {
        if (!isViewAttached()) {
            return;
        }
        // The phone is checked before the code, so when both are empty only the phone tip shows.
        if (TextUtils.isEmpty(phone)) {
            getView().showToast(R.string.tip_phone_num_none);
            return;
        }
        if(TextUtils.isEmpty(validateCode)){
            getView().showToast(R.string.hint_vertify_code);
            return;
        }
        if (!NetSetting.isConn(context)) {
            getView().showToast(R.string.check_net_setting);
            return;
        }
        new RxJavaRequest<RespBase>().createSubscribe(this,true, new RxJavaSceheduleFailToast<RespBase>() {
            @Override
            public void observabler(ObservableEmitter e) {
                // The typed code goes to the model's judgeValidateCode, and the view learns the
                // result only through commitSuccess.
                VertifyCodePresenter.this.getModel().judgeValidateCode(VertifyCodePresenter.this.getView().getActivityContext(),phone,validateCode,new RxJavaOnResponseResult<RespBase>(e));
            }

            @Override
            public void subsriber(RespBase o, int code) {
                VertifyCodePresenter.this.getView().commitSuccess();
            }
        });
    }
}
