/*
 * Supplies the given fragments as pager pages and names them from a fixed array of three titles.
 * The fragment list should hold at most three entries. Titles are indexed by position, so a fourth
 * page would make getPageTitle throw ArrayIndexOutOfBoundsException.
 */
package cn.com.dalbeno.ruiniu.warehouse.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WarePagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fts;
    private String[] strings = {"待入库", "未确认", "历史"};

    public WarePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fts = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fts.get(i);
    }

    @Override
    public int getCount() {
        return fts.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return strings[position];
    }
}
