/*
 * Ties activity_payment_setting to a binding object that holds its root LinearLayout and its
 * RecyclerView. One kind of inflate overload goes through DataBindingUtil with an optional parent;
 * the other inflates detached and calls bind. Both reach the constructor, which walks the tree
 * once into two slots. The constructor ends with invalidateAll, so one rebind is queued, and
 * hasPendingBindings reports it until executeBindings resets mDirtyFlags to 0.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

/**
 * Binding for activity_payment_setting. It has no variables; it only exposes the saved-card list
 * by id. Its executeBindings only clears the dirty flags and writes no view.
 */
public class ActivityPaymentSettingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final android.util.SparseIntArray sViewsWithIds =
        new android.util.SparseIntArray();
    static {
        // Slot 1 must stay below the 2 slots passed to mapBindings.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Public for callers; the binding itself never reads it again.
     */
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables

    public ActivityPaymentSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed-field slots: the layout binds no observable.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Nulling the root's layout tag means a repeat bind on this view fails the tag check.
        this.mboundView0.setTag(null);
        // recyclerView is found by id and keeps its tag.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        // Records this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for the whole layout; the all-ones start value
                // is overwritten here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from the constructor or an invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch has no cases because nothing is observed, so every change returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset share one lock, so an invalidateAll from another thread is either
        // consumed now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityPaymentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPaymentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // A non-null parent lets the root's layout params apply; attachToRoot true also adds the
        // root to that parent.
        return DataBindingUtil.<ActivityPaymentSettingBinding>inflate(inflater, R.layout.activity_payment_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivityPaymentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPaymentSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so XML layout params on the root are not
        // applied; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_payment_setting, null, false), bindingComponent);
    }

    public static ActivityPaymentSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPaymentSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is only on a root inflated from activity_payment_setting; any other view throws.
        if (!"layout/activity_payment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaymentSettingBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
