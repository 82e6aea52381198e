/*
 * Links AttendanceApplyActivity's annotated fields to views in its layout and sends taps on the
 * type label, both date labels and the submit label to onViewClicked. Each lookup is required, so
 * a missing or wrongly typed view makes binding fail at once with a message naming the field. The
 * four clicked views are kept here so unbind can detach their listeners. unbind also clears the
 * target's fields and its own reference, so a second call throws.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class AttendanceApplyActivity_ViewBinding implements Unbinder {
  private AttendanceApplyActivity target;

  private View tvAttendanceTypeView;
  private View tvAttendanceStartTimeView;
  private View tvAttendanceEndTimeView;
  private View tvAttendaceCommitView;

  public AttendanceApplyActivity_ViewBinding(AttendanceApplyActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceApplyActivity_ViewBinding(final AttendanceApplyActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_attendance_type, "field 'tvAttendanceType' and method 'onViewClicked'");
    target.tvAttendanceType = Utils.castView(view, R.id.tv_attendance_type, "field 'tvAttendanceType'", TextView.class);
    tvAttendanceTypeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open a
    // dialog or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound as plain fields with no click handler.
    target.llAttendanceType = Utils.findRequiredViewAsType(source, R.id.ll_attendance_type, "field 'llAttendanceType'", LinearLayout.class);
    target.etAttendanceRemarks = Utils.findRequiredViewAsType(source, R.id.et_attendance_remarks, "field 'etAttendanceRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_attendance_start_time, "field 'tvAttendanceStartTime' and method 'onViewClicked'");
    target.tvAttendanceStartTime = Utils.castView(view, R.id.tv_attendance_start_time, "field 'tvAttendanceStartTime'", TextView.class);
    tvAttendanceStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attendance_end_time, "field 'tvAttendanceEndTime' and method 'onViewClicked'");
    target.tvAttendanceEndTime = Utils.castView(view, R.id.tv_attendance_end_time, "field 'tvAttendanceEndTime'", TextView.class);
    tvAttendanceEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attendace_commit, "field 'tvAttendaceCommit' and method 'onViewClicked'");
    target.tvAttendaceCommit = Utils.castView(view, R.id.tv_attendace_commit, "field 'tvAttendaceCommit'", TextView.class);
    tvAttendaceCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceApplyActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAttendanceType = null;
    target.llAttendanceType = null;
    target.etAttendanceRemarks = null;
    target.tvAttendanceStartTime = null;
    target.tvAttendanceEndTime = null;
    target.tvAttendaceCommit = null;

    // Detaching each listener drops the anonymous listener's hold on the activity.
    tvAttendanceTypeView.setOnClickListener(null);
    tvAttendanceTypeView = null;
    tvAttendanceStartTimeView.setOnClickListener(null);
    tvAttendanceStartTimeView = null;
    tvAttendanceEndTimeView.setOnClickListener(null);
    tvAttendanceEndTimeView = null;
    tvAttendaceCommitView.setOnClickListener(null);
    tvAttendaceCommitView = null;
  }
}
