/*
 * Connects GoodsIsUsedActivity's list field and its sure() click handler to the views in the
 * layout. The one-argument constructor searches from the window's decor view. unbind() clears the
 * field and the listener, and it can only be called once.
 */
package cn.com.dalbeno.ruiniu.goods;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class GoodsIsUsedActivity_ViewBinding implements Unbinder {
    private GoodsIsUsedActivity target;

    private View view2131296302;

    public GoodsIsUsedActivity_ViewBinding(GoodsIsUsedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsIsUsedActivity_ViewBinding(final GoodsIsUsedActivity target, View source) {
        this.target = target;

        View view;
        target.mExLv = Utils.findRequiredViewAsType(source, R.id.exlv_goods_details, "field 'mExLv'", ExpandableListView.class);
        // The bt_sure view is kept only so that unbind() can remove its listener.
        view = Utils.findRequiredView(source, R.id.bt_sure, "method 'sure'");
        view2131296302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sure();
            }
        });
    }

    @Override
    public void unbind() {
        GoodsIsUsedActivity target = this.target;
        // target is null after the first unbind(), so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExLv = null;

        view2131296302.setOnClickListener(null);
        view2131296302 = null;
    }
}
