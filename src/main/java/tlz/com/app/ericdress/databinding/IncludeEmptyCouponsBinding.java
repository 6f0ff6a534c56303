/*
 * Gives typed access to the empty-coupon block of include_empty_coupons and its invite-friend
 * views, with no variables or expressions. Both inflate paths and bind reach the constructor,
 * which maps the tree, stores the four views, clears the root's tag and calls invalidateAll.
 * executeBindings then reads and zeroes mDirtyFlags under the lock, and that value is all
 * hasPendingBindings later sees.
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

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

/**
 * Binding for include_empty_coupons, shown in activity_mycoupon when the first page has no
 * coupons. The root is the empty block itself (flEmptyCoupon).
 */
public class IncludeEmptyCouponsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers given here are the indexes the constructor reads back. For example,
        // fl_invite_friend is 2 here and bindings[2] there, so the two places must change
        // together.
        sViewsWithIds.put(R.id.ftv_invaild_coupon, 1);
        sViewsWithIds.put(R.id.fl_invite_friend, 2);
        sViewsWithIds.put(R.id.ftv_invite_friend, 3);
    }

    public final  FrameLayout flEmptyCoupon;
    public final  FrameLayout flInviteFriend;
    public final  FontTextView ftvInvaildCoupon;
    public final  FontTextView ftvInviteFriend;
    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked step. An invalidateAll that lands after this
        // step sets 0x1 again and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public IncludeEmptyCouponsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots. Slot 0 is the root, and slots 1 to 3 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flEmptyCoupon = (FrameLayout) bindings[0];
        // With the layout tag gone, a later bind on this view fails the tag check.
        this.flEmptyCoupon.setTag(null);
        this.flInviteFriend = (FrameLayout) bindings[2];
        this.ftvInvaildCoupon = (FontTextView) bindings[1];
        this.ftvInviteFriend = (FontTextView) bindings[3];
        // Stores this binding against the root so a lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag means the whole layout, and no expression reads it.
                mDirtyFlags = 0x1L;
        }
        // Posts the rebind instead of running it, so invalidations before the next pass share one
        // executeBindings.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are known here, so the result is always false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static IncludeEmptyCouponsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeEmptyCouponsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast is needed because this call does not pin the generic type. The library inflates
        // into root, attaching only if attachToRoot is true.
        return (IncludeEmptyCouponsBinding)DataBindingUtil.inflate(inflater, R.layout.include_empty_coupons, root, attachToRoot, bindingComponent);
    }
    public static IncludeEmptyCouponsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeEmptyCouponsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_empty_coupons, null, false), bindingComponent);
    }
    public static IncludeEmptyCouponsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeEmptyCouponsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from include_empty_coupons carries this tag. Any other view throws here.
        if (!"layout/include_empty_coupons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeEmptyCouponsBinding(bindingComponent, view);
    }
    /**
     * Although declared last, this runs right after super() returns and before the constructor
     * body, so the 0x1 from invalidateAll is the value that stays. Until then, all 64 bits set
     * mean pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
