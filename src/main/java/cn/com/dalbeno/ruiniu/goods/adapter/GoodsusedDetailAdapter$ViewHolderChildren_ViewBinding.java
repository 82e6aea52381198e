/*
 * Fills the three child-row view fields of GoodsusedDetailAdapter.ViewHolderChildren from an
 * inflated row by id and type, and unbind sets them back to null. unbind clears its stored target
 * first, so a second call finds null and throws IllegalStateException.
 */
package cn.com.dalbeno.ruiniu.goods.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class GoodsusedDetailAdapter$ViewHolderChildren_ViewBinding implements Unbinder {
  private GoodsusedDetailAdapter.ViewHolderChildren target;

  public GoodsusedDetailAdapter$ViewHolderChildren_ViewBinding(
      GoodsusedDetailAdapter.ViewHolderChildren target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails at bind time when the id is missing or the view has
    // another type, and the quoted field name appears in that error.
    target.mChildName = Utils.findRequiredViewAsType(source, R.id.tv_detail_childname, "field 'mChildName'", TextView.class);
    target.mRlus = Utils.findRequiredViewAsType(source, R.id.rl_es, "field 'mRlus'", RelativeLayout.class);
    target.mCbIsused = Utils.findRequiredViewAsType(source, R.id.cb_isused, "field 'mCbIsused'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GoodsusedDetailAdapter.ViewHolderChildren target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChildName = null;
    target.mRlus = null;
    target.mCbIsused = null;
  }
}
