/*
 * Binds four TextViews of one record row into an OperateRecordAdapter.ViewHolder, looking each one
 * up by id in the row view passed in. unbind nulls those fields and throws if it is called a
 * second time.
 */
package cn.com.dalbeno.ruiniu.account.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class OperateRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OperateRecordAdapter.ViewHolder target;

  public OperateRecordAdapter$ViewHolder_ViewBinding(OperateRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the row lacks the id or the view is not a TextView, so a layout
    // mismatch shows up as an exception while the holder is being built.
    target.itemRecordType = Utils.findRequiredViewAsType(source, R.id.item_record_type, "field 'itemRecordType'", TextView.class);
    target.itemRecordFromw = Utils.findRequiredViewAsType(source, R.id.item_record_fromw, "field 'itemRecordFromw'", TextView.class);
    target.itemRecordNum = Utils.findRequiredViewAsType(source, R.id.item_record_num, "field 'itemRecordNum'", TextView.class);
    target.itemRecordTime = Utils.findRequiredViewAsType(source, R.id.item_record_time, "field 'itemRecordTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRecordType = null;
    target.itemRecordFromw = null;
    target.itemRecordNum = null;
    target.itemRecordTime = null;
  }
}
