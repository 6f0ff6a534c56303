/*
 * Keeps the two TextViews of item_required in step with a Required. Setters and property callbacks
 * set bits in mDirtyFlags, and requestRebind schedules executeBindings. That pass takes and clears
 * the bits under the lock, then rewrites only the views whose masks they hit. The Required is
 * observed through slot 0, so its own notifications arrive in onFieldChange and end in the same
 * rebind. The static inflate and bind methods create the binding for item_required.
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
 * Binds a Required to item_required: its name in one TextView and the value chosen for it
 * (selectRequiredText) in the other.
 */
public class itemRequired extends ViewDataBinding {
    /**
     * Both are null, so mapBindings gets no included layouts and no extra views to look up by id.
     * It finds only the three tagged views.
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
     * Index 1 shows Required.text and index 2 its selectRequiredText. The root at index 0 receives
     * no values.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private tlz.com.app.ericdress.models.PMS.Required mRequired;

    /**
     * Bits: 0x1 the Required was replaced or reported a whole-object change, 0x2 text, 0x4
     * selectRequiredText, 0x8 invalidateAll. The name's mask is 0xb and the chosen value's 0xd, so
     * a change of one property rewrites only its own view.
     */
    @Override
    protected void executeBindings() {
        // Bits are read and cleared in one locked step. A change that lands while views are being
        // written sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String requiredText = null;
        java.lang.String requiredSelectRequiredText = null;
        // Read once, so both views in a pass come from the same Required.
        tlz.com.app.ericdress.models.PMS.Required required = mRequired;

        // Example: after a selectRequiredText notification alone, dirtyFlags is 0x4. 0x4 & 0xb is
        // 0, so text is neither read nor written; 0x4 & 0xd is 0x4, so only mboundView2 is set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                    // With a null Required both strings stay null, and null is what setText
                    // receives.
                    if (required != null) {
                        // read required.text
                        requiredText = required.getText();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (required != null) {
                        // read required.selectRequiredText
                        requiredSelectRequiredText = required.getSelectRequiredText();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, requiredText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, requiredSelectRequiredText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public itemRequired(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, for the Required.
        super(bindingComponent, root, 1);
        // 3 is the count of tagged views, indexes 0 to 2, matching the three fields assigned
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's binding tags from the views. The binding itself is attached to the
        // root by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes both views even before any Required is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of adding to them: 0x8 alone lies in both 0xb and 0xd,
                // so it already rewrites both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction this is true until the first executeBindings, because
            // invalidateAll left 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the variable id mapped to the Required. Any other id changes nothing and returns
        // false.
        if (23 == variableId) {
            setRequired((tlz.com.app.ericdress.models.PMS.Required) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequired(@Nullable tlz.com.app.ericdress.models.PMS.Required Required) {
        // Moves observation slot 0 to the new Required, and null stops observing.
        updateRegistration(0, Required);
        this.mRequired = Required;
        synchronized(this) {
            // 0x1 lies in both masks, so a new Required rewrites both views.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 23 changed; the rebind below then
        // schedules the view update.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public tlz.com.app.ericdress.models.PMS.Required getRequired() {
        return mRequired;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, so any other slot returns false and causes no
                // rebind.
                return onChangeRequired((tlz.com.app.ericdress.models.PMS.Required) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequired(tlz.com.app.ericdress.models.PMS.Required Required, int fieldId) {
        switch (fieldId) {
            // Field 0 is a whole-object notification and is treated like a replaced Required.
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
            // selectRequiredText
            case 104: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Other Required properties are not shown here, so they return false and trigger no
        // rebind.
        return false;
    }

    @NonNull
    public static itemRequired inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads with a parent go through DataBindingUtil; the parentless ones inflate without
        // attaching and then pass through bind's tag check.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static itemRequired inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (itemRequired)DataBindingUtil.<ViewDataBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_required, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static itemRequired inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static itemRequired inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_required, null, false), bindingComponent);
    }
    @NonNull
    public static itemRequired bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static itemRequired bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout lacks this tag and is refused with a
        // RuntimeException.
        if (!"layout/item_required_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new itemRequired(bindingComponent, view);
    }
}
