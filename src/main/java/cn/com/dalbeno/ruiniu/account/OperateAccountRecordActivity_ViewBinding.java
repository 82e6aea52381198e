/*
 * Connects OperateAccountRecordActivity's fields to the views of its layout and routes clicks on
 * the type and time labels to onViewClicked; unbind reverses all of it. The constructor looks up
 * each required view in the given root, casts it to the field's type and assigns it. It keeps the
 * two clickable views so their listeners can be removed later. The description strings name the
 * field or method in the error raised when a view is missing or has the wrong type.
 */
package cn.com.dalbeno.ruiniu.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class OperateAccountRecordActivity_ViewBinding implements Unbinder {
  private OperateAccountRecordActivity target;

  private View view7f090218;

  private View view7f090217;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this runs.
   */
  public OperateAccountRecordActivity_ViewBinding(OperateAccountRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateAccountRecordActivity_ViewBinding(final OperateAccountRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onViewClicked'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    view7f090218 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_operate_parent = Utils.findRequiredViewAsType(source, R.id.ll_operate_parent, "field 'll_operate_parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.plRecordList = Utils.findRequiredViewAsType(source, R.id.pl_record_list, "field 'plRecordList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvAccountIncome = Utils.findRequiredViewAsType(source, R.id.tv_account_income, "field 'tvAccountIncome'", TextView.class);
    target.tvAccountPayout = Utils.findRequiredViewAsType(source, R.id.tv_account_payout, "field 'tvAccountPayout'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateAccountRecordActivity target = this.target;
    // A second unbind fails at once instead of silently clearing a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectType = null;
    target.ll_operate_parent = null;
    target.tvSelectTime = null;
    target.plRecordList = null;
    target.refreshLayout = null;
    target.tvAccountIncome = null;
    target.tvAccountPayout = null;

    // Removing the listeners drops the references to the activity that they captured.
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
  }
}
