/*
 * Binds the activity_mycoupon layout, which nests an included include_empty_coupons layout whose
 * binding is held as a child of this one. A static include table and an id table fill a four-slot
 * array, and the constructor casts the slots and registers the child as its contained binding.
 * invalidateAll, hasPendingBindings and executeBindings each pass through to the child.
 * onFieldChange routes local field 0 to a handler that sets dirty bit 0, while invalidateAll sets
 * bit 1. The layout has no variables, so setVariable rejects every id.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

public class ActivityMycouponBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the slot count, 4. setIncludes(0, ...) says that inside
        // the view in slot 0, an include named include_empty_coupons fills slot 2 with a binding
        // for that layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_empty_coupons"},
            new int[] {2},
            new int[] {tlz.com.app.ericdress.R.layout.include_empty_coupons});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list has an id entry, at slot 3. Slots 0 and 1 are found by tag.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    public final tlz.com.app.ericdress.databinding.IncludeEmptyCouponsBinding includeEmptyCoupon;
    private final android.widget.LinearLayout boundView0;
    private final android.widget.RelativeLayout boundView1;
    public final tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView recyclerView;

    public ActivityMycouponBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 is the number of local fields this binding can observe. The included binding is local
        // field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includeEmptyCoupon = (tlz.com.app.ericdress.databinding.IncludeEmptyCouponsBinding) bindings[2];
        // Makes this binding the container of the included one, so rebind requests from the child
        // go through this binding.
        setContainedBinding(this.includeEmptyCoupon);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.RelativeLayout) bindings[1];
        this.boundView1.setTag(null);
        this.recyclerView = (tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the invalidate flag because bit 0 belongs to changes in the
                // included binding. Assignment overwrites, so after this call the flags read
                // exactly 0x2 even if bit 0 was set.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its own views are rebound.
        includeEmptyCoupon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (includeEmptyCoupon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, and the cast relies on that numbering.
                return onChangeIncludeEmptyCoupon((IncludeEmptyCouponsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEmptyCoupon(IncludeEmptyCouponsBinding IncludeEmptyCoupon, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0. Any other field id returns false, meaning no change was
            // recorded.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding's flags are cleared first, then the included binding runs its own pending
        // bindings in the same pass.
        executeBindingsOn(includeEmptyCoupon);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeEmptyCoupon
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityMycouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMycouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMycouponBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.activity_mycoupon, root, attachToRoot, bindingComponent);
    }
    public static ActivityMycouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMycouponBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.activity_mycoupon, null, false), bindingComponent);
    }
    public static ActivityMycouponBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMycouponBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag throws with that tag in
        // the message.
        if (!"layout/activity_mycoupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMycouponBinding(bindingComponent, view);
    }
}
