/*
 * Hosts the three order tabs and reports the collector's position. onActivityCreated builds the
 * child fragments, loads the collector id, starts the AMap location client and schedules a
 * repeating upload. Each successful fix updates the location label and coordinates; the first one
 * also builds the pager and uploads at once. The OrderContract.View callbacks here are empty, and
 * the presenter is used only for uploads.
 */
package cn.com.dalbeno.ruiniu.order.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.RuiNiuContent;
import cn.com.dalbeno.ruiniu.base.BaseFragment;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;
import cn.com.dalbeno.ruiniu.order.contract.OrderContract;
import cn.com.dalbeno.ruiniu.order.contract.OrderPresenter;
import cn.com.dalbeno.ruiniu.order.fragment.adapter.OrderPagerAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment<OrderPresenter, NetModel> implements OrderContract.View {
    private static final String TAG = "OrderFragment";
    private OrderPagerAdapter mOrderAdapter;
    @BindView(R.id.tab_order_layout)
    TabLayout mOrderTabLayout;
    @BindView(R.id.order_viewPager)
    public ViewPager mOrderViewPager;
    @BindView(R.id.tv_location_name)
    TextView mLocationName;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    private OrderOrderFragment mOrderFragment;
    private OrderAlreadyFragment mAlreadyFragment;
    private OrderHistoryFragment mHistoryFragment;
    /**
     * The order of adding sets tab order: index 2 is the history page, which onPageSelected uses
     * to hide the location bar.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    public AMapLocationClient mLocationClient = null;
    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mOrderFragment = new OrderOrderFragment();
        mAlreadyFragment = new OrderAlreadyFragment();
        mHistoryFragment = new OrderHistoryFragment();
        fragmentList.add(mOrderFragment);
        fragmentList.add(mAlreadyFragment);
        fragmentList.add(mHistoryFragment);
        mPresenter.onStart();
        initLocation();
        sedLocation();
    }
    //上传位置
    private void sedLocation() {
        // The first timer upload happens one TIME later, not at once.
        handler.postDelayed(runnable,TIME);
    }

    private boolean hasLocation = false;
    /**
     * 1000*60*2 = 120000 ms, so the runnable uploads every two minutes.
     */
    private int TIME = 1000*60*2;
    /**
     * Stays "0" until the first fix, so a timer upload before then sends 0 and 0.
     */
    private String lon = "0";
    private String lat = "0";
    Handler handler = new Handler();
    Runnable runnable = new Runnable(){
        @Override
        public void run() {
            // Reposts itself before uploading, so the cycle continues until onDestroyView removes
            // it.
            handler.postDelayed(this,TIME);
            mPresenter.saveLonAndrLat(lon,lat);
        }
    };

    private void initLocation() {
        mLocationClient = new AMapLocationClient(getActivityContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(final AMapLocation amapLocation) {
                if(amapLocation!=null) {
                    Log.e("location:",amapLocation.getCity()+amapLocation.getProvince()+amapLocation.getDistrict()+amapLocation.getStreet()+amapLocation.getStreetNum());
                    if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        // Results are applied on the UI thread because they touch mLocationName
                        // and the pager.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mLocationName.setText(amapLocation.getRoad());
                                lon = amapLocation.getLongitude()+"";
                                lat = amapLocation.getLatitude()+"";
                                // The shared RuiNiuContent location, which the order lists query
                                // with, changes only when the fix has a city name; lon and lat
                                // above change on every fix.
                                if(!TextUtils.isEmpty(amapLocation.getCity())){
                                    RuiNiuContent.city = amapLocation.getCity();
                                    RuiNiuContent.lng = amapLocation.getLongitude()+"";
                                    RuiNiuContent.lat = amapLocation.getLatitude()+"";
                                }
                                // Only the first successful fix builds the pager and uploads right
                                // away, so the tabs and their list requests appear only once a
                                // position is known.
                                if(!hasLocation) {
                                    initView();
                                    mPresenter.saveLonAndrLat(lon,lat);
                                    hasLocation = true;
                                }
                            }
                        });

                    }
                }
            }
        });
        mLocationClient.startLocation();
    }

    /**
     * The location client and the upload runnable start with the view (onActivityCreated), so
     * both end with it.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(runnable);
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroyView();
    }

    private void initView() {
        mOrderAdapter = new OrderPagerAdapter(getChildFragmentManager(), fragmentList);
        mOrderViewPager.setAdapter(mOrderAdapter);
        // ViewPager raises limits below 1 to 1, so the neighbouring pages are still created.
        mOrderViewPager.setOffscreenPageLimit(0);
        mOrderTabLayout.setupWithViewPager(mOrderViewPager);

        mOrderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position==2){
                    rlLocation.setVisibility(View.GONE);
                }else{
                    rlLocation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Needs onActivityCreated to have run, as the three child fragments are created there.
     */
    public void reFrash(){
        mOrderFragment.onRefresh();
        mAlreadyFragment.onRefresh();
        mHistoryFragment.onRefresh();
    }

    @Override
    public void upView() {

    }

    @Override
    public void showOrderSuccessTip() {

    }

    @Override
    public void stopRefrash() {

    }

    @Override
    public void showPayBotom(OrderEntity orderEntity, String balance) {

    }
}
