/*
 * Fills the name field of a group-row holder from its row view, and nulls it on unbind. A repeated
 * unbind throws, since the target is already cleared.
 */
package cn.com.dalbeno.ruiniu.order.orderdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class OrderDetailAdapter$ViewHolderParent_ViewBinding implements Unbinder {
  private OrderDetailAdapter.ViewHolderParent target;

  public OrderDetailAdapter$ViewHolderParent_ViewBinding(OrderDetailAdapter.ViewHolderParent target,
      View source) {
    this.target = target;

    target.mParentName = Utils.findRequiredViewAsType(source, R.id.tv_detail_parent_name, "field 'mParentName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailAdapter.ViewHolderParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentName = null;
  }
}
