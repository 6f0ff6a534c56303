/*
 * Lets the user pick a custom body measurement for each size attribute of an SPU, in centimetres
 * or inches, and hands the result back over RxBus. onCreate keeps only the Required rows meant for
 * customizing. The first of those becomes the cm/in tab switch, and the rest are listed; tapping a
 * row builds a fresh picker through onAnimationStyle and initCustomOptionPicker. The Required
 * objects are the same ones held by spu, so each pick changes spu directly. LogSelectedRequired
 * saves their state at start so cancel and finish can put it back. Every exit posts EVENT_1041
 * carrying spu when all rows are filled, otherwise null; submit also posts EVENT_1042 with the
 * unit.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.custom.ctrl.CtrlPicker.CustomListener;
import tlz.com.app.ericdress.custom.ctrl.CtrlPicker.OptionsPickerView;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.CtrlSegmentTabLayout;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.listener.OnTabSelectListener;
import tlz.com.app.ericdress.databinding.ActivityCustomSizeBinding;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.PMS.Required;
import tlz.com.app.ericdress.models.PMS.RequiredValue;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.RequestModel.SurveyChartRequestModel;
import tlz.com.app.ericdress.mvvm.view.adapter.ListAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class CustomSizeActivity extends BaseActivity {
    public static final int HAVE_DATA_RESOULT=10001;
    private SPU spu;
    private List<Required> requiredList;
    /**
     * Unit mode shared by the tab switch and the pickers: 1 lists centimetre values as given, 0
     * converts them to inches.
     */
    private int iSwitchUnit = 0;

    private OptionsPickerView pvCustomOptions;
    private CtrlSegmentTabLayout switchUnit;
    private String SurveyUrl;
    private String[] mTitles;
    private ArrayList<String> mStringList;
    private String Unit;

    private int sizeLength ;
    /**
     * Snapshot of each row's picked text, code and label, keyed by KeyID, taken once in onCreate;
     * if two rows share a KeyID, the later one overwrites the earlier.
     */
    private HashMap<Integer, SelectRequiredContainer> already_selected_container = new HashMap<>();
    ActivityCustomSizeBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.CustomSizeActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_size);
        // The SPU arrives as a Serializable extra; if it is null, nothing is set up and the list
        // stays empty.
        spu = (SPU) getIntent().getExtras().getSerializable("SPU");

        RxBus.register(this);
        if (spu != null) {
            getSurveyChart();

            // excludeRequired returns a new list but the same Required objects, so later
            // setSelectRequired calls write into spu itself.
            requiredList = excludeRequired(spu.getRequireds());
            Required switchable = requiredList.get(0);
            switchUnit = (CtrlSegmentTabLayout)findViewById(R.id.switch_unit);

            // initPosition and setSwitchUnitData must run before remove(0): the first reads index
            // 1 of the full list, and the second needs the switch row that is about to be removed.
            initPosition(requiredList);
            setSwitchUnitData(switchable);
            requiredList.remove(0);

            // The snapshot is taken after the switch row is removed, so it covers exactly the rows
            // that reductionRequiredStatus later restores.
            LogSelectedRequired();

            sizeLength = requiredList.size();
            ListAdapter<Required> adapter=new ListAdapter<Required>(this,requiredList,R.layout.item_custom_size, 23);
            binding.setAdapter(adapter);
            binding.executePendingBindings();
            binding.customList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onAnimationStyle(requiredList.get(position));
                }
            });

            EventUtil.pushScreenEvent("custom_size");
        }
    }

    @Subscribe(sticky = true ,threadMode = ThreadMode.MAIN)
    public void onEvent(RxInfo info){
        try {
            RxInfo rxInfo = EventBus.getDefault().getStickyEvent(RxInfo.class);
            SPU spu1 = (SPU) rxInfo.getData();
            spu=spu1.myClone();
            EventBus.getDefault().removeStickyEvent(rxInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        RxBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Sends the default culture ID and the SPU's category ID, then loads the image URL found under
     * Data.Url into the size image, scaled to fit its width. A non-200 reply reaches an empty
     * onFailure, so the image is simply left unset.
     */
    public void getSurveyChart(){
        SurveyChartRequestModel surveyChartRequestModel=new SurveyChartRequestModel();
        surveyChartRequestModel.CultureID=ConfigManager.getDefaultCultureId();
        surveyChartRequestModel.CategoryID=spu.getCategoryID();
        Call<String> call = RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/Publicize/GetListPublicize/").create(ShowApi.class).getSurveyChart(RetrofitUtils.getRequestBody(surveyChartRequestModel));
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200 && response.body() != null) {
                    try {
                    JSONObject jsonObject = new JSONObject(response.body().toString()).getJSONObject("Data");
                    SurveyUrl = jsonObject.getString("Url");
                    if (SurveyUrl != null) {
                        GlideUtil.loadIntoUseFitWidth(CustomSizeActivity.this, SurveyUrl, binding.customDressImage);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                } else {
                    onFailure(call, null);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
    /**
     * Looks only at index 1, the first measurement row after the switch row, and breaks straight
     * after it. The mode is 1 when that row's saved pick contains "cm" or "CM", else 0; for
     * example "90cm" gives 1 and "35.5in" gives 0. If there is no index 1, the mode keeps its
     * initial 0.
     */
    private void initPosition(List<Required> requiredList) {
        for(int i = 0; i < requiredList.size(); i ++) {
            if(i == 0) {
                continue;
            }
            Required temp_require = requiredList.get(i);
            if(!TextUtils.isEmpty(temp_require.getSelectRequiredText()) && ((temp_require.getSelectRequiredText().contains("cm")
                    || temp_require.getSelectRequiredText().contains("CM")))) {
                iSwitchUnit = 1;
            }else{
                iSwitchUnit = 0;
            }
            break;
        }
    }
    private void setCustomImage(ImageView imageView){

    }

    /**
     * Tab 0 shows the text of value 1 and tab 1 the text of value 0, both lowercased, so the tab
     * index is the same number as iSwitchUnit. The switch row needs at least two values.
     */
    private void setSwitchUnitData(Required required) {
        int length = required.getValues().size();
        mTitles = new String[length];
        mTitles[0] = required.getValues().get(1).getText().toLowerCase();
        mTitles[1] = required.getValues().get(0).getText().toLowerCase();
        switchUnit.setTabData(mTitles);
        switchUnit.setCurrentTab(iSwitchUnit);
        switchUnit.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Picking the other tab clears every row's choice, because a value picked in one
                // unit does not fit the other unit's list; reselecting the current tab keeps them.
                if(iSwitchUnit != position) {
                    iSwitchUnit = position;
                    clearSelectRequired();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void clearSelectRequired() {
        for(Required temp_required : requiredList) {
            temp_required.setSelectRequiredText("");
            temp_required.setSelectRequiredcode("");
            // Keeps only the label text before the first ":", so a label such as "Bust:90cm"
            // becomes "Bust" again.
            String text = temp_required.getText().split(":")[0];
            temp_required.setText(text);
        }
    }

    private List<Required> excludeRequired(List<Required> listRequired) {
        List<Required> updatelistRequired = new ArrayList<>();
        for(Required required : listRequired) {
            // Keeps a row only when it is in use, is not shown on the general size screen and is
            // shown on the custom one.
            if(!required.getIsUsed() || required.getIsDisplayOnGeneral() || !required.getIsDisplayOnCustomize()) {
                continue;
            }
            updatelistRequired.add(required);
        }
        return updatelistRequired;
    }

    private void LogSelectedRequired(){
        for(Required temp_require : requiredList) {
             already_selected_container.put(temp_require.getKeyID(),new SelectRequiredContainer(temp_require.getSelectRequiredText(),temp_require.getSelectRequiredcode(),temp_require.getText()));
        }
    }

    private void reductionRequiredStatus(){
        for(Required temp_require : requiredList) {
            // Puts back the text, code and label saved at start. This undoes picks made in the
            // pickers, which wrote directly into the shared Required objects.
            SelectRequiredContainer temp_container = already_selected_container.get(temp_require.getKeyID());
            temp_require.setSelectRequiredText(temp_container.getSelectRequiredText());
            temp_require.setSelectRequiredcode(temp_container.getSelectRequiredcode());
            temp_require.setText(temp_container.getText());
        }
    }

    /**
     * In cm mode, each of the row's values is listed as it is. In inch mode, the first and last
     * values span a range stepped by 0.5 inch. For example, values 80 to 120 cm give 31.496 and
     * 47.244 in, which update turns into 31.5 and 47.2 and floor into 31.0 and 47.0. That yields
     * 33 entries from "31.0in" to "47.0in". A row with no values opens no picker.
     */
    public void onAnimationStyle(Required required) {
        List<RequiredValue> listValue=required.getValues();
        if(listValue!=null&&listValue.size()>0) {
            double start = Double.valueOf(StringUtil.getNumbers(listValue.get(0).getValue()));
            double end = Double.valueOf(StringUtil.getNumbers(listValue.get(listValue.size()-1).getValue()));

            //cm
            if(iSwitchUnit == 1) {
                Unit = "cm";
                initData(required);
            } else {
                Unit = "in";
                //cm 转 in
                start /= 2.54;
                end /= 2.54;
                start = Math.floor(update(start));
                end = Math.floor(update(end));
                initData(start, end, 0.5, Unit);
            }
             initCustomOptionPicker(required);
            pvCustomOptions.show();
        }
    }
    private void initData(Required required) {
        mStringList = new ArrayList<String>();
        if (required != null && required.getValues() != null) {
            for (int i = 0; i < required.getValues().size(); i++) {
                double size = Double.valueOf(StringUtil.getNumbers(required.getValues().get(i).getValue()));
                // One entry per value, in the same order, which lets the picker index in cm mode
                // point straight into required.getValues().
                mStringList.add(size + "cm");
            }
        }
    }

    /**
     * Adds start, start+step and so on while the number stays at or below end, so end is included
     * when the steps land on it exactly. If start is greater than end, the list is empty.
     */
    private void initData(double start, double end, double step, String unit) {
        mStringList = new ArrayList<>();
        double num = start;
        while (true) {
            if (num <= end) {
                mStringList.add(num + unit);
                num += step;
            } else {
                return;
            }
        }
    }

    private double update(double dSize) {
        // Locale.ENGLISH keeps the decimal separator a dot, so Double.valueOf can parse the
        // formatted text back; the "0.0" pattern rounds to one decimal place.
        DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
        String size = df.format(dSize);

        String[] npicture_size_temp = size.split(".");
        if(npicture_size_temp.length == 2) {
            int hb = Integer.valueOf(npicture_size_temp[1]);
            if(hb >= 5) {
                size = npicture_size_temp[0] + "5";
            } else {
                size = npicture_size_temp[0] + "0";
            }
        }

        return Double.valueOf(size);
    }

    /**
     * Refuses to close while any row lacks a picked text or code, and names the first such row in
     * a toast. Otherwise it posts spu under EVENT_1041, then 1 - iSwitchUnit under EVENT_1042, so
     * the cm tab sends 0 and the inch tab sends 1.
     */
    public void submitonClick(View view) {

        for(Required required :requiredList) {
            if(TextUtils.isEmpty(required.getSelectRequiredText()) || TextUtils.isEmpty(required.getSelectRequiredcode())) {
                ToastUtils.showToast(String.format(getString(R.string.please_choose), required.getText()));
                return;
            }
        }

        RxInfo rxInfo = new RxInfo();
        rxInfo.setData(spu);
        rxInfo.setType(RxInfo.EVENT_1041);
        RxBus.post(rxInfo);

        RxInfo rxInfo2 = new RxInfo();
        rxInfo2.setType(RxInfo.EVENT_1042);
        rxInfo2.setData(1 - iSwitchUnit);
        rxInfo2.post();
        finish();
    }

    /**
     * Rolls every row back to its saved state and posts null, so the receiver gets no SPU whatever
     * was picked here.
     */
    public void onClickCancle(View view){
        reductionRequiredStatus();
        RxInfo rxInfo = new RxInfo();
        rxInfo.setType(RxInfo.EVENT_1041);
        rxInfo.setData(null);
        RxBus.post(rxInfo);
        finish();
    }

    @Override
    public void onClickFinish(View view) {
        // The saved state is put back before judgeSelectedAll runs. The check therefore sees the
        // rows as they were on entry, and spu is only sent when they were already complete then.
        reductionRequiredStatus();

        RxInfo rxInfo = new RxInfo();
        rxInfo.setType(RxInfo.EVENT_1041);
        if(judgeSelectedAll()){
            rxInfo.setData(spu);
        }else {
            rxInfo.setData(null);
        }
        RxBus.post(rxInfo);
        finish();
    }

    /**
     * True only when every row has both a picked text and a picked code; an empty list also counts
     * as true.
     */
    private boolean judgeSelectedAll(){
        boolean select_all = true;
        for(Required required :requiredList) {
            if(TextUtils.isEmpty(required.getSelectRequiredText()) || TextUtils.isEmpty(required.getSelectRequiredcode())) {
                select_all = false;
                break;
            }
        }
        return select_all;
    }

    @Override
    public boolean onKeyDown(int key,KeyEvent keyEvent){
        // Unlike the finish and cancel buttons, the back key does not put back the saved state, so
        // picks made here stay in the spu that is posted.
        if(key==KeyEvent.KEYCODE_BACK){
            RxInfo rxInfo = new RxInfo();
            rxInfo.setType(RxInfo.EVENT_1041);
            if(judgeSelectedAll()){
                rxInfo.setData(spu);
            }else {
                rxInfo.setData(null);
            }
            RxBus.post(rxInfo);
            finish();
            return true;
        }
        return super.onKeyDown(key,keyEvent);
    }

    @Override
    public void onBackPressed() {
        RxInfo rxInfo = new RxInfo();
        rxInfo.setType(RxInfo.EVENT_1041);
        if(judgeSelectedAll()){
            rxInfo.setData(spu);
        }else {
            rxInfo.setData(null);
        }
        RxBus.post(rxInfo);
        finish();
    }

    /**
     * Linear scan for the value whose number lies closest to cm; because the test is a strict "<",
     * a tie keeps the earlier value. For example, with 80, 82 and 84 and cm = 82.55, it returns
     * the ID of 82.
     */
    private Integer nearestValueID(Required required, double cm) {
        RequiredValue best = required.getValues().get(0);
        double bestDiff = Double.MAX_VALUE;
        for (RequiredValue value : required.getValues()) {
            double diff = Math.abs(Double.valueOf(StringUtil.getNumbers(value.getValue())) - cm);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = value;
            }
        }
        return best.getValueID();
    }

    /**
     * Must run after one of the initData overloads, because the picker is filled from mStringList
     * and reads Unit when a pick arrives.
     */
    private void initCustomOptionPicker(final Required required) {//条件选择器初始化，自定义布局
        // A new picker is built on every open, starting at option 0. option1 indexes
        // mStringList; in cm it indexes the required's values too, while an inch choice takes
        // the value nearest to it in cm.
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, View v) {
                if(mStringList != null && mStringList.size() > 0) {
                    String selectSize = mStringList.get(option1);
                    Integer valueID;
                    if (iSwitchUnit == 1) {
                        valueID = required.getValues().get(option1).getValueID();
                    } else {
                        // Strips the unit suffix and converts back to centimetres; for example
                        // "32.5in" gives 32.5 × 2.54 = 82.55 cm.
                        double inches = Double.valueOf(selectSize.substring(0, selectSize.length() - Unit.length()));
                        valueID = nearestValueID(required, inches * 2.54);
                    }

                    // Only the picked text and code change here; the row's label is left as it is.
                    required.setSelectRequiredText(selectSize);
                    required.setSelectRequiredcode(String.valueOf(valueID));

                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tv_title = (TextView)v.findViewById(R.id.tv_title);
                        tv_title.setText(required.getText());

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel position to onOptionsSelect
                                // above, which is where the pick is stored.
                                pvCustomOptions.returnData();

                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });


                    }
                })
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .build();


        pvCustomOptions.setPicker(mStringList);//添加数据
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.CustomSizeActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.CustomSizeActivity");
        super.onStart();
    }

    /**
     * Holds one row's saved picked text, code and label. The two-argument constructor leaves the
     * label null.
     */
    private class SelectRequiredContainer {
        public SelectRequiredContainer(String selectRequiredText, String selectRequiredcode){
            this.SelectRequiredText = selectRequiredText;
            this.SelectRequiredcode = selectRequiredcode;
        }
        public SelectRequiredContainer(String selectRequiredText, String selectRequiredcode,String text){
            this.SelectRequiredText = selectRequiredText;
            this.SelectRequiredcode = selectRequiredcode;
            this.text=text;
        }

        public String getSelectRequiredText() {
            return SelectRequiredText;
        }

        public void setSelectRequiredText(String selectRequiredText) {
            SelectRequiredText = selectRequiredText;
        }

        public String getSelectRequiredcode() {
            return SelectRequiredcode;
        }

        public void setSelectRequiredcode(String selectRequiredcode) {
            SelectRequiredcode = selectRequiredcode;
        }

        private String SelectRequiredText;
        private String SelectRequiredcode;
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
