/*
 * Binds ForgetPwdActivity's password fields, eye checkboxes and clear icons into its fields. It
 * routes clicks on both clear icons, the back bar and the submit button to onViewClicked. Each
 * click listener is a DebouncingOnClickListener, which drops repeated clicks that arrive in quick
 * succession. The constructor keeps each clickable view so unbind can detach its listener; unbind
 * nulls every bound field and may run only once.
 */
package cn.com.dalbeno.ruiniu.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the back bar and
   * submit button have no activity field.
   */
  private View clearView;

  private View clearAgainView;

  private View navBackView;

  private View loginView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.edtForgetPwd = Utils.findRequiredViewAsType(source, R.id.edt_forget_pwd, "field 'edtForgetPwd'", EditText.class);
    target.imgForgetCheck = Utils.findRequiredViewAsType(source, R.id.img_forget_check, "field 'imgForgetCheck'", CheckBox.class);
    target.edtForgetPwdAgain = Utils.findRequiredViewAsType(source, R.id.edt_forget_pwd_again, "field 'edtForgetPwdAgain'", EditText.class);
    target.imgForgetCheckAgain = Utils.findRequiredViewAsType(source, R.id.img_forget_check_again, "field 'imgForgetCheckAgain'", CheckBox.class);
    // The view is found as a plain View first, so the same reference serves as both the field
    // value and the click source; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_forget_clear, "field 'imgForgetClear' and method 'onViewClicked'");
    target.imgForgetClear = Utils.castView(view, R.id.img_forget_clear, "field 'imgForgetClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_forget_clear_again, "field 'imgForgetClearAgain' and method 'onViewClicked'");
    target.imgForgetClearAgain = Utils.castView(view, R.id.img_forget_clear_again, "field 'imgForgetClearAgain'", ImageView.class);
    clearAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back bar and the submit button get listeners only, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtForgetPwd = null;
    target.imgForgetCheck = null;
    target.edtForgetPwdAgain = null;
    target.imgForgetCheckAgain = null;
    target.imgForgetClear = null;
    target.imgForgetClearAgain = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    clearView.setOnClickListener(null);
    clearView = null;
    clearAgainView.setOnClickListener(null);
    clearAgainView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
