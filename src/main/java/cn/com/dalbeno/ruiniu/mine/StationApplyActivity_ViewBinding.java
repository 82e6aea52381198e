/*
 * Finds the station apply screen's views, stores three of them in the activity's fields and routes
 * clicks on all four to onViewClicked; unbind undoes both. The binder keeps its own view
 * references so unbind can detach listeners after the activity fields are cleared.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

/**
 * ButterKnife binder for StationApplyActivity. The agreement link is bound only for clicks and has
 * no field.
 */
public class StationApplyActivity_ViewBinding implements Unbinder {
  private StationApplyActivity target;

  private View tvStationNameView;
  private View btnStationNextView;
  private View btnStationLogoutView;
  private View tvSignupAgreementView;

  public StationApplyActivity_ViewBinding(StationApplyActivity target) {
    // Binding from an activity searches its whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StationApplyActivity_ViewBinding(final StationApplyActivity target, View source) {
    this.target = target;
    // One debouncing listener is shared by all four views, so onViewClicked must tell them apart
    // by the view it receives.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // findRequiredView fails with the quoted description if the id is missing from the layout;
    // castView fails the same way on a wrong view type.
    tvStationNameView = Utils.findRequiredView(source, R.id.tv_station_name, "field 'tvStationName' and method 'onViewClicked'");
    target.tvStationName = Utils.castView(tvStationNameView, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    tvStationNameView.setOnClickListener(listener);
    btnStationNextView = Utils.findRequiredView(source, R.id.btn_station_next, "field 'btnStationNext' and method 'onViewClicked'");
    target.btnStationNext = Utils.castView(btnStationNextView, R.id.btn_station_next, "field 'btnStationNext'", TextView.class);
    btnStationNextView.setOnClickListener(listener);
    btnStationLogoutView = Utils.findRequiredView(source, R.id.btn_station_logout, "field 'btnStationLogout' and method 'onViewClicked'");
    target.btnStationLogout = Utils.castView(btnStationLogoutView, R.id.btn_station_logout, "field 'btnStationLogout'", TextView.class);
    btnStationLogoutView.setOnClickListener(listener);
    tvSignupAgreementView = Utils.findRequiredView(source, R.id.tv_signup_agreement, "method 'onViewClicked'");
    tvSignupAgreementView.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    StationApplyActivity target = this.target;
    // A second unbind is rejected here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStationName = null;
    target.btnStationNext = null;
    target.btnStationLogout = null;

    // Removing the listeners means the views no longer hold the listener that captures the
    // activity.
    tvStationNameView.setOnClickListener(null);
    tvStationNameView = null;
    btnStationNextView.setOnClickListener(null);
    btnStationNextView = null;
    btnStationLogoutView.setOnClickListener(null);
    btnStationLogoutView = null;
    tvSignupAgreementView.setOnClickListener(null);
    tvSignupAgreementView = null;
  }
}
