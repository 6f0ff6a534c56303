/*
 * Gives typed access to the views of activity_address. The constructor maps the inflated tree once
 * and keeps the root LinearLayout and the two RelativeLayout rows it finds by id. One long of
 * dirty flags records whether a rebind is due; invalidateAll, hasPendingBindings and
 * executeBindings all read or write it under the object's lock. invalidateAll raises the flag and
 * asks for a rebind, and executeBindings clears it. The layout has no variables and no observed
 * fields, so setVariable and onFieldChange take nothing. Every factory without a parent goes
 * through bind, which checks the root's layout tag before building the binding.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tlz.com.app.ericdress.R;

/**
 * Binding for activity_address: the rows that open the shipping and the billing address lists.
 */
public class ActivityAddressBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; the static block fills it
     * before any instance exists.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the indexes the constructor reads: 1 is the
        // shopping-address row and 2 the billing-address row.
        sViewsWithIds.put(R.id.rl_settings_manage_shopping_address, 1);
        sViewsWithIds.put(R.id.rl_settings_manage_billing_address, 2);
    }

    private final LinearLayout mboundView0;
    public final  RelativeLayout rlSettingsManageBillingAddress;
    public final  RelativeLayout rlSettingsManageShoppingAddress;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock that invalidateAll holds means a flag raised during
        // this pass is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The 0 passed to super is the number of observed fields, and this layout has none.
     */
    public ActivityAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots. Slot 0 is the root, and slots 1 to 2 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The plain tag held the layout name that bind checked; once the root is mapped that tag
        // is no longer needed.
        this.mboundView0.setTag(null);
        this.rlSettingsManageBillingAddress = (RelativeLayout) bindings[2];
        this.rlSettingsManageShoppingAddress = (RelativeLayout) bindings[1];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Raises the flag and schedules the first executeBindings pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag means the whole layout, and no expression reads it.
                mDirtyFlags = 0x1L;
        }
        // The pass is scheduled for later, not run on this call.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    public static ActivityAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, the root's layout params are made for that parent, and the root is added
        // to it only if attachToRoot is true.
        return (ActivityAddressBinding)DataBindingUtil.inflate(inflater, R.layout.activity_address, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the tag.
        return bind(inflater.inflate(R.layout.activity_address, null, false), bindingComponent);
    }
    public static ActivityAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_address carries this tag. Any other view throws here.
        if (!"layout/activity_address_0".equals(view.getTag())) {
            // The message shows the tag that was found, which may be null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressBinding(bindingComponent, view);
    }
    /**
     * Starts with every bit set, so a rebind counts as pending even before the constructor calls
     * invalidateAll; after that only bit 0 is ever set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
