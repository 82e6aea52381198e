/*
 * Binds a PhoneCallDlg's mPhone field to tv_phone and routes clicks on tv_dlg_cancel and ll_call
 * to cancel and call. unbind reverses all three. Every lookup is required, so a layout missing any
 * of these ids makes construction throw.
 */
package cn.com.dalbeno.ruiniu.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class PhoneCallDlg_ViewBinding implements Unbinder {
  private PhoneCallDlg target;

  private View view2131296734;

  private View view2131296501;

  public PhoneCallDlg_ViewBinding(PhoneCallDlg target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCallDlg_ViewBinding(final PhoneCallDlg target, View source) {
    this.target = target;

    View view;
    // The view is cast-checked against TextView, and a mismatch throws with the quoted field name.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dlg_cancel, "method 'cancel'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // Each click goes through a DebouncingOnClickListener, which filters rapid repeat taps before
    // call() runs.
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'call'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is needed to clear the dialog's field after this.target is set to null.
    PhoneCallDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, PhoneCallDlg code that reads mPhone gets null.
    target.mPhone = null;

    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
  }
}
