/*
 * Binds ScrapStationActivity's two TextView fields and routes clicks on the state label and the
 * agreement link to onViewClicked through debouncing listeners. unbind clears the fields and
 * listeners once and throws if called again.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class ScrapStationActivity_ViewBinding implements Unbinder {
  private ScrapStationActivity target;

  private View tvStationStateView;
  private View tvSignupAgreementView;

  public ScrapStationActivity_ViewBinding(ScrapStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScrapStationActivity_ViewBinding(final ScrapStationActivity target, View source) {
    this.target = target;
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    View tvStationStateView;
    tvStationStateView = Utils.findRequiredView(source, R.id.tv_station_state, "field 'tvStationState' and method 'onViewClicked'");
    target.tvStationState = Utils.castView(tvStationStateView, R.id.tv_station_state, "field 'tvStationState'", TextView.class);
    this.tvStationStateView = tvStationStateView;
    tvStationStateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View tvSignupAgreementView;
    // The agreement link has no field in the activity, so this binding's own reference is the only
    // handle used to detach its listener in unbind.
    tvSignupAgreementView = Utils.findRequiredView(source, R.id.tv_signup_agreement, "method 'onViewClicked'");
    this.tvSignupAgreementView = tvSignupAgreementView;
    tvSignupAgreementView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScrapStationActivity target = this.target;
    // Once target is cleared by the first unbind, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStationName = null;
    target.tvStationState = null;

    // Both listeners are detached because each captures the activity through target.
    tvStationStateView.setOnClickListener(null);
    tvStationStateView = null;
    tvSignupAgreementView.setOnClickListener(null);
    tvSignupAgreementView = null;
  }
}
