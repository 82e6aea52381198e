/*
 * Binds and clears BaseRefrashFragment's swipe layout. The constructor finds refresh_layout in the
 * given view and fails if it is missing or of the wrong type. unbind nulls the field and throws if
 * the bindings were already cleared.
 */
package cn.com.dalbeno.ruiniu.base;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class BaseRefrashFragment_ViewBinding implements Unbinder {
    private BaseRefrashFragment target;

    public BaseRefrashFragment_ViewBinding(BaseRefrashFragment target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseRefrashFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
    }
}
