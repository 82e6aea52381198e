/*
 * Keeps one process-wide loading dialog in a static field. showDialog reuses it while it belongs
 * to the same Activity, and otherwise discards it and builds a new one: untitled, with a
 * transparent background and only a spinner inside. cancelDialog only hides the dialog, while
 * dismissDlg hides it and drops the reference so the next show rebuilds it.
 */
package cn.com.dalbeno.apptoollib.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 全局唯一的加载框
 */
public class UiHelper {
    private static Dialog mDialog;

    public static void showDialog(Activity activity) {
        // A null or finishing Activity is ignored, so no dialog is shown on a screen that is
        // closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A dialog is tied to the Activity it was built with, so a different Activity needs a new
        // one; the old one is hidden first so it never stays on screen.
        if (mDialog == null || mDialog.getOwnerActivity() != activity) {
            dismissDlg();
            mDialog = new Dialog(activity);
            mDialog.setOwnerActivity(activity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(new ProgressBar(activity));
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    public static void cancelDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 关闭并释放加载框
     */
    public static void dismissDlg() {
        cancelDialog();
        mDialog = null;
    }
}
