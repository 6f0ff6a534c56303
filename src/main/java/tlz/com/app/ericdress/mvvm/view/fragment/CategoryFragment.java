/*
 * Shows the top-level product categories as vertical tabs, each backed by a CategoryRightFragment
 * pager page, plus a search field that opens the search history screen. Category data comes from a
 * cache read started in onCreate and from a network request made through the view model in
 * lazyLoadData. A cache hit always rebuilds the pages. A network reply builds them only if no data
 * is loaded yet, and it always refreshes the cache. A network failure shows a no-network view
 * whose reload repeats the request.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.databinding.FragmentCategoryBinding;
import tlz.com.app.ericdress.models.ResultModel.ChildBean;
import tlz.com.app.ericdress.models.ResultModel.GateGoryModel;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.activity.SearchHistoryActivity;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.widget.verticaltablayout.adapter.TabAdapter;
import tlz.com.app.ericdress.mvvm.view.widget.verticaltablayout.widget.ITabView;
import tlz.com.app.ericdress.mvvm.viewmodel.fragment.CategoryFragmentVM;
import tlz.com.app.ericdress.utils.cache.CacheUtil;
import tlz.com.app.ericdress.utils.cache.IApiCacheCallBack;

//分类模块左边列表的fragment
public class CategoryFragment extends BaseFragment implements View.OnClickListener,IApiCacheCallBack{

    @Override
    public String getTAG() {
        return getClass().getSimpleName();
    }
    private FragmentCategoryBinding binding;
    private CategoryFragmentVM viewModel;
    /**
     * Full sorted category list; it stays null until the cache or the network supplies it.
     * lazyLoadData uses that null to decide whether to show the loading dialog.
     */
    private List<ChildBean> data;
    private ArrayList<ChildBean> mChildBeanList=new ArrayList<>();
    /**
     * fragments and titles are parallel lists rebuilt together in initView, so index i in each
     * refers to the same top-level category.
     */
    private List<CategoryRightFragment> fragments=new ArrayList<>();
    private List<String> titles=new ArrayList<>();
    private MyPageAdapter pageAdapter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same "Category" key that mCallback saves under, so the last network reply is
        // what is read back here.
        CacheUtil.getApiCache("Category",this);
    }

    @Override
    public void onCacheReceived(String response) {
        GateGoryModel coupon = new Gson().fromJson(response, GateGoryModel.class);
        if(coupon != null) {
            data = coupon.getData();
            // Sorting relies on ChildBean's own ordering, which sets the tab order.
            Collections.sort(data);
            initView();
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel=new CategoryFragmentVM(mActivity);
        initListener();
    }

    /**
     * Rebuilds the pages from data. Only categories whose parent id is "0" and whose type is below
     * 4 become tabs. Each page receives its own bean plus the whole list. The pager adapter is
     * created once with an off-screen limit equal to the page count, which keeps every page alive;
     * later calls only notify it.
     */
    private void initView() {
        mChildBeanList.clear();
        fragments.clear();
        titles.clear();
        for(ChildBean bean : data) {
            String parentId = bean.getParentID();
            if("0".equals(parentId)&&bean.getType()<4) { // 0,1,2,3只显示第一层
                mChildBeanList.add(bean);
                CategoryRightFragment fragment = new CategoryRightFragment();
                fragment.setFristChildBean(bean);
                fragment.setSourceData(data);fragments.add(fragment);titles.add(bean.getCultureName());
            }
        }
        // When no category matches, the pager is left as it was.
        if(mChildBeanList.size() > 0) { // 使用adapter
            if(pageAdapter == null) {
                pageAdapter = new MyPageAdapter(getChildFragmentManager());
                binding.viewPager.setAdapter(pageAdapter);
                binding.viewPager.setOffscreenPageLimit(fragments.size());
                binding.tabLayout.setupWithViewPager(binding.viewPager);
            } else {
                pageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pager adapter over the fragments and titles lists. It also serves the vertical tabs, with no
     * icon and a background value of 0.
     */
    class MyPageAdapter extends FragmentStatePagerAdapter implements TabAdapter{
        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CategoryRightFragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            return null;
        }

        @Override
        public ITabView.TabTitle getTitle(int position) {
            // Builds each vertical tab label from the matching title, using two text colors.
            return new  ITabView.TabTitle.Builder()
                    .setContent(titles.get(position))
                    .setTextColor(Color.parseColor("#101010"),Color.parseColor("#999999"))
                    .build();
        }

        @Override
        public int getBackground(int position) {
            return 0;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
    private void initListener() {
        binding.searchBtnBack.setOnClickListener(this);
        binding.searchEtInput.setOnClickListener(this);
    }

    /**
     * Network reply for the categories. A null body only dismisses the dialog. A parsed reply
     * fills data and builds the pages only if nothing is loaded yet. In every case the raw body is
     * saved to the cache that onCreate reads.
     */
    private Callback mCallback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            if(response.body() == null) {
                LoadDialog.dismiss(mActivity);
            } else {
                GateGoryModel coupon = new Gson().fromJson(response.body().toString(), GateGoryModel.class);
                if(coupon != null) {
                    if(data == null) {
                        data = coupon.getData();
                        Collections.sort(data);
                        initView();
                    }
                    CacheUtil.saveApiCache("Category",response.body().toString());
                }
                LoadDialog.dismiss(mActivity);
            }

        }

        @Override
        public void onFailure(Call call, Throwable t) {
            LoadDialog.dismiss(mActivity);
            // The reload goes back through lazyLoadData, so the dialog appears again only while
            // data is still null.
            NoNetUtil.showNoNet(binding.container, new NoNetUtil.OnReloadListener() {
                @Override
                public void onReload() {
                    lazyLoadData();
                }
            });
        }
    };

    /**
     * Uses the viewModel created in onActivityCreated. The dialog is shown only when nothing is
     * loaded, so cached categories stay usable while fresh data is fetched.
     */
    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        if (data==null)LoadDialog.show(mActivity);
        viewModel.getLeiMuData(mCallback);
    }

    @Override
    public void onClick(View v) {
        // Only the search input has a case here; any other view falls to default.
        switch (v.getId()) {
            case R.id.search_et_input:// 搜索
                startActivity(new Intent(mActivity, SearchHistoryActivity.class));
                break;
            default:
                break;
        }
    }
}
