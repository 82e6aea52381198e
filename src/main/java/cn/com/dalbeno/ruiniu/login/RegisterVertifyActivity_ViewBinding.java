/*
 * Attaches RegisterVertifyActivity's views by id beneath a root view. It stores nine of them in
 * the activity's fields and routes clicks on five to onViewClicked. Each clicked view is also kept
 * in a private field so unbind can remove its listener. unbind nulls the activity's fields and
 * listeners and may be called only once.
 */
package cn.com.dalbeno.ruiniu.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class RegisterVertifyActivity_ViewBinding implements Unbinder {
  private RegisterVertifyActivity target;

  private View view7f090114;

  private View view7f0900aa;

  private View view7f0900ad;

  private View view7f0901e7;

  private View view7f09003c;

  public RegisterVertifyActivity_ViewBinding(RegisterVertifyActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterVertifyActivity_ViewBinding(final RegisterVertifyActivity target, View view) {
    this.target = target;

    View clickView;
    clickView = Utils.findRequiredView(view, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout; any other type in the layout makes it
    // throw at bind time.
    target.navBack = Utils.castView(clickView, R.id.nav_back, "field 'navBack'", LinearLayout.class);
    view7f090114 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAccount = Utils.findRequiredViewAsType(view, R.id.edt_account, "field 'edtAccount'", EditText.class);
    clickView = Utils.findRequiredView(view, R.id.img_delete_account, "field 'imgDeleteAccount' and method 'onViewClicked'");
    target.imgDeleteAccount = Utils.castView(clickView, R.id.img_delete_account, "field 'imgDeleteAccount'", ImageView.class);
    view7f0900aa = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbAccount and layLoginUname are only stored in fields and get no click listener.
    target.cbAccount = Utils.findRequiredViewAsType(view, R.id.cb_account, "field 'cbAccount'", CheckBox.class);
    target.layLoginUname = Utils.findRequiredView(view, R.id.lay_login_uname, "field 'layLoginUname'");
    target.edtPwd = Utils.findRequiredViewAsType(view, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    clickView = Utils.findRequiredView(view, R.id.img_delete_pwd, "field 'imgDeletePwd' and method 'onViewClicked'");
    target.imgDeletePwd = Utils.castView(clickView, R.id.img_delete_pwd, "field 'imgDeletePwd'", ImageView.class);
    view7f0900ad = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on this link reach onViewClicked only while the view is clickable, and the countdown
    // turns that off until it finishes.
    clickView = Utils.findRequiredView(view, R.id.tv_get_vertify_code, "field 'tvGetVertifyCode' and method 'onViewClicked'");
    target.tvGetVertifyCode = Utils.castView(clickView, R.id.tv_get_vertify_code, "field 'tvGetVertifyCode'", TextView.class);
    view7f0901e7 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.btn_register_next, "field 'btnRegisterNext' and method 'onViewClicked'");
    target.btnRegisterNext = Utils.castView(clickView, R.id.btn_register_next, "field 'btnRegisterNext'", Button.class);
    view7f09003c = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterVertifyActivity target = this.target;
    // A second call finds target null and throws, so each binding unbinds once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.edtAccount = null;
    target.imgDeleteAccount = null;
    target.cbAccount = null;
    target.layLoginUname = null;
    target.edtPwd = null;
    target.imgDeletePwd = null;
    target.tvGetVertifyCode = null;
    target.btnRegisterNext = null;

    // Detaching the listeners drops each view's reference back to the activity through the
    // anonymous listener.
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f09003c.setOnClickListener(null);
    view7f09003c = null;
  }
}
