/*
 * Binds OrderAlreadyFragment's list, swipe layout and time-selection row from the inflated view by
 * id through findRequiredViewAsType, and unbind nulls those same three fields.
 */
package cn.com.dalbeno.ruiniu.order.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class OrderAlreadyFragment_ViewBinding implements Unbinder {
  private OrderAlreadyFragment target;

  public OrderAlreadyFragment_ViewBinding(OrderAlreadyFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.pl_order_already, "field 'mListView'", ListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderAlreadyFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.swipeLayout = null;
    target.llSelectTime = null;
  }
}
