/*
 * Searches place predictions from the Google Places autocomplete web service as the user types.
 * Each non-empty text change sends its own HTTP request from getGooglePlace. The JSON reply is
 * parsed on an OkHttp worker thread and applied on the UI thread, where it replaces list and
 * either feeds displayPlaceList or shows the no-result view. list and adapter are shared between
 * those steps, and the adapter is created lazily on the first non-empty result. The enter-address
 * button closes the screen and the clear button empties the input.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.helper.ServerSetting;
import tlz.com.app.ericdress.databinding.ActivityAutoCompleteBinding;
import tlz.com.app.ericdress.listener.IOnItemClickListener;
import tlz.com.app.ericdress.models.PlaceCompleteModel;
import tlz.com.app.ericdress.models.bean.GooglePlaceBean;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.GooglePlaceListAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.LogUtil;

/**
 * Address search screen. Typing toggles the clear button and hands the text to getGooglePlace,
 * which fetches autocomplete predictions into a list. Tapping a prediction only shows its
 * description in a toast.
 */
public class PlaceAutocompleteActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAutoCompleteBinding binding;
    /**
     * Replaced as a whole by each accepted reply; null when a reply has no predictions.
     */
    private List<GooglePlaceBean> list;
    /**
     * Null until displayPlaceList first runs, which happens only for a non-empty result.
     */
    private GooglePlaceListAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.PlaceAutocompleteActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auto_complete );
        initView();
    }
    private void initView() {
        binding.ftvEnterAddress.setOnClickListener(this);
        binding.ftvClear.setOnClickListener(this);
        // Each non-empty change starts a separate request and earlier ones keep running, so
        // replies can arrive in any order; the input check in getGooglePlace handles that.
        binding.fetInputPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Show the clear button only while there is input
                String input = s.toString();
                if (TextUtils.isEmpty(input)){
                    // Empty text only hides the button; no request is made, so the list views keep
                    // their state.
                    binding.ftvClear.setVisibility(View.GONE);
                }else {
                    binding.ftvClear.setVisibility(View.VISIBLE);
                    getGooglePlace(input);
                }
            }
        });
    }

    /**
     * Empty input returns without a request. The response arrives on an OkHttp worker thread.
     * list and the views are then updated through runOnUiThread while the input is still current.
     */
    public void getGooglePlace(final String input){
        if (TextUtils.isEmpty(input)) return;
        // Two %s slots: the API key from resources first, then the URL-encoded input. Example:
        // "main st" goes in as main%20st.
        String URL = "https://maps.googleapis.com/maps/api/place/autocomplete/json?language=en&key=%s&input=%s";
        URL = String.format(URL,getString(R.string.google_api_key_str),Uri.encode(input));
        LogUtil.d("dev---",input);
        // A new client is built for every request, each with the shared ServerSetting.INTERCEPTOR.
        final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ServerSetting.INTERCEPTOR).build();
        Request request = new Request.Builder().get().url(URL).build();
        // FirebasePerfOkHttpClient.enqueue lets Firebase Performance record the call, then runs it
        // asynchronously.
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are only logged and leave the views as they were.
                LogUtil.d(e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 200 reply with a body is parsed; any other reply that has a body gets it
                // closed and is otherwise ignored.
                if (response.code() == 200 && response.body()!=null){
                    // string() reads the body to the end and closes it, so it can be read only
                    // once.
                    String body = response.body().string();
                    LogUtil.d("dev---", body);
                    try {
                        // A Gson parse error, or a null model from an empty body, ends in the
                        // catch below, which only prints the stack trace.
                        PlaceCompleteModel resultModel = new Gson().fromJson(body, PlaceCompleteModel.class);
                        final List<GooglePlaceBean> predictions = resultModel.getPredictions();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: the replies for "ma" and "mai" may finish in either
                                // order; while the box holds "mai", the "ma" reply returns here
                                // and changes nothing.
                                if (!input.equals(binding.fetInputPlace.getText().toString())) return;
                                list = predictions;
                                // A null or empty prediction list shows llNoInputText in place of
                                // the list.
                                if (list!=null && list.size() > 0) {
                                    binding.recyclerView.setVisibility(View.VISIBLE);
                                    binding.llNoInputText.setVisibility(View.GONE);
                                    displayPlaceList(input);
                                }else  {
                                    binding.recyclerView.setVisibility(View.GONE);
                                    binding.llNoInputText.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    } catch (Exception e) {e.printStackTrace();}                }
                else if (response.body() != null) response.body().close();
            }
        });
    }

    private void displayPlaceList(String input) {
        // The layout manager, adapter and click listener are set up only once. Later calls hand
        // the adapter the new predictions and search key and notify.
        if (adapter==null){
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new GooglePlaceListAdapter(this,list);
            binding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new IOnItemClickListener() {
                @Override
                public void onItemClick(Object data, int position) {

                    if (data instanceof GooglePlaceBean){
                        GooglePlaceBean bean = (GooglePlaceBean) data;
                        Toast.makeText(mActivity, bean.getDescription(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        adapter.setList(list);
        // The key sent with the list is the input that produced these predictions, not whatever
        // was typed afterwards.
        adapter.setSearchKey(input);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Both ids are registered in initView; any other id falls through with no action.
        switch (v.getId()){
            case R.id.ftv_enter_address:
                finish();
                break;
            case R.id.ftv_clear:
                // Setting empty text fires afterTextChanged, which hides the clear button and
                // sends no request.
                binding.fetInputPlace.setText("");
                break;
        }
    }

    @Override
    protected void onResume() {
        // Records this screen's resume time with the Firebase Performance start trace before
        // super.onResume runs.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.PlaceAutocompleteActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.PlaceAutocompleteActivity");
        super.onStart();
    }
}
