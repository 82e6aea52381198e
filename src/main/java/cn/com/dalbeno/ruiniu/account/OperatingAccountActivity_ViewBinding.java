/*
 * Wires OperatingAccountActivity's three TextViews to their ids and sends clicks on the record and
 * recharge views to the activity's onViewClicked. The constructor fills the activity fields and
 * keeps the two clickable views so that unbind can detach their listeners. unbind may run only
 * once.
 */
package cn.com.dalbeno.ruiniu.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class OperatingAccountActivity_ViewBinding implements Unbinder {
  private OperatingAccountActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View viewOperatingRecord;

  private View viewOperatingRecharge;

  public OperatingAccountActivity_ViewBinding(OperatingAccountActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OperatingAccountActivity_ViewBinding(final OperatingAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_operating_record, "field 'tvOperatingRecord' and method 'onViewClicked'");
    target.tvOperatingRecord = Utils.castView(view, R.id.tv_operating_record, "field 'tvOperatingRecord'", TextView.class);
    viewOperatingRecord = view;
    // Both listeners call the same onViewClicked, so that method has to tell the views apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOperatingAccount = Utils.findRequiredViewAsType(source, R.id.tv_operating_account, "field 'tvOperatingAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operating_recharge, "field 'tvOperatingRecharge' and method 'onViewClicked'");
    target.tvOperatingRecharge = Utils.castView(view, R.id.tv_operating_recharge, "field 'tvOperatingRecharge'", TextView.class);
    viewOperatingRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperatingAccountActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOperatingRecord = null;
    target.tvOperatingAccount = null;
    target.tvOperatingRecharge = null;

    // Listeners are removed so the kept views no longer call back into the released activity.
    viewOperatingRecord.setOnClickListener(null);
    viewOperatingRecord = null;
    viewOperatingRecharge.setOnClickListener(null);
    viewOperatingRecharge = null;
  }
}
