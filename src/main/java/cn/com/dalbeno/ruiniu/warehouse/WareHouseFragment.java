package cn.com.dalbeno.ruiniu.warehouse;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseFragment;
import cn.com.dalbeno.ruiniu.warehouse.adapter.WarePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts three tabs in this order: wait-in, wait-sure, history. Tab position equals the order in
 * which the fragments are added to fragmentList.
 */
public class WareHouseFragment extends BaseFragment{

    @BindView(R.id.tab_house_layout)
    TabLayout mOrderTabLayout;

    @BindView(R.id.house_viewPager)
    public ViewPager mOrderViewPager;

    private List<Fragment> fragmentList = new ArrayList<>();

    private WarePagerAdapter mWareAdapter;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_house;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A recreated view runs this again on the same instance: the list starts over at three.
        fragmentList.clear();
        fragmentList.add(new WareWaitInFragment());
        fragmentList.add(new WareWaitSureFragment());
        fragmentList.add(new WareHistoryFragment());
        initView();
    }

    private void initView() {
        // The tab fragments are nested, so they belong to the child fragment manager and come back
        // with this fragment's view.
        mWareAdapter = new WarePagerAdapter(getChildFragmentManager(), fragmentList);
        mOrderViewPager.setAdapter(mWareAdapter);
        // setupWithViewPager builds the tabs from the adapter, taking tab titles from its page
        // titles.
        mOrderTabLayout.setupWithViewPager(mOrderViewPager);
    }


}
