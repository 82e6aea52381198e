/*
 * Asks the user to confirm paying an order amount against an available balance, shown as a
 * full-width bottom dialog. Both amounts arrive as decimal strings. initView compares them once at
 * creation to choose between a pay layout and an insufficient-balance layout. The single action
 * button reports through PayClickLister in either case. The back key is blocked with a prompt, so
 * the dialog closes through the button or the rl_dis view, each of which notifies the listener
 * before dismissing.
 */
package cn.com.dalbeno.ruiniu.order;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;

public class PaySureDlg extends Dialog {

    /**
     * Package-private so the binding class can assign these views directly.
     */
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.ll_pay_to_where)
    LinearLayout llPayToWhere;
    @BindView(R.id.bt_pay_or_nomoney)
    Button btPayOrNomoney;
    private String payMoney;
    private String totalMoney;
    /**
     * Must be non-null, since both click paths call it without a check.
     */
    private PayClickLister mPayLister;
    private Activity mContext;

    public PaySureDlg(Activity context, String orderMoney, String totalMoney, PayClickLister lister) {
        super(context, R.style.AlertDialogStyle);
        this.mContext = context;
        this.payMoney = orderMoney;
        this.totalMoney = totalMoney;
        this.mPayLister = lister;
        Window window = getWindow(); // 得到对话框的窗口．
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.common_bot_dlg);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_sure_dlg);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Double.valueOf throws for null or non-numeric text. Equal amounts count as payable: 30
        // against 30 takes the first branch, while 80 against 50 takes the second and shows the
        // balance of 50.
        if (Double.valueOf(payMoney) <= Double.valueOf(totalMoney)) {
            llPayToWhere.setVisibility(View.VISIBLE);
            btPayOrNomoney.setText(String.format(mContext.getString(R.string.pay_money), payMoney));
        } else {
            tvYe.setVisibility(View.VISIBLE);
            llPayToWhere.setVisibility(View.GONE);
            tvYe.setText(String.format(mContext.getString(R.string.money_noenofy), totalMoney));
            btPayOrNomoney.setText(mContext.getString(R.string.in_money));
        }
        // Set in both branches, so the order amount is always shown.
        tvPayMoney.setText(String.format(mContext.getString(R.string.money_fomart),payMoney));
        // The same handler serves both branches, so pay() is called whether the button reads as a
        // payment or as in_money. The listener must tell the cases apart itself.
        btPayOrNomoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayLister.pay();
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Display d = mContext.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        getWindow().setAttributes(p);

    }


    @OnClick(R.id.rl_dis)
    public void disDlg() {
        // The listener is told before the dialog dismisses.
        mPayLister.dismissClick();
        dismiss();
    }

    /**
     * Returning true consumes the back key-down, so Dialog's default handling does not receive it;
     * the toast asks the user to confirm instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(getContext(), getContext().getString(R.string.please_pay_sure), Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Callbacks for the dialog's two exits: pay for the action button, dismissClick for the rl_dis
     * view.
     */
    public interface PayClickLister {
        void pay();

        void dismissClick();
    }
}
