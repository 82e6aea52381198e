/*
 * Declares the view, presenter and model roles for uploading crash logs on top of the shared MVP
 * base types. The presenter is typed to this View and Model, so CrashPresenter reaches
 * uploadCrashFile through getModel() and the screen through getView().
 */
package cn.com.dalbeno.ruiniu.app.crash.contract;

import android.content.Context;

import cn.com.dalbeno.commonlib.mvpbase.BaseModel;
import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.commonlib.net.response.entity.RespNone;
import cn.com.dalbeno.ruiniu.app.crash.entity.CrashFileItem;

import java.util.List;

public interface CrashContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View, Model> {

    }

    interface Model extends BaseModel {

        /**
         * Sends the given crash files to the server and reports the outcome through callback.
         */
        void uploadCrashFile(Context context, List<CrashFileItem> fileList, RxJavaOnResponseResult<RespNone> callback);
    }

}
