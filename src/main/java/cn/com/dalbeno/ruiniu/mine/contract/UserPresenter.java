/*
 * Changes the user's password through INetModel, but only when a view is attached. On success it
 * shows a confirmation toast, stores the new password as the current one in the application's
 * preference manager, and closes the activity.
 */
package cn.com.dalbeno.ruiniu.mine.contract;

import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaSceheduleFailToast;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.app.MainApplication;
import cn.com.dalbeno.ruiniu.base.RespBase;

import io.reactivex.ObservableEmitter;

public class UserPresenter extends UserContract.Presenter{
    @Override
    public void onStart() {
    }

    public void mofidyPassword(String userId, String oldPsw, String newPsw) {
        if (!isViewAttached()) {
            return;
        }
        new RxJavaRequest<RespBase>().createSubscribe(this, true, new RxJavaSceheduleFailToast<RespBase>() {
            @Override
            public void observabler(ObservableEmitter emitter) {
                getModel().modifyUserPwd(getView().getActivityContext(), userId, oldPsw, newPsw, new RxJavaOnResponseResult<>(emitter));
            }

            @Override
            public void subsriber(RespBase respBase, int code) {
                getView().showToast(R.string.modify_seccess);
                // The new password is stored only after the request succeeds, so a failed request
                // leaves the stored password as it was.
                MainApplication.getPreferenceManager().setCurPwd(newPsw);
                getView().getActivityContext().finish();
            }
        });
    }
}
