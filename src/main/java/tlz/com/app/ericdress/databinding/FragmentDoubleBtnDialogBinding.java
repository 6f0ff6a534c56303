/*
 * Inflates the dialog layout, or attaches to a view inflated from it, and exposes the title,
 * message, cancel and confirm text views as final fields without pushing any data into them. The
 * constructor resolves the views in one mapBindings pass, clears the root's layout tag, records
 * the binding on the root and marks it dirty. mDirtyFlags is shared under the instance lock:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it. Each inflate
 * overload either goes through DataBindingUtil or inflates with no parent and hands off to bind,
 * which checks the layout tag before constructing.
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
import android.widget.LinearLayout;

import tlz.com.app.ericdress.custom.ctrl.FontTextView;

import tlz.com.app.ericdress.R;

/**
 * Binding for fragment_double_btn_dialog: title, message and the cancel and confirm buttons.
 */
public class FragmentDoubleBtnDialogBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view carries an expression, so every view other than the root is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ftv_dialog_title, 1);
        sViewsWithIds.put(R.id.ftv_dialog_message, 2);
        sViewsWithIds.put(R.id.ftv_cancel_dialog, 3);
        sViewsWithIds.put(R.id.ftv_sure_dialog, 4);
    }

    /**
     * -1 sets all 64 bits, so a new instance counts as pending until invalidateAll narrows it to
     * 0x1L.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final FontTextView ftvCancelDialog;
    @NonNull
    public final FontTextView ftvDialogMessage;
    @NonNull
    public final FontTextView ftvDialogTitle;
    @NonNull
    public final FontTextView ftvSureDialog;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDoubleBtnDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the root in slot 0 plus the four id slots 1 to 4 from sViewsWithIds. Each cast
        // below must match the view type in the layout XML, or it throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ftvCancelDialog = (FontTextView) bindings[3];
        this.ftvDialogMessage = (FontTextView) bindings[2];
        this.ftvDialogTitle = (FontTextView) bindings[1];
        this.ftvSureDialog = (FontTextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a tag (its layout tag), which is cleared once it is found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the layout dirty and requests a rebind. On that pass executeBindings only resets
        // the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed in, because the layout has only this one flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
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
        // No observable fields are bound, so a field change never marks anything dirty.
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
    public static FragmentDoubleBtnDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDoubleBtnDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding type for it. root and
        // attachToRoot act as in LayoutInflater.inflate.
        return DataBindingUtil.<FragmentDoubleBtnDialogBinding>inflate(inflater, R.layout.fragment_double_btn_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDoubleBtnDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDoubleBtnDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_double_btn_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDoubleBtnDialogBinding bind(@NonNull View view) {
        // Uses whatever default component is set on DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDoubleBtnDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException.
        if (!"layout/fragment_double_btn_dialog_0".equals(view.getTag())) {
            // The message includes the tag actually found, which may be null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDoubleBtnDialogBinding(bindingComponent, view);
    }
}
