/*
 * Connects an OrderOrderAdapter.ViewHolder to one row's five views and detaches them. The
 * constructor resolves each id in source, throwing IllegalStateException naming the field when one
 * is missing or of another class, and unbind sets the fields back to null.
 */
package cn.com.dalbeno.ruiniu.order.fragment.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class OrderOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private OrderOrderAdapter.ViewHolder target;

  public OrderOrderAdapter$ViewHolder_ViewBinding(OrderOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'time'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_order_location, "field 'location'", TextView.class);
    target.mGetOrder = Utils.findRequiredViewAsType(source, R.id.bt_get_order, "field 'mGetOrder'", Button.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.iv_day, "field 'mDay'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind throws at the check above.
    this.target = null;

    target.time = null;
    target.location = null;
    target.mGetOrder = null;
    target.mDay = null;
    target.mDistance = null;
  }
}
