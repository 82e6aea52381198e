/*
 * Connects LoginActivity's fields and handlers to the views under a given root. Each required view
 * is looked up by id, cast to its expected type and assigned, and listeners forward events to the
 * activity's methods. Every view that receives a listener is also kept in a field, so unbind can
 * detach exactly those listeners. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set. A second unbind call throws.
 */
package cn.com.dalbeno.ruiniu.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private LoginActivity target;

  /**
   * Each view field holds a view that received a listener and exists only so unbind can detach it.
   */
  private View view2131296426;

  private View view2131296429;

  private View view2131296322;

  /**
   * Keeps the exact watcher instance, because removeTextChangedListener needs the same object that
   * was added.
   */
  private TextWatcher view2131296363TextWatcher;

  private View view2131296363;

  private TextWatcher view2131296369TextWatcher;

  private View view2131296369;

  private View view2131296327;

  private View view2131296310;

  private View view2131296758;

  private View view2131296756;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The lookup starts from the decor view, so the layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the string names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.edt_account, "field 'accountEditView' and method 'onTextChangedAccount'");
    target.accountEditView = Utils.castView(view, R.id.edt_account, "field 'accountEditView'", EditText.class);
    view2131296363 = view;
    // Only onTextChanged forwards to the activity, matching the TEXT_CHANGED callback, so the
    // before and after hooks stay empty.
    view2131296363TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedAccount(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296363TextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_pwd, "field 'pwdEditView' and method 'onTextChangedPwd'");
    target.pwdEditView = Utils.castView(view, R.id.edt_pwd, "field 'pwdEditView'", EditText.class);
    view2131296369 = view;
    view2131296369TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedPwd(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296369TextWatcher);
    view = Utils.findRequiredView(source, R.id.cb_account, "field 'accountCheckBox' and method 'onClickCkeckAccount'");
    target.accountCheckBox = Utils.castView(view, R.id.cb_account, "field 'accountCheckBox'", CheckBox.class);
    view2131296322 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards every change, including changes made in code such as setChecked(false) in the
        // activity.
        target.onClickCkeckAccount(p1);
      }
    });
    // lineView gets a field but no listener, so unbind only nulls it.
    target.lineView = Utils.findRequiredView(source, R.id.lay_login_uname, "field 'lineView'");
    view = Utils.findRequiredView(source, R.id.img_delete_account, "field 'delAccountImageView' and method 'onClickDelAccount'");
    target.delAccountImageView = Utils.castView(view, R.id.img_delete_account, "field 'delAccountImageView'", ImageView.class);
    view2131296426 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_pwd, "field 'delPwdImageView' and method 'onClickDelPwd'");
    target.delPwdImageView = Utils.castView(view, R.id.img_delete_pwd, "field 'delPwdImageView'", ImageView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'loginBtn' and method 'clickCommitLogin'");
    target.loginBtn = Utils.castView(view, R.id.btn_login, "field 'loginBtn'", Button.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommitLogin();
      }
    });
    // These two views get fields only, with no listener attached here.
    target.tvBottomPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_bottom_privacy_policy, "field 'tvBottomPrivacyPolicy'", TextView.class);
    target.cbLoginPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_login_privacy, "field 'cbLoginPrivacy'", CheckBox.class);
    // cb_see_pwd has no field in the activity, so only its listener is wired and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.cb_see_pwd, "method 'onClickCkeckSeePwd'");
    view2131296327 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onClickCkeckSeePwd(p1);
      }
    });
    // The register and forget views both call onViewClicked with the clicked view, which switches
    // on its id.
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onViewClicked'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'onViewClicked'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references.
    target.accountEditView = null;
    target.pwdEditView = null;
    target.accountCheckBox = null;
    target.lineView = null;
    target.delAccountImageView = null;
    target.delPwdImageView = null;
    target.loginBtn = null;
    target.tvBottomPrivacyPolicy = null;
    target.cbLoginPrivacy = null;

    ((TextView) view2131296363).removeTextChangedListener(view2131296363TextWatcher);
    // Once the stored watcher is removed, edits no longer reach onTextChangedAccount, and then
    // both references are dropped.
    view2131296363TextWatcher = null;
    view2131296363 = null;
    ((TextView) view2131296369).removeTextChangedListener(view2131296369TextWatcher);
    view2131296369TextWatcher = null;
    view2131296369 = null;
    ((CompoundButton) view2131296322).setOnCheckedChangeListener(null);
    view2131296322 = null;
    // Click listeners are replaced with null before the stored views are released.
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    ((CompoundButton) view2131296327).setOnCheckedChangeListener(null);
    view2131296327 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}
