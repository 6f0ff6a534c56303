/*
 * Looks up the views of fragment_coupon_list once and exposes them as typed fields: the container,
 * the sort row with its sort label, and the load-more product list, all under a private
 * FrameLayout root. bind first checks that the view is this layout's root. The constructor then
 * reads four id-mapped slots plus the root from mapBindings, and invalidateAll marks the binding
 * dirty. No variable or observable field is bound, so executeBindings clears the dirty flags and
 * sets no view.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;

/**
 * Binding for fragment_coupon_list: the sort bar and the paged product list of one coupon or
 * promotion tab.
 */
public class FragmentCouponListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the casts in the constructor: 1 is the container, 2 the
     * sort row, 3 the sort label and 4 the list.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coupon_fragment_container, 1);
        sViewsWithIds.put(R.id.ll_sort_coupon_product_list, 2);
        sViewsWithIds.put(R.id.tv_coupon_product_sort, 3);
        sViewsWithIds.put(R.id.recycler_coupon_product, 4);
    }

    public final  LinearLayout couponFragmentContainer;
    public final  LinearLayout llSortCouponProductList;
    /**
     * The FrameLayout root, held privately. getRoot() returns the same view.
     */
    private final FrameLayout mboundView0;
    public final  LoadMoreRecyclerView recyclerCouponProduct;
    public final  FontTextView tvCouponProductSort;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen under one lock, so a flag set by invalidateAll on another thread
        // can't slip between them and be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public FragmentCouponListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots. Slot 0 is the root, and slots 1 to 4 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.couponFragmentContainer = (LinearLayout) bindings[1];
        this.llSortCouponProductList = (LinearLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that bind checked, so binding this root again throws.
        this.mboundView0.setTag(null);
        // Throws ClassCastException if recycler_coupon_product in the layout is not a
        // LoadMoreRecyclerView.
        this.recyclerCouponProduct = (LoadMoreRecyclerView) bindings[4];
        this.tvCouponProductSort = (FontTextView) bindings[3];
        // Stores this binding on the root, where DataBindingUtil.getBinding finds it.
        setRootTag(root);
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
            // Example: the flags are 0x1 after construction, so this returns true. After
            // executeBindings they are 0 and it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, and the false result reports that nothing was set.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so nothing changes here that would ask for a rebind.
        return false;
    }

    public static FragmentCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // A parent given here lets the root's layout_ attributes resolve even when attachToRoot is
        // false.
        return (FragmentCouponListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentCouponListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCouponListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_coupon_list, null, false), bindingComponent);
    }
    public static FragmentCouponListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCouponListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_coupon_list carries this tag. Any other view throws here.
        if (!"layout/fragment_coupon_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCouponListBinding(bindingComponent, view);
    }
    /**
     * Every bit is set from field initialisation until the constructor's invalidateAll narrows the
     * value to 0x1, and both values count as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
