/*
 * Fills the four text fields of an OrderDetailAdapter child-row holder from a row view, by id, and
 * nulls them on unbind. The target reference is cleared first, so a second unbind throws instead
 * of running again.
 */
package cn.com.dalbeno.ruiniu.order.orderdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class OrderDetailAdapter$ViewHolderChildren_ViewBinding implements Unbinder {
  private OrderDetailAdapter.ViewHolderChildren target;

  public OrderDetailAdapter$ViewHolderChildren_ViewBinding(OrderDetailAdapter.ViewHolderChildren target,
      View source) {
    this.target = target;

    // Every lookup is required, so the child-row layout must contain all four ids.
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'mPrice'", TextView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.tv_detail_weight, "field 'mWeight'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_money, "field 'mMoney'", TextView.class);
    target.mChildName = Utils.findRequiredViewAsType(source, R.id.tv_detail_childname, "field 'mChildName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailAdapter.ViewHolderChildren target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;
    target.mWeight = null;
    target.mMoney = null;
    target.mChildName = null;
  }
}
