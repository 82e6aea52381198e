package cn.com.dalbeno.ruiniu.warehouse.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

/**
 * Binds the five views of a waiting-in row to the holder's fields by resource id, and clears them
 * on unbind. The constructor looks up each id under the source view, and ButterKnife's
 * findRequiredViewAsType fails if an id is missing or has another view type. The binding can be
 * used once: after unbind, target is null and a second unbind throws.
 */
public class WareWaitInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WareWaitInAdapter.ViewHolder target;

  public WareWaitInAdapter$ViewHolder_ViewBinding(WareWaitInAdapter.ViewHolder target,
      View source) {
    // The target is kept so unbind can clear the same holder's fields later.
    this.target = target;

    target.tvHouseLocation = Utils.findRequiredViewAsType(source, R.id.tv_house_location, "field 'tvHouseLocation'", TextView.class);
    target.tvContryState = Utils.findRequiredViewAsType(source, R.id.tv_contry_state, "field 'tvContryState'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.btEntryDetail = Utils.findRequiredViewAsType(source, R.id.bt_entry_detail, "field 'btEntryDetail'", Button.class);
    target.tvEntryCacel = Utils.findRequiredViewAsType(source, R.id.tv_entry_cacel, "field 'tvEntryCacel'", TextView.class);
  }

  @Override
  public void unbind() {
    WareWaitInAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a repeated unbind hits the null check above
    // instead of clearing twice.
    this.target = null;

    target.tvHouseLocation = null;
    target.tvContryState = null;
    target.tvOrderTime = null;
    target.btEntryDetail = null;
    target.tvEntryCacel = null;
  }
}
