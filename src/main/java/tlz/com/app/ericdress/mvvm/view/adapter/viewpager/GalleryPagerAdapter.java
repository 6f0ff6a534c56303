/*
 * Supplies a ViewPager with GalleryListFragment pages and their tab titles from two lists set by
 * the caller, paging through FragmentStatePagerAdapter.
 */
package tlz.com.app.ericdress.mvvm.view.adapter.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import tlz.com.app.ericdress.mvvm.view.fragment.GalleryListFragment;

public class GalleryPagerAdapter extends FragmentStatePagerAdapter {

    private List<GalleryListFragment> galleryFragmentLists;
    private List<String> tabLists;

    public GalleryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setGalleryFragmentLists(List<GalleryListFragment> galleryFragmentLists) {
        this.galleryFragmentLists = galleryFragmentLists;
    }

    public void setTabLists(List<String> tabLists) {
        this.tabLists = tabLists;
    }

    @Override
    public Fragment getItem(int position) {
        return galleryFragmentLists.get(position);
    }

    @Override
    public int getCount() {
        // Reports zero pages until a fragment list is set; the tab list must then have at least as
        // many entries, in matching order, since getPageTitle indexes it by the same position.
        return galleryFragmentLists != null ? galleryFragmentLists.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabLists.get(position);
    }
}
