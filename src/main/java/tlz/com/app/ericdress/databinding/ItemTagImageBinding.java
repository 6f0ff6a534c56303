/*
 * Binds a tag item to a RequiredValue model through the Android data binding library; the item is
 * a FrameLayout root with an InvalidImageViewEX and an InvalidTextEX. setRequiredValue, or
 * setVariable with id 24, stores the model, registers a listener on it and sets a dirty bit.
 * Property notifications from the model come back through onFieldChange as further bits.
 * executeBindings consumes the bits. The model's disable value drives the image filter and the
 * text view's clickable, focusable, save and invalid states. setTextColorChange runs only when the
 * model itself was replaced or everything was invalidated.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemTagImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, all three views are located through their binding tags rather than
        // resource ids.
        sViewsWithIds = null;
    }

    // views
    public final tlz.com.app.ericdress.mvvm.view.widget.InvalidImageViewEX imgTag;

    private final android.widget.FrameLayout mboundView0;

    public final tlz.com.app.ericdress.custom.Ex.InvalidTextEX tvStoke;

    // variables
    private tlz.com.app.ericdress.models.PMS.RequiredValue mRequiredValue;

    /**
     * Bits: 0x1 means the model was replaced, 0x2 means model property 56 changed, and 0x4 means
     * invalidateAll. The initial -1 keeps every bit set until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemTagImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects; slot 0 holds the RequiredValue.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.imgTag = (tlz.com.app.ericdress.mvvm.view.widget.InvalidImageViewEX) bindings[1];
        // Clears the tag that view lookup used, so nothing reads it as a binding marker again.
        this.imgTag.setTag(null);

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.tvStoke = (tlz.com.app.ericdress.custom.Ex.InvalidTextEX) bindings[2];
        this.tvStoke.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Moves the slot-0 listener from the previous model to this one, so notifications come
        // only from the current model.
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
                // Slot 0 is the only registered object, so every notification goes to the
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
            // Property 56 sets bit 0x2. That bit falls in mask 0x7, so disable is reapplied, but
            // not in mask 0x5, so the text colour call is skipped.
            case 56: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tlz.com.app.ericdress.models.PMS.RequiredValue requiredValue = mRequiredValue;
        java.lang.Boolean requiredValueDisable = null;
        boolean androidDatabindingCollectionsDynamicUtilUnboxrequiredValueDisable = false;

        // Mask 0x7 covers all three bits, so any change rereads disable. A null model or a null
        // disable value unboxes to false.
        if ((dirtyFlags & 0x7L) != 0) {

                if (requiredValue != null) {
                    // read requiredValue.disable
                    requiredValueDisable = requiredValue.getDisable();
                }


                // read DynamicUtil.safeUnbox(requiredValue.disable)
                androidDatabindingCollectionsDynamicUtilUnboxrequiredValueDisable = android.databinding.DynamicUtil.safeUnbox(requiredValueDisable);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after a property 56 notification alone, dirtyFlags is 0x2. Then 0x2 & 0x7
            // is 2, so these five setters run, while 0x2 & 0x5 is 0 and the block below is
            // skipped.
            tlz.com.app.ericdress.mvvm.frame.bindingconfig.BindingConfig.setImageFilter(this.imgTag, androidDatabindingCollectionsDynamicUtilUnboxrequiredValueDisable);
            this.tvStoke.setClickable(androidDatabindingCollectionsDynamicUtilUnboxrequiredValueDisable);
            this.tvStoke.setFocusable(androidDatabindingCollectionsDynamicUtilUnboxrequiredValueDisable);
            this.tvStoke.setSaveEnabled(androidDatabindingCollectionsDynamicUtilUnboxrequiredValueDisable);
            // Receives the boxed value, which is null when the model or its disable value is null,
            // unlike the unboxed flag used just above.
            this.tvStoke.setInvalid(requiredValueDisable);
        }
        // Mask 0x5 means the model was replaced or invalidateAll ran; a property notification
        // alone never reaches this call.
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the view and the whole model, which may be null, to the static helper on
            // RequiredValue.
            tlz.com.app.ericdress.models.PMS.RequiredValue.setTextColorChange(this.tvStoke, requiredValue);
        }
    }

    public static ItemTagImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTagImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemTagImageBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_tag_image, root, attachToRoot, bindingComponent);
    }
    public static ItemTagImageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTagImageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is still checked.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_tag_image, null, false), bindingComponent);
    }
    public static ItemTagImageBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTagImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's root tag; any other view fails with a RuntimeException
        // naming the tag found.
        if (!"layout/item_tag_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTagImageBinding(bindingComponent, view);
    }
}
