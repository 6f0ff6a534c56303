/*
 * Holds one inflated scroll_order_track card. Eight views found by id (two FontTextViews, two
 * ImageViews, two LinearLayouts and two RecyclerViews) are public final fields, while the root
 * LinearLayout stays private. The inflate overloads go through DataBindingUtil when given a parent
 * and through bind otherwise; bind accepts only a root tagged "layout/scroll_order_track_0". The
 * constructor casts each slot, clears the root tag, attaches the binding to the root and sets the
 * single dirty flag. executeBindings resets that flag without writing any view, and setVariable
 * and onFieldChange accept nothing.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

/**
 * Binding for scroll_order_track, one parcel card of the tracking screen. It has no variables:
 * OrderTrackActivity fills the views it exposes by id. Its executeBindings only clears the dirty
 * flags and writes no view.
 */
public class ScrollOrderTrackBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null, as no other layout is included.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final android.util.SparseIntArray sViewsWithIds =
        new android.util.SparseIntArray();
    static {
        // Slots 1 to 8 must stay below the 9 slots passed to mapBindings.
        sViewsWithIds.put(R.id.ll_fold_layout, 1);
        sViewsWithIds.put(R.id.iv_order_status, 2);
        sViewsWithIds.put(R.id.ftv_order_title, 3);
        sViewsWithIds.put(R.id.ftv_order_date, 4);
        sViewsWithIds.put(R.id.iv_order_right, 5);
        sViewsWithIds.put(R.id.image_recycler_view, 6);
        sViewsWithIds.put(R.id.ll_order_track_detail, 7);
        sViewsWithIds.put(R.id.status_recycler_view, 8);
    }
    // views
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvOrderDate;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvOrderTitle;
    /**
     * Neither RecyclerView gets an adapter or layout manager in this class; both are left to the
     * caller.
     */
    public final android.support.v7.widget.RecyclerView imageRecyclerView;
    public final android.widget.ImageView ivOrderRight;
    public final android.widget.ImageView ivOrderStatus;
    public final android.widget.LinearLayout llFoldLayout;
    public final android.widget.LinearLayout llOrderTrackDetail;
    /**
     * Private, so the root is reached through getRoot.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView statusRecyclerView;
    // variables

    public ScrollOrderTrackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed-field slots: the layout binds no observable.
        super(bindingComponent, root, 0);
        // 9 slots: the root at 0 and the eight id-mapped views at 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ftvOrderDate = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[4];
        this.ftvOrderTitle = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[3];
        this.imageRecyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.ivOrderRight = (android.widget.ImageView) bindings[5];
        this.ivOrderStatus = (android.widget.ImageView) bindings[2];
        this.llFoldLayout = (android.widget.LinearLayout) bindings[1];
        this.llOrderTrackDetail = (android.widget.LinearLayout) bindings[7];
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException; here the root must be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a binding tag; the views found by id keep theirs.
        this.mboundView0.setTag(null);
        this.statusRecyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags is declared at the end of the class, yet its all-ones initializer
                // runs before the constructor body, so this assignment replaces it with the one
                // flag 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings, because the constructor leaves the flag set.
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
        // Starts true, but the lone default branch sets it false.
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
        // Empty because there are no observed field slots to dispatch on.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means an invalidateAll on another
        // thread lands either before, and is consumed, or after, and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ScrollOrderTrackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScrollOrderTrackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true the new card is also added to root.
        return DataBindingUtil.<ScrollOrderTrackBinding>inflate(inflater, R.layout.scroll_order_track, root, attachToRoot, bindingComponent);
    }

    public static ScrollOrderTrackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ScrollOrderTrackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The card is inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.scroll_order_track, null, false), bindingComponent);
    }

    public static ScrollOrderTrackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ScrollOrderTrackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compared from the constant side, so a null tag is refused too; the RuntimeException
        // carries the tag that was found.
        if (!"layout/scroll_order_track_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScrollOrderTrackBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
