/*
 * Builds iOS-like alert dialogs entirely in code, without a layout resource. The dialog is a white
 * card with rounded corners that holds an optional bold title, the message, a one-pixel divider
 * and a row of buttons. showIOSDlg assembles the dialog, shows it and returns it, and showMsgDlg
 * does the same without a title. The helpers text and dp create the uniform centered labels and
 * convert dp to pixels. The shared instance holds no state, so every call builds a new dialog.
 */
package cn.com.dalbeno.apptoollib.view.dlg;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS风格的提示框：标题、内容、取消和确定按钮
 */
public class IOSDialogUtils {
    private static final IOSDialogUtils mInstance = new IOSDialogUtils();

    public static IOSDialogUtils getInstance() {
        return mInstance;
    }

    /**
     * @param cancelClick 是否显示取消按钮、点击外部可关闭
     * @param cancelBack  返回键是否可关闭
     * @param listener    点击确定按钮时执行
     */
    public IOSDialog showIOSDlg(Activity activity, String title, String msg, String btnText,
                                boolean cancelClick, boolean cancelBack, final OnClickIOSDialog listener) {
        final IOSDialog dialog = new IOSDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This padding goes on all sides of each label; at a screen density of 2.0, 16dp is 32
        // pixels.
        int pad = dp(activity, 16);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(activity, 12));
        root.setBackground(bg);
        // A null or empty title adds no row, so the message becomes the first row; the title keeps
        // no bottom padding, so it sits close above the message.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(activity, title, Color.BLACK, pad);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(pad, pad, pad, 0);
            root.addView(titleView);
        }
        root.addView(text(activity, msg, Color.DKGRAY, pad));
        View line = new View(activity);
        line.setBackgroundColor(Color.LTGRAY);
        // The height of 1 is in raw pixels, not dp, so the divider is one physical pixel thick on
        // every screen.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(activity);
        // cancelClick controls both whether the cancel button appears and, further down, whether a
        // touch outside the card closes the dialog.
        if (cancelClick) {
            TextView cancel = text(activity, "取消", Color.GRAY, pad);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Width 0 with weight 1 splits the row equally, so the confirm button spans the full
            // width when it is alone or half the width beside cancel.
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        TextView sure = text(activity, btnText, Color.rgb(0, 122, 255), pad);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs; with a null listener the button only
                // closes the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.whatTodoWhenClick();
                }
            }
        });
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog.setContentView(root);
        // The transparent window background means only the rounded card drawn by bg shows, not the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(cancelClick);
        dialog.setCancelable(cancelBack);
        // On a finishing Activity the dialog is still built and returned, but it is not shown.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 无标题的提示框
     */
    public void showMsgDlg(Activity activity, String msg, String btnText, boolean cancelClick, boolean cancelBack,
                           OnClickIOSDialog listener) {
        // Passes an empty title, which the TextUtils.isEmpty check in showIOSDlg turns into a
        // dialog with no title row.
        showIOSDlg(activity, "", msg, btnText, cancelClick, cancelBack, listener);
    }

    /**
     * Shared label factory for the title, message and buttons: centered text at 16sp, so it
     * follows the user's font scale, with equal padding on all four sides.
     */
    private static TextView text(Activity activity, String s, int color, int pad) {
        TextView view = new TextView(activity);
        view.setText(s);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static int dp(Activity activity, int dp) {
        // The result is truncated, not rounded: 16dp at density 1.5 gives 24, and 1dp at density
        // 0.75 gives 0.
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Action for the confirm button. It runs on the UI thread from the click handler, after the
     * dialog is dismissed.
     */
    public interface OnClickIOSDialog {
        void whatTodoWhenClick();
    }
}
