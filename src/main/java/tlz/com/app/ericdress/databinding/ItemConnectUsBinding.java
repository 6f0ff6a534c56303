/*
 * Exposes the views of the item_connect_us layout, an ImageView and two FontTextViews under a
 * LinearLayout root, as typed fields and binds no data. The constructor maps them by id, clears
 * the root's tag and schedules one pass. That pass only zeroes the flags, and setVariable refuses
 * every id. Unlike the other bindings here, executeBindings does not copy the flags before
 * clearing them, since it has no decision to base on them.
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
import android.widget.LinearLayout;

import tlz.com.app.ericdress.custom.ctrl.FontTextView;

import tlz.com.app.ericdress.R;

/**
 * Binding for item_connect_us: a channel's icon, its name and the shop's account on it.
 */
public class ItemConnectUsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The slots 1 to 3 set here fix the indices the constructor reads and the array size of 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view carries an expression, so every view other than the root is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_connect, 1);
        sViewsWithIds.put(R.id.connect_channel_name, 2);
        sViewsWithIds.put(R.id.connect_name, 3);
    }

    /**
     * -1 has every bit set, and invalidateAll in the constructor replaces it with 0x1 before any
     * pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final FontTextView connectChannelName;
    @NonNull
    public final FontTextView connectName;
    @NonNull
    public final ImageView iconConnect;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemConnectUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three id-listed views at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each of these casts throws during construction if the view with that id has a different
        // type.
        this.connectChannelName = (FontTextView) bindings[2];
        this.connectName = (FontTextView) bindings[3];
        this.iconConnect = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a tag (its layout tag), which is cleared once it is found.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, so hasPendingBindings stays true until the scheduled pass
            // runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused, whatever the value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no change can arrive.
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
    public static ItemConnectUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConnectUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemConnectUsBinding>inflate(inflater, R.layout.item_connect_us, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemConnectUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConnectUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout parameters are not applied yet, and
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.item_connect_us, null, false), bindingComponent);
    }

    @NonNull
    public static ItemConnectUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConnectUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's root tag, including an untagged view
        // whose getTag() is null.
        if (!"layout/item_connect_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConnectUsBinding(bindingComponent, view);
    }
}
