/*
 * Holds one selectable key: its identifiers, display flags, candidate RequiredValue list and
 * selection fields. Five JSON keys with an Is prefix are mapped by fastjson @JSONField onto fields
 * named without that prefix. As a BaseObservable it notifies bound views only from
 * setSelectRequiredText and setText. compareTo groups keys by their display flags, so a sorted
 * list of keys marked general and customize, general only (Sort 4), general only (Sort 2) and
 * customize only comes out in that order, except that Sort 2 comes before Sort 4.
 */
package tlz.com.app.ericdress.models.PMS;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.enums.EProduct_SPU_RequiredKey_DisplayMode;
import tlz.com.app.ericdress.enums.EProduct_SPU_RequiredKey_DisplayType;

public class Required extends BaseObservable implements Comparable<Required>, Serializable {

    /**
     * The selection state starts as a null selectValue and empty strings, not null, for the
     * selected code and text. setSelectValue and setSelectRequiredcode do not notify, so only the
     * selected text reaches bound views on its own.
     */
    private RequiredValue selectValue;

    private String selectRequiredcode = "";
    private String selectRequiredText = "";

    private boolean isHaveRaisePrice = false;

    @Bindable
    public String getSelectRequiredText() {
        return selectRequiredText;
    }

    @Bindable
    public void setSelectRequiredText(String selectRequiredText) {
        this.selectRequiredText = selectRequiredText;
        // BR.selectRequiredText must be the id generated for the @Bindable getter above, or views
        // bound to the selected text will not refresh.
        notifyPropertyChanged(BR.selectRequiredText);
    }

    public RequiredValue getSelectValue() {
        return selectValue;
    }

    public void setSelectValue(RequiredValue selectValue) {
        this.selectValue = selectValue;
    }


    public boolean isHaveRaisePrice()
    {
        return isHaveRaisePrice;
    }

    public void setHaveRaisePrice(boolean haveRaisePrice)
    {
        isHaveRaisePrice = haveRaisePrice;
    }

    private String Material=null;
    public String getMaterial() {
        return Material;
    }

    public void setMaterial(String material) {
        Material = material;
    }




    /**
     * Numeric identifiers default to 0, while Name, Text and both display enums default to null.
     */
    private Integer KeyID = 0;
    private Integer CategoryID = 0;
    private Integer CultureID = 0;
    private String Name = null;
    private String Text = null;
    private EProduct_SPU_RequiredKey_DisplayType DisplayType = null;
    private EProduct_SPU_RequiredKey_DisplayMode DisplayMode = null;
    private Integer Sort = 0;

    /**
     * fastjson maps the JSON key IsDisplayOnCustomize onto this field. The accessors keep the Is
     * prefix in their names.
     */
    @JSONField(name = "IsDisplayOnCustomize")
    private Boolean DisplayOnCustomize = false;
    public Boolean getIsDisplayOnCustomize() {
        return DisplayOnCustomize;
    }

    public void setIsDisplayOnCustomize(Boolean displayOnCustomize) {
        DisplayOnCustomize = displayOnCustomize;
    }

    @JSONField(name = "IsDisplayOnGeneral")
    private Boolean DisplayOnGeneral = false;
    public Boolean getIsDisplayOnGeneral() {
        return DisplayOnGeneral;
    }

    public void setIsDisplayOnGeneral(Boolean displayOnGeneral) {
        DisplayOnGeneral = displayOnGeneral;
    }

    @JSONField(name = "IsApplyAllValue")
    private Boolean ApplyAllValue = false;
    public Boolean getIsApplyAllValue()
    {
        return ApplyAllValue;
    }

    public void setIsApplyAllValue(Boolean applyAllValue) {
        ApplyAllValue = applyAllValue;
    }

    /**
     * The JSON key IsRequired maps onto a field named Required, which is also the class name.
     * Inside the class, the bare name Required in the accessors refers to this field.
     */
    @JSONField(name = "IsRequired")
    private Boolean Required = false;

    public Boolean getIsRequired() {
        return Required;
    }

    public void setIsRequired(Boolean required) {
        Required = required;
    }

    @JSONField(name = "IsUsed")
    private Boolean Used = false;

    public Boolean getIsUsed() {
        return Used;
    }

    public void setIsUsed(Boolean IsUsed) {
        Used = IsUsed;
    }

    private String RelationKeyIDs = null;
    private List<RequiredValue> Values = null;

    private Integer RelationKeyID=0;


    /**
     * Items that are both general and customize come first, then general-only items ordered by
     * Sort, then items that are not DisplayOnGeneral. Items within the first or last group are equal.
     */
    @Override
    public int compareTo(Required other)
    {
        // A null DisplayOnGeneral or DisplayOnCustomize on either item throws during unboxing.
        int result = Integer.compare(rank(this), rank(other));

        // result is 0 only when both ranks match, so testing this item's rank alone is enough. Two
        // general-only items with Sort 3 and 7 give a negative result, while two rank-0 items stay
        // at 0 whatever their Sort.
        if(result == 0 && rank(this) == 1)
        {
            result = this.Sort.compareTo(other.Sort);
        }

        return   result;
    }

    private static int rank(Required item)
    {
        // A key not shown on general ranks 2 whatever its customize flag. A key shown on general
        // ranks 0 when its customize flag is on and 1 otherwise.
        if(!item.DisplayOnGeneral)
        {
            return 2;
        }
        return item.DisplayOnCustomize ? 0 : 1;
    }

    public Integer getKeyID() {
        return KeyID;
    }

    public void setKeyID(Integer keyID) {
        KeyID = keyID;
    }


    public Integer getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(Integer categoryID) {
        CategoryID = categoryID;
    }

    public Integer getCultureID() {
        return CultureID;
    }

    public void setCultureID(Integer cultureID) {
        CultureID = cultureID;
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Text notifies with its own binding id, separate from the one used by
     * selectRequiredText.
     */
    @Bindable
    public String getText() {
        return Text;
    }
    @Bindable
    public void setText(String text) {
        Text = text;
        notifyPropertyChanged(BR.text);
    }


    public EProduct_SPU_RequiredKey_DisplayType getDisplayType() {
        return DisplayType;
    }

    public void setDisplayType(EProduct_SPU_RequiredKey_DisplayType displayType) {
        DisplayType = displayType;
    }

    public EProduct_SPU_RequiredKey_DisplayMode getDisplayMode() {
        return DisplayMode;
    }

    public void setDisplayMode(EProduct_SPU_RequiredKey_DisplayMode displayMode) {
        DisplayMode = displayMode;
    }

    public Integer getSort()
    {
        return Sort;
    }

    public void setSort(Integer sort) {
        Sort = sort;
    }



    public String getRelationKeyIDs() {
        return RelationKeyIDs;
    }

    public void setRelationKeyIDs(String relationKeyIDs) {
        RelationKeyIDs = relationKeyIDs;
    }

    public List<RequiredValue> getValues() {
        return Values;
    }

    public void setValues(List<RequiredValue> values) {
        Values = values;
    }

    public Integer getRelationKeyID() {
        return RelationKeyID;
    }

    public void setRelationKeyID(Integer relationKeyID) {
        RelationKeyID = relationKeyID;
    }

    public String getSelectRequiredcode() {
        return selectRequiredcode;
    }

    public void setSelectRequiredcode(String selectRequiredcode) {
        this.selectRequiredcode = selectRequiredcode;
    }
}
