/*
 * Drives the update flow for an attached UpdateContract.View. checkUpdate asks the model for the
 * latest version; when that version is newer than the installed one, it hands the entity to the
 * view and stores it in preferences as JSON. downloadApk keeps a success, loading or fail string
 * in preferences as the download state, reuses a finished file, deletes an unfinished one, and
 * forwards progress and results to the view.
 */
package cn.com.dalbeno.ruiniu.update.contract;

import android.text.TextUtils;
import android.util.Log;

import cn.com.dalbeno.apptoollib.util.PkgUtil;
import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaSceheduleFailToast;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.update.entity.AppUpdateEntity;
import cn.com.dalbeno.ruiniu.update.entity.RespAppUpdate;
import cn.com.dalbeno.ruiniu.update.util.DownloadUtil;
import cn.com.dalbeno.ruiniu.util.Constants;

import com.google.gson.Gson;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;

public class UpdatePresenter extends UpdateContract.Presenter {
    private static final String TAG ="UpdatePresenter" ;

    @Override
    public void checkUpdate() {
        new RxJavaRequest<RespAppUpdate>().createSubscribe(this, true, new RxJavaSceheduleFailToast<RespAppUpdate>() {
            @Override
            public void observabler(ObservableEmitter<RespAppUpdate> e) {
                // The model's result is fed into the Rx emitter, so subsriber below runs with the
                // parsed RespAppUpdate.
                getModel().checkUpdate(getView().getActivityContext(),"0", new RxJavaOnResponseResult<>(e));
            }

            @Override
            public void subsriber(RespAppUpdate response, int status) {
                if (response.data != null) {
                    AppUpdateEntity entity = response.data;
                    if (!TextUtils.isEmpty(entity.verdionCode)) {
                        // Compared with the installed code: server 12 against installed 11 shows
                        // the update, while 11 against 11 calls noUpdateTip. Null data or an empty
                        // code does nothing.
                        int vCode = Integer.parseInt(entity.verdionCode);
                        //服务器版本不大于当前版本时，不更新
                        if (vCode > PkgUtil.getVersionCode(getView().getActivityContext())) {
                            // Without a style or a URL nothing is shown or stored; the saved JSON
                            // is what the activity's isForseUpdate reads later.
                            if (!TextUtils.isEmpty(entity.isMandatory) && !TextUtils.isEmpty(entity.apkUrl)) {
                                getView().toDisplayUpdate(entity);
                                String data = new Gson().toJson(entity);
                                //json串保存到本地
                                PreferencesManager.getInstance(getView().getActivityContext()).setAppUpdate(data);
                            }
                        } else {
                            getView().noUpdateTip();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void downloadApk(String apkUrl, String apkName) {
        if (!isViewAttached()) return;
        //本地记录的下载状态
        final PreferencesManager preferencesManager = PreferencesManager.getInstance(getView().getActivityContext());
        final File file = new File(Constants.DOWNLOAD_APK_PATH, apkName);
        // Names that resolve outside the download directory are rejected, and the state is marked
        // failed.
        if (!isInsideDownloadDir(file)) {
            preferencesManager.setIsloading(getView().getActivityContext().getString(R.string.app_update_fail));
            Log.e(TAG, "downloadApk: invalid apk name " + apkName);
            return;
        }
        Log.e(TAG, "downloadApk: "+ file.getAbsolutePath()+file.exists());
        // A file with a success state is a finished earlier download and is installed without
        // fetching. A file with any other state is partial and is deleted so the download starts
        // fresh.
        if (file.exists() && preferencesManager.getIsloading().equals(getView().getActivityContext().getString(R.string.app_update_success))) {//下载过
            if (isViewAttached()) getView().onDownloadSuccess(file);
            return;
        } else if (file.exists() && !preferencesManager.getIsloading().equals(getView().getActivityContext().getString(R.string.app_update_success))) {//未下载完成
            //删除文件重新下载全部新数据
            file.delete();
        }

        //下载文件
        DownloadUtil.getInstance().download(apkUrl, apkName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                if (isViewAttached()) {
                    preferencesManager.setIsloading(getView().getActivityContext().getString(R.string.app_update_success));
                    getView().onDownloadSuccess(file);
                }
            }

            @Override
            public void onDownloading(int progress) {
                if (isViewAttached()) {
                    // Each progress tick rewrites the state to loading, which makes the activity's
                    // forced-update check return false during the download.
                    preferencesManager.setIsloading(getView().getActivityContext().getString((R.string.app_update_loading)));
                    getView().onDownloading(progress);
                }
            }

            @Override
            public void onDownloadFailed(String msg) {
                if (isViewAttached()) {
                    // The failed state is stored only while a view is attached, but the message is
                    // logged either way.
                    preferencesManager.setIsloading(getView().getActivityContext().getString(R.string.app_update_fail));
                }
                Log.e(TAG, "onDownloadFailed: "+msg );
            }
        });
    }

    /**
     * Both paths are canonicalized, so names that resolve through .. or links to somewhere else
     * fail. The trailing separator stops /d/apk2/x.apk from matching a base of /d/apk. An
     * IOException counts as outside.
     */
    private static boolean isInsideDownloadDir(File file) {
        try {
            String base = new File(Constants.DOWNLOAD_APK_PATH, ".").getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onStart() {

    }

}
