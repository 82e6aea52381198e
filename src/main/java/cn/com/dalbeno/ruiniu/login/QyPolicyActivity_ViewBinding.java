/*
 * Binds QyPolicyActivity's WebView field to the view found under the given root, which by default
 * is the window's decor view, and sets it to null on unbind. The lookup fails when the id is
 * absent, and calling unbind twice throws IllegalStateException.
 */
package cn.com.dalbeno.ruiniu.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class QyPolicyActivity_ViewBinding implements Unbinder {
  private QyPolicyActivity target;

  public QyPolicyActivity_ViewBinding(QyPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QyPolicyActivity_ViewBinding(QyPolicyActivity target, View source) {
    this.target = target;

    target.wbPolicy = Utils.findRequiredViewAsType(source, R.id.wb_policy, "field 'wbPolicy'", WebView.class);
  }

  @Override
  public void unbind() {
    QyPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPolicy = null;
  }
}
