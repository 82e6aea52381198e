/*
 * Binds the seven TextViews of an attendance list row to the fields of
 * AttendanceAdapter.ViewHolder by resource id, and clears them again in unbind. The constructor
 * looks each view up inside the given row view with findRequiredViewAsType, which fails when an id
 * is missing, so the row layout must contain all seven ids. unbind nulls every field and may be
 * called only once.
 */
package cn.com.dalbeno.ruiniu.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class AttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private AttendanceAdapter.ViewHolder target;

  public AttendanceAdapter$ViewHolder_ViewBinding(AttendanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvAttendanceResult = Utils.findRequiredViewAsType(source, R.id.tv_attendance_result, "field 'tvAttendanceResult'", TextView.class);
    target.tvAttendanceTime = Utils.findRequiredViewAsType(source, R.id.tv_attendance_time, "field 'tvAttendanceTime'", TextView.class);
    target.tvAttendanceType = Utils.findRequiredViewAsType(source, R.id.tv_attendance_type, "field 'tvAttendanceType'", TextView.class);
    target.tvAttendanceRemarks = Utils.findRequiredViewAsType(source, R.id.tv_attendance_remarks, "field 'tvAttendanceRemarks'", TextView.class);
    target.tvAttendanceAdvice = Utils.findRequiredViewAsType(source, R.id.tv_attendance_advice, "field 'tvAttendanceAdvice'", TextView.class);
    target.tvAttendancePerson = Utils.findRequiredViewAsType(source, R.id.tv_attendance_person, "field 'tvAttendancePerson'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyTime = null;
    target.tvAttendanceResult = null;
    target.tvAttendanceTime = null;
    target.tvAttendanceType = null;
    target.tvAttendanceRemarks = null;
    target.tvAttendanceAdvice = null;
    target.tvAttendancePerson = null;
  }
}
