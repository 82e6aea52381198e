/*
 * Binds the declaration screen's web view into the activity's field and clears it again on unbind.
 * The one-argument constructor searches the window's decor view. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package cn.com.dalbeno.ruiniu.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class DeclareActivity_ViewBinding implements Unbinder {
  private DeclareActivity target;

  public DeclareActivity_ViewBinding(DeclareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeclareActivity_ViewBinding(DeclareActivity target, View source) {
    this.target = target;

    target.wbDeclare = Utils.findRequiredViewAsType(source, R.id.wb_declare, "field 'wbDeclare'", WebView.class);
  }

  @Override
  public void unbind() {
    DeclareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbDeclare = null;
  }
}
