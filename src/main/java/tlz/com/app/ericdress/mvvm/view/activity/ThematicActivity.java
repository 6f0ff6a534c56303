/*
 * Builds a topic screen from one network result: each module but the last becomes a swipeable
 * block stacked into the scrolling header, and the last module's labels become tabs of a lower
 * pager, headed by an extra "All" tab. onCreate starts the request through the view model and then
 * wires the still-empty pager in initView. The callback feeds initData, which fills the shared
 * fragments and titles lists and notifies the adapter. The header scroll layout asks, on demand,
 * for the scroll view of whichever fragment the pager currently shows, so header collapse follows
 * the visible list.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.databinding.ActivityTopicBinding;
import tlz.com.app.ericdress.databinding.MemoryTopicMiddleBinding;
import tlz.com.app.ericdress.models.ResultBean;
import tlz.com.app.ericdress.models.item.TopicBean;
import tlz.com.app.ericdress.models.item.TopicLabelBean;
import tlz.com.app.ericdress.models.item.TopicModelBean;
import tlz.com.app.ericdress.mvvm.frame.callback.MyCallBack;
import tlz.com.app.ericdress.mvvm.view.adapter.TopicModelPageAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.fragment.TopicFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.ThematicActivityViewModel;
import tlz.com.app.ericdress.utils.LogUtil;

public class ThematicActivity extends BaseActivity {

    private ActivityTopicBinding binding;
    private ThematicActivityViewModel viewModel=new ThematicActivityViewModel();
    private MyPageAdapter bottomAdapter;
    /**
     * Index-aligned with titles: entry i of each describes pager page i, so both are appended
     * together in initData.
     */
    private List<TopicFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Records a timing point for the Firebase app start trace under this activity's name
        // before super.onCreate runs; onStart and onResume record theirs the same way.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.ThematicActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_topic);
        // The request starts before initView runs; initView must have created bottomAdapter before
        // the response reaches initData, which notifies it.
        viewModel.getTopic(myCallBack);

        initView();
    }

    private void initView() {
        // Tells the header layout which inner view scrolls. It returns null before data arrives
        // (no fragments) or if the pager's position is past the list, e.g. a position of 3 with
        // only 3 fragments.
        binding.scrollableLayout.setCurrentScrollableContainer(new HeaderScrollHelper.ScrollableContainer() {
            @Override
            public View getScrollableView() {
                if (fragments.size() == 0) {
                    return null;
                } else {
                    int position=binding.viewPager.getCurrentItem();
                    if(position>=fragments.size()){
                        return null;
                    }else
                        return fragments.get(position).getScrollView();
                }
            }
        });

        bottomAdapter = new MyPageAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(bottomAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void initData(ResultBean<TopicBean> resultBean) {
        //除了最后一个.初始化模特款式 背景图和说明
        for (int i = 0; i < resultBean.Data.getModuleList().size() - 1; i++) {
            // Each call appends one block to scrollHeader, so header blocks appear in module
            // order; with modules A, B, C only A and B get blocks.
            initModel(resultBean.Data.getModuleList().get(i));
        }
        //头部 banner  按钮
        binding.setTopicBean(resultBean.Data);

        // Re-measures the header after blocks were added and data bound, so its height covers the
        // new content.
        binding.scrollHeader.requestLayout();

        // The last module is read without a size check, so the list must hold at least one module;
        // its labels drive the tabs below.
        TopicModelBean modelBean = resultBean.Data.getModuleList().get(resultBean.Data.getModuleList().size() - 1);

        // An empty label bean backs the leading "All" tab, so page 0 carries no specific label.
        TopicLabelBean bean = new TopicLabelBean();

        TopicFragment topicFragment = new TopicFragment();
        topicFragment.setTopicLabelBean(bean);
        fragments.add(topicFragment);
        titles.add("All");

        for (TopicLabelBean labelbean : modelBean.getLabelList()) {
            TopicFragment topicFragment1 = new TopicFragment();
            topicFragment1.setTopicLabelBean(labelbean);
            fragments.add(topicFragment1);
            titles.add(labelbean.getTitle());
        }
        // Without this the adapter keeps reporting the old count of zero pages.
        bottomAdapter.notifyDataSetChanged();
    }

    private void initModel(TopicModelBean modelBean) {

        // attachToRoot is true, so the inflated block is added to scrollHeader at once and the
        // returned binding is only used to reach its pager and tabs.
        MemoryTopicMiddleBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                R.layout.memory_topic_middle, binding.scrollHeader, true);
        binding1.viewPager2.setAdapter(new TopicModelPageAdapter(modelBean, binding1.viewPager2));
        binding1.tabLayout.setupWithViewPager(binding1.viewPager2);
    }

    /**
     * The TypeToken hands MyCallBack the full generic type ResultBean<TopicBean>, which erasure
     * hides from a plain class literal.
     */
    private MyCallBack<ResultBean<TopicBean>> myCallBack=new MyCallBack<ResultBean<TopicBean>>(new TypeToken<ResultBean<TopicBean>>(){}.getType()) {

        @Override
        public void onSuccess(ResultBean<TopicBean> data) {

            initData(data);
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // Failures are only logged; the pager stays empty and the header keeps its unbound
            // layout.
            LogUtil.d(t);
        }
    };

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.ThematicActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.ThematicActivity");
        super.onStart();
    }

    /**
     * Reads the activity's fragments and titles lists directly, so its count and titles change
     * only through those lists plus notifyDataSetChanged.
     */
    class MyPageAdapter extends FragmentStatePagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public TopicFragment getItem(int position) {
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
