/*
 * Shows three TopicFragment pages, titled title0 to title2, in a tabbed view pager under a
 * scrollable header layout. The header layout asks a container callback for the scrollable view of
 * the current page, so header scrolling follows whichever fragment is selected.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.databinding.LayoutTestBinding;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.fragment.TopicFragment;

public class TestActivity extends BaseActivity {

    private List<TopicFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private MyPageAdapter bottomAdapter;

    LayoutTestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.TestActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.layout_test);
        for (int i = 0; i < 3; i++) {
            fragments.add(new TopicFragment());
            titles.add("title"+i);
        }
        // The adapter reads the activity's fragment and title lists, so the loop above must fill
        // both before this call.
        binding.viewPager.setAdapter(new MyPageAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.scrollableLayout.setCurrentScrollableContainer(new HeaderScrollHelper.ScrollableContainer() {

            @Override
            public View getScrollableView() {
                if(fragments.size()==0){
                    return null;
                }
                int CurrentItem = binding.viewPager.getCurrentItem();
                if(CurrentItem>=fragments.size()){
                    return null;
                }
                return fragments.get(CurrentItem).getScrollView();
            }
        });
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.TestActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.TestActivity");
        super.onStart();
    }

    /**
     * Serves pages straight from the activity's lists by index; getPageTitle relies on titles
     * having at least as many entries as fragments.
     */
    class MyPageAdapter extends FragmentStatePagerAdapter{
        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public TopicFragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }
    }
}
