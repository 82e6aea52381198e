/*
 * Binds the station name and address TextViews of a station row to StationAdapter.ViewHolder, and
 * nulls them in unbind. Both ids are required, so any layout passed to the constructor must
 * contain both views.
 */
package cn.com.dalbeno.ruiniu.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class StationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StationAdapter.ViewHolder target;

  public StationAdapter$ViewHolder_ViewBinding(StationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemStation = Utils.findRequiredViewAsType(source, R.id.item_station, "field 'itemStation'", TextView.class);
    target.itemStationAddress = Utils.findRequiredViewAsType(source, R.id.item_station_address, "field 'itemStationAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    StationAdapter.ViewHolder target = this.target;
    // Unbinding twice throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemStation = null;
    target.itemStationAddress = null;
  }
}
