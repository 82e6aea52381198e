/*
 * Binds the verification screen's account and code fields, request label, back bar and clear icons
 * into the activity. It routes taps on the label, the back bar, both clear icons and the next
 * button to onViewClicked, through debouncing listeners that drop rapid repeats. Clickable views
 * are kept in this object so unbind can detach them. unbind nulls the activity's fields and throws
 * IllegalStateException if called a second time.
 */
package cn.com.dalbeno.ruiniu.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class ForgetPwdVertifyActivity_ViewBinding implements Unbinder {
  private ForgetPwdVertifyActivity target;

  /**
   * One reference per clickable view, set only in the constructor and nulled in unbind.
   */
  private View getVertifyView;

  private View navBackView;

  private View deleteAccountView;

  private View deleteCodeView;

  private View nextView;

  public ForgetPwdVertifyActivity_ViewBinding(ForgetPwdVertifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdVertifyActivity_ViewBinding(final ForgetPwdVertifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtVertifyCode = Utils.findRequiredViewAsType(source, R.id.edt_vertify_code, "field 'edtVertifyCode'", EditText.class);
    // The label is both a bound field and a click source. Its setClickable(false) during the
    // countdown is what blocks these taps, since this listener stays attached.
    view = Utils.findRequiredView(source, R.id.tv_forget_getVertify, "field 'tvForgetGetVertify' and method 'onViewClicked'");
    target.tvForgetGetVertify = Utils.castView(view, R.id.tv_forget_getVertify, "field 'tvForgetGetVertify'", TextView.class);
    getVertifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // navBack is cast to LinearLayout, so the layout must use that type for this id or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", LinearLayout.class);
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_account, "field 'imgDeleteAccount' and method 'onViewClicked'");
    target.imgDeleteAccount = Utils.castView(view, R.id.img_delete_account, "field 'imgDeleteAccount'", ImageView.class);
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_code, "field 'imgDeleteCode' and method 'onViewClicked'");
    target.imgDeleteCode = Utils.castView(view, R.id.img_delete_code, "field 'imgDeleteCode'", ImageView.class);
    deleteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button has no activity field; only its listener is kept.
    view = Utils.findRequiredView(source, R.id.btn_forget_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdVertifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAccount = null;
    target.edtVertifyCode = null;
    target.tvForgetGetVertify = null;
    target.navBack = null;
    target.imgDeleteAccount = null;
    target.imgDeleteCode = null;

    // Listeners are detached after the fields are nulled, so no later tap can reach the activity
    // through this binding.
    getVertifyView.setOnClickListener(null);
    getVertifyView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
    deleteCodeView.setOnClickListener(null);
    deleteCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
