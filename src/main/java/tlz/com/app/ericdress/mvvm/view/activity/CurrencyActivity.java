/*
 * Shows one pick list that serves either the language choice or the currency choice, depending on
 * the "flag" intent extra. initData reads the flag, shows a loading dialog and asks
 * CurrencyViewModel for the matching list, passing this activity as the Retrofit callback.
 * onResponse parses the JSON into the shared list and only then calls showUI to attach the
 * adapter. A tap in onItemClick marks the row in the adapter, returns RESULT_OK and closes the
 * screen; a language pick also posts a bus event, empties the "Category" API cache and relaunches
 * the app.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.databinding.ActivityCurrencyBinding;
import tlz.com.app.ericdress.models.RequestModel.LanguageResultModel;
import tlz.com.app.ericdress.models.ResultModel.CurrencyResultModel;
import tlz.com.app.ericdress.mvvm.view.adapter.ChooseCurrencyAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.viewmodel.CurrencyViewModel;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.cache.CacheUtil;

public class CurrencyActivity extends BaseActivity implements retrofit2.Callback<String>, ChooseCurrencyAdapter.OnItemClickedListener {

    public static final String LANGUAGE = "language";
    public static final String CURRENCY = "currency";
    private ChooseCurrencyAdapter adapter;
    private ActivityCurrencyBinding binding;
    /**
     * Holds LanguageBean rows or the currency model's data rows, depending on flag; it is filled
     * once in onResponse and handed to the adapter in showUI.
     */
    private List<Object> list = new ArrayList<>();
    private CurrencyViewModel viewModel;
    /**
     * Overwritten in initData by the "flag" extra; when that extra is missing it becomes null,
     * which fails LANGUAGE.equals and so takes the currency path.
     */
    private String flag = CURRENCY;
    private CurrencyResultModel currencyResultModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.CurrencyActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_currency);
        viewModel = new CurrencyViewModel();
        initData();
    }

    /**
     * Runs only after a successful parse, so the adapter is always built over a list that has
     * already been filled.
     */
    private void showUI() {
        binding.recyclerViewChooseCurrency.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseCurrencyAdapter(this, list);
        adapter.setOnItemClickListener(this);
        binding.recyclerViewChooseCurrency.setAdapter(adapter);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            flag = intent.getStringExtra("flag");
        }
        // Every outcome of the request closes this dialog again: success, a parse exception, a
        // non-200 reply and onFailure.
        LoadDialog.show(mActivity);
        if (LANGUAGE.equals(flag)) {
            viewModel.getAllLanguageList(this);
        } else {
            viewModel.getAllCurrencyList(this);
        }
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A non-200 code or a null body goes to onFailure, which only closes the dialog; the list
        // stays empty and no adapter is set.
        if (response.code() == 200 && response.body() != null) {
            try {
                String json = response.body().toString();
                if (LANGUAGE.equals(flag)) {
                    LanguageResultModel languageResultModel = new Gson().fromJson(json, LanguageResultModel.class);
                    List<LanguageResultModel.LanguageBean> languageList = new ArrayList<>();
                    for (LanguageResultModel.LanguageBean bean : languageResultModel.getData()) {

                        // Of all the languages the server returns, only the rows with code "EN" or
                        // "FR" are kept, in server order.
                        if ("EN".equals(bean.getCode()) || "FR".equals(bean.getCode())) {
                            languageList.add(bean);
                        }
                    }
                    list.addAll(languageList);

                } else {
                    currencyResultModel = new Gson().fromJson(json, CurrencyResultModel.class);
                    list.addAll(currencyResultModel.getData());
                }
                showUI();
                LoadDialog.dismiss(mActivity);
            } catch (Exception e) {
                LoadDialog.dismiss(mActivity);
                e.printStackTrace();
            }
        } else {
            onFailure(call, null);
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        LoadDialog.dismiss(mActivity);
    }

    @Override
    public void onItemClick(int position) {
        adapter.setSelection(position);

        // A language pick does more than set a result: the bus event, the cleared "Category" cache
        // and the relaunch come before setResult and finish.
        if (LANGUAGE.equals(flag)) {
            RxInfo rxInfo = new RxInfo();
            rxInfo.setType(RxInfo.EVENT_999);
            RxBus.post(rxInfo);
            //删除分类数据
            CacheUtil.saveApiCache("Category", "");
            // Empties the cached category data first, so the restarted app does not keep showing
            // categories from the previous language.
            restartApplication(mActivity);
        }
        setResult(RESULT_OK);
        finish();
    }

    public void restartApplication(Context context) {
        Intent intent = context.
                getPackageManager().
                getLaunchIntentForPackage(context.getPackageName());
        // The launch intent is started with FLAG_ACTIVITY_CLEAR_TOP, so any instance of the launch
        // activity already on the task stack is reused and the activities above it are closed;
        // this activity then calls finish itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.CurrencyActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.CurrencyActivity");
        super.onStart();
    }

}
