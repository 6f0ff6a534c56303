/*
 * Shows a custom size row built from a Required model: the label shows the model's text followed
 * by a colon, and a second text view shows its selectRequiredText. setRequired registers the model
 * as observable slot 0, so its property changes come back through onFieldChange and
 * onChangeRequired as bits in mDirtyFlags. requestRebind later leads to executeBindings, which
 * takes and clears those bits and rewrites only the views whose bits are set.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.PMS.Required;

public class ItemCustomSizeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final FontTextView labelView;
    private final FontTextView selectRequiredView;
    private Required mRequired;

    /**
     * Bits: 0x1 model replaced, 0x2 text changed, 0x4 selectRequiredText changed, 0x8 full refresh
     * from invalidateAll; the starting -1L is overwritten with 0x8 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemCustomSizeBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the Required model registered in
        // setRequired.
        super(bindingComponent, root, 1);
        // Gathers the root and the two tagged text views into an array indexed by tag number; no
        // ids or included layouts are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        this.labelView = (FontTextView) bindings[1];
        this.labelView.setTag(null);
        this.selectRequiredView = (FontTextView) bindings[2];
        this.selectRequiredView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

        switch (variableId) {
            // binding id of the "required" variable
            case 23:
                setRequired((Required) variable);

                return true;
        }
        return false;
    }

    public void setRequired(Required Required) {
        // Moves the listener from any previous model to this one, so later property changes on it
        // reach onFieldChange with local id 0.
        updateRegistration(0, Required);
        this.mRequired = Required;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public Required getRequired() {
        return mRequired;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRequired((Required) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for the three handled ids, which makes the base class schedule a rebind;
     * any other property change leaves the views as they are.
     */
    private boolean onChangeRequired(Required Required, int fieldId) {
        switch (fieldId) {
            // whole object changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // text changed
            case 113: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // selectRequiredText changed
            case 104: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            // Clearing under the lock means a change that arrives while views are written sets
            // fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String requiredText = null;
        Required required = mRequired;
        String selectRequiredText = null;
        String labelText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1|0x2|0x8. A text-only change sets 0x2, which passes here, while 0x2 & 0xd
            // is 0, so the second view is skipped.
            if ((dirtyFlags & 0xbL) != 0) {


                // For text "Bust" the label becomes "Bust:"; with a null model requiredText stays
                // null and the concatenation gives "null:".
                if (required != null) {
                    // read Required.text
                    requiredText = required.getText();
                }
                // read Required.text + ':'
                labelText = requiredText + String.valueOf(':');
            }
            // 0xd is 0x1|0x4|0x8; with a null model the view is set from null.
            if ((dirtyFlags & 0xdL) != 0 && required != null) {
                // read Required.selectRequiredText
                selectRequiredText = required.getSelectRequiredText();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.selectRequiredView, selectRequiredText);
        }
    }


    public static ItemCustomSizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCustomSizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCustomSizeBinding)DataBindingUtil.<ItemCustomSizeBinding>inflate(inflater, R.layout.item_custom_size, root, attachToRoot, bindingComponent);
    }
    public static ItemCustomSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCustomSizeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind means the root tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.item_custom_size, null, false), bindingComponent);
    }
    public static ItemCustomSizeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCustomSizeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root carries this tag when inflated from item_custom_size; any other view, or one
        // without a tag, throws.
        if (!"layout/item_custom_size_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCustomSizeBinding(bindingComponent, view);
    }
}
