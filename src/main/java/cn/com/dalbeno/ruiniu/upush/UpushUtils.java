/*
 * Shows an in-app dialog for a push message over the current activity, and opens HomeActivity with
 * the message's openType when its button is pressed. One lazily created instance is shared.
 */
package cn.com.dalbeno.ruiniu.upush;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import cn.com.dalbeno.apptoollib.view.dlg.IOSDialogUtils;
import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.upush.entity.UPushCustomEntity;

public class UpushUtils {

    private static UpushUtils instance;

    public static UpushUtils getInstance() {
        if (instance == null) {
            instance = new UpushUtils();
        }
        return instance;
    }

    private UpushUtils() {
    }

    public void upushClick(final Activity currentActivity, final UPushCustomEntity entity) {
        // Null or destroyed activities are skipped, so no dialog appears without a live screen.
        if (currentActivity != null && !currentActivity.isDestroyed()) {
            msgHandle(currentActivity, entity);
        }
    }

    private void msgHandle(final Activity currentActivity, final UPushCustomEntity entity) {
        // Push callbacks may run off the UI thread, so the dialog is posted to the activity's main
        // looper.
        Handler handler = new Handler(currentActivity.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // When openStr is null, null is passed as the dialog's message text.
                IOSDialogUtils.getInstance().showIOSDlg(currentActivity, "新消息", entity.openStr == null ? null : entity.openStr.content, "查看", true,
                        true, new IOSDialogUtils.OnClickIOSDialog() {
                            @Override
                            public void whatTodoWhenClick() {
                                //点击跳转到首页
                                Intent intent = new Intent(currentActivity, HomeActivity.class);
                                intent.putExtra("openType", entity.openType);
                                // The context here is an Activity, so no new-task flag is needed,
                                // unlike the tap handler in UPushHelper.
                                currentActivity.startActivity(intent);
                            }
                        });
            }
        });
    }
}
