/*
 * Runs the home screen: a drawer menu, a two-page pager with orders at index 0 and warehouse at
 * index 1, bottom tabs that switch pages, and a toolbar text that toggles whether orders are being
 * taken. onCreate sets up the toolbar option, then initView builds the pages, fills the drawer
 * header from stored preferences, starts the presenter and acts on an "openType" extra. After that
 * it runs the update check and asks for notification permission if it is off. homeNum holds the
 * selected tab and stopStatus a cached copy of the stored order-taking flag; the presenter reports
 * a status change back through operateSuc.
 */
package cn.com.dalbeno.ruiniu.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dalbeno.apptoollib.view.dlg.IOSDialogUtils;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.account.MyWalletActivity;
import cn.com.dalbeno.ruiniu.account.OperatingAccountActivity;
import cn.com.dalbeno.ruiniu.goods.GoodsActivity;
import cn.com.dalbeno.ruiniu.home.adapter.MyPagerAdapter;
import cn.com.dalbeno.ruiniu.home.contract.HomeContract;
import cn.com.dalbeno.ruiniu.home.contract.HomePresenter;
import cn.com.dalbeno.ruiniu.mine.UserInfoActivity;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.order.fragment.OrderFragment;
import cn.com.dalbeno.ruiniu.update.UpdateActivity;
import cn.com.dalbeno.ruiniu.warehouse.WareHouseFragment;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends UpdateActivity<HomePresenter, NetModel> implements HomeContract.View {
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.nav_view)
    NavigationView mNavigtionView;
    @BindView(R.id.iv_bottom_img)
    ImageView mBottomImg;
    @BindView(R.id.iv_order)
    ImageView mIvOrder;
    @BindView(R.id.iv_house)
    ImageView mIvHouse;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_house)
    TextView mTvHouse;
    @BindView(R.id.tv_home_username)
    TextView tvHomeUsername;
    @BindView(R.id.tv_header_img)
    TextView tvHeaderImg;
    /**
     * The list order fixes the pager positions: order(), house(), onPageSelected and the openType
     * handling all assume index 0 is the order fragment and index 1 the warehouse fragment.
     */
    List<Fragment> fragmentList;
    OrderFragment mOrderFragment;
    WareHouseFragment mWareHouseFragment;
    /**
     * Written only by order() and house(), never by swiping the pager; homeSwich reads it to
     * choose what the bottom image does.
     */
    int homeNum = 0;//0订单，1仓库
    /**
     * Set only by uodateStopStatus from preferences; startOrStopWork compares it with "0" to pick
     * the dialog and the value sent to the presenter.
     */
    private String stopStatus;//0=开始接单,1=停止接单
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationCH(R.string.app_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The image option is hidden in favour of the text option; the two lookups fill the fields
        // only when they are still null.
        mOptionView.setVisibility(View.GONE);
        if(mOptionTxtView == null){
            mOptionTxtView = findViewById(R.id.nav_option_txt_layout);
        }
        if(mOptionTxt == null){
            mOptionTxt= findViewById(R.id.nav_option_txt);
        }
        mOptionTxtView.setVisibility(View.VISIBLE);
        // initView must run after mOptionTxt and mOptionTxtView are resolved above, because
        // uodateStopStatus and the page listener both use them.
        initView();
        checkUpdate();
        checkNotifySetting();
    }

    private void initView() {
        // The toolbar image opens the drawer from its start edge.
        mChImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });
        fragmentList = new ArrayList<>();
        mOrderFragment = new OrderFragment();
        mWareHouseFragment = new WareHouseFragment();
        fragmentList.add(mOrderFragment);
        fragmentList.add(mWareHouseFragment);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        tvHomeUsername.setText(mPreferencesManager.getmUserName());
        // The header shows only the last character of the stored name, so "abc" gives "c"; a null
        // or empty name leaves the header text unchanged.
        String userName = mPreferencesManager.getmName();
        if (!TextUtils.isEmpty(userName)) {
            tvHeaderImg.setText(userName.substring(userName.length() - 1));
        }
        uodateStopStatus();
        // Only page 0 shows the start/stop text; swiping changes this visibility but not the tab
        // icons, colours or homeNum.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                if (position == 0){
                    mOptionTxtView.setVisibility(View.VISIBLE);
                }else {
                    mOptionTxtView.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The presenter is started before the launch extra is handled.
        mPresenter.onStart();
        // "1" selects the orders page, its inner page 0 and a refresh; "2" selects the warehouse
        // page and its inner page 1. Any other non-empty value only selects page 0. The switch is
        // skipped entirely while the order fragment's inner pager is still null.
        String openType = getIntent().getStringExtra("openType");
        if(!TextUtils.isEmpty(openType)){
            mViewPager.setCurrentItem(0);
            if (mOrderFragment.mOrderViewPager != null){
                switch (openType){
                    case "1":
                        mViewPager.setCurrentItem(0);
                        if (mOrderFragment.mOrderViewPager != null){
                            order();
                            mOrderFragment.mOrderViewPager.setCurrentItem(0);
                            mOrderFragment.reFrash();
                        }
                        break;
                    case "2":
                        mViewPager.setCurrentItem(1);
                        if (mOrderFragment.mOrderViewPager != null){
                            house();
                            mWareHouseFragment.mOrderViewPager.setCurrentItem(1);
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles the same extra when a new intent reaches an existing instance; unlike initView,
        // an unknown non-empty value leaves the current page unchanged.
        String openType = intent.getStringExtra("openType");
        if(!TextUtils.isEmpty(openType)){
            if (mOrderFragment.mOrderViewPager != null){
                switch (openType){
                    case "1":
                        mViewPager.setCurrentItem(0);
                        if (mOrderFragment.mOrderViewPager != null){
                            order();
                            mOrderFragment.mOrderViewPager.setCurrentItem(0);
                            mOrderFragment.reFrash();
                        }
                        break;
                    case "2":
                        mViewPager.setCurrentItem(1);
                        if (mOrderFragment.mOrderViewPager != null){
                            house();
                            mWareHouseFragment.mOrderViewPager.setCurrentItem(1);
                        }
                        break;
                }
            }
        }
    }

    private void uodateStopStatus() {
        // "0" shows the start label; any other value shows the stop label.
        stopStatus = mPreferencesManager.getStopStatus();//0=开始接单,1=停止接单
        if(stopStatus.equals("0")){
            mOptionTxt.setText("开始接单");
        }else{
            mOptionTxt.setText("停止接单");
        }
    }

    @OnClick(R.id.iv_bottom_img)
    void homeSwich() {
        if (homeNum == 0) {
            mOrderFragment.reFrash();
        } else {
            startActivity(GoodsActivity.getEntryIntent(this, "entry"));
        }
    }

    @OnClick(R.id.ll_order)
    void order() {
        mViewPager.setCurrentItem(0);
        mBottomImg.setImageResource(R.drawable.ic_refrash);
        mIvOrder.setImageResource(R.drawable.ic_order_sel);
        mTvOrder.setTextColor(getColor(R.color.toolbar));
        mIvHouse.setImageResource(R.drawable.ic_house_nosel);
        mTvHouse.setTextColor(getColor(R.color.donkey_txt));
        homeNum = 0;
    }

    @OnClick(R.id.ll_house)
    void house() {
        // Mirrors order() for page 1, and also gives the bottom image a different icon for the
        // goods action.
        homeNum = 1;
        mViewPager.setCurrentItem(1);
        mBottomImg.setImageResource(R.drawable.ic_fast_order_bottom);
        mIvOrder.setImageResource(R.drawable.ic_order_nosel);
        mTvOrder.setTextColor(getColor(R.color.donkey_txt));
        mIvHouse.setImageResource(R.drawable.ic_house_sel);
        mTvHouse.setTextColor(getColor(R.color.toolbar));
    }

    /**
     * Only the profile and operating-account items close the drawer; the three remaining items
     * show a toast and leave it open.
     */
    @OnClick({R.id.nav_mine, R.id.nav_yjzh, R.id.nav_yyje, R.id.nav_qtfy, R.id.nav_yyzh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_mine:
                mDrawerLayout.closeDrawers();
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.nav_yjzh:
            case R.id.nav_yyje:
            case R.id.nav_qtfy:
                showToast(R.string.coming_soon);
                break;
            case R.id.nav_yyzh:
                mDrawerLayout.closeDrawers();
                startActivity(new Intent(this, OperatingAccountActivity.class));
                break;
        }
    }

    @Override
    public void noUpdateTip() {

    }

    @OnClick(R.id.nav_wallet)
    public void toMyWallet() {
        mDrawerLayout.closeDrawers();
        startActivity(new Intent(this, MyWalletActivity.class));
    }
    @OnClick(R.id.nav_option_txt)
    public void startOrStopWork() {
        // The presenter is called only from the dialog's confirm callback: a stored "0" sends "1",
        // and any other stored value sends "0".
        if(stopStatus.equals("0")){
            IOSDialogUtils.getInstance().showMsgDlg(HomeActivity.this, "确定开始接单吗", "确定", true,true,new IOSDialogUtils.OnClickIOSDialog() {
                @Override
                public void whatTodoWhenClick() {
                    mPresenter.stopOrStartWork("1");
                }
            });
        }else{
            IOSDialogUtils.getInstance().showMsgDlg(HomeActivity.this, "确定停止接单吗", "确定", true,true,new IOSDialogUtils.OnClickIOSDialog() {
                @Override
                public void whatTodoWhenClick() {
                    mPresenter.stopOrStartWork("0");
                }
            });
        }
    }

    @Override
    public void operateSuc() {
        // Re-reads the stored status instead of flipping the field, so the label follows whatever
        // the preferences hold after the call.
        uodateStopStatus();
    }

    /**
     * 检查是否打开消息通知
     */
    private void checkNotifySetting() {
        // Nothing happens when notifications are already enabled; otherwise the settings screen
        // opens only if the user confirms.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            IOSDialogUtils.getInstance().showMsgDlg(HomeActivity.this, "通知权限未打开，是否前往打开权限", "确定", true, true, new IOSDialogUtils.OnClickIOSDialog() {
                @Override
                public void whatTodoWhenClick() {
                    goToNotice();
                }
            });
        }
    }

    private void goToNotice() {
        try {
            // The package name and uid are put under both the platform extra keys and plain keys.
            // If starting this screen throws, the catch opens the app-details settings screen for
            // this package instead.
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }
}
