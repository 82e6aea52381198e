/*
 * Fills the four @BindView fields of a PaySureDlg from its views and routes clicks on rl_dis to
 * disDlg, then reverses both on unbind. It writes straight into the dialog's package-private
 * fields. The action button's listener is not set here; initView sets it.
 */
package cn.com.dalbeno.ruiniu.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class PaySureDlg_ViewBinding implements Unbinder {
  private PaySureDlg target;

  private View view2131296598;

  public PaySureDlg_ViewBinding(PaySureDlg target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySureDlg_ViewBinding(final PaySureDlg target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that message.
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    target.llPayToWhere = Utils.findRequiredViewAsType(source, R.id.ll_pay_to_where, "field 'llPayToWhere'", LinearLayout.class);
    target.btPayOrNomoney = Utils.findRequiredViewAsType(source, R.id.bt_pay_or_nomoney, "field 'btPayOrNomoney'", Button.class);
    view = Utils.findRequiredView(source, R.id.rl_dis, "method 'disDlg'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disDlg();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the dialog reachable for clearing its fields after this.target has been
    // cleared.
    PaySureDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any PaySureDlg code that reads these fields gets null.
    target.tvPayMoney = null;
    target.tvYe = null;
    target.llPayToWhere = null;
    target.btPayOrNomoney = null;

    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
