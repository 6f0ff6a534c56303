/*
 * Gives callers typed handles to the root LinearLayout and the LoadMoreRecyclerView of
 * activity_invaild_coupon, found in one walk of the inflated tree. Every inflate path reaches the
 * constructor. The constructor maps the views, then calls invalidateAll, which sets the one dirty
 * bit and requests a rebind. That rebind runs executeBindings, which only clears the bit, so
 * hasPendingBindings turns false after the first pass. No variable or observable is bound.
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

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;

/**
 * Binding for activity_invaild_coupon: the paged list of used and expired coupons.
 */
public class ActivityInvaildCouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    private final LinearLayout mboundView0;
    /**
     * Public for callers; after the constructor assigns it, nothing in this class touches it.
     */
    public final  LoadMoreRecyclerView recyclerView;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset share one lock, so an invalidateAll on another thread is either
        // consumed by this pass or left pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public ActivityInvaildCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots. Slot 0 is the root, and slots 1 to 1 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's plain tag now null, a second bind call on this same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (LoadMoreRecyclerView) bindings[1];
        setRootTag(root);
        // Sets bit 0 and schedules the first pass; hasPendingBindings answers true until that pass
        // runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag means the whole layout, and no expression reads it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // The layout declares no variable ids, so every id is rejected with false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed-field slots, so no field change can mark this binding
        // dirty.
        return false;
    }

    public static ActivityInvaildCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInvaildCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityInvaildCouponBinding)DataBindingUtil.inflate(inflater, R.layout.activity_invaild_coupon, root, attachToRoot, bindingComponent);
    }
    public static ActivityInvaildCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInvaildCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's XML layout params are not
        // applied, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_invaild_coupon, null, false), bindingComponent);
    }
    public static ActivityInvaildCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInvaildCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_invaild_coupon carries this tag. Any other view throws here.
        if (!"layout/activity_invaild_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvaildCouponBinding(bindingComponent, view);
    }
    /**
     * The all-ones start is replaced with 0x1 by the constructor's invalidateAll, so only bit 0 is
     * used afterwards.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
