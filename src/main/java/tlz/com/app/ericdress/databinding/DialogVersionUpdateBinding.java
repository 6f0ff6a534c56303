/*
 * Wraps an inflated dialog_version_update view tree and exposes its close icon and four text views
 * as public fields. Every static inflate and bind path ends in the constructor, which fills a
 * six-slot array with mapBindings, casts each slot into a field, stores the binding on the root
 * and marks it dirty. The one piece of state is mDirtyFlags, read and written under the instance
 * lock: invalidateAll sets it to a single flag, executeBindings clears it and hasPendingBindings
 * reports whether it is nonzero.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tlz.com.app.ericdress.custom.ctrl.FontTextView;

import tlz.com.app.ericdress.R;

/**
 * Binding for dialog_version_update. The dialog fills the texts and wires the two buttons itself.
 */
public class DialogVersionUpdateBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view carries an expression, so every view other than the root is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot index in the constructor's bindings array, so iv_close_dialog
        // lands in bindings[1] and is cast to ImageView there; changing a number here needs the
        // matching cast changed too.
        sViewsWithIds.put(R.id.iv_close_dialog, 1);
        sViewsWithIds.put(R.id.ftv_new_version_title, 2);
        sViewsWithIds.put(R.id.ftv_update_user, 3);
        sViewsWithIds.put(R.id.ftv_version_content, 4);
        sViewsWithIds.put(R.id.ftv_update, 5);
    }

    /**
     * -1 has all 64 bits set, so hasPendingBindings is already true before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final FontTextView ftvNewVersionTitle;
    @NonNull
    public final FontTextView ftvUpdate;
    @NonNull
    public final FontTextView ftvUpdateUser;
    @NonNull
    public final FontTextView ftvVersionContent;
    @NonNull
    public final ImageView ivCloseDialog;
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogVersionUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: slot 0 for the root plus slots 1 to 5 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the layout's view at that id changes type.
        this.ftvNewVersionTitle = (FontTextView) bindings[2];
        this.ftvUpdate = (FontTextView) bindings[5];
        this.ftvUpdateUser = (FontTextView) bindings[3];
        this.ftvVersionContent = (FontTextView) bindings[4];
        this.ivCloseDialog = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root carries a tag (its layout tag), which is cleared once it is found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass never sees an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: the single bit stands for the whole layout.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that ends in executeBindings instead of running it at once.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observable fields, so there is never a field change to
        // handle.
        return false;
    }

    /**
     * Nothing is pushed to the views. Clearing the flags is what makes hasPendingBindings false
     * after the first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null when the app sets none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding class registered for it.
        return DataBindingUtil.<DialogVersionUpdateBinding>inflate(inflater, R.layout.dialog_version_update, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, then checked by its tag in bind.
        return bind(inflater.inflate(R.layout.dialog_version_update, null, false), bindingComponent);
    }

    @NonNull
    public static DialogVersionUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVersionUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException.
        if (!"layout/dialog_version_update_0".equals(view.getTag())) {
            // The message carries the actual tag, which may be null, to show which layout was
            // passed.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVersionUpdateBinding(bindingComponent, view);
    }
}
