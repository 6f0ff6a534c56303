/*
 * Hosts a tabbed pager of gallery lists, one tab per category, plus a leading "all" tab when there
 * is more than one category. The category data is fetched once, the first time setVisibleToUser or
 * setUserVisibleHint lets it through; notifyDataChange can fetch again later. The result goes to
 * listener, which clears and refills the tabs and fragments lists that initView gave the pager
 * adapter, notifies the adapter, and then gives each tab a custom text view. A tab selection
 * listener restyles those views so that the selected tab is dark with white text and the others
 * have a gray border.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.databinding.FragmentGalleryMainBinding;
import tlz.com.app.ericdress.models.ResultBean;
import tlz.com.app.ericdress.models.bean.GalleryLeiMuListBean;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.models.resultbean.GalleryListResultBean;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.adapter.viewpager.GalleryPagerAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.BaseVM;
import tlz.com.app.ericdress.mvvm.viewmodel.fragment.GalleryMainFragmentViewModel;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ui.UIUtil;

public class GalleryMainFragment extends BaseFragment {
    FragmentGalleryMainBinding mainBing;
    GalleryMainFragmentViewModel viewModel = new GalleryMainFragmentViewModel();
    GalleryPagerAdapter pagerAdapter;
    List<GalleryListFragment> fragments = new ArrayList<>();//切换fragment的列表
    List<String> tabs = new ArrayList<>();// 展示用的列表
    List<Integer> leimuIds = new ArrayList<>();
    public int pathType;
    /**
     * isFirst makes the first fetch happen once per instance; isVisibleToUser records the last
     * value passed to setVisibleToUser.
     */
    private boolean isFirst = true, isVisibleToUser;


    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
    }

    /**
     * Starts the first fetch as soon as an activity is attached, whatever visibility value is
     * passed; later calls only update the flag.
     */
    public void setVisibleToUser(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        if ((viewModel != null && isFirst) && mActivity != null ) {
            isFirst = false;
            LoadDialog.show(mActivity);
            viewModel.getGalleryMain();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework hint triggers loading only if setVisibleToUser(true) was called earlier
        // and neither path has fetched yet.
        if ((this.isVisibleToUser && isVisibleToUser) && isFirst && mActivity != null) {
            isFirst = false;
            LoadDialog.show(mActivity);
            viewModel.getGalleryMain();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding outlives view recreation, so the pager and tab layout are reused rather than
        // inflated again.
        if (mainBing == null) {
            mainBing = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery_main, container, false);
        }
        // Registered here and unregistered in onDestroyView, so each created view holds one
        // matching registration.
        RxBus.register(this);
        return mainBing.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        RxBus.unregister(this);
        super.onDestroyView();
    }

    public void notifyDataChange() {
        // Unlike the first-load paths, this ignores isFirst and fetches again whenever the
        // fragment is marked visible, without showing the loading dialog.
        if (getUserVisibleHint() && viewModel != null) {
            viewModel.getGalleryMain();
        }
    }

    @Subscribe
    public void onEvent(RxInfo rxInfo) {
    }


    BaseVM.BackListener<ResultBean<GalleryListResultBean>> listener = new BaseVM.BackListener<ResultBean<GalleryListResultBean>>() {
        @Override
        public void onDataReceive(ResultBean<GalleryListResultBean> data) {
            LoadDialog.dismiss(mActivity);
            fragments.clear();
            tabs.clear();
            List<GalleryLeiMuListBean> leiMuListBeen = data.getData().getLeiMuList();
            // The "all" tab exists only with at least two categories. With three categories the
            // pager gets four pages, with one it gets only that category, and with none it gets no
            // pages. The "all" fragment is handed this response's gallery list and record count,
            // with 0 as its category id argument.
            if (leiMuListBeen.size() > 1) {
                tabs.add(getString(R.string.all));
                leimuIds.add(0);
                GalleryListFragment galleryFragment = new GalleryListFragment();
                Bundle b = new Bundle();
                b.putInt("leimuID", 0);
                galleryFragment.setLeimuId(0);
                galleryFragment.setTransformGalleryLists(data.getData().getGalleryList());
                galleryFragment.setTotalCount(data.getData().getRecordCount());
                galleryFragment.setArguments(b);
                fragments.add(galleryFragment);
            }

            for (GalleryLeiMuListBean leiMuListBean : leiMuListBeen) {
                tabs.add(leiMuListBean.getCultureName());
                leimuIds.add(leiMuListBean.getLeiMuID());
                Bundle b = new Bundle();
                b.putInt("leimuID", leiMuListBean.getLeiMuID());
                GalleryListFragment galleryFragment = new GalleryListFragment();
                galleryFragment.setLeimuId(leiMuListBean.getLeiMuID());
                galleryFragment.setArguments(b);
                fragments.add(galleryFragment);
            }
            // The adapter is notified before the tabs are touched, because the TabLayout linked by
            // setupWithViewPager rebuilds its tabs from the adapter, and only after that does
            // getTabAt return the new tabs.
            pagerAdapter.notifyDataSetChanged();

            for (int i = 0; i < fragments.size(); i++) {
                TabLayout.Tab tab = mainBing.tabLayout.getTabAt(i);
                if (tab != null) {
                    // Each tab's title goes into an inflated FontTextView set as its custom view,
                    // which the selection listener later restyles; index 0 is given the selected
                    // style directly.
                    FontTextView textView = (FontTextView) LayoutInflater.from(mActivity).inflate(R.layout.item_tab_layout_border, null);
                    textView.setText(tabs.get(i));
                    if (i == 0) {
                        textView.setBackground(ContextCompat.getDrawable(mActivity, R.color.c333333));
                        textView.setTextColor(getResources().getColor(R.color.white));
                    }
                    tab.setCustomView(textView);
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            LoadDialog.dismiss(mActivity);
            // A no-network view covers the container; reload fetches again and shows the dialog,
            // and the new result goes back through onDataReceive.
            NoNetUtil.showNoNet(mainBing.container, new NoNetUtil.OnReloadListener() {
                @Override
                public void onReload() {
                    viewModel.getGalleryMain();
                    LoadDialog.show(mActivity);
                }
            });
        }
    };

    private void initView() {
        // Results of getGalleryMain are delivered to listener, which is registered with the view
        // model here.
        viewModel.setListener(listener);
        pagerAdapter = new GalleryPagerAdapter(getChildFragmentManager());
        pagerAdapter.setTabLists(tabs);
        pagerAdapter.setGalleryFragmentLists(fragments);
        mainBing.viewPager.setAdapter(pagerAdapter);
        // Because the binding survives view recreation, initView can run again on the same pager
        // and tab layout; clearing first stops old listeners from piling up before
        // setupWithViewPager and the adds below attach new ones.
        mainBing.viewPager.clearOnPageChangeListeners();
        mainBing.tabLayout.clearOnTabSelectedListeners();
        mainBing.tabLayout.setupWithViewPager(mainBing.viewPager);
        UIUtil.setTablyoutFull(mainBing.tabLayout);

        mainBing.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mainBing.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a custom view that is a TextView is restyled; a tab without a custom view
                // is left as it is.
                View view = tab.getCustomView();
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setBackground(ContextCompat.getDrawable(mActivity, R.color.c333333));
                    textView.setTextColor(getResources().getColor(R.color.white));
                    UIUtil.setTextFont(textView, "fonts/SourceSansPro-Semibold.otf");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // The unselected style pairs a gray border drawable and dark text with the
                    // regular font, against the semibold font of the selected style.
                    textView.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.textview_border_gray));
                    textView.setTextColor(getResources().getColor(R.color.c333333));
                    UIUtil.setTextFont(textView, "fonts/SourceSansPro-Regular.otf");
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public String getTAG() {
        return null;
    }

    /**
     * 处理数据，返回画廊列表的副本
     */
    private List<Object> transformData(ResultBean<GalleryListResultBean> resultModel) {
        List<Object> newList = new ArrayList<>();
        List<GalleryListBean> galleryListBeanList = new ArrayList<>();
        if (resultModel == null || resultModel.getData() == null)
            return newList;
        if (resultModel.getData().getGalleryList() == null)
            return newList;

        galleryListBeanList.addAll(resultModel.getData().getGalleryList());
        resultModel.getData().getArticleTopCacheList();
        newList.addAll(galleryListBeanList);
        return newList;
    }
}
