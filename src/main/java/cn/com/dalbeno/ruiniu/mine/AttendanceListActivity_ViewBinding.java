/*
 * Links AttendanceListActivity's list and refresh layout by id and sends taps on the apply view to
 * its no-argument onViewClicked. The apply view has no field in the activity and is kept here only
 * so unbind can remove its listener. unbind then clears both fields and throws if called twice.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class AttendanceListActivity_ViewBinding implements Unbinder {
  private AttendanceListActivity target;

  private View tvAttendaceApplyView;

  public AttendanceListActivity_ViewBinding(AttendanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceListActivity_ViewBinding(final AttendanceListActivity target, View source) {
    this.target = target;

    View view;
    target.plAttendanceList = Utils.findRequiredViewAsType(source, R.id.pl_attendance_list, "field 'plAttendanceList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The error description names only the method, because no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.tv_attendace_apply, "method 'onViewClicked'");
    tvAttendaceApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plAttendanceList = null;
    target.refreshLayout = null;

    tvAttendaceApplyView.setOnClickListener(null);
    tvAttendaceApplyView = null;
  }
}
