/*
 * Shows the sub-categories of one top-level category, with a banner header and an advertising
 * footer. The host must call setFristChildBean and setSourceData before onActivityCreated. At that
 * point initData builds the group list and group map, and initView builds the header and the
 * adapter from them. lazyLoadData fetches advertising images for the same category and adds them
 * to that adapter as a footer. The banner, the list rows and the ads all route their clicks
 * through jumpNext or JumpUtil.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.databinding.FragmentCategoryRightBinding;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.listener.IOnItemClickListener;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.IndexRequestModel;
import tlz.com.app.ericdress.models.ResultModel.ChildBean;
import tlz.com.app.ericdress.models.ResultModel.PublicizeListResultModel;
import tlz.com.app.ericdress.models.ResultModel.PubliczeListModel;
import tlz.com.app.ericdress.mvvm.view.activity.ListPageActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.CategoryRightAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.utils.JumpUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * description：新的导航页内容Fragment
 */
public class CategoryRightFragment extends BaseFragment {

    private FragmentCategoryRightBinding binding;
    /**
     * Top-level category this page shows. It supplies the banner image, the parent id used to pick
     * the groups, and the id sent with the ad request.
     */
    private ChildBean firstBean;
    /**
     * Flat list of every category at all levels. The tree is rebuilt from it by matching each
     * entry's ParentID against LeiMuID.
     */
    private List<ChildBean> data;
    private CategoryRightAdapter adapter;
    /**
     * Direct children of firstBean, in source order. The adapter gets this same list object, so it
     * must be filled before initView creates the adapter.
     */
    private ArrayList<ChildBean> mGroup = new ArrayList<>();
    /**
     * Maps each group's name to that group followed by its own children. Two groups with the same
     * name share one key, so the later list replaces the earlier one.
     */
    private ArrayMap<String, List<ChildBean>> groupMap = new ArrayMap<>();

    @Override
    public String getTAG() {
        return this.getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                R.layout.fragment_category_right, container, false);
        return binding.getRoot();
    }

    /**
     * Must be called before onActivityCreated, because initData and initView read the bean there.
     */
    public void setFristChildBean(ChildBean bean) {
        this.firstBean = bean;
    }

    public void setSourceData(List<ChildBean> data) {
        this.data = data;
    }

    /**
     * Header and adapter setup. Call it only after initData, since the adapter takes mGroup and
     * groupMap as they are at that moment.
     */
    private void initView() {
        //初始化顶部Banner广告
        ImageView imageView = new ImageView(mActivity);
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mActivity, 200));
        bannerParams.setMargins(0, 0, 0, 0);
        imageView.setLayoutParams(bannerParams);
        Gson gson = new Gson();

        try {
            // The image JSON is parsed as a raw list and its third element is used. A list with
            // fewer than three entries, or a null firstBean, throws and lands in the catch.
            List list = gson.fromJson(firstBean.getImageJSON(), List.class);
            //这个值固定会在三位
            String value = JsonHelper.convertJsonToStr(list.get(2));
            String src = new JSONObject(value).getString("Src");
            GlideUtil.loadIntoUseFitWidth(mActivity, src, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventUtil.pushEventHasParam("category_click", "l1_nav", firstBean.getCultureName());
                    jumpNext(firstBean);
                }
            });
        } catch (Exception e) {
            // On any failure the banner still becomes the header, but it stays empty and gets no
            // click listener.
            e.printStackTrace();
        }

        //初值化RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // lazyLoadData checks this field for null, so the footer can only be attached once this
        // line has run.
        adapter = new CategoryRightAdapter(mActivity, mGroup);
        adapter.setFirstBean(firstBean);
        adapter.setGroupMap(groupMap);
        adapter.setHeaderView(imageView);
        binding.recyclerView.setAdapter(adapter);

        // Only ChildBean items are handled. Clicks on any other object the adapter passes are
        // ignored.
        adapter.setItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(Object ob, int position) {
                if (ob instanceof ChildBean) {
                    ChildBean childBean = (ChildBean) ob;
                    jumpNext(childBean);
                }
            }
        });
    }

    /**
     * Type 3 opens the bean's redirect URL through JumpUtil. Every other type opens the product
     * list screen for that category.
     */
    private void jumpNext(ChildBean childBean) {
        if (childBean.getType() == 3) {
            //广告跳转
            JumpUtil.jump(mActivity, childBean.getAPPRedirctUrl());
        } else {
            //平级跳转
            Intent intent = new Intent(getActivity(), ListPageActivity.class);
            // LeiMuID must be a numeric string here, because parseInt throws on anything else and
            // nothing in this method catches it.
            intent.putExtra("leimu", Integer.parseInt(childBean.getLeiMuID()));
            intent.putExtra("type", childBean.getType());
            intent.putExtra("ShowStyle", childBean.getShowStyle());
            intent.putExtra("leimuName", childBean.getCultureName());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData has to run first: initView hands the lists that initData filled to the new
        // adapter.
        initData();
        initView();
    }

    /**
     * Requests advertising for this category. The culture id is always sent; the category id is
     * sent only when firstBean is set.
     */
    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        IndexRequestModel requestModel = new IndexRequestModel();
        requestModel.setCultureID(ConfigManager.getDefaultCultureId());
        if (firstBean != null) {
            requestModel.setLeiMuID(StringUtil.stringToInt(firstBean.getLeiMuID()));
        }
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class)
                .getNavPubligcize(RetrofitUtils.getRequestBody(requestModel))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Only an HTTP 200 with a non-empty body is parsed. Any other status, an
                        // empty body, or null data leaves the page without a footer.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String resultStr = response.body().toString();
                                if (!TextUtils.isEmpty(resultStr)) {
                                    JsonModel jsonModel = JsonManager.fromJson(resultStr, PubliczeListModel.class);

                                    //获取广告集合
                                    PubliczeListModel mPubliczeListModel = (PubliczeListModel) jsonModel.getData();

                                    //分装FooterView
                                    if (mPubliczeListModel != null) {
                                        // The footer is a vertical stack of full-width images, one
                                        // per ad, in list order. Each image opens its own Href on
                                        // click.
                                        if (mPubliczeListModel.getPublicizeList() != null && mPubliczeListModel.getPublicizeList().size() > 0) {
                                            LinearLayout linearLayout = new LinearLayout(mActivity);
                                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout
                                                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            layoutParams.setMargins(0, 0, 0, 0);
                                            linearLayout.setLayoutParams(layoutParams);
                                            for (final PublicizeListResultModel adModel : mPubliczeListModel.getPublicizeList()) {
                                                ImageView imageViewEX = new ImageView(mActivity);
                                                imageViewEX.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        JumpUtil.jump(mActivity, adModel.getHref());
                                                    }
                                                });
                                                GlideUtil.loadIntoUseFitWidth(mActivity, adModel.getSrc(), imageViewEX);
                                                linearLayout.addView(imageViewEX);
                                            }
                                            // If the response arrives before initView has created
                                            // the adapter, the footer built above is dropped.
                                            if (adapter != null) {
                                                adapter.setFooterView(linearLayout);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A failed request is ignored, and the page simply has no footer.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                    }
                });
    }

    /**
     * Rebuilds the two-level tree under firstBean from the flat list. For example, with firstBean
     * id "10" and data A(11, parent 10), B(12, parent 10), C(20, parent 11), mGroup becomes [A, B]
     * and groupMap becomes {A: [A, C], B: [B]}.
     */
    private void initData() {

        //安卓获取右侧二级以下列表
        mGroup.clear();
        if (firstBean != null && data != null) {
            //此时data是包含所有类目的列表
            for (ChildBean bean : data) {
                // ParentID is compared by equals, so every bean in data needs a non-null ParentID.
                if (bean.getParentID().equals(firstBean.getLeiMuID())) {
                    mGroup.add(bean);
                }
            }
            // Each group costs a full pass over data, so the build takes groups × categories
            // comparisons.
            for (ChildBean secondBean : mGroup) {
                List<ChildBean> childList = new ArrayList<>();
                for (ChildBean bean : data) {
                    if (bean.getParentID().equals(secondBean.getLeiMuID())) {
                        childList.add(bean);
                    }
                }
                // The group itself goes at index 0, ahead of its children, so each list starts
                // with its own heading entry.
                childList.add(0, secondBean);
                groupMap.put(secondBean.getCultureName(), childList);
            }
        }
    }
}
