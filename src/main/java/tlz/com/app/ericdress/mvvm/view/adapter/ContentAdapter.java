/*
 * Pages a list of fragments in a view pager, with titles taken from a tag list. getItemPosition
 * returns POSITION_NONE, so every notifyDataSetChanged re-creates the pages. instantiateItem runs
 * its own fragment transactions. setTagList and setFragments are separate calls, and getPageTitle
 * indexes titles by page position, so titles needs an entry for each fragment.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.models.ResultModel.Topic_newin_Ext;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;

public class ContentAdapter extends FragmentPagerAdapter {
    List<BaseFragment> fragments;

    List<String> titles = new ArrayList<>();
    List<Topic_newin_Ext> tagList;

    protected FragmentManager fragmentManager;

    public ContentAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public void setTagList(List<Topic_newin_Ext> tagList) {
        this.tagList = tagList;
        // The titles are cleared first, so calling this again replaces them rather than appending.
        titles.clear();
        for (Topic_newin_Ext topic_newin_ext : tagList) {
            titles.add(topic_newin_ext.getName());

        }
    }

    //加入pre-sale
    public void addPresale() {
        // Inserts the presale title at index 2 only when there are at least two titles and more
        // fragments than titles. For example, 3 titles and 4 fragments puts presale at index 2 and
        // shifts the old third title to index 3. After that the counts are equal, so a repeat call
        // does nothing.
        if (titles.size() >= 2 && fragments != null && fragments.size() > titles.size()) {
            titles.add(2, StringUtil.getString(R.string.presale));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<BaseFragment> fragments) {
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

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every page on a data change.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Remove fragments previously attached under the pager's default tags
        for (int i = 0; i < getCount(); i++) {
            long itemId = getItemId(i);
            String name = makeFragmentName(container.getId(), itemId);
            BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                ft.remove(fragment);
            }
        }

        // A fragment that is already added is shown and attached with commit. Otherwise it is
        // added to the container without a tag and committed allowing state loss.
        if (getItem(position).isAdded()) {
            ft.show(getItem(position)).attach(getItem(position)).commit();
        } else {
            ft.add(container.getId(), getItem(position)).attach(getItem(position)).commitAllowingStateLoss();
        }
        return getItem(position);
    }

    /**
     * Builds the same tag format FragmentPagerAdapter uses for the fragments it adds.
     */
    private String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

}
