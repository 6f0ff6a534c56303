package tlz.com.app.ericdress.custom.ctrl.CtrlPicker;

import android.content.Context;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tlz.com.app.ericdress.R;

/**
 * 时间选择器
 * <p>
 * Picks a date on year, month and day wheels (the day wheel hides for Type.YEAR_MONTH), kept
 * within the range given to setRangDate: the months and days offered follow the year and month on
 * the wheels, so February of a leap year has 29 days. The layout given to setLayoutRes must hold
 * WheelViews with the ids year, month and day.
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    private final OnTimeSelectListener timeSelectListener;
    private final Type type;
    private final boolean isNumber;
    private final Calendar startDate;
    private final Calendar endDate;
    private final View contentView;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;

    /**
     * First month (0-based) and first day shown on the month and day wheels; the wheel index is
     * added to them.
     */
    private int monthOffset;
    private int dayOffset;

    private TimePickerView(Builder builder) {
        super(builder.context);
        timeSelectListener = builder.timeSelectListener;
        type = builder.type;
        isNumber = builder.isNumber;
        startDate = builder.startDate != null ? (Calendar) builder.startDate.clone() : defaultBound(1900, 0, 1);
        endDate = builder.endDate != null ? (Calendar) builder.endDate.clone() : defaultBound(2100, 11, 31);

        contentView = inflateContent(builder.layoutRes);
        if (builder.customListener != null) {
            builder.customListener.customLayout(contentView);
        }
        wvYear = (WheelView) contentView.findViewById(R.id.year);
        wvMonth = (WheelView) contentView.findViewById(R.id.month);
        wvDay = (WheelView) contentView.findViewById(R.id.day);
        wvDay.setVisibility(type == Type.YEAR_MONTH ? View.GONE : View.VISIBLE);

        List<String> years = new ArrayList<>();
        for (int y = startDate.get(Calendar.YEAR); y <= endDate.get(Calendar.YEAR); y++) {
            years.add(String.valueOf(y));
        }
        wvYear.setAdapter(new ListWheelAdapter(years));
        wvYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int month = monthOffset + wvMonth.getCurrentItem();
                int day = dayOffset + wvDay.getCurrentItem();
                setWheels(startDate.get(Calendar.YEAR) + index, month, day);
            }
        });
        wvMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int day = dayOffset + wvDay.getCurrentItem();
                setWheels(getSelectedYear(), monthOffset + index, day);
            }
        });

        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    private static Calendar defaultBound(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * Puts the wheels on date, moved into the range when it lies outside.
     */
    public void setDate(Calendar date) {
        Calendar target = date;
        if (target.before(startDate)) {
            target = startDate;
        } else if (target.after(endDate)) {
            target = endDate;
        }
        setWheels(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
    }

    private int getSelectedYear() {
        return startDate.get(Calendar.YEAR) + wvYear.getCurrentItem();
    }

    /**
     * Rebuilds the month and day wheels for year and selects month and day, each clamped into what
     * that year and month allow.
     */
    private void setWheels(int year, int month, int day) {
        int startYear = startDate.get(Calendar.YEAR);
        int endYear = endDate.get(Calendar.YEAR);
        year = Math.max(startYear, Math.min(endYear, year));
        wvYear.setCurrentItem(year - startYear);

        int firstMonth = year == startYear ? startDate.get(Calendar.MONTH) : 0;
        int lastMonth = year == endYear ? endDate.get(Calendar.MONTH) : 11;
        month = Math.max(firstMonth, Math.min(lastMonth, month));
        String[] monthNames = new DateFormatSymbols(Locale.getDefault()).getShortMonths();
        List<String> months = new ArrayList<>();
        for (int m = firstMonth; m <= lastMonth; m++) {
            months.add(isNumber ? String.format(Locale.US, "%02d", m + 1) : monthNames[m]);
        }
        monthOffset = firstMonth;
        wvMonth.setAdapter(new ListWheelAdapter(months));
        wvMonth.setCurrentItem(month - firstMonth);

        Calendar monthStart = Calendar.getInstance();
        monthStart.clear();
        monthStart.set(year, month, 1);
        boolean isStartMonth = year == startYear && month == startDate.get(Calendar.MONTH);
        boolean isEndMonth = year == endYear && month == endDate.get(Calendar.MONTH);
        int firstDay = isStartMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = isEndMonth ? endDate.get(Calendar.DAY_OF_MONTH) : monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = Math.max(firstDay, Math.min(lastDay, day));
        List<String> days = new ArrayList<>();
        for (int d = firstDay; d <= lastDay; d++) {
            days.add(String.format(Locale.US, "%02d", d));
        }
        dayOffset = firstDay;
        wvDay.setAdapter(new ListWheelAdapter(days));
        wvDay.setCurrentItem(day - firstDay);
    }

    /**
     * Reports the date on the wheels (at midnight; the first of the month for Type.YEAR_MONTH) to
     * the OnTimeSelectListener and closes the picker.
     */
    public void returnData() {
        if (timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            int day = type == Type.YEAR_MONTH ? 1 : dayOffset + wvDay.getCurrentItem();
            calendar.set(getSelectedYear(), monthOffset + wvMonth.getCurrentItem(), day);
            Date date = calendar.getTime();
            timeSelectListener.onTimeSelect(date, contentView);
        }
        dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private Type type = Type.YEAR_MONTH_DAY;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private boolean isNumber = true;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /**
         * The date the wheels show when the picker opens; today by default.
         */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * true (the default) shows months as numbers, 01 to 12; false shows their short names.
         */
        public Builder setNumber(boolean isNumber) {
            this.isNumber = isNumber;
            return this;
        }

        /**
         * Whether unit labels are drawn only beside the middle row. These wheels carry no unit
         * labels, so there is nothing to place either way.
         */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        /**
         * The picker's layout, holding the year, month and day wheels; customListener receives it
         * once it is inflated, to wire its buttons to returnData() and dismiss().
         */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
