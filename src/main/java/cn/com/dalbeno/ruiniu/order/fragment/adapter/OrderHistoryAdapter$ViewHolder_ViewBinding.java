/*
 * Connects an OrderHistoryAdapter.ViewHolder to the views of one history row and detaches them
 * again. The constructor resolves each @BindView id in source and stores the view in the holder,
 * and unbind sets every field back to null. ButterKnife.bind in the holder's constructor reaches
 * this constructor by the holder's class name, so both field lists must match.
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

import cn.com.dalbeno.commonlib.view.CircleImageView;
import cn.com.dalbeno.ruiniu.R;

public class OrderHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the next unbind throws because of that.
   */
  private OrderHistoryAdapter.ViewHolder target;

  public OrderHistoryAdapter$ViewHolder_ViewBinding(OrderHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // the view is of another class; ivPersonNav must be a CircleImageView.
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'time'", TextView.class);
    target.mBtDetail = Utils.findRequiredViewAsType(source, R.id.bt_order_detail, "field 'mBtDetail'", Button.class);
    target.ivFastOrder = Utils.findRequiredViewAsType(source, R.id.iv_fast_order, "field 'ivFastOrder'", ImageView.class);
    target.tvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tvOrderEndTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.ivPersonNav = Utils.findRequiredViewAsType(source, R.id.iv_person_nav, "field 'ivPersonNav'", CircleImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llOrderHistoryBg = Utils.findRequiredViewAsType(source, R.id.ll_order_history_bg, "field 'llOrderHistoryBg'", LinearLayout.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.mRlOrderMoney = Utils.findRequiredViewAsType(source, R.id.rl_order_money, "field 'mRlOrderMoney'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of nulling the fields
    // twice.
    this.target = null;

    target.time = null;
    target.mBtDetail = null;
    target.ivFastOrder = null;
    target.tvOrderEndTime = null;
    target.tvOrderState = null;
    target.ivPersonNav = null;
    target.tvPersonName = null;
    target.tvPayType = null;
    target.llOrderHistoryBg = null;
    target.tvOrderMoney = null;
    target.mRlOrderMoney = null;
  }
}
