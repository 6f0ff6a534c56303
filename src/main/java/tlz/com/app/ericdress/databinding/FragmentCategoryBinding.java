/*
 * Wraps an inflated fragment_category view tree and exposes five of its views as public fields: a
 * back icon, a text view for search input, a frame container, a vertical tab column and a
 * ViewPager. Every inflate and bind path ends in the constructor, which maps those views plus the
 * root into a six-slot array, casts each slot, stores the binding on the root and marks it dirty.
 * The only state is mDirtyFlags, guarded by the instance lock; invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.mvvm.view.widget.verticaltablayout.widget.VerticalTabLayout;

/**
 * Binding for fragment_category: the search bar, then the first-level categories as a vertical
 * tab column beside the pager of their pages. It has no variables.
 */
public class FragmentCategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 are found by id. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.search_btn_back, 1);
        // The numbers must match the casts in the constructor; search_et_input is slot 2 and is
        // cast to FontTextView there.
        sViewsWithIds.put(R.id.search_et_input, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    public final FrameLayout container;
    private final LinearLayout mboundView0;
    public final ImageView searchBtnBack;
    public final FontTextView searchEtInput;
    public final VerticalTabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * -1 sets all 64 bits, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: slot 0 for the root plus slots 1 to 5 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // A cast throws ClassCastException if the view at that id in the layout has another type.
        this.container = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag served only to find it, so it is cleared here.
        this.mboundView0.setTag(null);
        this.searchBtnBack = (ImageView) bindings[1];
        this.searchEtInput = (FontTextView) bindings[2];
        this.tabLayout = (VerticalTabLayout) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        // Stores this binding on the root so the library can find it from the view.
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: one bit stands for the whole layout.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that ends in executeBindings rather than running it at once.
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
        // The super call registers zero observable fields, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared in one locked step so a concurrent invalidateAll is not lost
            // between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding class registered for it.
        return (FragmentCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_category, root, attachToRoot, bindingComponent);
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by tag in bind.
        return bind(inflater.inflate(R.layout.fragment_category, null, false), bindingComponent);
    }

    public static FragmentCategoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_category is accepted.
        if (!"layout/fragment_category_0".equals(view.getTag())) {
            // The message includes the actual tag, which may be null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCategoryBinding(bindingComponent, view);
    }
}
