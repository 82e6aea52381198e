/*
 * Connects ModifyPsdActivity's annotated fields and click handler to views found in a source view.
 * The constructor looks up each required view, casts it into the target's field, and attaches a
 * debouncing click listener that forwards to onViewClicked for the four clickable ids. unbind
 * reverses this once: it nulls the target's fields and removes the click listeners, using the view
 * references this object kept for that purpose.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class ModifyPsdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as the marker of whether
   * bindings are still active.
   */
  private ModifyPsdActivity target;

  /**
   * Separate references to the clickable views let unbind detach their listeners after the
   * target's own fields have been nulled.
   */
  private View imgOldClearView;
  private View imgNewClearView;
  private View imgNewClearAgainView;
  private View tvComfirmModifyView;

  public ModifyPsdActivity_ViewBinding(ModifyPsdActivity target) {
    // With only the activity given, the whole window's decor view becomes the root searched for
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPsdActivity_ViewBinding(final ModifyPsdActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // EditText; the quoted text names the field in that error.
    target.edtOldPsd = Utils.findRequiredViewAsType(source, R.id.edt_old_psd, "field 'edtOldPsd'", EditText.class);
    View imgOldClearView;
    // Clickable views are found first and cast separately, so one lookup serves both the field
    // assignment and the listener registration.
    imgOldClearView = Utils.findRequiredView(source, R.id.img_old_clear, "field 'imgOldClear' and method 'onViewClicked'");
    target.imgOldClear = Utils.castView(imgOldClearView, R.id.img_old_clear, "field 'imgOldClear'", ImageView.class);
    this.imgOldClearView = imgOldClearView;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap on a clear icon or on confirm calls onViewClicked once.
    imgOldClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgOldCheck = Utils.findRequiredViewAsType(source, R.id.img_old_check, "field 'imgOldCheck'", CheckBox.class);
    target.layoutOldPsd = Utils.findRequiredViewAsType(source, R.id.layout_old_psd, "field 'layoutOldPsd'", LinearLayout.class);
    target.edtNewPsd = Utils.findRequiredViewAsType(source, R.id.edt_new_psd, "field 'edtNewPsd'", EditText.class);
    View imgNewClearView;
    imgNewClearView = Utils.findRequiredView(source, R.id.img_new_clear, "field 'imgNewClear' and method 'onViewClicked'");
    target.imgNewClear = Utils.castView(imgNewClearView, R.id.img_new_clear, "field 'imgNewClear'", ImageView.class);
    this.imgNewClearView = imgNewClearView;
    imgNewClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNewCheck = Utils.findRequiredViewAsType(source, R.id.img_new_check, "field 'imgNewCheck'", CheckBox.class);
    target.layoutNewPsd = Utils.findRequiredViewAsType(source, R.id.layout_new_psd, "field 'layoutNewPsd'", LinearLayout.class);
    target.edtNewPsdAgain = Utils.findRequiredViewAsType(source, R.id.edt_new_psd_again, "field 'edtNewPsdAgain'", EditText.class);
    View imgNewClearAgainView;
    imgNewClearAgainView = Utils.findRequiredView(source, R.id.img_new_clear_again, "field 'imgNewClearAgain' and method 'onViewClicked'");
    target.imgNewClearAgain = Utils.castView(imgNewClearAgainView, R.id.img_new_clear_again, "field 'imgNewClearAgain'", ImageView.class);
    this.imgNewClearAgainView = imgNewClearAgainView;
    imgNewClearAgainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNewCheckAgain = Utils.findRequiredViewAsType(source, R.id.img_new_check_again, "field 'imgNewCheckAgain'", CheckBox.class);
    target.layoutNewPadAgain = Utils.findRequiredViewAsType(source, R.id.layout_new_pad_again, "field 'layoutNewPadAgain'", LinearLayout.class);
    View tvComfirmModifyView;
    tvComfirmModifyView = Utils.findRequiredView(source, R.id.tv_comfirm_modify, "field 'tvComfirmModify' and method 'onViewClicked'");
    target.tvComfirmModify = Utils.castView(tvComfirmModifyView, R.id.tv_comfirm_modify, "field 'tvComfirmModify'", TextView.class);
    this.tvComfirmModifyView = tvComfirmModifyView;
    tvComfirmModifyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPsdActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any later use of a bound view in the activity throws
    // NullPointerException rather than touching a detached view.
    target.edtOldPsd = null;
    target.imgOldClear = null;
    target.imgOldCheck = null;
    target.layoutOldPsd = null;
    target.edtNewPsd = null;
    target.imgNewClear = null;
    target.imgNewCheck = null;
    target.layoutNewPsd = null;
    target.edtNewPsdAgain = null;
    target.imgNewClearAgain = null;
    target.imgNewCheckAgain = null;
    target.layoutNewPadAgain = null;
    target.tvComfirmModify = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    imgOldClearView.setOnClickListener(null);
    imgOldClearView = null;
    imgNewClearView.setOnClickListener(null);
    imgNewClearView = null;
    imgNewClearAgainView.setOnClickListener(null);
    imgNewClearAgainView = null;
    tvComfirmModifyView.setOnClickListener(null);
    tvComfirmModifyView = null;
  }
}
