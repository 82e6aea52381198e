/*
 * Connects HomeActivity to its layout: the constructor finds each required view in a source view,
 * stores it in the activity's field, and attaches click listeners that forward to the activity's
 * handler methods. unbind undoes both steps. Construction must come after the layout is in place,
 * and unbind may be called only once.
 */
package cn.com.dalbeno.ruiniu.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

import com.google.android.material.navigation.NavigationView;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;
    /**
     * Each of these fields holds a view that received a click listener, kept only so unbind can
     * detach that listener again.
     */
    private View view7f0900c6;
    private View view7f0900fe;
    private View view7f0900fb;
    private View view7f090117;
    private View view7f090122;
    private View view7f090120;
    private View view7f090121;
    private View view7f09011b;
    private View view7f09011f;
    private View view7f090119;

    /**
     * Binds against the window's decor view, so the activity's content must already be set or the
     * required lookups below fail.
     */
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the source view or if the view it finds has a different
        // type than the one requested.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mNavigtionView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigtionView'", NavigationView.class);
        // A single lookup serves both the field and the click method, which is why the description
        // names both; it is used in the error message if the view is absent.
        view = Utils.findRequiredView(source, R.id.iv_bottom_img, "field 'mBottomImg' and method 'homeSwich'");
        target.mBottomImg = Utils.castView(view, R.id.iv_bottom_img, "field 'mBottomImg'", ImageView.class);
        view7f0900c6 = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has reset, so a quick double tap calls homeSwich only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.homeSwich();
            }
        });
        target.mIvOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'mIvOrder'", ImageView.class);
        target.mIvHouse = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'mIvHouse'", ImageView.class);
        target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
        target.mTvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'mTvHouse'", TextView.class);
        target.tvHomeUsername = Utils.findRequiredViewAsType(source, R.id.tv_home_username, "field 'tvHomeUsername'", TextView.class);
        target.tvHeaderImg = Utils.findRequiredViewAsType(source, R.id.tv_header_img, "field 'tvHeaderImg'", TextView.class);
        // Views that are bound only for a click method get no field on the activity; the local
        // field here is their only reference.
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'order'");
        view7f0900fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.order();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_house, "method 'house'");
        view7f0900fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.house();
            }
        });
        // The five drawer items share onViewClicked and pass the clicked view through, so the
        // activity's switch on the view id tells them apart.
        view = Utils.findRequiredView(source, R.id.nav_mine, "method 'onViewClicked'");
        view7f090117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_yyzh, "method 'onViewClicked'");
        view7f090122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_yjzh, "method 'onViewClicked'");
        view7f090120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_yyje, "method 'onViewClicked'");
        view7f090121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_qtfy, "method 'onViewClicked'");
        view7f09011b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_wallet, "method 'toMyWallet'");
        view7f09011f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMyWallet();
            }
        });
        // HomeActivity.onCreate can also look up this same view by id into mOptionTxt; this
        // binding only adds its click listener.
        view = Utils.findRequiredView(source, R.id.nav_option_txt, "method 'startOrStopWork'");
        view7f090119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startOrStopWork();
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrawerLayout = null;
        target.mViewPager = null;
        target.mNavigtionView = null;
        target.mBottomImg = null;
        target.mIvOrder = null;
        target.mIvHouse = null;
        target.mTvOrder = null;
        target.mTvHouse = null;
        target.tvHomeUsername = null;
        target.tvHeaderImg = null;

        view7f0900c6.setOnClickListener(null);
        view7f0900c6 = null;
        view7f0900fe.setOnClickListener(null);
        view7f0900fe = null;
        view7f0900fb.setOnClickListener(null);
        view7f0900fb = null;
        view7f090117.setOnClickListener(null);
        view7f090117 = null;
        view7f090122.setOnClickListener(null);
        view7f090122 = null;
        view7f090120.setOnClickListener(null);
        view7f090120 = null;
        view7f090121.setOnClickListener(null);
        view7f090121 = null;
        view7f09011b.setOnClickListener(null);
        view7f09011b = null;
        view7f09011f.setOnClickListener(null);
        view7f09011f = null;
        view7f090119.setOnClickListener(null);
        view7f090119 = null;
    }
}
