/*
 * Binds the five views of a history row to the holder's fields by resource id, and clears them on
 * unbind. The constructor looks up each id under the source view, and ButterKnife's
 * findRequiredViewAsType fails if an id is missing or has another view type. The binding can be
 * used once: after unbind, target is null and a second unbind throws.
 */
package cn.com.dalbeno.ruiniu.warehouse.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class WareHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WareHistoryAdapter.ViewHolder target;

  public WareHistoryAdapter$ViewHolder_ViewBinding(WareHistoryAdapter.ViewHolder target,
      View source) {
    // The target is kept so unbind can clear the same holder's fields later.
    this.target = target;

    target.tvHouseLocation = Utils.findRequiredViewAsType(source, R.id.tv_house_location, "field 'tvHouseLocation'", TextView.class);
    target.tvEntryState = Utils.findRequiredViewAsType(source, R.id.tv_entry_state, "field 'tvEntryState'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.btEntryDetail = Utils.findRequiredViewAsType(source, R.id.bt_entry_detail, "field 'btEntryDetail'", Button.class);
    target.llEntryBg = Utils.findRequiredViewAsType(source, R.id.ll_entry_bg, "field 'llEntryBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WareHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a repeated unbind hits the null check above
    // instead of clearing twice.
    this.target = null;

    target.tvHouseLocation = null;
    target.tvEntryState = null;
    target.tvOrderTime = null;
    target.btEntryDetail = null;
    target.llEntryBg = null;
  }
}
