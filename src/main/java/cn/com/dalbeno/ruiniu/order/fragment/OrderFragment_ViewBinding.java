/*
 * Binds OrderFragment's location row, tab layout, pager and location label from the inflated view
 * by id, each through findRequiredViewAsType, and unbind later nulls those same four fields.
 */
package cn.com.dalbeno.ruiniu.order.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

import com.google.android.material.tabs.TabLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.mOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order_layout, "field 'mOrderTabLayout'", TabLayout.class);
    target.mOrderViewPager = Utils.findRequiredViewAsType(source, R.id.order_viewPager, "field 'mOrderViewPager'", ViewPager.class);
    target.mLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'mLocationName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // The target is cleared on the first unbind, so calling it twice throws instead of nulling
    // fields on a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLocation = null;
    target.mOrderTabLayout = null;
    target.mOrderViewPager = null;
    target.mLocationName = null;
  }
}
