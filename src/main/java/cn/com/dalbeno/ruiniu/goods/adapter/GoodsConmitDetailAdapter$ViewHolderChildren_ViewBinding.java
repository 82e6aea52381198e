/*
 * Binds the eight views of a goods child row in the commit-detail list to the holder's fields by
 * resource id. Each lookup fails with an error naming the field if its view is absent from the
 * inflated layout. unbind reverses this by nulling every field and dropping the holder, after
 * which the binding cannot be used again.
 */
package cn.com.dalbeno.ruiniu.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class GoodsConmitDetailAdapter$ViewHolderChildren_ViewBinding implements Unbinder {
  private GoodsConmitDetailAdapter.ViewHolderChildren target;

  public GoodsConmitDetailAdapter$ViewHolderChildren_ViewBinding(GoodsConmitDetailAdapter.ViewHolderChildren target,
      View source) {
    this.target = target;

    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'mPrice'", TextView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.tv_detail_weight, "field 'mWeight'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_money, "field 'mMoney'", TextView.class);
    target.mChildName = Utils.findRequiredViewAsType(source, R.id.tv_detail_childname, "field 'mChildName'", TextView.class);
    target.mIsused = Utils.findRequiredViewAsType(source, R.id.tv_isused, "field 'mIsused'", TextView.class);
    target.mGoodsRemove = Utils.findRequiredViewAsType(source, R.id.ib_goods_remove, "field 'mGoodsRemove'", ImageView.class);
    target.goodsDetail = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail, "field 'goodsDetail'", RelativeLayout.class);
    // All of these views are bound, including both the detail block and the recycle-money text,
    // even though the adapter shows only one of those two per mode.
    target.mTvRecycleMoney = Utils.findRequiredViewAsType(source, R.id.tv_recycle_money, "field 'mTvRecycleMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsConmitDetailAdapter.ViewHolderChildren target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;
    target.mWeight = null;
    target.mMoney = null;
    target.mChildName = null;
    target.mIsused = null;
    target.mGoodsRemove = null;
    target.goodsDetail = null;
    target.mTvRecycleMoney = null;
  }
}
