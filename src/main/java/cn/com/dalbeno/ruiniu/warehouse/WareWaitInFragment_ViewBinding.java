/*
 * Binds WareWaitInFragment's list field and swipe layout field to views looked up by id under a
 * root view. unbind nulls them, so the fragment keeps no view references afterwards.
 */
package cn.com.dalbeno.ruiniu.warehouse;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class WareWaitInFragment_ViewBinding implements Unbinder {
    private WareWaitInFragment target;

    /**
     * findRequiredViewAsType throws when an id is missing or the view has another type, and names
     * the field in its message.
     */
    @UiThread
    public WareWaitInFragment_ViewBinding(WareWaitInFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.pl_order_already, "field 'mListView'", ListView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    /**
     * A second call finds target null and throws, so each binding can be cleared only once.
     */
    @Override
    @CallSuper
    public void unbind() {
        WareWaitInFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListView = null;
        target.swipeLayout = null;
    }
}
