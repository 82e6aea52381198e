/*
 * Supplies a view pager with fragments from a list the caller passes in, one page per element, so
 * the page count and page order follow that list exactly.
 */
package cn.com.dalbeno.ruiniu.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fts;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fts) {
        super(fm);
        this.fts = fts;
    }

    @Override
    public Fragment getItem(int position) {
        return fts.get(position);
    }

    @Override
    public int getCount() {
        return fts.size();
    }
}
