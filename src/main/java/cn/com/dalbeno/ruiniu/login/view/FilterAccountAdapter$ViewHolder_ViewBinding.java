/*
 * Binds a FilterAccountAdapter ViewHolder's name, delete and avatar fields to views found by id in
 * a row, and clears them again on unbind.
 */
package cn.com.dalbeno.ruiniu.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.commonlib.view.CircleImageView;
import cn.com.dalbeno.ruiniu.R;

public class FilterAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterAccountAdapter.ViewHolder target;

  public FilterAccountAdapter$ViewHolder_ViewBinding(FilterAccountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or belongs to another view type, and names the field
    // in the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_login_history_name, "field 'name'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.img_delete_history_account, "field 'delete'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_login_history_avatar, "field 'avatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    FilterAccountAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.delete = null;
    target.avatar = null;
  }
}
