/*
 * Connects the rl_order_dis view inside a GetOrderDlg to its disDlg method, and removes that link
 * again on unbind. Construction must come first, and unbind may run only once.
 */
package cn.com.dalbeno.ruiniu.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class GetOrderDlg_ViewBinding implements Unbinder {
  private GetOrderDlg target;

  private View view2131296604;

  public GetOrderDlg_ViewBinding(GetOrderDlg target) {
    // Searches the dialog's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GetOrderDlg_ViewBinding(final GetOrderDlg target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_order_dis, "method 'disDlg'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disDlg();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296604.setOnClickListener(null);
    view2131296604 = null;
  }
}
