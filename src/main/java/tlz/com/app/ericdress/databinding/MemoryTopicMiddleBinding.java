/*
 * Exposes the tab strip and pager of memory_topic_middle as fields and keeps a single dirty flag
 * for a binding pass that writes nothing. The constructor finds the root and two views through
 * mapBindings, clears the root tag, records the binding on the root and requests a first pass. The
 * pass in executeBindings only resets the flag, which is what turns hasPendingBindings false. bind
 * refuses any root lacking this layout's tag, so a view from another layout cannot be wrapped.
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
 * Binding for memory_topic_middle, one model section of the topic header: a tab strip over a
 * pager of product lists. It has no variables; the activity gives the pager its adapter.
 */
public class MemoryTopicMiddleBinding extends ViewDataBinding {

    /**
     * No included layouts, so none are bound as sub-bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Both slot numbers must stay below the 3 passed to mapBindings at construction.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are found by id. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager2, 2);
    }
    private final LinearLayout mboundView0;
    public final TabLayout tabLayout;
    public final ViewPager viewPager2;

    /**
     * -1 sets all bits, so the binding counts as pending from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public MemoryTopicMiddleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Cleared because the layout tag only serves to locate the root.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager2 = (ViewPager) bindings[2];
        setRootTag(root);
        // Narrows the flags to bit 1 and asks for the first pass.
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
            // Any set bit counts as pending: 1 after invalidateAll, 0 after executeBindings.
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
        // No observable field is registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under one lock means a concurrent invalidateAll is either cleared
        // here or sets the flag again afterwards for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MemoryTopicMiddleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MemoryTopicMiddleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true; the cast
        // expects it to return this class for memory_topic_middle.
        return (MemoryTopicMiddleBinding) DataBindingUtil.inflate(inflater, R.layout.memory_topic_middle, root, attachToRoot, bindingComponent);
    }

    public static MemoryTopicMiddleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MemoryTopicMiddleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then passed through bind's tag check.
        return bind(inflater.inflate(R.layout.memory_topic_middle, null, false), bindingComponent);
    }

    public static MemoryTopicMiddleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MemoryTopicMiddleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for memory_topic_middle is accepted.
        if (!"layout/memory_topic_middle_0".equals(view.getTag())) {
            // Example: a root whose tag is null or belongs to another layout reaches here, and the
            // message includes that tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MemoryTopicMiddleBinding(bindingComponent, view);
    }
}
