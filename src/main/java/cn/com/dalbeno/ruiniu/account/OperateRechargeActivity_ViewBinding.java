/*
 * Binds OperateRechargeActivity's amount field and balance label to its layout and makes a tap on
 * the charge button call onViewClicked, which takes no view argument. unbind clears both fields,
 * removes the button's listener and fails if it is called a second time.
 */
package cn.com.dalbeno.ruiniu.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class OperateRechargeActivity_ViewBinding implements Unbinder {
  private OperateRechargeActivity target;

  private View view7f090213;

  public OperateRechargeActivity_ViewBinding(OperateRechargeActivity target) {
    // The lookup root is the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OperateRechargeActivity_ViewBinding(final OperateRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.edtRechargeNum = Utils.findRequiredViewAsType(source, R.id.edt_recharge_num, "field 'edtRechargeNum'", EditText.class);
    target.tvOperateBalance = Utils.findRequiredViewAsType(source, R.id.tv_operate_balance, "field 'tvOperateBalance'", TextView.class);
    // The button is found only for its click handler and gets no field of its own; it is kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_recharge_charge, "method 'onViewClicked'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OperateRechargeActivity target = this.target;
    // Fails fast on a repeated unbind instead of clearing a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtRechargeNum = null;
    target.tvOperateBalance = null;

    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
