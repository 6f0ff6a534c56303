/*
 * Wraps an inflated gategory_reult layout and exposes its twelve id'd views as public fields: the
 * header, back image, name, cart with its count, header view pager, totals, result list, prompt
 * and LoadMoreRecyclerView. The constructor lets mapBindings fill a 13-slot array, with the root
 * LinearLayout in slot 0 and each view in the slot the static table gives its id, then casts each
 * slot to its field. Nothing in the layout is bound to data. setVariable and onFieldChange always
 * return false, and the one dirty bit only reports a pending rebind until executeBindings clears
 * it. Callers get instances through the inflate or bind factories.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;

public class GategoryReultBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values 1 to 12 must stay unique and below the array size 13 used in the constructor, because
     * each is used directly as an index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.listpage_head, 1);
        sViewsWithIds.put(R.id.product_image_back, 2);
        sViewsWithIds.put(R.id.gate_product_name, 3);
        sViewsWithIds.put(R.id.shop_cart, 4);
        sViewsWithIds.put(R.id.iv_goto_bag_popup, 5);
        sViewsWithIds.put(R.id.iv_shopCar_count_popup, 6);
        sViewsWithIds.put(R.id.product_list_headerViewpage, 7);
        sViewsWithIds.put(R.id.total_count, 8);
        sViewsWithIds.put(R.id.ll_productlist_result, 9);
        sViewsWithIds.put(R.id.prompt, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.count, 12);
    }
    /**
     * The constructor's call to invalidateAll replaces this initial all-ones value with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final TextView count;
    public final FontTextView gateProductName;
    public final ImageView ivGotoBagPopup;
    public final TextView ivShopCarCountPopup;
    public final LinearLayout listpageHead;
    public final LinearLayout llProductlistResult;
    public final ImageView productImageBack;
    public final CtrlHeaderViewPager productListHeaderViewpage;
    public final FontTextView prompt;
    public final LoadMoreRecyclerView recyclerView;
    public final RelativeLayout shopCart;
    public final FontTextView totalCount;
    private final LinearLayout mboundView0;

    public GategoryReultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots means the root plus twelve id'd views; adding a view id to the table without
        // raising this size would index past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.count = (TextView) bindings[12];
        this.gateProductName = (FontTextView) bindings[3];
        this.ivGotoBagPopup = (ImageView) bindings[5];
        this.ivShopCarCountPopup = (TextView) bindings[6];
        this.listpageHead = (LinearLayout) bindings[1];
        this.llProductlistResult = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that bind verified, so the root can carry this binding instead
        // through setRootTag.
        this.mboundView0.setTag(null);
        this.productImageBack = (ImageView) bindings[2];
        this.productListHeaderViewpage = (CtrlHeaderViewPager) bindings[7];
        this.prompt = (FontTextView) bindings[10];
        this.recyclerView = (LoadMoreRecyclerView) bindings[11];
        this.shopCart = (RelativeLayout) bindings[4];
        this.totalCount = (FontTextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized with hasPendingBindings and executeBindings, which touch the same field on
        // other calls.
        synchronized(this) {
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
            // Returns false for every id, since the layout has no variables to set.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change can ever request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only zeroes the flags; there are no expressions to evaluate, so after this
            // hasPendingBindings reports false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static GategoryReultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GategoryReultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated view is added to root as it is created.
        return (GategoryReultBinding)DataBindingUtil.<GategoryReultBinding>inflate(inflater, R.layout.gategory_reult, root, attachToRoot, bindingComponent);
    }
    public static GategoryReultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GategoryReultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the view comes back detached and without parent-based
        // layout parameters.
        return bind(inflater.inflate(R.layout.gategory_reult, null, false), bindingComponent);
    }
    public static GategoryReultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GategoryReultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any tag other than this layout's first variant, including a null tag, so a
        // wrong view is rejected before any slot is cast.
        if (!"layout/gategory_reult_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GategoryReultBinding(bindingComponent, view);
    }
}
