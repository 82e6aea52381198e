/*
 * Binds the single parent-name text view of a commit-detail group row to the holder and clears it
 * again on unbind, which throws if called a second time because the holder reference is already
 * gone.
 */
package cn.com.dalbeno.ruiniu.goods.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class GoodsConmitDetailAdapter$ViewHolderParent_ViewBinding implements Unbinder {
  private GoodsConmitDetailAdapter.ViewHolderParent target;

  public GoodsConmitDetailAdapter$ViewHolderParent_ViewBinding(GoodsConmitDetailAdapter.ViewHolderParent target,
      View source) {
    this.target = target;

    target.mParentName = Utils.findRequiredViewAsType(source, R.id.tv_detail_parent_name, "field 'mParentName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsConmitDetailAdapter.ViewHolderParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentName = null;
  }
}
