/*
 * Binds WareHouseFragment's tab layout field and view pager field to views looked up by id under a
 * root view. unbind nulls them, so the fragment keeps no view references afterwards.
 */
package cn.com.dalbeno.ruiniu.warehouse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

import com.google.android.material.tabs.TabLayout;

public class WareHouseFragment_ViewBinding implements Unbinder {
    private WareHouseFragment target;

    /**
     * findRequiredViewAsType throws when an id is missing or the view has another type, and names
     * the field in its message.
     */
    @UiThread
    public WareHouseFragment_ViewBinding(WareHouseFragment target, View source) {
        this.target = target;

        target.mOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_house_layout, "field 'mOrderTabLayout'", TabLayout.class);
        target.mOrderViewPager = Utils.findRequiredViewAsType(source, R.id.house_viewPager, "field 'mOrderViewPager'", ViewPager.class);
    }

    /**
     * A second call finds target null and throws, so each binding can be cleared only once.
     */
    @Override
    @CallSuper
    public void unbind() {
        WareHouseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mOrderTabLayout = null;
        target.mOrderViewPager = null;
    }
}
