/*
 * Connects an OrderAlreadyAdapter.ViewHolder to the views of one inflated row and later detaches
 * them. The constructor looks up each view by id in source and stores it in the matching holder
 * field, and unbind sets every one of those fields back to null. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's class name and calls the constructor, so the field
 * list here must match the holder's @BindView fields.
 */
package cn.com.dalbeno.ruiniu.order.fragment.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class OrderAlreadyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private OrderAlreadyAdapter.ViewHolder target;

  public OrderAlreadyAdapter$ViewHolder_ViewBinding(OrderAlreadyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view is not of the given class, so a layout lacking any of these
    // ids fails at bind time rather than later.
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'time'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_order_location, "field 'location'", TextView.class);
    target.mAppintment = Utils.findRequiredViewAsType(source, R.id.tv_appintment, "field 'mAppintment'", TextView.class);
    target.mCallCustom = Utils.findRequiredViewAsType(source, R.id.bt_call_custom, "field 'mCallCustom'", Button.class);
    target.mWrite = Utils.findRequiredViewAsType(source, R.id.tv_order_write_in, "field 'mWrite'", TextView.class);
    target.mAdress = Utils.findRequiredViewAsType(source, R.id.rl_adress, "field 'mAdress'", RelativeLayout.class);
    target.mLLDistance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'mLLDistance'", LinearLayout.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.iv_day, "field 'mDay'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistance'", TextView.class);
    target.mPersonNav = Utils.findRequiredViewAsType(source, R.id.iv_person_nav, "field 'mPersonNav'", ImageView.class);
    target.mPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mPersonName'", TextView.class);
    target.mDutyType = Utils.findRequiredViewAsType(source, R.id.tv_duty_type, "field 'mDutyType'", TextView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.rl_pay_money, "field 'mPayMoney'", RelativeLayout.class);
    target.mTvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_money, "field 'mTvTotalPay'", TextView.class);
    target.mRlGoodsType = Utils.findRequiredViewAsType(source, R.id.rl_goods_type, "field 'mRlGoodsType'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderAlreadyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.time = null;
    target.location = null;
    target.mAppintment = null;
    target.mCallCustom = null;
    target.mWrite = null;
    target.mAdress = null;
    target.mLLDistance = null;
    target.mDay = null;
    target.mDistance = null;
    target.mPersonNav = null;
    target.mPersonName = null;
    target.mDutyType = null;
    target.mPayMoney = null;
    target.mTvTotalPay = null;
    target.mRlGoodsType = null;
  }
}
