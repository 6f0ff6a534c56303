/*
 * Wraps an inflated fragment_topic layout and exposes its views as public fields. The static table
 * gives seven view ids the slots 1 to 7 in the array that mapBindings fills in the constructor,
 * and slot 0 holds the root CoordinatorLayout. The layout has no variables, so setVariable and
 * onFieldChange always refuse. The single dirty bit set by invalidateAll only records that a
 * rebind is pending, and executeBindings just clears it. Instances come from the inflate
 * overloads, which all end in DataBindingUtil or in bind, and bind rejects any view whose tag is
 * not this layout's.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.widget.PtrFrameLayout;

public class FragmentTopicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number is an index into the array sized 8 in the constructor, so it must be unique
     * and below 8; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.abl_container_activity, 1);
        sViewsWithIds.put(R.id.fl_sort_container_activity, 2);
        sViewsWithIds.put(R.id.ftv_sort_msg_activity, 3);
        sViewsWithIds.put(R.id.fl_filter_container_activity, 4);
        sViewsWithIds.put(R.id.ftv_filter_activity, 5);
        sViewsWithIds.put(R.id.ptr, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1 before
     * the instance can be used.
     */
    private long mDirtyFlags = -1L;
    // views
    public final AppBarLayout ablContainerActivity;
    public final FrameLayout flFilterContainerActivity;
    public final FrameLayout flSortContainerActivity;
    public final FontTextView ftvFilterActivity;
    public final FontTextView ftvSortMsgActivity;
    public final PtrFrameLayout ptr;
    public final RecyclerView recyclerView;
    private final CoordinatorLayout mboundView0;

    public FragmentTopicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the root in slot 0 plus the seven id'd views; each cast below assumes the
        // layout's view type at that slot, and a different type fails here with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ablContainerActivity = (AppBarLayout) bindings[1];
        this.flFilterContainerActivity = (FrameLayout) bindings[4];
        this.flSortContainerActivity = (FrameLayout) bindings[2];
        this.ftvFilterActivity = (FontTextView) bindings[5];
        this.ftvSortMsgActivity = (FontTextView) bindings[3];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that bind checked, so that setRootTag can record this binding on
        // the same root view.
        this.mboundView0.setTag(null);
        this.ptr = (PtrFrameLayout) bindings[6];
        this.recyclerView = (RecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Held under this object's lock because hasPendingBindings and executeBindings read and
        // reset the same flags.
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
            // Always false, because the layout declares no variables and so every id is unknown
            // here.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock; with nothing bound, the only effect is that
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTopicBinding)DataBindingUtil.<FragmentTopicBinding>inflate(inflater, R.layout.fragment_topic, root, attachToRoot, bindingComponent);
    }
    public static FragmentTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root is not attached and layout parameters that
        // depend on a parent are not applied.
        return bind(inflater.inflate(R.layout.fragment_topic, null, false), bindingComponent);
    }
    public static FragmentTopicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag also fails this check, and the message then ends in "null"; a view
        // from another layout throws here instead of being cast slot by slot.
        if (!"layout/fragment_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTopicBinding(bindingComponent, view);
    }
}
