/*
 * Gives typed access to the review screen's container and list through public fields set once in
 * the constructor. The layout declares no variables and nothing is observed, so the dirty flags
 * only record that the first pass is still due. executeBindings clears them and writes nothing.
 * Each static inflate and bind method ends in the constructor, which locates the views with
 * mapBindings.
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
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;

/**
 * Views of ReviewListActivity: the container that the network-error view is added to, and the list
 * of reviews that loads more pages.
 */
public class ActivityReviewlistBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the two ids to slots 1 and 2; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout container;
    private final LinearLayout mboundView0;
    public final LoadMoreRecyclerView recyclerView;
    /**
     * Starts with every bit set; invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public ActivityReviewlistBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, since no variable exists to watch.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, found by its layout tag; slots 1 to 2 are found by id and keep
        // their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (LoadMoreRecyclerView) bindings[2];
        setRootTag(root);
        // Schedules the single pass that clears the flags, after which hasPendingBindings reports
        // false.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True only until executeBindings has run after the last invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false, so no change notice ever requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Clearing the flags is the whole pass; there are no bound values to write.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityReviewlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates into a parent; DataBindingUtil creates the binding for the inflated root.
     */
    public static ActivityReviewlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityReviewlistBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reviewlist, root, attachToRoot, bindingComponent);
    }

    public static ActivityReviewlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReviewlistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds through the tag check below.
        return bind(inflater.inflate(R.layout.activity_reviewlist, null, false), bindingComponent);
    }

    public static ActivityReviewlistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged for this layout is accepted; any other view throws.
     */
    public static ActivityReviewlistBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag, so a second bind on the same view throws.
        if ("layout/activity_reviewlist_0".equals(view.getTag())) {
            return new ActivityReviewlistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
