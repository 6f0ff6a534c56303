/*
 * Holds one attribute value with its ids, display text, images, sort order and extra price, and
 * exposes part of that state to Android data binding. The disable flag, drawable, background flag
 * and text notify bindings when set, so bound views refresh. The remaining fields are plain data.
 * Instances sort by Sort, and the static binding adapter reads the disable flag to pick a
 * TextView's text color.
 */
package tlz.com.app.ericdress.models.PMS;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.config.RequireNames;

/**
 * 属性值
 */
public class RequiredValue extends BaseObservable implements Comparable<RequiredValue>, Serializable {
    //属性是否可用
    private boolean isHandle = false;

    private Boolean isDisable = false;

    @Bindable
    public Boolean getDisable() {

        return this.isDisable;
    }

    @Bindable
    public void setDisable(Boolean isDisable) {
        this.isDisable = isDisable;
        // notifyChange() signals every property of this object, not only the disable flag, so all
        // of its bindings re-evaluate, including the setTextColorChange adapter that reads the
        // whole model.
        notifyChange();
    }

    private String Properties;

    public String getProperties() {
        return Properties;
    }

    public void setProperties(String properties) {
        Properties = properties;
    }

    private Integer Drawable = 0;

    @Bindable
    public Integer getDrawable() {
        return Drawable;
    }

    @Bindable
    public void setDrawable(Integer drawable) {
        Drawable = drawable;
        // Only the drawable binding is told to refresh; BR.drawable is generated from the
        // @Bindable getter name, so renaming the getter changes this id.
        notifyPropertyChanged(BR.drawable);
    }

    private Boolean isbackground = false;

    @Bindable
    public Boolean getIsbackground() {
        return this.isbackground;
    }

    @Bindable
    public void setIsbackground(Boolean isbackground) {
        this.isbackground = isbackground;
        notifyPropertyChanged(BR.isbackground);
    }

    private Integer KeyID = 0;

    public Integer getKeyID() {
        return KeyID;
    }

    public void setKeyID(Integer keyID) {
        KeyID = keyID;
    }

    private Integer ValueID = 0;

    public Integer getValueID() {
        return ValueID;
    }

    public void setValueID(Integer valueID) {
        ValueID = valueID;
    }

    private Integer CategoryID = 0;

    public Integer getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(Integer categoryID) {
        CategoryID = categoryID;
    }

    private String Value = null;
    private String otherValue = null;

    public String getOtherValue() {
        return otherValue;
    }

    public void setOtherValue(String otherValue) {
        this.otherValue = otherValue;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    private String Text = null;

    @Bindable
    public String getText() {
        return this.Text;
    }

    @Bindable
    public void setText(String text) {
        this.Text = text;
        notifyPropertyChanged(BR.text);
    }

    /**
     * Returns the entry mapped to Value in RequireNames.colorLabels, or Value itself when that
     * lookup gives null or an empty string, so a value with no mapping comes back unchanged.
     */
    public String getLabel() {
        String result = RequireNames.colorLabels.get(getValue());
        if (TextUtils.isEmpty(result)) {
            result = getValue();
        }
        return result;
    }

    private String Image = null;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    private List<String> Images;

    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> images) {
        Images = images;
    }

    private String Icon = null;

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    private Integer Sort = 0;

    public Integer getSort() {
        return Sort;
    }

    public void setSort(Integer sort) {
        Sort = sort;
    }

    private Double IncreasePrice = 0.0;

    public Double getIncreasePrice() {
        return IncreasePrice;
    }

    public void setIncreasePrice(Double increasePrice) {
        IncreasePrice = increasePrice;
    }

    private boolean IsUsed = true;

    public boolean getIsUsed() {
        return IsUsed;
    }

    public void setIsUsed(boolean isUsed) {
        IsUsed = isUsed;
    }

    private String Remark = null;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    private Double Attributes = 0.0;

    public Double getAttributes() {
        return Attributes;
    }

    public void setAttributes(Double attributes) {
        Attributes = attributes;
    }

    /**
     * IsEnabled is independent of isDisable, and unlike setDisable its setter notifies no binding.
     */
    private Boolean IsEnabled = false;

    public Boolean getEnabled() {
        return IsEnabled;
    }

    public void setEnabled(Boolean enabled) {
        IsEnabled = enabled;
    }


    /**
     * Orders by Sort ascending, so sorting puts a value with Sort 1 before one with Sort 3; equal
     * Sort values compare as 0, and a null Sort on either side throws NullPointerException.
     */
    @Override
    public int compareTo(RequiredValue another) {
        return Sort.compareTo(another.Sort);
    }

    /**
     * Used as a layout attribute that passes the whole model: a disabled value gets one fixed
     * color, otherwise a color state list is applied so the text color follows the view's state.
     */
    @BindingAdapter("setTextColorChange")
    public static void setTextColorChange(TextView textView, RequiredValue model) {
        // getDisable() is unboxed here, so a model whose disable flag was set to null throws
        // NullPointerException.
        if (model.getDisable()) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.product_unselect_required_text_color));
        } else {
            textView.setTextColor(ContextCompat.getColorStateList(textView.getContext(), R.color.color_selecter_grey_green));
        }

    }
}
