/*
 * Connects the twelve view fields of OrderDetailActivity to the views with matching ids, and
 * clears them again on unbind. The single-argument constructor searches the activity's whole
 * window, through its decor view. The two-argument one searches only the given root. Each lookup
 * is required; the quoted field name identifies the field in the error raised when a view is
 * absent or of the wrong type.
 */
package cn.com.dalbeno.ruiniu.order.orderdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound marker: it is non-null until unbind clears it.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvRecycleMoney = Utils.findRequiredViewAsType(source, R.id.tv_recycle_money, "field 'tvRecycleMoney'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tvOrderStartTime'", TextView.class);
    target.tvOrderGetTime = Utils.findRequiredViewAsType(source, R.id.tv_order_get_time, "field 'tvOrderGetTime'", TextView.class);
    target.tvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tvOrderEndTime'", TextView.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    target.mExLv = Utils.findRequiredViewAsType(source, R.id.exlv_goods_details, "field 'mExLv'", ExpandableListView.class);
    target.mBtCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'mBtCancel'", Button.class);
    target.mPic = Utils.findRequiredViewAsType(source, R.id.iv_detail_pic, "field 'mPic'", ImageView.class);
    target.mWaitIn = Utils.findRequiredViewAsType(source, R.id.tv_wait_in, "field 'mWaitIn'", TextView.class);
    target.mPicCont = Utils.findRequiredViewAsType(source, R.id.ll_pic_cont, "field 'mPicCont'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after unbinding; the fields
    // are null from this point on.
    target.tvTotalPrice = null;
    target.tvRecycleMoney = null;
    target.tvOrderNumber = null;
    target.tvOrderStartTime = null;
    target.tvOrderGetTime = null;
    target.tvOrderEndTime = null;
    target.tvOrderPay = null;
    target.mExLv = null;
    target.mBtCancel = null;
    target.mPic = null;
    target.mWaitIn = null;
    target.mPicCont = null;
  }
}
