/*
 * Pager adapter whose pages and tab titles come from two parallel lists. Position n gives
 * fragments.get(n) and titles.get(n), and the page count comes from the fragments list alone.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with a title each, read by position from the two lists.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;
    /**
     * Must hold at least as many titles as there are fragments, because getPageTitle can be asked
     * for any position below getCount.
     */
    private final List<String> titles;

    public MyFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
