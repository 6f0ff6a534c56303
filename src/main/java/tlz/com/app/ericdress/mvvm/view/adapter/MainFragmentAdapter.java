/*
 * Feeds a FragmentPagerAdapter from a fixed list given at construction: page n is
 * fragments.get(n), and the page count is the list's size.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's tab pages, one fragment each.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Must not be null, since getCount reads its size directly.
     */
    private final List<Fragment> fragments;

    public MainFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
