/*
 * Binds a RequiredValue model to the item_required_picture layout: an image view whose background
 * colour and picture follow the model, and a text view showing its text. Each observed property of
 * the model has its own dirty bit, so a change to one property refreshes only the view that
 * depends on it, while replacing the model or invalidating refreshes all three bindings.
 * setRequiredValue registers the model for change events, onChangeRequiredValue turns those events
 * into bits, and executeBindings reads and clears the bits under a lock before recomputing and
 * applying just the affected values.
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

public class RequiredValueitem1 extends ViewDataBinding {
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
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel mImageViewModel;
    @Nullable
    private tlz.com.app.ericdress.models.PMS.RequiredValue mRequiredValue;

    /**
     * Bits are 0x1 for model replaced or all properties changed, 0x4 isbackground, 0x8 drawable,
     * 0x10 text and 0x20 full invalidation. Each mask joins one property bit with 0x1 and 0x20:
     * 0x31 for the text, 0x25 for the background and 0x29 for the image, with 0x3d for any of
     * them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the model is null or a property is absent: null text, false
        // for the background choice and 0 for the drawable.
        java.lang.Boolean requiredValueIsbackground = null;
        java.lang.Integer requiredValueDrawable = null;
        // Flags copied and cleared together under the lock, so concurrent change events land in
        // the next pass.
        boolean requiredValueIsbackgroundBooleanUnboxed = false;
        java.lang.String requiredValueText = null;
        int colorRed = 0;
        int requiredValueDrawableJavaLangIntegerSafeUnbox = 0;
        tlz.com.app.ericdress.models.PMS.RequiredValue requiredValue = mRequiredValue;


        // For a text change alone the flags are 0x10: 0x10 & 0x31 is non-zero while 0x10 & 0x25
        // and 0x10 & 0x29 are zero, so only the text is read and only the text view is set.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                    if (requiredValue != null) {
                        // read requiredValue.text
                        requiredValueText = requiredValue.getText();
                    }
            }
            // safeUnbox turns a null isbackground into false, so a missing value selects the white
            // colour.
            if ((dirtyFlags & 0x25L) != 0) {


                    if (requiredValue != null) {
                        // read requiredValue.isbackground
                        requiredValueIsbackground = requiredValue.getIsbackground();
                    }


                    // read requiredValue.isbackground.safeUnbox()
                    requiredValueIsbackgroundBooleanUnboxed = android.databinding.DynamicUtil.safeUnbox(requiredValueIsbackground);
                // Records the branch taken in the local flags, 0x80 for true and 0x40 for false;
                // these bits exist only for the rest of this call.
                if ((dirtyFlags & 0x25L) != 0) {
                    if(requiredValueIsbackgroundBooleanUnboxed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read requiredValue.isbackground ? @color/teal : @color/color_white
                colorRed = (requiredValueIsbackgroundBooleanUnboxed) ? (getColorFromResource(mboundView1, R.color.teal)) : (getColorFromResource(mboundView1, R.color.color_white));
            }
            // A null drawable unboxes to 0, and that 0 is still passed to loadImage.
            if ((dirtyFlags & 0x29L) != 0) {


                    if (requiredValue != null) {
                        // read requiredValue.drawable
                        requiredValueDrawable = requiredValue.getDrawable();
                    }


                    // read requiredValue.drawable.safeUnbox()
                    requiredValueDrawableJavaLangIntegerSafeUnbox = android.databinding.DynamicUtil.safeUnbox(requiredValueDrawable);
            }
        }
        // The chosen colour is wrapped as a colour drawable and set as the image view's
        // background.
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(colorRed));
        }
        // The picture goes into the same view whose background was set above.
        if ((dirtyFlags & 0x29L) != 0) {

            tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel.loadImage(this.mboundView1, requiredValueDrawableJavaLangIntegerSafeUnbox);
        }
        // Text is written last and only when bit 0x1, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, requiredValueText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 reserves one observed field slot, which the model uses; three tagged views are mapped,
     * the root at 0, the image at 1 and the text at 2.
     */
    public RequiredValueitem1(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 is part of all three masks, so a full invalidation refreshes background, picture and
     * text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first pass, and again after any setter or change event
     * until the next pass clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 71 goes to setImageViewModel and 24 to setRequiredValue; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setImageViewModel((tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel) variable);
        }
        else if (24 == variableId) {
            setRequiredValue((tlz.com.app.ericdress.models.PMS.RequiredValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model; it sets no flag and requests no rebind.
     */
    public void setImageViewModel(@Nullable tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel ImageViewModel) {
        this.mImageViewModel = ImageViewModel;
    }
    @Nullable
    public tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel getImageViewModel() {
        return mImageViewModel;
    }
    /**
     * The listener is moved to the new model before the field is replaced; bit 0x1 then forces all
     * three bindings on the next pass.
     */
    public void setRequiredValue(@Nullable tlz.com.app.ericdress.models.PMS.RequiredValue RequiredValue) {
        updateRegistration(0, RequiredValue);
        this.mRequiredValue = RequiredValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public tlz.com.app.ericdress.models.PMS.RequiredValue getRequiredValue() {
        return mRequiredValue;
    }
    /**
     * Slot 0 is the only observed slot; events from any other slot return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRequiredValue((tlz.com.app.ericdress.models.PMS.RequiredValue) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised field id sets the bit of the binding that depends on it and returns true so
     * the library schedules a rebind; unknown ids return false and leave the views unchanged.
     */
    private boolean onChangeRequiredValue(tlz.com.app.ericdress.models.PMS.RequiredValue RequiredValue, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports that all properties changed and sets the same bit as replacing
            // the model.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // drawable
            case 58: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // text
            case 113: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // isbackground
            case 79: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static RequiredValueitem1 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_required_picture with the given component; attachToRoot decides whether the
     * new view is added to root.
     */
    @NonNull
    public static RequiredValueitem1 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RequiredValueitem1)DataBindingUtil.<ViewDataBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_required_picture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RequiredValueitem1 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RequiredValueitem1 inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_required_picture, null, false), bindingComponent);
    }
    @NonNull
    public static RequiredValueitem1 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view tagged layout/item_required_picture_0; any other tag throws a
     * RuntimeException that names it.
     */
    @NonNull
    public static RequiredValueitem1 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_required_picture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RequiredValueitem1(bindingComponent, view);
    }
}
