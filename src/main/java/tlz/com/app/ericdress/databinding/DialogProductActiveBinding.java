/*
 * Holds the views of the dialog_product_active layout as typed fields, so callers fill and wire
 * them by hand. Each inflate overload reaches the constructor, either through DataBindingUtil or
 * through bind's tag check. The constructor maps the five views, clears the root's tag, stores the
 * binding on the root and calls invalidateAll. One dirty flag is shared under the object's lock:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it without
 * updating any view.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

/**
 * Views of ProductActiveDialogFragment: the title with the promotion count, the close button, the list
 * of promotions and the note that some promotions exclude each other.
 */
public class DialogProductActiveBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FontTextView ftvActiveTitle;
    public final ImageView ivCloseDialog;
    public final RecyclerView listActiveDialog;
    public final LinearLayout llActiveMutex;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with all 64 bits set, so a binding counts as pending even before the
     * constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ftv_active_title, 1);
        sViewsWithIds.put(R.id.iv_close_dialog, 2);
        sViewsWithIds.put(R.id.list_active_dialog, 3);
        sViewsWithIds.put(R.id.ll_active_mutex, 4);
    }

    public DialogProductActiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, found by its layout tag; slots 1 to 4 are found by id and keep
        // their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ftvActiveTitle = (FontTextView) bindings[1];
        this.ivCloseDialog = (ImageView) bindings[2];
        this.listActiveDialog = (RecyclerView) bindings[3];
        this.llActiveMutex = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the root's tag is null, a later bind on the same view no longer matches the layout
        // tag and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit stands for the whole layout, and no expression reads it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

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
     * No observable fields are bound, so every change is reported as not handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The value is read only so the flag can be cleared under the lock, after which
            // hasPendingBindings returns false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogProductActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogProductActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogProductActiveBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_product_active, root, attachToRoot, bindingComponent);
    }

    public static DialogProductActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, then goes
     * through bind's tag check.
     */
    public static DialogProductActiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_product_active, null, false), bindingComponent);
    }

    public static DialogProductActiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged for this layout is accepted; any other view throws.
     */
    public static DialogProductActiveBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_product_active_0".equals(view.getTag())) {
            return new DialogProductActiveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
