package tlz.com.app.ericdress.mvvm.frame.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框监听: shows the field's clear button while the field holds text and hides it when the
 * field is empty.
 */
public class EditChangedListener implements TextWatcher {

    private final EditText editText;
    private final View deleteView;

    public EditChangedListener(View deleteView) {
        this(null, deleteView);
    }

    public EditChangedListener(EditText editText, View deleteView) {
        this.editText = editText;
        this.deleteView = deleteView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        deleteView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
