/*
 * Binds FlashActivity's annotated fields to views found by id under a source view, and wires the
 * start button to onViewClicked. unbind reverses all of this once.
 */
package cn.com.dalbeno.ruiniu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FlashActivity_ViewBinding implements Unbinder {
  private FlashActivity target;

  private View btnGuideStartView;

  public FlashActivity_ViewBinding(FlashActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FlashActivity_ViewBinding(final FlashActivity target, View source) {
    this.target = target;

    target.vp_guide_bg = Utils.findRequiredViewAsType(source, R.id.vp_guide_bg, "field 'vp_guide_bg'", ViewPager.class);
    View view;
    // A required lookup throws if the id is missing, so the layout must contain all four views.
    view = Utils.findRequiredView(source, R.id.btn_guide_start, "field 'btn_guide_start' and method 'onViewClicked'");
    target.btn_guide_start = Utils.castView(view, R.id.btn_guide_start, "field 'btn_guide_start'", Button.class);
    btnGuideStartView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts LoginActivity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llGuidePoints = Utils.findRequiredViewAsType(source, R.id.ll_guide_points, "field 'llGuidePoints'", LinearLayout.class);
    target.iv_guide_point = Utils.findRequiredViewAsType(source, R.id.iv_guide_point, "field 'iv_guide_point'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlashActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_guide_bg = null;
    target.btn_guide_start = null;
    target.llGuidePoints = null;
    target.iv_guide_point = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    btnGuideStartView.setOnClickListener(null);
    btnGuideStartView = null;
  }
}
