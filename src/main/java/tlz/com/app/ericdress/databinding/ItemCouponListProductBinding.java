/*
 * Gives typed access to the product image, label, price, app-only marker and like icon of the
 * item_coupon_list_product layout. No variables are bound, so these views get content only from
 * code that uses the public fields. The constructor finds the views by id, then invalidateAll
 * requests one rebind whose executeBindings just clears the pending flag. The static inflate and
 * bind methods build the binding from that layout or from a view already inflated from it.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

public class ItemCouponListProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers for the views in the array from mapBindings. Slot 0 is the root layout, so the
     * array needs six entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_product_img, 1);
        sViewsWithIds.put(R.id.tv_lable, 2);
        sViewsWithIds.put(R.id.tv_item_money, 3);
        sViewsWithIds.put(R.id.apponly, 4);
        sViewsWithIds.put(R.id.iv_product_like, 5);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1;
    public final ImageView apponly;
    public final ImageView ivProductImg;
    public final ImageView ivProductLike;
    private final LinearLayout rootLayout;
    public final FontTextView tvItemMoney;
    public final TextView tvLable;


    public ItemCouponListProductBinding(DataBindingComponent bindingComponent, View root) {
        // No observed-object slots are reserved, since nothing in this layout is bound.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.apponly = (ImageView) bindings[4];
        this.ivProductImg = (ImageView) bindings[1];
        this.ivProductLike = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other five views were found by id.
        this.rootLayout.setTag(null);
        this.tvItemMoney = (FontTextView) bindings[3];
        this.tvLable = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // This layout declares no variables, so every id is refused.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The pass only takes and zeroes the flags under the lock, which makes
            // hasPendingBindings report false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemCouponListProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCouponListProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and returns this binding.
        // attachToRoot decides whether the item is added to root.
        return (ItemCouponListProductBinding)DataBindingUtil.inflate(inflater, R.layout.item_coupon_list_product, root, attachToRoot, bindingComponent);
    }
    public static ItemCouponListProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCouponListProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.item_coupon_list_product, null, false), bindingComponent);
    }
    public static ItemCouponListProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCouponListProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here with its tag in the message.
        if (!"layout/item_coupon_list_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponListProductBinding(bindingComponent, view);
    }
}
