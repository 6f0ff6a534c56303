/*
 * Binds the activity_coupons layout to typed view fields and has no data variables or observed
 * fields. The static id table gives each named view a slot in the array that mapBindings fills,
 * and the constructor casts each slot into its field. The constructor then marks everything dirty
 * and requests a rebind, but executeBindings only clears the flags because nothing in the layout
 * is bound to data. The static inflate and bind overloads all end in the constructor, and bind
 * first rejects a view whose tag is not this layout's root tag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

public class ActivityCouponsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 to 12 come from view ids. Slots 0 and 1 are the root and the first child,
        // which mapBindings finds by their binding tags, so the array needs 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_publicize_list, 2);
        sViewsWithIds.put(R.id.ftv_coupon_info, 3);
        sViewsWithIds.put(R.id.coupon1, 4);
        sViewsWithIds.put(R.id.coupon2, 5);
        sViewsWithIds.put(R.id.coupon3, 6);
        sViewsWithIds.put(R.id.coupon4, 7);
        sViewsWithIds.put(R.id.ftv_share, 8);
        sViewsWithIds.put(R.id.ftv_single_text, 9);
        sViewsWithIds.put(R.id.single_recycler_view, 10);
        sViewsWithIds.put(R.id.ftv_other_text, 11);
        sViewsWithIds.put(R.id.other_recycler_view, 12);
    }
    // views
    @NonNull
    public final FrameLayout coupon1;
    @NonNull
    public final LinearLayout coupon2;
    @NonNull
    public final FrameLayout coupon3;
    @NonNull
    public final FrameLayout coupon4;
    @NonNull
    public final FontTextView ftvCouponInfo;
    @NonNull
    public final FontTextView ftvOtherText;
    @NonNull
    public final FontTextView ftvShare;
    @NonNull
    public final FontTextView ftvSingleText;
    @NonNull
    public final LinearLayout llPublicizeList;
    @Nullable
    private final LinearLayout mboundView0;
    @Nullable
    private final FrameLayout mboundView1;
    @NonNull
    public final RecyclerView otherRecyclerView;
    @NonNull
    public final RecyclerView singleRecyclerView;
    /**
     * All bits start set so hasPendingBindings reports true before the first pass. invalidateAll
     * in the constructor narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityCouponsBinding(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each id resolves to its slot from sViewsWithIds, for example R.id.coupon1 to slot 4. The
        // casts below depend on those exact indexes and on the view types in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.coupon1 = (FrameLayout) bindings[4];
        this.coupon2 = (LinearLayout) bindings[5];
        this.coupon3 = (FrameLayout) bindings[6];
        this.coupon4 = (FrameLayout) bindings[7];
        this.ftvCouponInfo = (FontTextView) bindings[3];
        this.ftvOtherText = (FontTextView) bindings[11];
        this.ftvShare = (FontTextView) bindings[8];
        this.ftvSingleText = (FontTextView) bindings[9];
        this.llPublicizeList = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and slot 1 were located by their binding tags; clearing the tags removes those
        // markers once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.otherRecyclerView = (RecyclerView) bindings[12];
        this.singleRecyclerView = (RecyclerView) bindings[10];
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x1 is the only flag this binding uses.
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
    /**
     * No variables exist, so every id is refused and false is returned, which lets a caller see
     * that the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observable fields, so no change reaches here and none
        // triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so bits set by a concurrent invalidateAll wait for
            // the next pass instead of being lost; there are no expressions to apply afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil so the view can be inflated into root and optionally
        // attached.
        return DataBindingUtil.<ActivityCouponsBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.activity_coupons, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates and binds the new root
        // directly.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.activity_coupons, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCouponsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouponsBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // The root of activity_coupons carries the tag "layout/activity_coupons_0". A view from
        // another layout, or one whose tag was replaced, makes this throw a RuntimeException that
        // names the tag found.
        if (!"layout/activity_coupons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponsBinding(bindingComponent, view);
    }
}
