/*
 * Binds the coupon-list screen layout to typed view references and has no data variables. The
 * constructor maps the tree into eleven slots, fills the view fields and marks the binding dirty;
 * executeBindings only takes and clears that mark. Inflation and binding both end in a check of
 * the root view's tag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.CtrlSlidingTabLayout;
import tlz.com.app.ericdress.mvvm.view.widget.TlzHeadScrollLayoutConfig.TlzScrollAbleLayout;

public class ActivityCouponListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view except the root has an id here, so slots 1 to 10 come from this map and slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_coupon_list_back, 1);
        sViewsWithIds.put(R.id.tv_sepecial_product_title, 2);
        sViewsWithIds.put(R.id.rl_shop_cart, 3);
        sViewsWithIds.put(R.id.tv_shopCar_count, 4);
        sViewsWithIds.put(R.id.srcoll_coupon_list, 5);
        sViewsWithIds.put(R.id.tv_header_title, 6);
        sViewsWithIds.put(R.id.tv_header_des, 7);
        sViewsWithIds.put(R.id.tablayout_coupon_list, 8);
        sViewsWithIds.put(R.id.viewpager_coupon_list, 9);
        sViewsWithIds.put(R.id.count, 10);
    }

    public final  FontTextView count;
    public final  ImageView ivCouponListBack;
    private final LinearLayout mboundView0;
    public final  RelativeLayout rlShopCart;
    public final  TlzScrollAbleLayout srcollCouponList;
    public final  CtrlSlidingTabLayout tablayoutCouponList;
    public final  FontTextView tvHeaderDes;
    public final  FontTextView tvHeaderTitle;
    public final  FontTextView tvSepecialProductTitle;
    public final  TextView tvShopCarCount;
    public final  ViewPager viewpagerCouponList;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock; since no expressions exist,
            // the pass ends there.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public ActivityCouponListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots, indices 0 to 10, matching the ten ids above plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.count = (FontTextView) bindings[10];
        this.ivCouponListBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlShopCart = (RelativeLayout) bindings[3];
        this.srcollCouponList = (TlzScrollAbleLayout) bindings[5];
        this.tablayoutCouponList = (CtrlSlidingTabLayout) bindings[8];
        this.tvHeaderDes = (FontTextView) bindings[7];
        this.tvHeaderTitle = (FontTextView) bindings[6];
        this.tvSepecialProductTitle = (FontTextView) bindings[2];
        this.tvShopCarCount = (TextView) bindings[4];
        this.viewpagerCouponList = (ViewPager) bindings[9];
        // The root is associated with this binding, and invalidateAll leaves a pending pass, so
        // hasPendingBindings reports true until it runs.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so nothing is ever accepted.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, there is no field change for this to react to.
        return false;
    }

    public static ActivityCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflating with a parent lets DataBindingUtil attach the view when attachToRoot is true
        // and create the binding.
        return (ActivityCouponListBinding)DataBindingUtil.inflate(inflater, tlz.com.app.ericdress.R.layout.activity_coupon_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityCouponListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCouponListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.activity_coupon_list, null, false), bindingComponent);
    }
    public static ActivityCouponListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCouponListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this layout; a view from another layout, or one with no tag,
        // throws a RuntimeException that includes the tag it found.
        if (!"layout/activity_coupon_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponListBinding(bindingComponent, view);
    }
    /**
     * Begins with all bits set, so a binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
