/*
 * Finds the fragment's views in an inflated layout by id, stores them in the fragment's fields,
 * and attaches click listeners to the two date texts and two clear buttons that forward to
 * onViewClicked. The constructor needs a source view that already holds every id; unbind later
 * nulls the fields and removes the listeners, and a second unbind throws.
 */
package cn.com.dalbeno.ruiniu.order.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class OrderHistoryFragment_ViewBinding implements Unbinder {
    private OrderHistoryFragment target;

    /**
     * Kept only so unbind can detach the click listeners it set on these four views.
     */
    private View startTimeView;
    private View endTimeView;
    private View clearStartView;
    private View clearEndView;

    public OrderHistoryFragment_ViewBinding(final OrderHistoryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field name if the id is absent or the view
        // has the wrong type.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.pl_order_already, "field 'mListView'", ListView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // A view is looked up once and then serves both as the typed field and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_order_start_time, "field 'tvOrderStartTime' and method 'onViewClicked'");
        target.tvOrderStartTime = Utils.castView(view, R.id.tv_order_start_time, "field 'tvOrderStartTime'", TextView.class);
        startTimeView = view;
        // DebouncingOnClickListener drops quick repeat taps, so one tap opens a date dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_end_time, "field 'tvOrderEndTime' and method 'onViewClicked'");
        target.tvOrderEndTime = Utils.castView(view, R.id.tv_order_end_time, "field 'tvOrderEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.igb_clear_start, "field 'igbClearStart' and method 'onViewClicked'");
        target.igbClearStart = Utils.castView(view, R.id.igb_clear_start, "field 'igbClearStart'", ImageButton.class);
        clearStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.igb_clear_end, "field 'igbClearEnd' and method 'onViewClicked'");
        target.igbClearEnd = Utils.castView(view, R.id.igb_clear_end, "field 'igbClearEnd'", ImageButton.class);
        clearEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderHistoryFragment target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.swipeLayout = null;
        target.tvOrderStartTime = null;
        target.tvOrderEndTime = null;
        target.llSelectTime = null;
        target.igbClearStart = null;
        target.igbClearEnd = null;

        // Listeners are removed so the views no longer hold references back into the fragment.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        clearStartView.setOnClickListener(null);
        clearStartView = null;
        clearEndView.setOnClickListener(null);
        clearEndView = null;
    }
}
