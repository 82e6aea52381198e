/*
 * Shows a centered dialog with the get_order_dlg layout, whose only action is closing it through
 * the rl_order_dis view. The constructor fixes gravity and animation on the window, onCreate sets
 * the layout and binds views, and show() resizes the window to 70% of the screen width once it is
 * visible.
 */
package cn.com.dalbeno.ruiniu.order;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;

public class GetOrderDlg extends Dialog {

    /**
     * Kept as an Activity because show() needs its getWindowManager() to read the display size.
     */
    private Activity mContext;

    public GetOrderDlg(Activity context) {
        super(context, R.style.AlertDialogStyle);
        this.mContext = context;
        Window window = getWindow(); // 得到对话框的窗口．
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.common_bot_dlg);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the ids it looks up exist in the
        // window.
        setContentView(R.layout.get_order_dlg);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        Display d = mContext.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // The width is applied only after super.show(). On a 1080-pixel-wide display, 1080 * 0.7 =
        // 756.0, which the cast turns into 756.
        p.width = (int) (d.getWidth() * 0.7); //宽度设置为屏幕的0.7
        getWindow().setAttributes(p);
    }


    @OnClick(R.id.rl_order_dis)
    public void disDlg() {
        dismiss();
    }
}
