/*
 * Gives typed access to the views of activity_currency. mapBindings scans the tree once and fills
 * a two-slot array: the root LinearLayout is in slot 0 and the RecyclerView
 * recycler_view_choose_currency in slot 1. The dirty-flag long, guarded by the object's lock,
 * drives the rebind cycle. invalidateAll sets it and schedules a pass, executeBindings clears it,
 * and hasPendingBindings reports whether it is set. The factories that take no parent inflate the
 * layout and pass it to bind, which refuses a view whose tag does not name this layout's root.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;

/**
 * Binding for activity_currency: the list of currencies or languages to choose from.
 */
public class ActivityCurrencyBinding extends ViewDataBinding {
    /**
     * There are no included layouts to map.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view carries an expression, so every view other than the root is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the index the constructor reads for the RecyclerView.
        sViewsWithIds.put(R.id.recycler_view_choose_currency, 1);
    }

    /**
     * Every bit starts set, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerViewChooseCurrency;

    public ActivityCurrencyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 2 covers the root and the one id in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a tag (its layout tag), which is cleared once it is found.
        this.mboundView0.setTag(null);
        // Throws ClassCastException if the layout gives this id to anything but a RecyclerView.
        this.recyclerViewChooseCurrency = (RecyclerView) bindings[1];
        // Puts this binding on the root so that DataBindingUtil.getBinding returns it.
        setRootTag(root);
        // Schedules the first pass; it only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone stands for the whole layout.
            mDirtyFlags = 0x1L;
        }
        // The rebind is queued, not run on the spot.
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
        // Every variable id is refused, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields means no rebind is ever triggered from here.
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
    public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Layout params come from the given parent, and the root joins that parent only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityCurrencyBinding>inflate(inflater, R.layout.activity_currency, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent here, so bind must still check the root's tag.
        return bind(inflater.inflate(R.layout.activity_currency, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCurrencyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCurrencyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Also fails on a null tag, since equals is called on the literal.
        if (!"layout/activity_currency_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only for a root tagged as activity_currency.
        return new ActivityCurrencyBinding(bindingComponent, view);
    }
}
