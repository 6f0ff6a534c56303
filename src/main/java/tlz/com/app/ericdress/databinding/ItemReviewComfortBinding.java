/*
 * Binds one comfort-option row: an observable ReviewsItemsBean supplies the text of textComfort,
 * and a helper then adjusts that view from the same item. setReviewItem registers the item in
 * observed slot 0 and marks it dirty, and an all-properties change notification from the item does
 * the same through onChangeReviewItem. executeBindings takes and clears mDirtyFlags under the
 * lock. When the item bit or the full-refresh bit is set, it writes the text and then calls the
 * helper.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.resultbean.ProductCategoryReviewModel;

public class ItemReviewComfortBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because both views are found by binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView textComfort;
    // variables
    private ProductCategoryReviewModel.ReviewsItemsBean mReviewItem;

    public ItemReviewComfortBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-field slot, which setReviewItem fills as slot 0.
        super(bindingComponent, root, 1);
        // Two slots: the root layout at index 0 and textComfort at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textComfort = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[1];
        this.textComfort.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x2, which replaces the all-ones starting value before the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 25 is accepted; any other id returns false and changes nothing.
        if (25 == variableId) {
            setReviewItem((ProductCategoryReviewModel.ReviewsItemsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReviewItem(ProductCategoryReviewModel.ReviewsItemsBean ReviewItem) {
        // Moves observed slot 0 to the new item, so its change notifications reach onFieldChange.
        updateRegistration(0, ReviewItem);
        this.mReviewItem = ReviewItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public ProductCategoryReviewModel.ReviewsItemsBean getReviewItem() {
        return mReviewItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReviewItem((ProductCategoryReviewModel.ReviewsItemsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewItem(ProductCategoryReviewModel.ReviewsItemsBean ReviewItem, int fieldId) {
        // Only field id 0, the library's all-properties id, dirties the row. Notifications for any
        // single property return false and do not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps changes made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reviewItemText = null;
        ProductCategoryReviewModel.ReviewsItemsBean reviewItem = mReviewItem;

        // 0x3 is the item bit or the full-refresh bit; with neither bit set, nothing is read or
        // written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the text null, so the view is cleared and the helper receives
                // null.
                if (reviewItem != null) {
                    // read reviewItem.text
                    reviewItemText = reviewItem.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textComfort, reviewItemText);
            // Runs after setText in every qualifying pass and receives the same item, possibly
            // null.
            tlz.com.app.ericdress.mvvm.view.activity.WriteAReviewActivity.setComfortColorChange(this.textComfort, reviewItem);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reviewItem
        flag 1 (0x2L): null
    flag mapping end*/

    public static ItemReviewComfortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemReviewComfortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item_review_comfort layout and returns its binding.
        return DataBindingUtil.<ItemReviewComfortBinding>inflate(inflater, R.layout.item_review_comfort, root, attachToRoot, bindingComponent);
    }
    public static ItemReviewComfortBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemReviewComfortBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.item_review_comfort, null, false), bindingComponent);
    }
    public static ItemReviewComfortBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemReviewComfortBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker; any other tag, including none, throws
        // before a binding is built.
        if (!"layout/item_review_comfort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReviewComfortBinding(bindingComponent, view);
    }
}
