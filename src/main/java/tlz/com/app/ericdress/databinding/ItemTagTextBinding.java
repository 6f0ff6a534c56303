/*
 * Binds a text tag item to a RequiredValue model through the Android data binding library; the
 * item is a LinearLayout root holding one InvalidTextEX. Setting the model, by setRequiredValue or
 * setVariable with id 24, registers a listener on it and marks it dirty. Notifications for
 * property ids 56 and 113 set separate bits, so only the affected views are updated.
 * executeBindings rereads the text or the disable value as the bits require. Disable sets
 * clickable, focusable, save and invalid state and chooses one of two colour resources.
 * RequiredValue.setTextColorChange runs only when the model is replaced or everything is
 * invalidated.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import tlz.com.app.ericdress.R;

public class ItemTagTextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, both views are located through their binding tags rather than resource
        // ids.
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout mboundView0;

    public final tlz.com.app.ericdress.custom.Ex.InvalidTextEX tvTag;

    // variables
    private tlz.com.app.ericdress.models.PMS.RequiredValue mRequiredValue;

    /**
     * Bits: 0x1 means the model was replaced, 0x2 means property 56, 0x4 means property 113, and
     * 0x8 means invalidateAll. The masks below combine them; for example, 0xd is 0x1|0x4|0x8.
     */
    private long mDirtyFlags = -1;

    public ItemTagTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects; slot 0 holds the RequiredValue.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.tvTag = (tlz.com.app.ericdress.custom.Ex.InvalidTextEX) bindings[1];
        this.tvTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in every mask used by executeBindings, so a full invalidation refreshes
            // text, colour and state.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 24 :
                setRequiredValue((tlz.com.app.ericdress.models.PMS.RequiredValue) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRequiredValue(tlz.com.app.ericdress.models.PMS.RequiredValue RequiredValue) {
        // Moves the slot-0 listener from the previous model to this one, so only the current
        // model's notifications mark bits.
        updateRegistration(0, RequiredValue);
        this.mRequiredValue = RequiredValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its variable 24 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.models.PMS.RequiredValue getRequiredValue() {
        return mRequiredValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered object, so every notification is routed to the
                // RequiredValue handler.
                return onChangeRequiredValue((tlz.com.app.ericdress.models.PMS.RequiredValue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequiredValue(tlz.com.app.ericdress.models.PMS.RequiredValue RequiredValue, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the same bit as replacing the model, so every view refreshes.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 56: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Property 113 sets bit 0x4. That bit lies in mask 0xd, so the text is reread, but not
            // in 0xb, so the disable value and colour are left alone.
            case 113: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Any other property id returns false and leaves the view unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so a notification arriving during this
            // pass sets fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String requiredValueText = null;
        int requiredValueDisableColorProductUnselectRequiredTextColorColorProductSelectRequiredTextColor = 0;
        tlz.com.app.ericdress.models.PMS.RequiredValue requiredValue = mRequiredValue;
        boolean androidDatabindingCollectionsDynamicUtilUnboxrequiredValueDisable = false;
        java.lang.Boolean requiredValueDisable = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Text is read only for mask 0xd: a replaced model, property 113 or invalidateAll.
                // It stays null when the model is null.
                if ((dirtyFlags & 0xdL) != 0 && requiredValue != null) {
                    // read requiredValue.text
                    requiredValueText = requiredValue.getText();
                }
            // Mask 0xb is a replaced model, property 56 or invalidateAll. Under it the unboxed
            // disable flag, false for a null model or value, also picks the colour resource
            // through tvTag's resources.
            if ((dirtyFlags & 0xbL) != 0) {

                if (requiredValue != null) {
                    // read requiredValue.disable
                    requiredValueDisable = requiredValue.getDisable();
                }


                // read DynamicUtil.safeUnbox(requiredValue.disable)
                androidDatabindingCollectionsDynamicUtilUnboxrequiredValueDisable = android.databinding.DynamicUtil.safeUnbox(requiredValueDisable);
            if((dirtyFlags & 0xbL) != 0) {
                if(androidDatabindingCollectionsDynamicUtilUnboxrequiredValueDisable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // disabled tags use the unselected text color
                requiredValueDisableColorProductUnselectRequiredTextColorColorProductSelectRequiredTextColor = androidDatabindingCollectionsDynamicUtilUnboxrequiredValueDisable ? getColorFromResource(tvTag, R.color.product_unselect_required_text_color) : getColorFromResource(tvTag, R.color.product_select_required_text_color);
            }
        }
        // Example: property 56 alone gives dirtyFlags 0x2. Then 0x2 & 0xb is 2, so this block
        // runs, while 0x2 & 0xd and 0x2 & 0x9 are 0, so the text and setTextColorChange are
        // skipped.
        if ((dirtyFlags & 0xbL) != 0) {

            this.tvTag.setClickable(androidDatabindingCollectionsDynamicUtilUnboxrequiredValueDisable);
            this.tvTag.setFocusable(androidDatabindingCollectionsDynamicUtilUnboxrequiredValueDisable);
            this.tvTag.setSaveEnabled(androidDatabindingCollectionsDynamicUtilUnboxrequiredValueDisable);
            // The colour is computed only under mask 0xb, and this block uses the same mask, so
            // the default 0 is never written.
            this.tvTag.setTextColor(requiredValueDisableColorProductUnselectRequiredTextColorColorProductSelectRequiredTextColor);
            // Receives the boxed value, which is null when the model or its disable value is null.
            this.tvTag.setInvalid(requiredValueDisable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask 0xd that read the text, so the value written is the one just
            // read, or null for a null model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, requiredValueText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs after setTextColor. When the model is replaced, both calls run and this helper
            // acts last on tvTag.
            tlz.com.app.ericdress.models.PMS.RequiredValue.setTextColorChange(this.tvTag, requiredValue);
        }
    }

    public static ItemTagTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTagTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemTagTextBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_tag_text, root, attachToRoot, bindingComponent);
    }
    public static ItemTagTextBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTagTextBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is still checked.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_tag_text, null, false), bindingComponent);
    }
    public static ItemTagTextBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTagTextBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's root tag; any other view fails with a RuntimeException
        // naming the tag found.
        if (!"layout/item_tag_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTagTextBinding(bindingComponent, view);
    }
}
