/*
 * Looks up the group-row title TextView by id for GoodsusedDetailAdapter.ViewHolderParent and sets
 * it back to null on unbind. The stored target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package cn.com.dalbeno.ruiniu.goods.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class GoodsusedDetailAdapter$ViewHolderParent_ViewBinding implements Unbinder {
  private GoodsusedDetailAdapter.ViewHolderParent target;

  public GoodsusedDetailAdapter$ViewHolderParent_ViewBinding(
      GoodsusedDetailAdapter.ViewHolderParent target, View source) {
    this.target = target;

    target.mParentName = Utils.findRequiredViewAsType(source, R.id.tv_detail_parent_name, "field 'mParentName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsusedDetailAdapter.ViewHolderParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentName = null;
  }
}
