/*
 * Keeps the single TextView of item_required_text in step with a RequiredValue. Setters and
 * property callbacks set bits in mDirtyFlags, and requestRebind schedules executeBindings. That
 * pass takes the bits under the lock and writes the text whenever any bit is set. It reapplies the
 * colour only when the object itself changed or everything was invalidated. The value is observed
 * through slot 0, so its notifications reach onFieldChange and end in the same rebind. The static
 * inflate and bind methods create the binding for item_required_text.
 */
package tlz.com.app.ericdress;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds a RequiredValue to item_required_text, the text counterpart of item_required_picture
 * (RequiredValueitem1): one TextView gets the value's text, and its colour follows the value's
 * disabled state (RequiredValue.setTextColorChange).
 */
public class itemRequiredText extends ViewDataBinding {
    /**
     * Both are null, so mapBindings looks for no included layouts and no extra id-only views, only
     * the two tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The only view that receives values: the text and, through setTextColorChange, its colour.
     * The root at index 0 gets nothing.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private tlz.com.app.ericdress.models.PMS.RequiredValue mRequiredValue;

    /**
     * Bits: 0x1 the value was replaced or reported a whole-object change (setDisable notifies
     * that way), 0x2 text, 0x4 invalidateAll. The text's mask is 0x7; the colour is read from the
     * whole value, so its mask is 0x5.
     */
    @Override
    protected void executeBindings() {
        // Bits are taken and cleared in one locked step. A notification during the pass sets new
        // bits and schedules another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String requiredValueText = null;
        // Read once, so the text and the colour in one pass come from the same value.
        tlz.com.app.ericdress.models.PMS.RequiredValue requiredValue = mRequiredValue;

        // Example: a text notification alone gives 0x2. 0x2 & 0x7 writes the text, but 0x2 & 0x5
        // is 0, so the colour stays as it was.
        if ((dirtyFlags & 0x7L) != 0) {
                // A null value leaves the text null, and setText receives that null.
                if (requiredValue != null) {
                    // read requiredValue.text
                    requiredValueText = requiredValue.getText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, requiredValueText);
        }
        // setTextColorChange reads the value's disabled flag, so a null value is skipped.
        if ((dirtyFlags & 0x5L) != 0 && requiredValue != null) {

            // Example: a field-0 notification gives 0x1, which lies in 0x5, so the colour is
            // recomputed from the current value.
            tlz.com.app.ericdress.models.PMS.RequiredValue.setTextColorChange(this.mboundView1, requiredValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Reached through bind after the tag check. The 1 passed to super is the number of observable
     * slots, used by slot 0 for the value.
     */
    public itemRequiredText(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 2 tagged views: the root at index 0 and the TextView at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll leaves 0x4, so the first pass writes null text; the colour waits until a
        // value exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the bits to exactly 0x4, which lies in both masks, so the next pass
                // rewrites the text and, given a value, the colour.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction until the first executeBindings clears the 0x4 left by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the variable id mapped to the RequiredValue. Any other id changes nothing and
        // returns false.
        if (24 == variableId) {
            setRequiredValue((tlz.com.app.ericdress.models.PMS.RequiredValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequiredValue(@Nullable tlz.com.app.ericdress.models.PMS.RequiredValue RequiredValue) {
        // Moves observation slot 0 to the new value, and null stops observing.
        updateRegistration(0, RequiredValue);
        this.mRequiredValue = RequiredValue;
        synchronized(this) {
            // 0x1 lies in both masks, so a new value rewrites the text and reapplies the colour.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's listeners that variable 24 changed; the rebind below then schedules
        // the view update.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public tlz.com.app.ericdress.models.PMS.RequiredValue getRequiredValue() {
        return mRequiredValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, so any other slot returns false.
                return onChangeRequiredValue((tlz.com.app.ericdress.models.PMS.RequiredValue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequiredValue(tlz.com.app.ericdress.models.PMS.RequiredValue RequiredValue, int fieldId) {
        switch (fieldId) {
            // Field 0 is a whole-object notification, treated like a replaced value, so the colour
            // is reapplied as well.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // text
            case 113: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Other RequiredValue properties return false and leave the view alone until a field-0 or
        // text notification arrives.
        return false;
    }

    @NonNull
    public static itemRequiredText inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads with a parent go through DataBindingUtil; the parentless ones inflate
        // unattached and then go through bind's tag check.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static itemRequiredText inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (itemRequiredText)DataBindingUtil.<ViewDataBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_required_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static itemRequiredText inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static itemRequiredText inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_required_text, null, false), bindingComponent);
    }
    @NonNull
    public static itemRequiredText bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static itemRequiredText bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout lacks this tag and is refused with a RuntimeException.
        if (!"layout/item_required_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new itemRequiredText(bindingComponent, view);
    }
}
