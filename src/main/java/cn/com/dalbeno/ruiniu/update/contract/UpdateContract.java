/*
 * Declares the update feature's MVP roles. The View receives the update entity, download progress,
 * the finished file or a no-update notice. The Model runs the version query for a package type and
 * reports through an Rx result callback. The Presenter offers checkUpdate and downloadApk over
 * that View and Model.
 */
package cn.com.dalbeno.ruiniu.update.contract;

import android.content.Context;

import cn.com.dalbeno.commonlib.mvpbase.BaseModel;
import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.ruiniu.update.entity.AppUpdateEntity;
import cn.com.dalbeno.ruiniu.update.entity.RespAppUpdate;

import java.io.File;

public interface UpdateContract {
    //V 操作处理
    interface View extends BaseView {
        //更新显示
        void toDisplayUpdate(AppUpdateEntity entity);

        //正在下载
        void onDownloading(int progress);

        //下载成功
        void onDownloadSuccess(File file);
        //无需更新
        void noUpdateTip();

    }

    //M 数据处理
    interface Model extends BaseModel {
        /**
         * @param context      上下文
         * @param apkType      安装包类型
         * @param backListener 请求结果回调
         */
        void checkUpdate(Context context, String apkType, RxJavaOnResponseResult<RespAppUpdate> backListener);
    }

    //P
    abstract class Presenter extends BasePresenter<UpdateContract.View, UpdateContract.Model> {

        public abstract void checkUpdate();

        public abstract void downloadApk(String apkUrl, String apkName);


    }
}
