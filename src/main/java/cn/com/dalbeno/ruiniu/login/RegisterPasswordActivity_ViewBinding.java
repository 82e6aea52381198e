/*
 * Attaches RegisterPasswordActivity's views. It looks up each required id under a root view,
 * stores the view in the activity's field, and routes clicks on six of them to onViewClicked. The
 * private View fields keep each clicked view so unbind can detach its listener. unbind then nulls
 * the activity's fields and can run only once per binding.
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

public class RegisterPasswordActivity_ViewBinding implements Unbinder {
  private RegisterPasswordActivity target;

  private View view7f0900ba;

  private View view7f0900a7;

  private View view7f0900bb;

  private View view7f0900a8;

  private View view7f090114;

  private View view7f09003b;

  /**
   * With only the activity given, the window's decor view is the root, so ids are searched across
   * the whole window.
   */
  public RegisterPasswordActivity_ViewBinding(RegisterPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPasswordActivity_ViewBinding(final RegisterPasswordActivity target, View view) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, cast to the field type, kept in a
    // private field and given a listener.
    View clickView;
    // findRequiredViewAsType throws if the id is absent or its view has another type; the quoted
    // text names the field in that error message.
    target.edtRegisterPwd = Utils.findRequiredViewAsType(view, R.id.edt_register_pwd, "field 'edtRegisterPwd'", EditText.class);
    target.edtPwdAgain = Utils.findRequiredViewAsType(view, R.id.edt_pwd_again, "field 'edtPwdAgain'", EditText.class);
    clickView = Utils.findRequiredView(view, R.id.img_register_check, "field 'imgRegisterCheck' and method 'onViewClicked'");
    target.imgRegisterCheck = Utils.castView(clickView, R.id.img_register_check, "field 'imgRegisterCheck'", CheckBox.class);
    view7f0900ba = clickView;
    // DebouncingOnClickListener ignores a click that lands before the re-enable it posts to the
    // main thread has run, then forwards the view to onViewClicked, which tells the views apart by
    // id.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.img_check_again, "field 'imgCheckAgain' and method 'onViewClicked'");
    target.imgCheckAgain = Utils.castView(clickView, R.id.img_check_again, "field 'imgCheckAgain'", CheckBox.class);
    view7f0900a7 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.img_register_clear, "field 'imgRegisterClear' and method 'onViewClicked'");
    target.imgRegisterClear = Utils.castView(clickView, R.id.img_register_clear, "field 'imgRegisterClear'", ImageView.class);
    view7f0900bb = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.img_clear_again, "field 'imgClearAgain' and method 'onViewClicked'");
    target.imgClearAgain = Utils.castView(clickView, R.id.img_clear_again, "field 'imgClearAgain'", ImageView.class);
    view7f0900a8 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and confirm only dispatch clicks; the activity keeps no fields for them.
    clickView = Utils.findRequiredView(view, R.id.nav_back, "method 'onViewClicked'");
    view7f090114 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.btn_register_comfirm, "method 'onViewClicked'");
    view7f09003b = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPasswordActivity target = this.target;
    // target is cleared first, so a second unbind call reaches this check and throws instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtRegisterPwd = null;
    target.edtPwdAgain = null;
    target.imgRegisterCheck = null;
    target.imgCheckAgain = null;
    target.imgRegisterClear = null;
    target.imgClearAgain = null;

    // Removing each listener drops the reference to the activity that the view holds through the
    // anonymous listener.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f09003b.setOnClickListener(null);
    view7f09003b = null;
  }
}
