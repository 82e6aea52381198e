/*
 * Shows a phone number in a full-width bottom dialog and, on request, opens the dialer with that
 * number filled in. The constructor keeps the number in tel. onCreate writes it into mPhone once
 * the views are bound, and call() builds a tel: URI from it for ACTION_DIAL.
 */
package cn.com.dalbeno.ruiniu.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;

public class PhoneCallDlg extends Dialog {

    @BindView(R.id.tv_phone)
    TextView mPhone;
    private Activity mContext;
    private String tel;

    public PhoneCallDlg(Activity context, String phoneNumber) {
        super(context, R.style.AlertDialogStyle);
        this.mContext = context;
        Window window = getWindow(); // 得到对话框的窗口．
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.common_bot_dlg);
        this.tel = phoneNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_call_dlg);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, which assigns mPhone.
        mPhone.setText(tel);
    }

    @Override
    public void show() {
        super.show();
        Display d = mContext.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        getWindow().setAttributes(p);
    }

    /**
     * Overrides Dialog.cancel without calling super, so cancelling only dismisses and sends no
     * cancel notification.
     */
    @OnClick(R.id.tv_dlg_cancel)
    @Override
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.ll_call)
    public void call() {
        // With a null or empty number the click does nothing and the dialog stays open.
        if (!TextUtils.isEmpty(tel)) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // tel is appended unencoded: 400-123 becomes tel:400-123.
            intent.setData(Uri.parse("tel:" + tel));
            mContext.startActivity(intent);
            dismiss();
        }
    }
}
