/*
 * Looks up the two views of a child-type row by id and stores them in the holder's fields. Each
 * lookup fails with an error naming the field if its view is missing. unbind later clears both
 * fields and drops the holder reference.
 */
package cn.com.dalbeno.ruiniu.goods.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class GoodsChildrenTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsChildrenTypeAdapter.ViewHolder target;

  public GoodsChildrenTypeAdapter$ViewHolder_ViewBinding(GoodsChildrenTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mchildsBackgroud = Utils.findRequiredViewAsType(source, R.id.ll_goods_childs_back, "field 'mchildsBackgroud'", LinearLayout.class);
    target.mChildsTypeName = Utils.findRequiredViewAsType(source, R.id.tv_goods_children_name, "field 'mChildsTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsChildrenTypeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mchildsBackgroud = null;
    target.mChildsTypeName = null;
  }
}
