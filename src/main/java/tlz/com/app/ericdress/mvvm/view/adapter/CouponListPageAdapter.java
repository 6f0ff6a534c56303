/*
 * Pages a list of SpecialProductListFragment instances, with tab titles from a matching string
 * list; both lists are used exactly as passed in. getCount follows the fragment list, so the title
 * list needs at least as many entries because getPageTitle indexes it by the same position.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.mvvm.view.fragment.SpecialProductListFragment;

public class CouponListPageAdapter extends FragmentPagerAdapter {

    private List<SpecialProductListFragment> fragmentLists = new ArrayList<>();
    private List<String> tabLists = new ArrayList<>();

    public CouponListPageAdapter(FragmentManager fm, List<SpecialProductListFragment> fragmentList, List<String> tabList) {
        super(fm);
        this.fragmentLists = fragmentList;
        this.tabLists = tabList;
    }

    @Override
    public SpecialProductListFragment getItem(int position) {
        return fragmentLists.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabLists.get(position);
    }

    @Override
    public int getCount() {
        return fragmentLists.size();
    }
}
