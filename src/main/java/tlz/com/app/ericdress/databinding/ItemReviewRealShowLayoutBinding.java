/*
 * Binds a review image row to a ProductSingleImgReviewsListModel through the Android data binding
 * library; the row is a LinearLayout root holding one ImageView. The static inflate and bind
 * factories build an instance. Its constructor finds the views, then marks everything dirty and
 * requests a rebind. The model is stored and returned by its getter, but no binding step reads it.
 * executeBindings therefore only clears the dirty flags, and callers fill the image through the
 * public ivRealShow field.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemReviewRealShowLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The image view is found by its resource id and placed at index 1 of the mapped array;
        // index 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.iv_real_show, 1);
    }

    // views
    public final android.widget.ImageView ivRealShow;

    private final android.widget.LinearLayout mboundView0;

    // variables
    private tlz.com.app.ericdress.models.ResultModel.ProductSingleImgReviewsListModel mProductSingleImgReviewsListModel;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with the
     * single bit 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemReviewRealShowLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.ivRealShow = (android.widget.ImageView) bindings[1];

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag this class sets. Any nonzero value makes hasPendingBindings
            // report true until executeBindings clears it.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 97 is the only variable this layout accepts. Any other id returns false, so the
            // caller knows the variable does not belong to this layout.
            case 97 :
                setProductSingleImgReviewsListModel((tlz.com.app.ericdress.models.ResultModel.ProductSingleImgReviewsListModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setProductSingleImgReviewsListModel(tlz.com.app.ericdress.models.ResultModel.ProductSingleImgReviewsListModel ProductSingleImgReviewsListModel) {
        // Only keeps the reference: no dirty bit is set and no rebind is requested.
        this.mProductSingleImgReviewsListModel = ProductSingleImgReviewsListModel;
    }
    public tlz.com.app.ericdress.models.ResultModel.ProductSingleImgReviewsListModel getProductSingleImgReviewsListModel() {
        return mProductSingleImgReviewsListModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed objects to super, so there is no change to route and
        // the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change arriving during a pass sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemReviewRealShowLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemReviewRealShowLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemReviewRealShowLayoutBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_review_real_show_layout, root, attachToRoot, bindingComponent);
    }
    public static ItemReviewRealShowLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemReviewRealShowLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is still checked.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_review_real_show_layout, null, false), bindingComponent);
    }
    public static ItemReviewRealShowLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemReviewRealShowLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's root tag. A view from any other layout fails here with
        // a RuntimeException that shows the tag it found.
        if (!"layout/item_review_real_show_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReviewRealShowLayoutBinding(bindingComponent, view);
    }
}
