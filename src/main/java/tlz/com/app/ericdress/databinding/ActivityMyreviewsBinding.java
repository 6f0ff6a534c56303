/*
 * Gives callers typed handles to the TabLayout and ViewPager of activity_myreviews, looked up by
 * id in one walk of the inflated tree; the root LinearLayout is kept privately. Whichever inflate
 * or bind overload is used, the constructor runs once per root. It fills the three slots, clears
 * the root's tag, attaches the binding to the root and marks it dirty. The pass that follows does
 * no view work and only zeroes the flags, so nothing here connects the tabs to the pager.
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

/**
 * Binding for activity_myreviews: the tabs over the pager of awaiting and written reviews.
 */
public class ActivityMyreviewsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        // The pager takes slot 2, the last of the 3 slots; another id would need slot 3 and a
        // larger count in the constructor.
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    private final LinearLayout mboundView0;
    public final  TabLayout tabLayout;
    public final  ViewPager viewPager;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock, so an invalidateAll racing with this pass is either
            // consumed now or stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public ActivityMyreviewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots. Slot 0 is the root, and slots 1 to 2 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Nulling the root's layout tag means calling bind on this view again throws in the tag
        // check.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        // Leaves bit 0 set and a rebind requested, so the binding reports pending work until its
        // first pass.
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
            // True whenever bit 0 is set, which holds from construction or invalidateAll until
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // No variables exist, so every id gets false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityMyreviewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set app-wide through DataBindingUtil, and it may
        // be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyreviewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyreviewsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_myreviews, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyreviewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyreviewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attach, so the root's XML layout params are dropped before bind checks
        // the tag.
        return bind(inflater.inflate(R.layout.activity_myreviews, null, false), bindingComponent);
    }
    public static ActivityMyreviewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyreviewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_myreviews carries this tag. Any other view throws here.
        if (!"layout/activity_myreviews_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyreviewsBinding(bindingComponent, view);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
