/*
 * Shows a push message's text in a toast dialog on the given activity's main thread, and ignores
 * calls when the activity is missing or already destroyed.
 */
package cn.com.dalbeno.huishoufeng.upush;

import android.app.Activity;
import android.os.Handler;

import cn.com.dalbeno.apptoollib.view.dlg.IOSDialogUtils;
import cn.com.dalbeno.huishoufeng.upush.entity.UPushCustomEntity;

public class UpushUtils {
    private static UpushUtils instance;

    private UpushUtils() {
    }

    public static UpushUtils getInstance() {
        if (instance == null) {
            instance = new UpushUtils();
        }
        return instance;
    }

    public void upushClick(Activity activity, UPushCustomEntity bean) {
        // For a non-null activity, equals(null) is false, so the test comes down to whether it is
        // null or destroyed.
        if ((activity == null) || (!activity.equals(null) && activity.isDestroyed())) {
            return;
        }
        msgHandle(activity, bean);
    }

    private void msgHandle(Activity currentActivity, UPushCustomEntity custom) {
        // Posting to the main looper lets callers on SDK threads touch the UI; a null openStr
        // passes null text to the dialog.
        Handler handler = new Handler(currentActivity.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                IOSDialogUtils.getInstance().showIOSToastDialog(currentActivity, custom.openStr == null ? null : custom.openStr.text, true, null);
            }
        });
    }

}
