/*
 * Search entry screen. Past search terms are kept as a JSON string list in SharedPreferences under
 * "seacrh", and popular terms come from a recommend API, shown first from the cached response and
 * then refreshed from the network. Submitting with the enter key or tapping a history label moves
 * the term to the front of the stored history and opens ProductListActivity with it, finishing
 * this screen. Tapping a popular label maps the label position back to its bean, saves that bean's
 * name to history and jumps to its URL. The delete icon wipes the stored history.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.databinding.ActivitySearchHistoryBinding;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.listener.OnLabelClickListener;
import tlz.com.app.ericdress.models.RequestModel.BaseNoParamsRequestModel;
import tlz.com.app.ericdress.models.ResultModel.GetSearchRecommendResultModel;
import tlz.com.app.ericdress.models.resultbean.GetSearchRecommendBean;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.JumpUtil;
import tlz.com.app.ericdress.utils.cache.CacheUtil;
import tlz.com.app.ericdress.utils.cache.IApiCacheCallBack;

public class SearchHistoryActivity extends BaseActivity implements View.OnClickListener, IApiCacheCallBack {

    private ActivitySearchHistoryBinding binding;
    /**
     * Beans from the latest cache or network response. Popular label positions index into this
     * list only after beans with empty names are skipped.
     */
    private List<GetSearchRecommendBean> searchRecommendBeanList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.SearchHistoryActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_history);
        initData();
        initView();
        initListener();
    }

    private void initView() {

    }

    private void initData() {
        // The default is an empty string, so an empty result means no history has been saved.
        Object leimu_json = SharedPreferencesUtil.getData(this, "seacrh", "");

        //json是否为空
        if (!TextUtils.isEmpty(leimu_json.toString())) {

            Gson mGson = new Gson();
            // Parsed with the raw List type, so a stored JSON array of strings comes back as a
            // list of strings.
            List<String> mList = mGson.fromJson(leimu_json.toString(), List.class);

            if (mList != null && mList.size() > 0) {
                binding.ivSearchDelete.setVisibility(View.VISIBLE);
            } else {
                binding.ivSearchDelete.setVisibility(View.GONE);
            }

            binding.labelViewHistory.setLabels(mList);
        } else {
            binding.ivSearchDelete.setVisibility(View.GONE);
        }

        binding.labelViewHistory.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int position, View v, String data) {
                // Fills the input box with the tapped term, moves it to the front of history and
                // runs the search.
                binding.searchEtInputs.setText(data);
                saveHistoryKey(data);
                doSearch(data);
            }
        });


        // The cached response fills the popular labels first, and the network call then replaces
        // them when it succeeds.
        CacheUtil.getApiCache("GetSearchRecommend", this);
        getSearchRecommend();

    }

    @Override
    public void onCacheReceived(String response) {
        // Same mapping as the network path: only beans with a non-empty ENName become labels, in
        // list order.
        GetSearchRecommendResultModel resultModel = new Gson().fromJson(response, GetSearchRecommendResultModel.class);
        if (resultModel != null && resultModel.getData() != null && resultModel.getData().size() > 0) {
            List<String> searchRecommendList = new ArrayList<>();
            searchRecommendBeanList = resultModel.getData();
            if (searchRecommendBeanList != null) {
                for (GetSearchRecommendBean bean : searchRecommendBeanList
                        ) {
                    if (!TextUtils.isEmpty(bean.getENName())) {
                        searchRecommendList.add(bean.getENName());
                    }
                }
            }

            binding.labelViewPopular.setLabels(searchRecommendList);
        }
    }

    private void getSearchRecommend() {
        BaseNoParamsRequestModel requestModel = new BaseNoParamsRequestModel();
        String reqStr = JsonHelper.convertJsonToStr(requestModel);
        // The request JSON is passed through Assistant.getBoxing and then sent as a text body.
        reqStr = Assistant.getBoxing(reqStr);

        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);


        Call<String> request = RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.206:4500/api/shopcart/EditAddress/")
                .create(ShowApi.class)
                .getSearchRecommend(body);
        request.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a 200 response with a body updates anything. Failures are ignored, so
                // labels from the cache stay on screen.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        String resultStr = response.body().toString();
                        GetSearchRecommendResultModel resultModel = new Gson().fromJson(resultStr, GetSearchRecommendResultModel.class);
                        if (resultModel != null && resultModel.getData() != null && resultModel.getData().size() > 0) {
                            List<String> searchRecommendList = new ArrayList<>();
                            searchRecommendBeanList = resultModel.getData();
                            for (GetSearchRecommendBean bean : resultModel.getData()
                                    ) {
                                if (!TextUtils.isEmpty(bean.getENName())) {
                                    searchRecommendList.add(bean.getENName());
                                }
                            }

                            binding.labelViewPopular.setLabels(searchRecommendList);

                        }
                        // Saves the raw response string even when its data list is empty, so
                        // onCacheReceived can parse it on the next visit.
                        CacheUtil.saveApiCache("GetSearchRecommend", resultStr);

                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }


    private void initListener() {

        binding.searchEtInputs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.searchTvDelete.setVisibility(View.GONE);
                } else {
                    binding.searchTvDelete.setVisibility(View.VISIBLE);

                }

            }
        });
        binding.searchEtInputs.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键（非抬起）时执行搜索
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {

                    String searchKey = binding.searchEtInputs.getText().toString();
                    // Blank input does not search, but the enter key is still consumed by
                    // returning true.
                    if (!TextUtils.isEmpty(searchKey)) {
                        saveHistoryKey(searchKey);
                        doSearch(searchKey);
                    }
                    return true;
                }
                return false;
            }
        });
        binding.searchTvDelete.setOnClickListener(this);
        binding.searchBtnBack.setOnClickListener(this);
        binding.ivSearchDelete.setOnClickListener(this);
        binding.labelViewPopular.setOnLabelClickListener(new OnLabelClickListener() {


            @Override
            public void onClick(int position, View v, String data) {
                if (searchRecommendBeanList != null && searchRecommendBeanList.size() > 0) {
                    // Because of short-circuiting, index only advances for beans with a non-empty
                    // name, matching how labels were built. For beans [A, "", B] the labels are
                    // [A, B], and tapping position 1 skips the empty one and stops at B.
                    int index = -1;
                    for (GetSearchRecommendBean bean : searchRecommendBeanList) {
                        if (!TextUtils.isEmpty(bean.getENName()) && ++index == position) {
                            saveHistoryKey(bean.getENName());
                            JumpUtil.jump(v.getContext(), bean.getUrl());
                            finish();
                            break;
                        }
                    }
                }
            }
        });

    }

    /**
     * Reads the stored list, moves searchKey to the front and writes the whole list back as JSON.
     */
    private void saveHistoryKey(String searchKey) {
        Object leimu_json = SharedPreferencesUtil.getData(SearchHistoryActivity.this, "seacrh", "");
        List<String> mList = null;
        //json是否为空
        if (TextUtils.isEmpty(leimu_json.toString())) {
            mList = new ArrayList<String>();
        } else {
            Gson mGson = new Gson();
            mList = mGson.fromJson(leimu_json.toString(), List.class);
        }
        removeSame(mList, searchKey);
        removeDuplicate(mList);// 相同的值只保留第一个

        String reqStr = JsonHelper.convertJsonToStr(mList);
        SharedPreferencesUtil.saveData(SearchHistoryActivity.this, "seacrh", reqStr);
    }

    /**
     * Removes every entry equal to obj, puts obj at index 0 if it is not blank, then drops entries
     * from the end until at most 10 remain. For example, [a, b, c] with key b becomes [b, a, c],
     * and an 11th distinct term pushes out the last one.
     */
    private void removeSame(List list, Object obj) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).equals(obj)) {
                list.remove(i);
            }
        }

        if (!TextUtils.isEmpty(obj.toString().trim())) {

            list.add(0, obj);
        }

        while (list.size() > 10) {
            list.remove(list.size() - 1);
        }
    }

    /**
     * Keeps the first occurrence of each value. Scanning j downward means a removal never shifts
     * an unchecked element into a checked slot.
     */
    public static void removeDuplicate(List list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_tv_delete:
                binding.searchEtInputs.setText("");
                break;
            case R.id.search_btn_back:
                finish();
                break;
            case R.id.iv_search_delete:
                // Saving an empty string clears the stored history, and initData treats an empty
                // string as no history.
                SharedPreferencesUtil.saveData(SearchHistoryActivity.this, "seacrh", "");
                binding.labelViewHistory.setLabels(null);
                binding.ivSearchDelete.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * The term is passed under the "seacrh" extra. finish() removes this screen, so going back
     * from the product list skips it.
     */
    private void doSearch(String searchKey) {
        Intent intent = new Intent(SearchHistoryActivity.this, ProductListActivity.class);
        intent.putExtra("seacrh", searchKey);
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.SearchHistoryActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.SearchHistoryActivity");
        super.onStart();
    }
}
