/*
 * Binds the six views of a goods detail row by id into the holder's fields and clears them all on
 * unbind. Each lookup fails with an error naming the field if the view is missing.
 */
package cn.com.dalbeno.ruiniu.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class GoodsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.ViewHolder target;

  public GoodsDetailAdapter$ViewHolder_ViewBinding(GoodsDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mGoodsName'", TextView.class);
    target.mgoodsManoey = Utils.findRequiredViewAsType(source, R.id.tv_goods_manoey, "field 'mgoodsManoey'", TextView.class);
    target.mGoodsIsCheck = Utils.findRequiredViewAsType(source, R.id.iv_goods_is_choice, "field 'mGoodsIsCheck'", ImageView.class);
    target.tvYezhuGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_goods_money, "field 'tvYezhuGoodsMoney'", TextView.class);
    target.tvGoosNum = Utils.findRequiredViewAsType(source, R.id.tv_goos_num, "field 'tvGoosNum'", TextView.class);
    // The price-and-number container is bound as a whole, so the adapter can hide or show both
    // texts with one visibility change.
    target.llPriceNum = Utils.findRequiredViewAsType(source, R.id.ll_price_num, "field 'llPriceNum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailAdapter.ViewHolder target = this.target;
    // unbind can run once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsName = null;
    target.mgoodsManoey = null;
    target.mGoodsIsCheck = null;
    target.tvYezhuGoodsMoney = null;
    target.tvGoosNum = null;
    target.llPriceNum = null;
  }
}
