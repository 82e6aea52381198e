/*
 * Uploads every entry of the crash log directory when the presenter starts, then deletes those
 * files once the server reports success. onStart checks that the view is attached and the network
 * is connected, builds the list with getUploadFileList (each file read as Base64), and runs the
 * model call inside an RxJava request whose emitter is handed to the model's callback. Only the
 * list captured at start is deleted on success, so logs written after the scan stay for a later
 * run. On failure nothing is deleted, so the same files are sent again next time.
 */
package cn.com.dalbeno.ruiniu.app.crash.contract;

import android.app.Activity;
import android.util.Log;

import cn.com.dalbeno.apptoollib.util.ListUtil;
import cn.com.dalbeno.commonlib.net.NetSetting;
import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaScehedule;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.commonlib.net.response.RxJavaResponse;
import cn.com.dalbeno.commonlib.net.response.entity.RespNone;
import cn.com.dalbeno.commonlib.util.FileUtil;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.app.crash.entity.CrashFileItem;
import cn.com.dalbeno.ruiniu.util.Constants;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CrashPresenter extends CrashContract.Presenter {

    private static final String TAG = "CrashPresenter";

    /**
     * Returns an empty list, never null, when the directory is missing, is not a directory or has
     * no entries; each item keeps the absolute path so delUploadedFile can find the file later.
     */
    private List<CrashFileItem> getUploadFileList() {
        List<CrashFileItem> fileItems = new ArrayList<>();
        File logDir = new File(Constants.getCrashLogDir());
        if (logDir.isDirectory()) {
            File [] fileArray = logDir.listFiles();
            if (fileArray != null && fileArray.length > 0) {
                for (File file:logDir.listFiles()) {
                    CrashFileItem item = new CrashFileItem();
                    item.fileName = file.getName();
                    item.filePath = file.getAbsolutePath();
                    Log.e(TAG, "getUploadFileList: " + item.filePath );
                    item.fileData = FileUtil.getInstance().encodeBase64File(file.getAbsolutePath());
                    fileItems.add(item);
                }
            }
        }
        return fileItems;
    }

    /**
     * Deletes by the stored path; an entry whose file is already gone is skipped.
     */
    private void delUploadedFile(List<CrashFileItem> items) {
        for (CrashFileItem item:items) {
            File file = new File(item.filePath);
            if (file.exists()) {
                file.delete();
            }
        }

    }

    @Override
    public void onStart() {
        if (!isViewAttached()) {
            return;
        }
        if (!NetSetting.isConn(getView().getActivityContext())) {
            getView().showToast(R.string.check_net_setting);
            return;
        }
        final List<CrashFileItem> list = getUploadFileList();
        Log.e("测试错误日志上传", "" + list.size());
        // An empty list sends no request, so a clean log directory costs no network call.
        if (!ListUtil.isEmpty(list)) {
            new RxJavaRequest<RespNone>().createSubscribe(this, false, new RxJavaScehedule<RespNone>() {
                @Override
                public void observabler(ObservableEmitter e) {
                    // The emitter-wrapped callback is what turns the server response into the
                    // subsriber or subsriberFail call below.
                    getModel().uploadCrashFile(getView().getActivityContext(), list, new RxJavaOnResponseResult<RespNone>(e));
                }

                @Override
                public void subsriberFail(Activity act, RxJavaResponse<RespNone> response) {
                }

                @Override
                public void subsriber(RespNone result, int code) {
                    // Runs only after a successful response; subsriberFail is empty, so failed
                    // uploads keep their files for a later retry.
                    delUploadedFile(list);
                }
            });
        }
    }
}
