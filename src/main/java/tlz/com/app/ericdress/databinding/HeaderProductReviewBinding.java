/*
 * Gives typed access to three views of the review header and to its root LinearLayout, with no
 * data-bound variables or expressions. The constructor maps the views into four slots, clears the
 * root's lookup tag and marks everything dirty, so a binding is pending from the start.
 * executeBindings then only clears mDirtyFlags under the lock, which makes hasPendingBindings
 * return false. The inflate overloads either hand the layout to DataBindingUtil.inflate or inflate
 * it without a parent and pass the view to bind, which checks the root tag before constructing.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

/**
 * Views of the review summary shown above a product's reviews: the overall rating, the size-fit
 * title and the container that the percentage bars (item_review_size) are added to.
 */
public class HeaderProductReviewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 1 to 3, which the constructor reads back by index, so
     * changing a slot here means changing the matching cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout llPercentContainer;
    private final LinearLayout mboundView0;
    public final RatingBar rbItemMyreviews;
    public final FontTextView textSizeFit;
    /**
     * Starts with all bits set, so a rebind is pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rb_item_myreviews, 1);
        sViewsWithIds.put(R.id.text_size_fit, 2);
        sViewsWithIds.put(R.id.ll_percent_container, 3);
    }

    public HeaderProductReviewBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is 0 because no observable fields are ever registered, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, found by its layout tag; slots 1 to 3 are found by id and keep
        // their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llPercentContainer = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbItemMyreviews = (RatingBar) bindings[1];
        this.textSizeFit = (FontTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings
            // clears it.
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static HeaderProductReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderProductReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; either way the result is
        // cast to this class.
        return (HeaderProductReviewBinding) DataBindingUtil.inflate(inflater, R.layout.header_product_review, root, attachToRoot, bindingComponent);
    }

    public static HeaderProductReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderProductReviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the view is not attached, and bind must find the
        // layout/header_product_review_0 tag on it.
        return bind(inflater.inflate(R.layout.header_product_review, null, false), bindingComponent);
    }

    public static HeaderProductReviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged for this layout is accepted; any other view throws.
     */
    public static HeaderProductReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/header_product_review_0".equals(view.getTag())) {
            return new HeaderProductReviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
