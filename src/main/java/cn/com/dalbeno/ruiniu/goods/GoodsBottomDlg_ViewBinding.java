/*
 * Binds GoodsBottomDlg's views and click handlers. The constructor looks up each required view in
 * the dialog's decor view and assigns the typed fields. It also attaches debounced click listeners
 * that forward to jian, gongjin, cancel and conmit. The clickable views are kept in fields so
 * unbind can detach their listeners and clear the dialog's view references, and unbind may run
 * only once.
 */
package cn.com.dalbeno.ruiniu.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class GoodsBottomDlg_ViewBinding implements Unbinder {
  private GoodsBottomDlg target;

  private View rbJianView;
  private View rbGjView;
  private View cancelView;
  private View finishView;

  public GoodsBottomDlg_ViewBinding(GoodsBottomDlg target) {
    // This form searches the window's decor view, so the dialog's content view must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsBottomDlg_ViewBinding(final GoodsBottomDlg target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rb_jian, "field 'mRbjian' and method 'jian'");
    target.mRbjian = Utils.castView(view, R.id.rb_jian, "field 'mRbjian'", RadioButton.class);
    rbJianView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // reset runs, so a rapid double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jian();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_gj, "field 'mRbGj' and method 'gongjin'");
    target.mRbGj = Utils.castView(view, R.id.rb_gj, "field 'mRbGj'", RadioButton.class);
    rbGjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gongjin();
      }
    });
    target.mSiglePrice = Utils.findRequiredViewAsType(source, R.id.et_sigle_price, "field 'mSiglePrice'", EditText.class);
    target.mNumOrWeight = Utils.findRequiredViewAsType(source, R.id.et_numorweight, "field 'mNumOrWeight'", EditText.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.et_total_money, "field 'mTotalMoney'", EditText.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mGoodsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btg_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btg_finish, "method 'conmit'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conmit();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsBottomDlg target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbjian = null;
    target.mRbGj = null;
    target.mSiglePrice = null;
    target.mNumOrWeight = null;
    target.mTotalMoney = null;
    target.mGoodsName = null;

    // Listeners are removed so these views no longer hold references back to the dialog.
    rbJianView.setOnClickListener(null);
    rbJianView = null;
    rbGjView.setOnClickListener(null);
    rbGjView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
