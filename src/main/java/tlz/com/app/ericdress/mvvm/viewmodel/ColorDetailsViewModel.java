/*
 * Holds a list of color options and a separate RequiredValue that mirrors the selected one, using
 * the color_ string as a text prefix. The constructor seeds it from the first option. onItemClick
 * copies the drawable and prefixed text of the option whose index is stored in the clicked view's
 * tag.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.PMS.RequiredValue;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;

public class ColorDetailsViewModel extends BaseViewModel {
    private List<RequiredValue> _value;
    private RequiredValue _requiredValue;

    public ColorDetailsViewModel(List<RequiredValue> value) {
        _value = value;
        // A null or empty list leaves _requiredValue null.
        if (value != null && value.size() > 0) {
            _requiredValue = new RequiredValue();
            _requiredValue.setText(Application.getContext().getString(R.string.color_) + value.get(0).getText());
            _requiredValue.setDrawable(value.get(0).getDrawable());
        }
    }

    public void onItemClick(View view) {
        // The clicked view's tag must be an Integer index within _value.
        _requiredValue.setDrawable(_value.get((Integer) view.getTag()).getDrawable());
        _requiredValue.setText(Application.getContext().getString(R.string.color_) + _value.get((Integer) view.getTag()).getText());
    }

    public List<RequiredValue> getListData() {
        return _value;
    }

    public RequiredValue getCurrentModel() {
        return _requiredValue;
    }

    @BindingAdapter("currentImage")
    public static void loadImageWithResId(ImageView view, int resId) {
        Glide.with(view.getContext())
                .load(resId)
                .fitCenter()
                .crossFade()
                .into(view);
    }
}
