/*
 * Connects ClockInActivity's annotated fields to views in a layout. The two-argument constructor
 * looks up each id in the source view, casts it to the field's type and stores it on the target.
 * It also attaches click listeners to the toolbar, date label and clock-in button, all forwarding
 * to onViewClicked, which switches on the view id. unbind clears every field and listener and may
 * run only once, because a second call throws.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class ClockInActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ClockInActivity target;

  /**
   * Keeps the three clickable views so unbind can remove their listeners after the target's fields
   * have been nulled.
   */
  private View toolbarView;
  private View tvClockDateView;
  private View tlBtnClockInView;

  @UiThread
  public ClockInActivity_ViewBinding(ClockInActivity target) {
    // Uses the window's decor view as the root, so any id inside the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the id is absent from the layout, and
    // castView fails likewise if the view is not a Toolbar.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    // Rapid repeated taps are collapsed by the debouncing listener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without click handlers are found and cast in one step, with the field name used in
    // any failure message.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    target.tvHeaderImg = Utils.findRequiredViewAsType(source, R.id.tv_header_img, "field 'tvHeaderImg'", TextView.class);
    target.tvClockName = Utils.findRequiredViewAsType(source, R.id.tv_clock_name, "field 'tvClockName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clock_date, "field 'tvClockDate' and method 'onViewClicked'");
    target.tvClockDate = Utils.castView(view, R.id.tv_clock_date, "field 'tvClockDate'", TextView.class);
    tvClockDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvClockGoWorkAddr = Utils.findRequiredViewAsType(source, R.id.tv_clock_go_work_addr, "field 'tvClockGoWorkAddr'", TextView.class);
    target.rlClockGoWork = Utils.findRequiredViewAsType(source, R.id.rl_clock_go_work, "field 'rlClockGoWork'", LinearLayout.class);
    target.tvClockOutWorkAddr = Utils.findRequiredViewAsType(source, R.id.tv_clock_out_work_addr, "field 'tvClockOutWorkAddr'", TextView.class);
    target.rlClockOutWork = Utils.findRequiredViewAsType(source, R.id.rl_clock_out_work, "field 'rlClockOutWork'", LinearLayout.class);
    target.llInWorkMessage = Utils.findRequiredViewAsType(source, R.id.ll_in_work_message, "field 'llInWorkMessage'", LinearLayout.class);
    target.llOutWorkMessage = Utils.findRequiredViewAsType(source, R.id.ll_out_work_message, "field 'llOutWorkMessage'", LinearLayout.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    // The clock-in button is a LinearLayout, so the cast target is LinearLayout, not a Button.
    view = Utils.findRequiredView(source, R.id.tl_btn_clock_in, "field 'tlBtnClockIn' and method 'onViewClicked'");
    target.tlBtnClockIn = Utils.castView(view, R.id.tl_btn_clock_in, "field 'tlBtnClockIn'", LinearLayout.class);
    tlBtnClockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvClockAddr = Utils.findRequiredViewAsType(source, R.id.tv_clock_addr, "field 'tvClockAddr'", TextView.class);
    target.llWorkMessage = Utils.findRequiredViewAsType(source, R.id.ll_work_message, "field 'llWorkMessage'", LinearLayout.class);
    target.tvClockGoWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_clock_go_work_time, "field 'tvClockGoWorkTime'", TextView.class);
    target.tvClockGoWorkState = Utils.findRequiredViewAsType(source, R.id.tv_clock_go_work_state, "field 'tvClockGoWorkState'", TextView.class);
    target.tvClockOutWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_clock_out_work_time, "field 'tvClockOutWorkTime'", TextView.class);
    target.tvClockOutWorkState = Utils.findRequiredViewAsType(source, R.id.tv_clock_out_work_state, "field 'tvClockOutWorkState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInActivity target = this.target;
    // A null target means unbind already ran; throwing here stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer holds views after unbinding.
    target.toolbar = null;
    target.navTitle = null;
    target.tvHeaderImg = null;
    target.tvClockName = null;
    target.tvClockDate = null;
    target.tvClockGoWorkAddr = null;
    target.rlClockGoWork = null;
    target.tvClockOutWorkAddr = null;
    target.rlClockOutWork = null;
    target.llInWorkMessage = null;
    target.llOutWorkMessage = null;
    target.tvNowTime = null;
    target.tlBtnClockIn = null;
    target.tvClockAddr = null;
    target.llWorkMessage = null;
    target.tvClockGoWorkTime = null;
    target.tvClockGoWorkState = null;
    target.tvClockOutWorkTime = null;
    target.tvClockOutWorkState = null;

    // Removes listeners through the saved views rather than the target fields, which are already
    // null at this point.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    tvClockDateView.setOnClickListener(null);
    tvClockDateView = null;
    tlBtnClockInView.setOnClickListener(null);
    tlBtnClockInView = null;
  }
}
