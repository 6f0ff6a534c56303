/*
 * Holds direct references to one category cell: its root row, image and name. The adapter creates
 * it through the static inflate or bind methods and sets the two views itself. The plain-inflater
 * path inflates detached and passes through bind, which rejects any root lacking this layout's
 * tag. The constructor resolves the three views once through mapBindings, registers the binding on
 * the root and marks it dirty. The only mutable state is one dirty flag, set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings, all under the instance lock.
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

/**
 * Binding for gategory_first, one first-level category cell: its image over its name. It has
 * no variables; the adapter fills both views.
 */
public class GategoryFirstBinding extends ViewDataBinding {

    /**
     * Null since no included layout is bound.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Built at declaration so the static block below can fill it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are found by id. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.iv_gategory_image, 1);
        // The name text view goes to slot 2, read back as gategoryFirstName.
        sViewsWithIds.put(R.id.gategory_first_name, 2);
    }
    public final TextView gategoryFirstName;
    public final ImageView ivGategoryImage;
    private final LinearLayout mboundView0;

    /**
     * All bits set at first, so a pass is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public GategoryFirstBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Three slots: the root and the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gategoryFirstName = (TextView) bindings[2];
        this.ivGategoryImage = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit; requestRebind then schedules executeBindings.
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
        // No observed field exists, so nothing ever dirties the binding this way.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock; with no view to update, clearing them is
        // what ends the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static GategoryFirstBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GategoryFirstBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The result is cast rather than typed with a type argument.
        return (GategoryFirstBinding) DataBindingUtil.inflate(inflater, R.layout.gategory_first, root, attachToRoot, bindingComponent);
    }

    public static GategoryFirstBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GategoryFirstBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.gategory_first, null, false), bindingComponent);
    }

    public static GategoryFirstBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GategoryFirstBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for gategory_first is accepted.
        if (!"layout/gategory_first_0".equals(view.getTag())) {
            // The message shows the tag found, which is null on a view inflated from another
            // layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Only reached with the right tag, so the constructor's casts match this layout.
        return new GategoryFirstBinding(bindingComponent, view);
    }
}
