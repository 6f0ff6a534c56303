/*
 * Gives the activity direct fields for the views of the activity_pre_sale layout, so it needs no
 * view lookups. A root is inflated through DataBindingUtil or passed to bind, which accepts it
 * only with the layout's tag. The constructor maps the root and six id'd views into slots and
 * casts each slot to its field. With no expressions in the layout, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;

/**
 * Binding for activity_pre_sale. It has no variables; the activity fills the product count,
 * builds the category tabs and wires the sort and rule buttons itself.
 */
public class ActivityPreSaleBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no binding layouts, so every slot other than the root comes
     * from sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 are found by id. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.presale_rule, 1);
        sViewsWithIds.put(R.id.header_linear, 2);
        sViewsWithIds.put(R.id.products_num, 3);
        sViewsWithIds.put(R.id.sort, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    public final CtrlHeaderViewPager headerLinear;
    private final LinearLayout mboundView0;
    public final FontTextView presaleRule;
    public final FontTextView productsNum;
    public final FontTextView sort;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * All bits set at creation, so hasPendingBindings is true until the first executeBindings pass
     * clears the flags.
     */
    private long mDirtyFlags = -1;

    public ActivityPreSaleBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing in this layout is observed, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus ids 1 to 6. Raising the highest slot in sViewsWithIds
        // requires raising this count too.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The fields are in name order but the casts follow slot numbers; headerLinear is slot 2,
        // so every index here must match sViewsWithIds.
        this.headerLinear = (CtrlHeaderViewPager) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carried a tag, used to find it; it is cleared once found.
        this.mboundView0.setTag(null);
        this.presaleRule = (FontTextView) bindings[1];
        this.productsNum = (FontTextView) bindings[3];
        this.sort = (FontTextView) bindings[4];
        this.tabLayout = (TabLayout) bindings[5];
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(root);
        // Sets the single flag and requests a rebind, so the pending state is cleared on the first
        // pass.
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; no view reads the flags, so the pass only empties the
        // pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityPreSaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPreSaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which binding class to build; the cast matches it to
        // this class.
        return (ActivityPreSaleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pre_sale, root, attachToRoot, bindingComponent);
    }

    public static ActivityPreSaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPreSaleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_pre_sale, null, false), bindingComponent);
    }

    public static ActivityPreSaleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPreSaleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_pre_sale is accepted.
        if (!"layout/activity_pre_sale_0".equals(view.getTag())) {
            // The message shows the tag that was found, or null when the view has no tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPreSaleBinding(bindingComponent, view);
    }
}
