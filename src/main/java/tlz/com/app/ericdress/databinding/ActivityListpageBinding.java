/*
 * Binds the activity_listpage layout to typed fields for its header, selector rows, list and other
 * views. A static id table and a tag scan fill an 18-slot array, and the constructor casts it slot
 * by slot into fields, so each table entry, slot index and cast must agree. The layout has no
 * variables or expressions, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear one dirty flag. Entry is through the static inflate and bind methods, and bind
 * checks the root tag before constructing.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

public class ActivityListpageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * The slot number stored for an id is the index the constructor later reads. For example,
     * R.id.recycler_view maps to 15 and is read as bindings[15]. Each binding class keeps its own
     * table, so the same id can map to a different slot in another layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 2 to 17. Slot 0 is the root and slot 1 is a tagged view that
        // has no entry in this map.
        sViewsWithIds.put(R.id.listpage_head, 2);
        sViewsWithIds.put(R.id.listpage_image_back, 3);
        sViewsWithIds.put(R.id.gate_liebiao_name, 4);
        sViewsWithIds.put(R.id.shop_cart, 5);
        sViewsWithIds.put(R.id.iv_goto_bag_popup, 6);
        sViewsWithIds.put(R.id.iv_shopCar_count_popup, 7);
        sViewsWithIds.put(R.id.fl_leimu_product_container, 8);
        sViewsWithIds.put(R.id.abl_container_activity, 9);
        sViewsWithIds.put(R.id.listpage_advertising, 10);
        sViewsWithIds.put(R.id.selecter, 11);
        sViewsWithIds.put(R.id.listpage_selector_fash, 12);
        sViewsWithIds.put(R.id.textView, 13);
        sViewsWithIds.put(R.id.listpage_selector_filter, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
        sViewsWithIds.put(R.id.count, 16);
        sViewsWithIds.put(R.id.none_in_filter, 17);
    }
    // views
    public final android.support.design.widget.AppBarLayout ablContainerActivity;
    public final android.widget.TextView count;
    public final android.widget.FrameLayout flLeimuProductContainer;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView gateLiebiaoName;
    public final android.widget.ImageView ivGotoBagPopup;
    public final android.widget.TextView ivShopCarCountPopup;
    public final android.widget.ImageView listpageAdvertising;
    public final android.widget.RelativeLayout listpageHead;
    public final android.widget.ImageView listpageImageBack;
    public final android.widget.LinearLayout listpageSelectorFash;
    public final android.widget.LinearLayout listpageSelectorFilter;
    private final android.widget.LinearLayout boundView0;
    public final android.view.View noneInFilter;
    public final tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView recyclerView;
    public final android.widget.LinearLayout selecter;
    public final android.widget.RelativeLayout shopCart;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView textView;
    public final android.widget.LinearLayout top;

    public ActivityListpageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 slots, numbered 0 through 17. A new slot past 17 needs this count raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Each cast must match the view class used in the layout. A mismatch throws
        // ClassCastException while the binding is being built.
        this.ablContainerActivity = (android.support.design.widget.AppBarLayout) bindings[9];
        this.count = (android.widget.TextView) bindings[16];
        this.flLeimuProductContainer = (android.widget.FrameLayout) bindings[8];
        this.gateLiebiaoName = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[4];
        this.ivGotoBagPopup = (android.widget.ImageView) bindings[6];
        this.ivShopCarCountPopup = (android.widget.TextView) bindings[7];
        this.listpageAdvertising = (android.widget.ImageView) bindings[10];
        this.listpageHead = (android.widget.RelativeLayout) bindings[2];
        this.listpageImageBack = (android.widget.ImageView) bindings[3];
        this.listpageSelectorFash = (android.widget.LinearLayout) bindings[12];
        this.listpageSelectorFilter = (android.widget.LinearLayout) bindings[14];
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // boundView0, noneInFilter and top were found by binding tag, so their tags are cleared.
        // noneInFilter is cleared too, even though it also has an id entry at slot 17.
        this.boundView0.setTag(null);
        this.noneInFilter = (android.view.View) bindings[17];
        this.noneInFilter.setTag(null);
        this.recyclerView = (tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView) bindings[15];
        this.selecter = (android.widget.LinearLayout) bindings[11];
        this.shopCart = (android.widget.RelativeLayout) bindings[5];
        this.textView = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[13];
        // Slot 1 comes only from the tag scan. If that tag were missing from the layout, this cast
        // would give null and the setTag call below would throw NullPointerException.
        this.top = (android.widget.LinearLayout) bindings[1];
        this.top.setTag(null);
        setRootTag(root);
        // Queues the first rebind as soon as the fields are filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it alone replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, any id returns false, which tells the caller the variable was
        // not applied.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so there is nothing to dispatch and every
        // change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under the same lock as invalidateAll. An invalidate
            // racing with this pass is either seen now or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityListpageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListpageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil does the inflating and optional attaching, and
        // passes the component on.
        return android.databinding.DataBindingUtil.<ActivityListpageBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.activity_listpage, root, attachToRoot, bindingComponent);
    }
    public static ActivityListpageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListpageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.activity_listpage, null, false), bindingComponent);
    }
    public static ActivityListpageBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListpageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, including null, throws
        // with that tag in the message.
        if (!"layout/activity_listpage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityListpageBinding(bindingComponent, view);
    }
}
