/*
 * Binds and clears AddPicFragment's grid view. The constructor looks up to_repair_pic_list in the
 * given view and fails if it is missing or of the wrong type. unbind nulls the field and throws on
 * a second call.
 */
package cn.com.dalbeno.ruiniu.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.apptoollib.view.list.CusGridView;
import cn.com.dalbeno.ruiniu.R;

public class AddPicFragment_ViewBinding implements Unbinder {
    private AddPicFragment target;

    public AddPicFragment_ViewBinding(AddPicFragment target, View source) {
        this.target = target;

        target.mPicListView = Utils.findRequiredViewAsType(source, R.id.to_repair_pic_list, "field 'mPicListView'", CusGridView.class);
    }

    @Override
    public void unbind() {
        AddPicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPicListView = null;
    }
}
