/*
 * Hosts a two-tab pager: a style gallery page and an editor's pick page. onActivityCreated builds
 * the fragment and title lists in matching order and attaches the pager adapter. It then links the
 * tab bar and gives each tab a custom text view. Visibility changes of this fragment are passed on
 * to the gallery page once it exists.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.databinding.FragmentEricCenterBinding;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.utils.ui.UIUtil;

/**
 * description：eric中心
 */
public class EricCenterFragment extends BaseFragment {

    private FragmentEricCenterBinding binding;
    private GalleryMainFragment galleryFragment;
    private ArticleTopicFragment articleTopicFragment;
    private MyPageAdapter mAdapter;
    /**
     * Pages in tab order. The index in this list must match the title at the same index in titles.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public String getTAG() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (galleryFragment != null){
            galleryFragment.setVisibleToUser(isVisibleToUser);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eric_center, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Clearing first keeps the lists at exactly two entries each time the activity is created
        // again.
        titles.clear();
        fragments.clear();
        titles.add(getString(R.string._style_gallery));
        titles.add(getString(R.string._editor_pick));

        galleryFragment = new GalleryMainFragment();
        articleTopicFragment = new ArticleTopicFragment();

        fragments.add(galleryFragment);
        fragments.add(articleTopicFragment);

        // The child fragment manager ties the two pages to this fragment's lifecycle instead of
        // the activity's.
        mAdapter = new MyPageAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per page from the adapter, so the custom views can
        // only be attached after this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                FontTextView textView = (FontTextView) LayoutInflater.from(mActivity)
                        .inflate(R.layout.item_tab_layout, null);
                textView.setTextColor(Color.parseColor("#ff333333"));
                textView.setText(titles.get(i));
                tab.setCustomView(textView);
            }
        }
        // The font change runs last so that it also reaches the custom tab views set above.
        UIUtil.ChangeTextFont(binding.tabLayout, "fonts/SourceSansPro-Semibold.otf");
    }

    /**
     * Serves pages and titles straight from the two shared lists by position.
     */
    class MyPageAdapter extends FragmentPagerAdapter {
        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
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
}
