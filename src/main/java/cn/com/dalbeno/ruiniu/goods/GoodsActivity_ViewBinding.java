/*
 * Connects GoodsActivity's annotated view fields to views found under a root view and routes
 * clicks on rl_goods_cheng to goToDetail; unbind clears these links again.
 */
package cn.com.dalbeno.ruiniu.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

import com.google.android.material.tabs.TabLayout;

public class GoodsActivity_ViewBinding implements Unbinder {
  private GoodsActivity target;

  private View rlGoodsChengView;

  /**
   * Uses the activity window's decor view as the root to search.
   */
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws with the named field in the message if the id is missing or the view has
    // the wrong type.
    target.mTabGoods = Utils.findRequiredViewAsType(source, R.id.tab_goods_layout, "field 'mTabGoods'", TabLayout.class);
    target.mGoodsChildrenListView = Utils.findRequiredViewAsType(source, R.id.listview_goods_children, "field 'mGoodsChildrenListView'", ListView.class);
    target.mGoodsDetailListView = Utils.findRequiredViewAsType(source, R.id.listview_goods_details, "field 'mGoodsDetailListView'", ListView.class);
    target.mParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'mParentName'", TextView.class);
    target.mGoodsCheng = Utils.findRequiredViewAsType(source, R.id.iv_goods_cheng, "field 'mGoodsCheng'", ImageView.class);
    target.mSelGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_sel_goods_number, "field 'mSelGoodsNumber'", TextView.class);
    target.mserchGoods = Utils.findRequiredViewAsType(source, R.id.et_serch_goods, "field 'mserchGoods'", EditText.class);
    target.mEntryname = Utils.findRequiredViewAsType(source, R.id.tv_entry_name, "field 'mEntryname'", TextView.class);
    View view;
    // Kept in a field so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.rl_goods_cheng, "method 'goToDetail'");
    rlGoodsChengView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDetail();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabGoods = null;
    target.mGoodsChildrenListView = null;
    target.mGoodsDetailListView = null;
    target.mParentName = null;
    target.mGoodsCheng = null;
    target.mSelGoodsNumber = null;
    target.mserchGoods = null;
    target.mEntryname = null;

    rlGoodsChengView.setOnClickListener(null);
    rlGoodsChengView = null;
  }
}
