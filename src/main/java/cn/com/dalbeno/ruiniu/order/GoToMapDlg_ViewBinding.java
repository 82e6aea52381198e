/*
 * Wires four views of a GoToMapDlg (cancel, gaoDe, baidu and tencent) to the dialog methods of the
 * same names. It keeps each view in a field so unbind can detach its listener. Every lookup uses
 * findRequiredView, so the layout must contain all four ids or construction throws.
 */
package cn.com.dalbeno.ruiniu.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class GoToMapDlg_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private GoToMapDlg target;

  private View view2131296734;

  private View view2131296735;

  private View view2131296733;

  private View view2131296736;

  public GoToMapDlg_ViewBinding(GoToMapDlg target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoToMapDlg_ViewBinding(final GoToMapDlg target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_dlg_cancel, "method 'cancel'");
    view2131296734 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The same local variable is reused for each lookup; only the fields keep the views for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_dlg_gaode, "method 'gaoDe'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gaoDe();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dlg_baidu, "method 'baidu'");
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baidu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dlg_tecent, "method 'tencent'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tencent();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class, which holds the dialog, from its view.
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
  }
}
