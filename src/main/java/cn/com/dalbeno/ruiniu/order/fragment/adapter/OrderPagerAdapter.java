/*
 * Serves a fixed list of fragments as pager pages, position i mapping to fts.get(i), with titles
 * taken from a three-entry array.
 */
package cn.com.dalbeno.ruiniu.order.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fts;
    /**
     * Titles by page index; a fourth fragment would make getPageTitle throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[]strings={"订单","已接单","历史"};
    public OrderPagerAdapter(FragmentManager fm, List<Fragment> fts) {
        super(fm);
        this.fts=fts;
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
