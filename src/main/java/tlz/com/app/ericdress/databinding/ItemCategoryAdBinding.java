/*
 * Wraps an inflated item_category_ad view tree and exposes its ImageView as ivGategoryAd. Every
 * inflate overload ends in DataBindingUtil.inflate or in bind, and bind checks the root's layout
 * tag before the constructor maps the views into a two-slot array. Nothing is bound to the views,
 * so mDirtyFlags only records whether a pass is pending: invalidateAll sets it and executeBindings
 * clears it.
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

import tlz.com.app.ericdress.R;

/**
 * Binding for item_category_ad, an ad banner row in the category list. It has no variables;
 * the adapter loads the image.
 */
public class ItemCategoryAdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is found by id. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.iv_gategory_ad, 1);
    }
    public final ImageView ivGategoryAd;
    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit, so a pass counts as pending from construction until the first
     * executeBindings, even before invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemCategoryAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 2 covers slots 0 and 1, so a new entry in sViewsWithIds needs this count raised
        // too, or its index falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivGategoryAd = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once the root has been found, because bind only needs
        // it to recognise the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole layout, and requestRebind then queues the pass that
            // clears it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens under the lock that invalidateAll and hasPendingBindings also
            // take, so those methods never see a half-done update.
            mDirtyFlags = 0;
        }
    }

    public static ItemCategoryAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCategoryAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCategoryAdBinding) DataBindingUtil.inflate(inflater, R.layout.item_category_ad, root, attachToRoot, bindingComponent);
    }

    public static ItemCategoryAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCategoryAdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no container supplies the root's layout params, and the
        // tag check in bind applies here as well.
        return bind(inflater.inflate(R.layout.item_category_ad, null, false), bindingComponent);
    }

    public static ItemCategoryAdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCategoryAdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for item_category_ad is accepted.
        if (!"layout/item_category_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryAdBinding(bindingComponent, view);
    }
}
