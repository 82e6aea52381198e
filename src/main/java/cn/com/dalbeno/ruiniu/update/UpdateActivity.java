/*
 * Base activity that adds app-update and crash-log handling to any subclass. It owns an
 * UpdatePresenter and UpdateModel pair and implements the view callbacks that presenter calls. A
 * subclass calls checkUpdate(), and the presenter answers through toDisplayUpdate. Depending on
 * the update style, that either starts a background download with progress in a notification, or
 * shows a prompt whose button opens a progress dialog and starts the download. Progress then
 * arrives in onDownloading, and onDownloadSuccess hands the finished file to the installer. On
 * each resume a CrashPresenter is attached and started, and the crash handler is set up once the
 * storage permissions are held.
 */
package cn.com.dalbeno.ruiniu.update;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.core.app.NotificationCompat;

import cn.com.dalbeno.apptoollib.util.ApkUpdateToolUtil;
import cn.com.dalbeno.apptoollib.view.dlg.IOSDialog;
import cn.com.dalbeno.apptoollib.view.dlg.IOSDialogUtils;
import cn.com.dalbeno.commonlib.mvpbase.BaseModel;
import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.permisson.IPermissionCallback;
import cn.com.dalbeno.commonlib.permisson.PermissionHelper;
import cn.com.dalbeno.commonlib.util.PkgUtil;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.app.crash.CrashHandler;
import cn.com.dalbeno.ruiniu.app.crash.contract.CrashContract;
import cn.com.dalbeno.ruiniu.app.crash.contract.CrashModel;
import cn.com.dalbeno.ruiniu.app.crash.contract.CrashPresenter;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.update.contract.UpdateContract;
import cn.com.dalbeno.ruiniu.update.contract.UpdateModel;
import cn.com.dalbeno.ruiniu.update.contract.UpdatePresenter;
import cn.com.dalbeno.ruiniu.update.entity.AppUpdateEntity;

import com.google.gson.Gson;

import java.io.File;

//app更新检查与下载
public abstract class UpdateActivity<P extends BasePresenter, M extends BaseModel>
        extends BaseActivity<P, M> implements UpdateContract.View, CrashContract.View {

    /**
     * Notification id shared by the progress posts in onDownloading and the cancel in
     * onDownloadSuccess, so the same entry is updated and then removed.
     */
    private static final int NOTIFY_ID = 1002;
    private Dialog mUpdateDlg;
    private IOSDialog mTipDlg;
    /**
     * Latest entity handed over by the presenter. Its isMandatory picks how progress is shown, and
     * its apkUrl and apkName feed the download.
     */
    private AppUpdateEntity mUpdateEntity;
    /**
     * Set only by showDownloadDialog, so the forced and normal styles need that dialog to be shown
     * before progress arrives.
     */
    private ProgressBar mUpdateProgress;
    private UpdatePresenter mUpdatePresenter;
    private UpdateModel mUpdateModel;
    /**
     * Rebuilt by initNotify before each download and read by onDownloading for the silent style.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;
    private CrashModel crashModel;
    private CrashPresenter crashPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUpdatePresenter = new UpdatePresenter();
        mUpdateModel = new UpdateModel();
        // Wired here so that checkUpdate and the download callbacks have a presenter; the
        // notification manager must also be set before clearNotify can run.
        mUpdatePresenter.attatchModelView(this, mUpdateModel);
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        crashLogInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the crash presenter is attached again and started each time the
        // activity comes to the front.
        uploadCrashLog();
    }

    private void uploadCrashLog() {
        if (crashModel == null) {
            crashModel = new CrashModel();
        }
        if (crashPresenter == null) {
            crashPresenter = new CrashPresenter();
        }
        if (crashPresenter != null && crashModel != null) {
            crashPresenter.attatchModelView(this, crashModel);
            crashPresenter.onStart();
        }
    }

    @Override
    protected void onDestroy() {
        if (mUpdatePresenter != null) {
            mUpdatePresenter.destroy();
            mUpdatePresenter = null;
        }
        if (mUpdateModel != null) {
            mUpdateModel = null;
        }
        // Both dialogs are closed before super.onDestroy so that no dialog window stays attached
        // to a destroyed activity.
        dismissDlg();
        if (mTipDlg != null && mTipDlg.isShowing()) {
            mTipDlg.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Reads the update JSON saved by the presenter and returns true only for the forced style with
     * a stored version code above the installed one; a download marked as loading always gives
     * false. Example: stored 12, installed 10 and forced style gives true, while stored 10 gives
     * false.
     */
    protected boolean isForseUpdate() {
        String data = PreferencesManager.getInstance(this).getAppUpdate();
        if (PreferencesManager.getInstance(this).getIsloading().equals(getString(R.string.app_update_loading))) {
            return false;
        }
        if (TextUtils.isEmpty(data))
            return false;
        AppUpdateEntity entity = new Gson().fromJson(data, AppUpdateEntity.class);
        if (entity != null
                && (!TextUtils.isEmpty(entity.verdionCode))
                && (!TextUtils.isEmpty(entity.isMandatory))
                && entity.isMandatory.equals(AppUpdateEntity.STYLE_UPDATE_FORCE)
                && Integer.parseInt(entity.verdionCode) > Integer.parseInt(PkgUtil.getInstance().getVersionCode(this))) {
            return true;
        }
        return false;
    }

    protected void checkUpdate() {
        mUpdatePresenter.checkUpdate();
    }

    private void clearNotify(int notifyId) {
        mNotificationManager.cancel(notifyId);
    }

    @Override
    public void toDisplayUpdate(AppUpdateEntity entity) {
        mUpdateEntity = entity;
        // Only the three known styles act; any other value keeps the entity but shows nothing.
        switch (entity.isMandatory) {
            case AppUpdateEntity.STYLE_UPDATE_SILENCE://直接后台下载
                installApk();
                break;
            case AppUpdateEntity.STYLE_UPDATE_FORCE://强制更新
                // The forced style passes false for both cancel flags and the normal style passes
                // true for both.
                showTipDlg(false, false);
                break;
            case AppUpdateEntity.STYLE_UPDATE_NORMAL://非强制更新
                showTipDlg(true, true);
                break;
        }

    }

    //更新提示对话框
    private void showTipDlg(boolean cancelClick, boolean cancelBakc) {
        // Returns early only when the activity is alive and a prompt is already showing; otherwise
        // a new prompt replaces the reference.
        if ((getActivityContext() != null && !getActivityContext().isFinishing())) {
            if (mTipDlg != null && mTipDlg.isShowing()) {
                return;
            }
        }
        mTipDlg = IOSDialogUtils.getInstance().showIOSDlg(this, getString(R.string.app_update_dlg_title), getString(R.string.app_update_dlg_content) + mUpdateEntity.apkContent, getString(R.string.app_update_dlg_btn), cancelClick, cancelBakc, new IOSDialogUtils.OnClickIOSDialog() {
            @Override
            public void whatTodoWhenClick() {
                // The progress dialog must exist first, because progress for the forced and normal
                // styles is written to mUpdateProgress.
                showDownloadDialog();
                installApk();
            }
        });
    }

    @Override
    public void onDownloading(int progress) {
        switch (mUpdateEntity.isMandatory) {
            case AppUpdateEntity.STYLE_UPDATE_SILENCE://后台下载，通知栏显示进度
                mBuilder.setContentTitle(getString(R.string.app_update_notify_title))
                        .setContentText(getString(R.string.app_update_notify_content))
                        .setTicker(getString(R.string.app_update_notify_ticker));
                // Progress uses a 0 to 100 scale, and each tick posts the same NOTIFY_ID entry
                // again.
                mBuilder.setProgress(100, progress, false);
                mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
                break;
            case AppUpdateEntity.STYLE_UPDATE_FORCE://强制更新
                mUpdateProgress.setProgress(progress);
                break;
            case AppUpdateEntity.STYLE_UPDATE_NORMAL://非强制更新
                mUpdateProgress.setProgress(progress);
                break;
        }
    }

    private void dismissDlg() {
        if (mUpdateDlg != null) {
            if (mUpdateDlg.isShowing()) {
                mUpdateDlg.dismiss();
            }
            mUpdateDlg = null;
        }
    }

    @Override
    public void onDownloadSuccess(File file) {
        dismissDlg();
        // The file is handed to the installer before the progress notification is cleared.
        ApkUpdateToolUtil.installApkMain(this, file);
        clearNotify(NOTIFY_ID);
    }

    //初始化通知并下载安装包
    private void installApk() {
        // initNotify runs first so that mBuilder exists when progress for the silent style
        // arrives.
        initNotify();
        mUpdatePresenter.downloadApk(mUpdateEntity.apkUrl, mUpdateEntity.apkName);
    }

    private void initNotify() {
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setWhen(System.currentTimeMillis())//何时显示
                .setContentIntent(getDefalutIntent(0))//点击后的意图
                .setPriority(Notification.PRIORITY_DEFAULT)//设置该通知优先级
                .setOngoing(false)//是否一直显示
                .setSmallIcon(R.mipmap.ic_launcher);//设置通知小ICON
    }

    private PendingIntent getDefalutIntent(int flags) {
        Intent intent = new Intent();
        // Wraps an empty Intent with request code 1; initNotify passes flags 0.
        return PendingIntent.getActivity(this, 1, intent, flags);
    }

    private void showDownloadDialog() {
        mUpdateDlg = new Dialog(this);
        mUpdateDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window content is set after show(), and the progress bar is looked up only after
        // setContentView, since findViewById needs the layout in place.
        mUpdateDlg.show();
        mUpdateDlg.setCanceledOnTouchOutside(false);
        mUpdateDlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mUpdateDlg.getWindow().setContentView(R.layout.dlg_update_progress);
        mUpdateProgress = (ProgressBar) mUpdateDlg.getWindow().findViewById(R.id.update_dlg_progressbar);
    }

    /*************************************处理异常日志**********************************/
    protected void crashLogInit() {
        // With both storage permissions held, the crash handler starts at once; otherwise it
        // starts from the permission callback, which does not read grantResults.
        if (PermissionHelper.getInstance().hasSelfPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            CrashHandler.getInstance().init(this);
        } else {
            PermissionHelper.getInstance().requestPermissions(this, 1, new IPermissionCallback() {
                @Override
                public void onPermissionCallback(int requestCode, String[] permissions, int[] grantResults) {
                    CrashHandler.getInstance().init(UpdateActivity.this);
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here delivers the result to the callback registered in crashLogInit.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
