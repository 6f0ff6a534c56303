package tlz.com.app.ericdress.custom.ctrl.CtrlPicker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import tlz.com.app.ericdress.R;

/**
 * 条件选择器
 * <p>
 * Picks one entry of a list on a wheel. Without a layout from the Builder it uses its own, with a
 * title and cancel/confirm buttons; a layout given to setLayoutRes must hold a WheelView with the
 * id options1, and its CustomListener wires the buttons to returnData() and dismiss().
 */
public class OptionsPickerView extends BasePickerView implements View.OnClickListener {

    private final OnOptionsSelectListener optionsSelectListener;
    private final View contentView;
    private final WheelView wheelOptions1;
    private final TextView tvTitle;
    private int option1;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        optionsSelectListener = builder.optionsSelectListener;
        option1 = builder.option1;
        if (builder.layoutRes != 0) {
            contentView = inflateContent(builder.layoutRes);
            if (builder.customListener != null) {
                builder.customListener.customLayout(contentView);
            }
        } else {
            contentView = inflateContent(R.layout.ctrl_pickerview_options);
            contentView.findViewById(R.id.ctrl_picker_submit).setOnClickListener(this);
            contentView.findViewById(R.id.ctrl_picker_cancel).setOnClickListener(this);
        }
        tvTitle = (TextView) contentView.findViewById(R.id.ctrl_picker_title);
        wheelOptions1 = (WheelView) contentView.findViewById(R.id.options1);
        wheelOptions1.setCyclic(builder.cyclic1);
    }

    /**
     * Shows items on the wheel and selects the option set by setSelectOptions.
     */
    public void setPicker(List<?> items) {
        wheelOptions1.setAdapter(new ListWheelAdapter(items));
        wheelOptions1.setCurrentItem(option1);
    }

    /**
     * The entry selected when the picker opens; out of range values are clamped, so -1 selects the
     * first entry.
     */
    public void setSelectOptions(int option1) {
        this.option1 = option1;
        wheelOptions1.setCurrentItem(option1);
    }

    /**
     * Title of the picker's own layout; a custom layout without a title view ignores it.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Reports the selected entry to the OnOptionsSelectListener and closes the picker. There is
     * one wheel, so the second index is always 0.
     */
    public void returnData() {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(wheelOptions1.getCurrentItem(), 0, contentView);
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ctrl_picker_submit) {
            returnData();
        } else {
            dismiss();
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean cyclic1;
        private int option1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        /**
         * A layout of the caller's own; customListener receives it once it is inflated.
         */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /**
         * Whether each wheel runs round; the picker has one wheel, so only the first flag is used.
         */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
