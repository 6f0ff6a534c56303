/*
 * Binds one review row to a UserReviewResultModel: rating, review text, formatted date, product
 * title and an optional reply block with its author, time and text. The constructor captures 18
 * views (nine bound, nine id-only) and queues a first pass. setUserReviewResultModel stores the
 * model and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings reads every getter
 * once when either bit is set and writes all eight bound views together. The model is not
 * observed, so later edits inside it appear only after it is set again or the binding is
 * invalidated.
 */
package tlz.com.app.ericdress.databinding;

import android.view.View;

public class ItemMyreviesBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 17 are id-only views, such as the avatar, name and "more" text views; no binding
     * code writes to them, so callers reach them through the public fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.iv_head, 9);
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.user_first_name, 10);
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.tv_name, 11);
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.review_sku_text, 12);
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.review_content_more, 13);
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.gv_item_myreviews, 14);
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.review_reply_content_more, 15);
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.container, 16);
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.iv_item_myreviews, 17);
    }
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.LinearLayout gvItemMyreviews;
    public final tlz.com.app.ericdress.custom.Ex.CircleImageViewEx ivHead;
    public final android.widget.ImageView ivItemMyreviews;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RatingBar rbItemMyreviews;
    public final android.widget.LinearLayout replayContainer;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView replayContent;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView replayName;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView replayTime;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView reviewContentMore;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView reviewReplyContentMore;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView reviewSkuText;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvItemReviewsContext;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvItemReviewsData;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvItemTitle;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvName;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView userFirstName;
    // variables
    private tlz.com.app.ericdress.models.ResultModel.UserReviewResultModel mUserReviewResultModel;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemMyreviesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing here listens to the model, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // Eighteen slots, indexed 0 to 17, matching the highest index 17 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[16];
        this.gvItemMyreviews = (android.widget.LinearLayout) bindings[14];
        this.ivHead = (tlz.com.app.ericdress.custom.Ex.CircleImageViewEx) bindings[9];
        this.ivItemMyreviews = (android.widget.ImageView) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Bound views had binding tags in the layout; clearing them marks each view as captured.
        // The id-only views keep theirs.
        this.mboundView0.setTag(null);
        this.rbItemMyreviews = (android.widget.RatingBar) bindings[1];
        this.rbItemMyreviews.setTag(null);
        this.replayContainer = (android.widget.LinearLayout) bindings[4];
        this.replayContainer.setTag(null);
        this.replayContent = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[5];
        this.replayContent.setTag(null);
        this.replayName = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[6];
        this.replayName.setTag(null);
        this.replayTime = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[7];
        this.replayTime.setTag(null);
        this.reviewContentMore = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[13];
        this.reviewReplyContentMore = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[15];
        this.reviewSkuText = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[12];
        this.tvItemReviewsContext = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[3];
        this.tvItemReviewsContext.setTag(null);
        this.tvItemReviewsData = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[2];
        this.tvItemReviewsData.setTag(null);
        this.tvItemTitle = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[8];
        this.tvItemTitle.setTag(null);
        this.tvName = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[11];
        this.userFirstName = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[10];
        setRootTag(root);
        // Queues a pass so the row starts with null-model defaults: rating 0, reply block hidden,
        // texts null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; both bits lie in the 0x3 mask, so the next pass
                // rebinds all eight views regardless.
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

    /**
     * Only variable id 28 is recognised; other ids return false, and an object of the wrong class
     * for 28 throws from the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 28 :
                setUserReviewResultModel((tlz.com.app.ericdress.models.ResultModel.UserReviewResultModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setUserReviewResultModel(tlz.com.app.ericdress.models.ResultModel.UserReviewResultModel UserReviewResultModel) {
        // Null is accepted; the next pass then falls back to the defaults declared at the top of
        // executeBindings.
        this.mUserReviewResultModel = UserReviewResultModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 28, the same id setVariable dispatches on, then schedules the
        // rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.models.ResultModel.UserReviewResultModel getUserReviewResultModel() {
        return mUserReviewResultModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is never registered as an observable, so no field id can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock; a setter that races with this pass leaves new bits and
        // triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at a default so a null model still binds: null strings,
        // rating 0 and a false reply flag, which becomes GONE.
        java.lang.String userReviewResultModelIntoTimeStrReplacing = null;
        java.lang.String userReviewResultModelReplayTimeStr = null;
        java.lang.String userReviewResultModelSpuTitle = null;
        int userReviewResultModelIsShowReplayContent6Visi = 0;
        java.lang.String userReviewResultModelReplayContent = null;
        int userReviewResultModelReviewLevel = 0;
        boolean userReviewResultModelIsShowReplayContent = false;
        tlz.com.app.ericdress.models.ResultModel.UserReviewResultModel userReviewResultModel = mUserReviewResultModel;
        java.lang.String userReviewResultModelReplayName = null;
        java.lang.String userReviewResultModelIntoTimeStr = null;
        java.lang.String userReviewResultModelContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All eight getters are read together; there is one dirty bit for the model, so no
                // view can be refreshed alone.
                if (userReviewResultModel != null) {
                    // read userReviewResultModel.replayTimeStr
                    userReviewResultModelReplayTimeStr = userReviewResultModel.getReplayTimeStr();
                    // read userReviewResultModel.spuTitle
                    userReviewResultModelSpuTitle = userReviewResultModel.getSpuTitle();
                    // read userReviewResultModel.replayContent
                    userReviewResultModelReplayContent = userReviewResultModel.getReplayContent();
                    // read userReviewResultModel.reviewLevel
                    userReviewResultModelReviewLevel = userReviewResultModel.getReviewLevel();
                    // read userReviewResultModel.isShowReplayContent
                    userReviewResultModelIsShowReplayContent = userReviewResultModel.getIsShowReplayContent();
                    // read userReviewResultModel.replayName
                    userReviewResultModelReplayName = userReviewResultModel.getReplayName();
                    // read userReviewResultModel.intoTimeStr
                    userReviewResultModelIntoTimeStr = userReviewResultModel.getIntoTimeStr();
                    // read userReviewResultModel.content
                    userReviewResultModelContent = userReviewResultModel.getContent();
                }


                // read userReviewResultModel.isShowReplayContent ? View.VISIBLE : View.GONE
                userReviewResultModelIsShowReplayContent6Visi = userReviewResultModelIsShowReplayContent ? View.VISIBLE : View.GONE
;


            // The date is shown with every period turned into a space, e.g. "x.y.z" becomes "x y
            // z"; a null date skips this and the text view gets null.
            if (userReviewResultModelIntoTimeStr != null) {
                // read userReviewResultModel.intoTimeStr.replace(".", " ")
                userReviewResultModelIntoTimeStrReplacing = userReviewResultModelIntoTimeStr.replace(".", " ");
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // reviewLevel is an int widened to float for setRating, so the bar shows whole steps
            // only, e.g. 4 becomes 4.0.
            this.rbItemMyreviews.setRating(userReviewResultModelReviewLevel);
            // The reply container's visibility follows the isShowReplayContent flag: true gives
            // VISIBLE and false gives GONE. The reply texts below are still set while the
            // container is hidden.
            this.replayContainer.setVisibility(userReviewResultModelIsShowReplayContent6Visi);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so rebinding an unchanged model does not reset these views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replayContent, userReviewResultModelReplayContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replayName, userReviewResultModelReplayName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replayTime, userReviewResultModelReplayTimeStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemReviewsContext, userReviewResultModelContent);
            // Receives the period-replaced date, not the raw getIntoTimeStr value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemReviewsData, userReviewResultModelIntoTimeStrReplacing);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, userReviewResultModelSpuTitle);
        }
    }

    public static ItemMyreviesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyreviesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemMyreviesBinding)android.databinding.DataBindingUtil.<ItemMyreviesBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_myrevies, root, attachToRoot, bindingComponent);
    }
    public static ItemMyreviesBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyreviesBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root to bind for the tag
        // check.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_myrevies, null, false), bindingComponent);
    }
    public static ItemMyreviesBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyreviesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the tag found when the view is not this layout's root, so a
        // binding is never built over a different layout's views.
        if (!"layout/item_myrevies_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyreviesBinding(bindingComponent, view);
    }
}
