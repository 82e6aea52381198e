/*
 * Binds PolicyActivity's WebView field to the view found under the given root, which by default is
 * the window's decor view, and clears it on unbind. The lookup fails if the layout lacks the web
 * view id, and a second unbind throws IllegalStateException.
 */
package cn.com.dalbeno.ruiniu.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class PolicyActivity_ViewBinding implements Unbinder {
  private PolicyActivity target;

  public PolicyActivity_ViewBinding(PolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
    this.target = target;

    target.wbPolicy = Utils.findRequiredViewAsType(source, R.id.wb_policy, "field 'wbPolicy'", WebView.class);
  }

  @Override
  public void unbind() {
    PolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPolicy = null;
  }
}
