/*
 * Finds the list and the swipe layout by id in an inflated layout and stores them in the fragment;
 * unbind nulls both fields, and a second call throws. No click listeners are bound.
 */
package cn.com.dalbeno.ruiniu.order.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class OrderOrderFragment_ViewBinding implements Unbinder {
    private OrderOrderFragment target;


    public OrderOrderFragment_ViewBinding(OrderOrderFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.pl_order_list, "field 'mListView'", ListView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderOrderFragment target = this.target;
        // A null target marks that unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.swipeLayout = null;
    }
}
