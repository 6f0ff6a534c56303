/*
 * Lets a logged-in user pick height, weight, bust, waist, hips and a letter clothing size from
 * fixed lists, and hands the picks back to the caller. onCreate reads the stored login user and
 * goes to the login screen if it or its extended profile is missing. Otherwise initData builds the
 * option lists and starting positions, initView shows the saved values, and initListener wires the
 * rows. One picker, built by initCustomOptionPicker, is shared by all six rows: each tap loads its
 * list and sets clickType, which the selection callback reads to decide which field to update.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.HideUtil;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.config.Constant;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.CtrlPicker.OptionsPickerView;
import tlz.com.app.ericdress.databinding.ActivitySizeBinding;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.models.ResultModel.LoginUserExtend;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class SizeActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySizeBinding binding;
    /**
     * A single instance is reused for every row; only its list, title and selected position change
     * between taps.
     */
    private OptionsPickerView pvCustomOptions;//第三方选择器

    private LoginUserExtend userInfoExtend;
    /**
     * 1 height, 2 weight, 3 bust, 4 waist, 5 hips, 6 letter size; set in onClick before the picker
     * opens and read by its selection callback.
     */
    private int clickType;                          //记录选项点击的类型，确定赋值
    /**
     * Comes from List.indexOf, so it is -1 when the default value is not one of the list entries.
     */
    private int selectIndex;                        //记录上一次选择条目

    private ArrayList<Integer> bustList  = new ArrayList();
    private ArrayList<String> dailyList  = new ArrayList();
    private List<Double> heightList = new ArrayList();
    private List<Double> weightList = new ArrayList();
    private List<Integer> waistList = new ArrayList();
    private List<Integer> hipsList = new ArrayList();

    /**
     * Stays 0 or empty until the user confirms an option, so the done button treats 0 or empty as
     * untouched and leaves that extra out.
     */
    private double selectHeight;                       //当前选中项
    private double selectWeight;
    private int selectBust;
    private int selectWaist;
    private int selectHips;
    private String selectDaily = "";

    /**
     * The position the picker opens at. initData seeds these from the profile or from fallbacks,
     * and each confirmed pick overwrites them so reopening a row starts at the last choice.
     */
    private double defaultHeight;                       //默认选中项
    private double defaultWeight;
    private int defaultBust;
    private int defaultWaist;
    private int defaultHips;
    private String defaultDaily = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.SizeActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_size);
        HideUtil.init(this);
        getIntent();
        // A null user and a user without an extended profile are handled the same way; the return
        // keeps the init steps, which all dereference userInfoExtend, from running.
        LoginUser loginUser = SharedPreferencesUtil.getLoginUser(this, AppContext.UserKey, "");
        if (loginUser != null) {
            userInfoExtend = loginUser.getUserInfoExtend();
            if (userInfoExtend == null) {
                startActivity(new Intent(this, LoginActivty.class));
                finish();
                return;
            }
        } else {
            startActivity(new Intent(this, LoginActivty.class));
            finish();
            return;
        }
        // initData must run before any row tap, since onClick reads its lists and defaults. The
        // picker is built while selectIndex is still 0.
        initData();
        initView();
        initListener();
        initCustomOptionPicker();
        EventUtil.pushScreenEvent("setting_size");
    }

    @SuppressLint("SetTextI18n")
    private void initView() {

        // Sex 0 gets the male figure; any other value gets the female one.
        if (userInfoExtend.getSex() == 0) {
            binding.imageSize.setImageResource(R.mipmap.image_size_man);
        } else {
            binding.imageSize.setImageResource(R.mipmap.image_size_woman);
        }

        ///默认单位都是in
        if (userInfoExtend.getHeight() > 0) {
            // An empty stored unit falls back to "in". A height of 0 or less shows the placeholder
            // "(U:in)" instead of a number.
            binding.ftvHeight.setText(userInfoExtend.getHeight() + (TextUtils.isEmpty(userInfoExtend.getHeightUnit()) ? "in" : userInfoExtend.getHeightUnit()));
        } else {
            binding.ftvHeight.setText(String.format("(U:%s)", "in"));
        }
        ///默认单位都是lb
        if (userInfoExtend.getWeight() > 0) {
            binding.ftvWeight.setText(userInfoExtend.getWeight() + (TextUtils.isEmpty(userInfoExtend.getWeightUnit()) ? "lb" : userInfoExtend.getWeightUnit()));
        } else {
            binding.ftvWeight.setText(String.format("(U:%s)", "lb"));
        }

        // Unlike the other rows, a positive bust is shown only when its unit is not contained in
        // Constant.bustUnits, and no default unit is substituted; otherwise the placeholder
        // appears.
        if (userInfoExtend.getBust() > 0 && !Constant.bustUnits.contains(userInfoExtend.getBustUnit())) {
            binding.ftvBust.setText(userInfoExtend.getBust() + userInfoExtend.getBustUnit());
        } else {
            binding.ftvBust.setText(String.format("(U:%s)", "in"));
        }

        if (userInfoExtend.getWaist() > 0) {
            binding.ftvWaist.setText(userInfoExtend.getWaist() + (TextUtils.isEmpty(userInfoExtend.getWaistUnit()) ? "in" : userInfoExtend.getWaistUnit()));
        }else{
            binding.ftvWaist.setText(String.format("(U:%s)","in"));
        }

        if (userInfoExtend.getHip() > 0) {
            binding.ftvHips.setText(userInfoExtend.getHip() + (TextUtils.isEmpty(userInfoExtend.getHipUnit()) ? "in" : userInfoExtend.getHipUnit()));
        }else{
            binding.ftvHips.setText(String.format("(U:%s)","in"));
        }

        if (!TextUtils.isEmpty(userInfoExtend.getDailySize())) {
            binding.tvSizeDaily.setText(userInfoExtend.getDailySize());
        } else {
            binding.tvSizeDaily.setText("");
        }
    }

    private void initListener() {
        binding.llHeightContainer.setOnClickListener(this);
        binding.llWeightContainer.setOnClickListener(this);
        binding.llBustContainer.setOnClickListener(this);
        binding.llWaistContainer.setOnClickListener(this);
        binding.llHipsContainer.setOnClickListener(this);
        binding.llSizeDaily.setOnClickListener(this);
        binding.ivSizeDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();

                // List values are all positive, so a value above 0 means the user picked it in
                // this session.
                if (selectHeight > 0) intent.putExtra("height", selectHeight);

                if (selectWeight > 0) intent.putExtra("weight", selectWeight);

                if (selectBust > 0) intent.putExtra("bust", selectBust);

                if (selectWaist > 0) intent.putExtra("waist", selectWaist);

                if (selectHips > 0) intent.putExtra("hips", selectHips);

                if (!TextUtils.isEmpty(selectDaily))
                    intent.putExtra("dailySize", selectDaily);

                // The caller's MY_PROFILE_SIZE constant is passed as the result code.
                setResult(MyProfileActivity.MY_PROFILE_SIZE, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Resets the title on every tap so that weight's "lb" or the letter size's blank title
        // does not carry over to the next row.
        pvCustomOptions.setTitle(String.format("(U:%s)","in"));
        switch (view.getId()) {
            case R.id.ll_height_container:
                clickType = 1;
                // indexOf boxes the double and matches exact values only. For example, 64.0 gives
                // index 18 ((64 - 55) / 0.5), while 64.3 or anything outside 55–90 gives -1.
                selectIndex = heightList.indexOf(defaultHeight);
                pvCustomOptions.setPicker(heightList);
                break;
            case R.id.ll_weight_container:
                clickType = 2;
                selectIndex = weightList.indexOf(defaultWeight);
                pvCustomOptions.setTitle(String.format("(U:%s)","lb"));
                pvCustomOptions.setPicker(weightList);
                break;
            case R.id.ll_bust_container:
                clickType = 3;
                // With the fallback bust of 27 this is index 0.
                selectIndex = bustList.indexOf(defaultBust);
                pvCustomOptions.setPicker(bustList);
                break;
            case R.id.ll_waist_container:
                clickType = 4;
                selectIndex = waistList.indexOf(defaultWaist);
                pvCustomOptions.setPicker(waistList);
                break;
            case R.id.ll_hips_container:
                clickType = 5;
                selectIndex = hipsList.indexOf(defaultHips);
                pvCustomOptions.setPicker(hipsList);
                break;
            case R.id.ll_size_daily:
                clickType = 6;
                pvCustomOptions.setTitle(" ");
                // The fallback "M" gives index 2.
                selectIndex = dailyList.indexOf(defaultDaily);
                pvCustomOptions.setPicker(dailyList);
                break;
        }
        pvCustomOptions.setSelectOptions(selectIndex);
        pvCustomOptions.show();
    }

    private void initCustomOptionPicker() {//条件选择器初始化
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, View v) {
                // options1 indexes the list chosen by clickType. Exceptions thrown here, such as
                // an out-of-range index, are printed and leave every field unchanged.
                try {
                    switch (clickType) {
                        case 1:
                            selectHeight = heightList.get(options1);
                            // Copying to the default makes the next opening of this row start at
                            // this choice.
                            defaultHeight = selectHeight;
                            // The label always shows "in", whatever unit the profile had stored.
                            binding.ftvHeight.setText(selectHeight + "in");
                            break;
                        case 2:
                            selectWeight = weightList.get(options1);
                            defaultWeight = selectWeight;
                            binding.ftvWeight.setText(selectWeight + "lb");
                            break;
                        case 3:
                            selectBust = bustList.get(options1);
                            defaultBust = selectBust;
                            binding.ftvBust.setText(selectBust + "in");
                            break;
                        case 4:
                            selectWaist = waistList.get(options1);
                            defaultWaist = selectWaist;
                            binding.ftvWaist.setText(selectWaist + "in");
                            break;
                        case 5:
                            selectHips = hipsList.get(options1);
                            defaultHips = selectHips;
                            binding.ftvHips.setText(selectHips + "in");
                            break;
                        case 6:
                            selectDaily = dailyList.get(options1);
                            defaultDaily = selectDaily;
                            binding.tvSizeDaily.setText(dailyList.get(options1));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setCyclic(false, false, false)
                .setSelectOptions(selectIndex)
                .build();
    }

    private void initData() {
        // Gives 71 values from 55.0 to 90.0 in steps of 0.5. Since 0.5 is exact in binary, the
        // sums do not drift and indexOf can match.
        for(double i = 0; i <= 35; i += 0.5) {
            heightList.add(55 + i);
        }

        defaultHeight = userInfoExtend.getHeight();
        // The fallbacks, 69 for sex 0 and 64 otherwise, lie on the 0.5 grid at indexes 28 and 18.
        if(defaultHeight == 0){
            if(userInfoExtend.getSex() == 0){
                defaultHeight = 69;
            }else{
                defaultHeight = 64;
            }
        }

        // Gives 221 values from 80.0 to 300.0. The fallbacks 196 and 168 are in the list, but a
        // stored weight with a fraction will not match.
        for (int i = 0; i <= 220; i++) {
            weightList.add(80.0 + i);
        }

        defaultWeight = userInfoExtend.getWeight();
        //默认值
        if(defaultWeight == 0){
            if(userInfoExtend.getSex() == 0){
                defaultWeight = 196;
            }else{
                defaultWeight = 168;
            }
        }

        // Bust runs from 27 to 48 (22 values); the fallback 27 is the first entry.
        for (int i = 0; i <= 21; i++) {
            bustList.add(27 + i);
        }

        defaultBust = userInfoExtend.getBust() > 0 ? userInfoExtend.getBust() : 27;

        // Waist runs from 23 to 48 (26 values).
        for (int i = 0; i <= 25; i++) {
            waistList.add(23 + i);
        }

        defaultWaist = userInfoExtend.getWaist() > 0 ? userInfoExtend.getWaist() : 23;

        // Hips run from 30 to 50 (21 values).
        for (int i = 0; i <= 20; i++) {
            hipsList.add(30 + i);
        }

        defaultHips = userInfoExtend.getHip() > 0 ? userInfoExtend.getHip() : 30;

        // These are the seven letter sizes. A stored size that is not one of these strings leaves
        // selectIndex at -1 in onClick.
        dailyList.add("XS");
        dailyList.add("S");
        dailyList.add("M");
        dailyList.add("L");
        dailyList.add("XL");
        dailyList.add("XXL");
        dailyList.add("XXXL+");

        if (!TextUtils.isEmpty(userInfoExtend.getDailySize())) {
            defaultDaily = userInfoExtend.getDailySize();
        } else {
            defaultDaily = "M";
        }
    }

    @Override
    protected void onResume() {
        // Like onCreate and onStart, this reports the lifecycle time to Firebase app-start tracing
        // before calling super.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.SizeActivity");
        super.onResume();
    }
    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.SizeActivity");
        super.onStart();
    }

}
