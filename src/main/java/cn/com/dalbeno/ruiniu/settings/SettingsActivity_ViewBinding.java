/*
 * Binds SettingsActivity's four view fields and three click handlers from a root view, and clears
 * them all on unbind. The about, update and logout views each serve as both a field and a click
 * target, so each one is found once, cast to its field's type and kept for listener removal. The
 * version text is only a field.
 */
package cn.com.dalbeno.ruiniu.settings;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    private View aboutView;
    private View updateView;
    private View logoutView;

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // With no source given, the activity's decor view is the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAout' and method 'clickAbout'");
        // castView fails with the field description if the view found is not a TextView.
        target.tvAout = Utils.castView(view, R.id.tv_about, "field 'tvAout'", TextView.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickAbout();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_update, "field 'rvUpadate' and method 'clickUpdate'");
        target.rvUpadate = Utils.castView(view, R.id.lay_update, "field 'rvUpadate'", RelativeLayout.class);
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickUpdate();
            }
        });
        // The version text has no click handler, so it is found and typed in one step and not kept
        // here.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'clickLogout'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickLogout();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be nulled after this.target is
        // cleared.
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity's view fields are null, so code such as initView must not run
        // on them again.
        target.tvAout = null;
        target.rvUpadate = null;
        target.tvVersion = null;
        target.btnLogout = null;

        // Removing each listener drops the anonymous class that captured the activity.
        aboutView.setOnClickListener(null);
        aboutView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
