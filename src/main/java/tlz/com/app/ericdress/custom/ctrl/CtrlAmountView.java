package tlz.com.app.ericdress.custom.ctrl;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;

/**
 * 购物数量控件
 * <p>
 * A minus button, the amount and a plus button. The buttons step the amount by one between the
 * minimum and the smaller of the maximum and the stock (goods_storage); a typed amount is moved
 * into those bounds. Every change the user makes, and every change that new bounds force, goes to
 * the OnAmountChangeListener. setAmount shows a value without reporting it.
 */
public class CtrlAmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private int amount = 1;
    private int minValue = 1;
    private int maxValue = Integer.MAX_VALUE;
    private int goods_storage = Integer.MAX_VALUE;
    private OnAmountChangeListener mListener;

    private final EditText etAmount;
    private final View btnDecrease;
    private final View btnIncrease;
    /**
     * True while the text is set from code, so the watcher does not take it for typing.
     */
    private boolean isSettingText;

    public CtrlAmountView(Context context) {
        this(context, null);
    }

    public CtrlAmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CtrlAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.ctrl_amount_view, this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = findViewById(R.id.ctrl_amount_decrease);
        btnIncrease = findViewById(R.id.ctrl_amount_increase);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
        showAmount();
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public EditText getEtAmount() {
        return etAmount;
    }

    /**
     * The amount shown now.
     */
    public int getNum() {
        return amount;
    }

    /**
     * Shows amount as it is given, without reporting it.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        showAmount();
    }

    /**
     * The stock: the amount never goes above it.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        applyBounds();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        applyBounds();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        applyBounds();
    }

    private int upperBound() {
        return Math.min(maxValue, goods_storage);
    }

    private int clamp(int value) {
        return Math.max(minValue, Math.min(upperBound(), value));
    }

    /**
     * Moves the amount into new bounds, reporting it if it had to move.
     */
    private void applyBounds() {
        int bounded = clamp(amount);
        if (bounded != amount) {
            changeAmount(bounded);
        } else {
            updateButtons();
        }
    }

    private void changeAmount(int value) {
        amount = value;
        showAmount();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    private void showAmount() {
        isSettingText = true;
        etAmount.setText(String.valueOf(amount));
        etAmount.setSelection(etAmount.getText().length());
        isSettingText = false;
        updateButtons();
    }

    private void updateButtons() {
        btnDecrease.setEnabled(amount > minValue);
        btnIncrease.setEnabled(amount < upperBound());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ctrl_amount_decrease) {
            if (amount > minValue) {
                changeAmount(clamp(amount - 1));
            }
        } else if (id == R.id.ctrl_amount_increase) {
            if (amount < upperBound()) {
                changeAmount(clamp(amount + 1));
            }
        }
        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * A typed amount is taken once it is a number; an empty field keeps the last amount until
     * something is typed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (isSettingText || TextUtils.isEmpty(s)) {
            return;
        }
        int typed;
        try {
            typed = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            typed = upperBound();
        }
        int bounded = clamp(typed);
        if (bounded != amount) {
            changeAmount(bounded);
        } else if (bounded != typed) {
            // Out of bounds but the amount stays: the field shows the amount again.
            showAmount();
        }
    }
}
