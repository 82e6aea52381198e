/*
 * Connects GoodsDetailActivity's annotated fields and click handlers to the views in its layout,
 * and removes those connections again. The one-argument constructor searches from the window's
 * decor view; the two-argument one looks up each id in source and writes the found views into the
 * target's fields. Each clickable view is kept in a field so that unbind() can remove its listener
 * later. Clicks pass through DebouncingOnClickListener to the target's onClick, removePic,
 * twohand, conmit and addGoods methods. unbind() clears the target's fields and listeners, and it
 * can only be called once.
 */
package cn.com.dalbeno.ruiniu.goods;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * This is set to null by unbind(), and that null is how a second call is detected.
     */
    private GoodsDetailActivity target;

    /**
     * These views are kept only so that unbind() can detach their click listeners.
     */
    private View view2131296453;
    private View view2131296474;
    private View view2131296304;
    private View view2131296295;
    private View view2131296594;

    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required view has to exist under source; the quoted text names the field and method in
        // the error if the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onClick'");
        // This one view fills a field and also receives a click handler.
        target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
        view2131296453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.ivTakePic = Utils.findRequiredViewAsType(source, R.id.iv_take_pic, "field 'ivTakePic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_pic_remove, "field 'ivPicRemove' and method 'removePic'");
        target.ivPicRemove = Utils.castView(view, R.id.iv_pic_remove, "field 'ivPicRemove'", ImageView.class);
        view2131296474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.removePic();
            }
        });
        target.rlPicAdd = Utils.findRequiredViewAsType(source, R.id.rl_pic_add, "field 'rlPicAdd'", RelativeLayout.class);
        target.mExLv = Utils.findRequiredViewAsType(source, R.id.exlv_goods_details, "field 'mExLv'", ExpandableListView.class);
        target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_money, "field 'mTotalMoney'", TextView.class);
        target.mLLPicCont = Utils.findRequiredViewAsType(source, R.id.ll_pic_cont, "field 'mLLPicCont'", LinearLayout.class);
        // bt_used only gets a click handler and is not stored in any field of the target.
        view = Utils.findRequiredView(source, R.id.bt_used, "method 'twohand'");
        view2131296304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.twohand();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_conmit, "method 'conmit'");
        view2131296295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.conmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add_goods, "method 'addGoods'");
        view2131296594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addGoods();
            }
        });
    }

    @Override
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // A second unbind() throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAddPic = null;
        target.ivTakePic = null;
        target.ivPicRemove = null;
        target.rlPicAdd = null;
        target.mExLv = null;
        target.mTotalMoney = null;
        target.mLLPicCont = null;

        // The listeners are detached so the views no longer call into the activity after
        // unbinding.
        view2131296453.setOnClickListener(null);
        view2131296453 = null;
        view2131296474.setOnClickListener(null);
        view2131296474 = null;
        view2131296304.setOnClickListener(null);
        view2131296304 = null;
        view2131296295.setOnClickListener(null);
        view2131296295 = null;
        view2131296594.setOnClickListener(null);
        view2131296594 = null;
    }
}
