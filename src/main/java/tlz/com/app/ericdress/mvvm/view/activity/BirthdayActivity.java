/*
 * Lets the user pick a birthday on a year-month-day wheel and hands it back to the caller. The
 * starting value arrives as epoch milliseconds in the birthday extra; it is shown as MM/dd/yyyy
 * and preselected in the picker. A pick replaces sBirthday and the label, and leaving through Back
 * or onClickBirthday returns sBirthday's milliseconds as the result.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.custom.ctrl.CtrlPicker.CustomListener;
import tlz.com.app.ericdress.custom.ctrl.CtrlPicker.TimePickerView;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * 用来显示修改生日界面
 */
public class BirthdayActivity extends BaseActivity {
    private TextView tv_birthday_date;
    private RelativeLayout rl_birthday_date;
    private TimePickerView pvCustomTime;
    private Date sBirthday;
    private Calendar selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.BirthdayActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        initView();
        // TYPE_NULL keeps a soft keyboard from opening for the date label, so the value changes
        // only through the picker.
        tv_birthday_date.setInputType(InputType.TYPE_NULL);
        Intent data = getIntent();
        sBirthday = new Date(data.getLongExtra("birthday", 0));

        // Date.getYear counts from 1900, so only dates in 1900 or earlier leave the label empty. A
        // missing extra defaults to epoch 0, which falls in 1970 (1969 west of UTC) and is shown.
        if (sBirthday.getYear() > 0) {
            tv_birthday_date.setText(StringUtil.getMDY(sBirthday));
        }
        initCustomTimePicker();

        EventUtil.pushScreenEvent("modify_birthday");
    }

    private void initView() {
        rl_birthday_date = (RelativeLayout) findViewById(R.id.rl_birthday_date);
        tv_birthday_date = (TextView) findViewById(R.id.tv_birthday_date);
        rl_birthday_date.setOnClickListener(mOnclick);
    }

    private View.OnClickListener mOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_birthday_date:
                    if (view.getId() == R.id.rl_birthday_date) {
                        if (pvCustomTime != null) {
                            pvCustomTime.show(); //弹出自定义时间选择器
                        }
                    }
                    break;

                default:
                    break;

            }
        }
    };

    private void initCustomTimePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        int endYear = new Date().getYear() + 1900;
        int startYear = endYear - 100;

        Calendar startCalendar = Calendar.getInstance();
        // Day 0 of January rolls back to the last day of the previous year. For a current year Y,
        // the earliest pickable day is therefore 31 December of Y-101, at the current time of day.
        startCalendar.set(startYear, 0, 0);

        Calendar endCalender = Calendar.getInstance();
        endCalender.setTime(new Date());

        selectedDate = Calendar.getInstance();
        long nowTime = System.currentTimeMillis();
        // 31536000 seconds is 365 days, so 30 × 31536000 × 1000 = 946,080,000,000 ms, about 30
        // years back. This is the preselected day when no usable birthday came in.
        long distime = 31536000l * 30l;
        distime = distime * 1000l;
        long beforeTime = nowTime - distime;
        Date beforeDate = new Date(beforeTime);
        selectedDate.setTime(beforeDate);
        try {
            // Formatting and then parsing with MM/dd/yyyy drops the time of day and gives local
            // midnight. Epoch 0 parses to a local midnight at or before 0, so it fails the > 0
            // test and the 30-year default is kept.
            Date date = sdf.parse(getTime(sBirthday));
            if (date.getTime() > 0) {
                selectedDate.setTime(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //时间选择器  Y M D
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A picked date lands here; onBackPressed returns this value.
                sBirthday = date;
                tv_birthday_date.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setNumber(false)
                .setRangDate(startCalendar, endCalender)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons: tv_finish calls returnData,
                        // and tv_cancel closes the picker without touching sBirthday.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isCenterLabel(false)
                .build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        return format.format(date);
    }

    public void onClickBirthday(View view) {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // MyProfileActivity.MY_PROFILE_BIRTHDAY is passed as the result code, not a request code.
        // It is set before finish so the caller receives it, and since super is not called, the
        // back key always ends here.
        Intent intent = new Intent();
        if (sBirthday != null) {
            intent.putExtra("birthday", sBirthday.getTime());
        } else {
            intent.putExtra("birthday", sBirthday.getTime());
        }
        setResult(MyProfileActivity.MY_PROFILE_BIRTHDAY, intent);
        this.finish();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.BirthdayActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.BirthdayActivity");
        super.onStart();
    }
}
