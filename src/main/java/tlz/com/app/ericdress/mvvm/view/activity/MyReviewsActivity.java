/*
 * Shows two swipeable tabs of review lists, one for reviews still to be written and one for
 * reviews already written, on a single screen. onCreate inflates the data-bound layout and then
 * runs initView. initView fills two parallel lists, one of tab titles and one of fragments, and
 * attaches MyPageAdapter to the ViewPager. The adapter reads both lists by position. TabLayout
 * then builds its tabs from the adapter, and each tab gets an inflated custom title view.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.databinding.ActivityMyreviewsBinding;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.AwaitingReviewFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.MyReviewFragment;
import tlz.com.app.ericdress.utils.ga.EventUtil;
import tlz.com.app.ericdress.utils.ui.UIUtil;

public class MyReviewsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMyreviewsBinding binding;
    private MyPageAdapter mAdapter;
    public int index = 1;
    private AwaitingReviewFragment awaitingReviewFragment;
    private MyReviewFragment myReviewFragment;
    /**
     * Pages in tab order; MyPageAdapter reads this list by position, so its order must match
     * titles.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Gives Firebase Performance's app start trace a timestamp tagged with this class name,
        // before the superclass runs; onStart and onResume do the same.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.MyReviewsActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myreviews);
        initView();

        EventUtil.pushScreenEvent("my_review_list");
    }

    /**
     * Parallel to fragments: entry i is both the custom label of tab i and the adapter's page
     * title for position i.
     */
    private List<String> titles = new ArrayList<>();

    public void initView() {
        // Swaps line breaks in this string for spaces so the tab label reads as one line.
        titles.add(getString(R.string.awaiting_review).replace("\n", " "));
        titles.add(getString(R.string.my_reviews));

        awaitingReviewFragment = new AwaitingReviewFragment();
        myReviewFragment = new MyReviewFragment();
        fragments.add(awaitingReviewFragment);
        fragments.add(myReviewFragment);
        // Both lists must be complete before the adapter is attached. setupWithViewPager creates
        // one tab per getCount() entry, so getTabAt(0) and getTabAt(1) exist only after it.
        mAdapter = new MyPageAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(mAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Replaces each tab's default label with a FontTextView; the null check skips any index
        // that has no tab.
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab coustomTab = binding.tabLayout.getTabAt(i);

            if (coustomTab != null) {
                // Inflated with no parent and cast directly. The root of item_tab_layout must
                // therefore be a FontTextView, or this throws ClassCastException.
                FontTextView txt_title = (FontTextView) LayoutInflater.from(mActivity).inflate(R.layout.item_tab_layout, null);

                txt_title.setTextColor(Color.parseColor("#ff333333"));
                txt_title.setText(titles.get(i));
                coustomTab.setCustomView(txt_title);
            }
        }
        UIUtil.ChangeTextFont(binding.tabLayout, "fonts/SourceSansPro-Semibold.otf");
        UIUtil.reflexTabLine(binding.tabLayout);
        UIUtil.setTablyoutFull(binding.tabLayout);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * getItem returns the two instances built in initView rather than creating new ones, so
     * position 0 is always awaitingReviewFragment and position 1 is myReviewFragment.
     */
    class MyPageAdapter extends FragmentStatePagerAdapter {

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

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.MyReviewsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.MyReviewsActivity");
        super.onStart();
    }
}
