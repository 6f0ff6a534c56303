/*
 * Binds one product-review row: a ProductReviewsListModel supplies the reviewer name, rating,
 * date, review text, review images and a reply block that is shown or hidden. The constructor
 * reserves no observed slots and onFieldChange always returns false, so property changes inside
 * the model are not watched. Views refresh only after setProductReviewModel or invalidateAll sets
 * a dirty bit and requests a rebind. executeBindings then takes and clears mDirtyFlags under the
 * lock, reads each model value once and writes all bound views together. Static inflate and bind
 * helpers build an instance from the item_review layout.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.ProductReviewsListModel;

public class ItemReviewBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that are found by resource id rather than by binding tag to their slots in the
     * bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-located views take slots 10 to 15; the fields expose them, but executeBindings
        // never writes to them.
        sViewsWithIds.put(R.id.iv_head, 10);
        sViewsWithIds.put(R.id.user_first_name, 11);
        sViewsWithIds.put(R.id.review_sku_text, 12);
        sViewsWithIds.put(R.id.review_content_more, 13);
        sViewsWithIds.put(R.id.review_reply_content_more, 14);
        sViewsWithIds.put(R.id.line, 15);
    }
    // views
    public final android.widget.LinearLayout gvItemMyreviews;
    public final tlz.com.app.ericdress.custom.Ex.CircleImageViewEx ivHead;
    public final android.view.View line;
    public final android.widget.RatingBar rbReview;
    public final android.widget.LinearLayout replayContainer;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView replayContent;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView replayName;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView replayTime;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView reviewContentMore;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView reviewReplyContentMore;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView reviewSkuText;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvData;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvName;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvReviewContext;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView userFirstName;
    public final android.widget.LinearLayout viewContainer;
    // variables
    private ProductReviewsListModel mProductReviewModel;

    public ItemReviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, so no model is registered for property-change callbacks.
        super(bindingComponent, root, 0);
        // Sixteen slots: indices 0 to 9 hold the tagged, bound views and indices 10 to 15 hold the
        // id-located views.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.gvItemMyreviews = (android.widget.LinearLayout) bindings[5];
        // Each tagged view has its tag cleared once it has been located; the id-located views
        // (ivHead, line and others) are not touched.
        this.gvItemMyreviews.setTag(null);
        this.ivHead = (tlz.com.app.ericdress.custom.Ex.CircleImageViewEx) bindings[10];
        this.line = (android.view.View) bindings[15];
        this.rbReview = (android.widget.RatingBar) bindings[2];
        this.rbReview.setTag(null);
        this.replayContainer = (android.widget.LinearLayout) bindings[6];
        this.replayContainer.setTag(null);
        this.replayContent = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[7];
        this.replayContent.setTag(null);
        this.replayName = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[8];
        this.replayName.setTag(null);
        this.replayTime = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[9];
        this.replayTime.setTag(null);
        this.reviewContentMore = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[13];
        this.reviewReplyContentMore = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[14];
        this.reviewSkuText = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[12];
        this.tvData = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[3];
        this.tvData.setTag(null);
        this.tvName = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[1];
        this.tvName.setTag(null);
        this.tvReviewContext = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[4];
        this.tvReviewContext.setTag(null);
        this.userFirstName = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[11];
        this.viewContainer = (android.widget.LinearLayout) bindings[0];
        this.viewContainer.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x2 in place of the all-ones starting value, so the first pass
        // writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it falls inside executeBindings' 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false and changes nothing.
        if (22 == variableId) {
            setProductReviewModel((ProductReviewsListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductReviewModel(ProductReviewsListModel ProductReviewModel) {
        // There is no updateRegistration call here, so edits inside the model after this call do
        // not rebind the row. The row refreshes only when the model is set again or invalidateAll
        // runs.
        this.mProductReviewModel = ProductReviewModel;
        synchronized(this) {
            // Bit 0x1 marks a new model; notifyPropertyChanged(22) then tells this binding's own
            // observers that the variable changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public ProductReviewsListModel getProductReviewModel() {
        return mProductReviewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a model set during binding leaves
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringUtilGetShortNameProductReviewModelUserName = null;
        java.lang.String productReviewModelReplyDate = null;
        java.lang.String productReviewModelUserName = null;
        java.lang.String productReviewModelReplyUserName = null;
        int productReviewModelLevel = 0;
        java.lang.String productReviewModelContent = null;
        java.lang.String productReviewModelReplyContent = null;
        // Uses a local copy so the whole pass reads from one model even if the setter runs
        // meanwhile.
        ProductReviewsListModel productReviewModel = mProductReviewModel;
        java.lang.String productReviewModelReviewDate = null;
        int productReviewModelShowReplyViewVISIBLEViewGONE = 0;
        java.lang.String productReviewModelReviewDateReplaceJavaLangStringJavaLangString = null;
        boolean productReviewModelShowReply = false;

        // 0x3 is a new model or a full refresh; with neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null, the level stays 0 and showReply stays
                // false. The texts are then cleared, the rating becomes 0 and the reply block is
                // set to GONE.
                if (productReviewModel != null) {
                    // read productReviewModel.replyDate
                    productReviewModelReplyDate = productReviewModel.getReplyDate();
                    // read productReviewModel.userName
                    productReviewModelUserName = productReviewModel.getUserName();
                    // read productReviewModel.replyUserName
                    productReviewModelReplyUserName = productReviewModel.getReplyUserName();
                    // read productReviewModel.level
                    productReviewModelLevel = productReviewModel.getLevel();
                    // read productReviewModel.content
                    productReviewModelContent = productReviewModel.getContent();
                    // read productReviewModel.replyContent
                    productReviewModelReplyContent = productReviewModel.getReplyContent();
                    // read productReviewModel.reviewDate
                    productReviewModelReviewDate = productReviewModel.getReviewDate();
                    // read productReviewModel.showReply
                    productReviewModelShowReply = productReviewModel.getShowReply();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(productReviewModelShowReply) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringUtil.getShortName(productReviewModel.userName)
                stringUtilGetShortNameProductReviewModelUserName = tlz.com.app.ericdress.common.utils.StringUtil.getShortName(productReviewModelUserName);
                // read productReviewModel.showReply ? View.VISIBLE : View.GONE
                productReviewModelShowReplyViewVISIBLEViewGONE = ((productReviewModelShowReply) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Each literal "." in the review date becomes a space, for example "x.y.z" becomes "x
            // y z". A null date skips the replace and leaves tvData's text null.
            if((productReviewModelReviewDate) != (null)) {
                    // read productReviewModel.reviewDate.replace(".", " ")
                    productReviewModelReviewDateReplaceJavaLangStringJavaLangString = productReviewModelReviewDate.replace(".", " ");
            }
        }
        // Same mask as the reads, so every bound view is written together whenever any value was
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            // The review-images helper receives the container and the model, which may be null.
            tlz.com.app.ericdress.mvvm.view.activity.ReviewListActivity.setReviewImages(this.gvItemMyreviews, productReviewModel);
            // The integer level widens to a float rating; for example, 4 shows as 4.0.
            this.rbReview.setRating(productReviewModelLevel);
            // The reply block is VISIBLE when showReply is true and GONE otherwise, so it takes no
            // space when hidden.
            this.replayContainer.setVisibility(productReviewModelShowReplyViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replayContent, productReviewModelReplyContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replayName, productReviewModelReplyUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replayTime, productReviewModelReplyDate);
            // tvData shows the date with its dots replaced, not the raw reviewDate string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvData, productReviewModelReviewDateReplaceJavaLangStringJavaLangString);
            // tvName shows StringUtil.getShortName of the user name; that call is made even when
            // the model is null, with a null argument.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, stringUtilGetShortNameProductReviewModelUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReviewContext, productReviewModelContent);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productReviewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): productReviewModel.showReply ? View.VISIBLE : View.GONE
        flag 3 (0x8L): productReviewModel.showReply ? View.VISIBLE : View.GONE
    flag mapping end*/

    public static ItemReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item_review layout and returns its binding.
        return DataBindingUtil.<ItemReviewBinding>inflate(inflater, R.layout.item_review, root, attachToRoot, bindingComponent);
    }
    public static ItemReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemReviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.item_review, null, false), bindingComponent);
    }
    public static ItemReviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker; any other tag, including none, throws
        // before a binding is built.
        if (!"layout/item_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReviewBinding(bindingComponent, view);
    }
}
