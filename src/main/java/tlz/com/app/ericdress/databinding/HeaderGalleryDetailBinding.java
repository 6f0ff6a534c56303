/*
 * Binds a header_gallery_detail layout to a single GalleryInfoResultModel.DataBean kept in
 * mGalerryInfoModel. setGalerryInfoModel, or setVariable with id 10, stores the bean, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. On the rebind, executeBindings
 * takes and clears the bits. If either bit is set, it reads the reviewer's first name, the review
 * date, the like flag and the nested gallery bean from the model. It then writes them to the like
 * checkbox, the name and date text views and the root, through the binding adapters and the static
 * setters on BuyersShowActivityViewModel. Slots 1 to 3 hold views with bound expressions; slots 4
 * to 12 are only exposed by id.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.custom.Ex.CircleImageViewEx;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.GalleryInfoResultModel;
import tlz.com.app.ericdress.mvvm.viewmodel.activity.BuyersShowActivityViewModel;

public class HeaderGalleryDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the id-only views are listed, in slots 4 to 12; mapBindings places the three views with
     * bound expressions in slots 1 to 3 without this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_gallery_head_pic, 4);
        sViewsWithIds.put(R.id.fl_gallery_web_view, 5);
        sViewsWithIds.put(R.id.iv_header_gallery, 6);
        sViewsWithIds.put(R.id.ll_gallery_desc, 7);
        sViewsWithIds.put(R.id.ll_user_info, 8);
        sViewsWithIds.put(R.id.iv_flower_cry, 9);
        sViewsWithIds.put(R.id.ftv_user_info, 10);
        sViewsWithIds.put(R.id.ftv_header_comment, 11);
        sViewsWithIds.put(R.id.ll_gallery_sold_out, 12);
    }
    /**
     * The two low bits carry the state: 0x1 means the model changed and 0x2 means a full
     * invalidation; the constructor replaces this initial value with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    public final CheckBox cbGalleryLike;
    public final LinearLayout flGalleryWebView;
    public final FontTextView ftvCommentDate;
    public final FontTextView ftvHeaderComment;
    public final FontTextView ftvUserInfo;
    public final FontTextView ftvUserName;
    public final CircleImageViewEx ivFlowerCry;
    public final ImageView ivHeaderGallery;
    public final LinearLayout llGalleryDesc;
    public final LinearLayout llGallerySoldOut;
    public final LinearLayout llUserInfo;
    public final FrameLayout rlGalleryHeadPic;
    private final LinearLayout mboundView0;
    // variables
    private GalleryInfoResultModel.DataBean mGalerryInfoModel;

    public HeaderGalleryDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots are the root, the three expression views in 1 to 3 and the nine id'd views in 4
        // to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cbGalleryLike = (CheckBox) bindings[1];
        // Only the root and the views in slots 1 to 3 get their tags cleared here, once
        // mapBindings has matched them; these are the views executeBindings writes to.
        this.cbGalleryLike.setTag(null);
        this.flGalleryWebView = (LinearLayout) bindings[5];
        this.ftvCommentDate = (FontTextView) bindings[3];
        this.ftvCommentDate.setTag(null);
        this.ftvHeaderComment = (FontTextView) bindings[11];
        this.ftvUserInfo = (FontTextView) bindings[10];
        this.ftvUserName = (FontTextView) bindings[2];
        this.ftvUserName.setTag(null);
        this.ivFlowerCry = (CircleImageViewEx) bindings[9];
        this.ivHeaderGallery = (ImageView) bindings[6];
        this.llGalleryDesc = (LinearLayout) bindings[7];
        this.llGallerySoldOut = (LinearLayout) bindings[12];
        this.llUserInfo = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlGalleryHeadPic = (FrameLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 so that it combines with the model bit 0x1 rather than replacing it
                // when a setter has also run.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 10 is the same property id that setGalerryInfoModel sends to notifyPropertyChanged;
            // any other id returns false, and a value of the wrong type for id 10 throws
            // ClassCastException at the cast.
            case 10 :
                setGalerryInfoModel((GalleryInfoResultModel.DataBean) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
        }

    /**
     * Accepts null; the next rebind then unchecks the checkbox and passes null values to every
     * adapter and setter.
     */
    public void setGalerryInfoModel(GalleryInfoResultModel.DataBean GalerryInfoModel) {
        this.mGalerryInfoModel = GalerryInfoModel;
        synchronized(this) {
            // OR keeps a pending 0x2, so after the constructor a model set gives 0x3 and both
            // causes are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 10 before scheduling the rebind that will refresh the
        // views.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public GalleryInfoResultModel.DataBean getGalerryInfoModel() {
        return mGalerryInfoModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs after this
            // point sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String galerryInfoModelReviewUserExtendFirstName = null;
        tlz.com.app.ericdress.models.ResultModel.UserInfoResultModel.DataBean.UserInfoExtendBean galerryInfoModelReviewUserExtend = null;
        // Read once into a local so that every read below uses the same bean, even if
        // setGalerryInfoModel replaces the field meanwhile.
        tlz.com.app.ericdress.models.ResultModel.GalleryInfoResultModel.DataBean galerryInfoModel = mGalerryInfoModel;
        java.lang.String galerryInfoModelReviewDate = null;
        boolean galerryInfoModelExistPostGood = false;
        tlz.com.app.ericdress.models.bean.GalleryListBean galerryInfoModelGalerryInfoModel = null;
        java.lang.String galerryInfoModelReviewDateJavaLangStringStringUtilFormatDateGalerryInfoModelReviewDate = null;
        java.lang.String galerryInfoModelReviewUserExtendFirstNameJavaLangStringStringUtilGetEmailInfoGalerryInfoModelReviewUserExtendFirstName = null;

        // Mask 0x3 accepts either cause: 0x1, 0x2 or 0x3 all pass, and only 0 skips the work,
        // leaving the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default, null for the objects and false
                // for existPostGood, and those defaults are still written to the views below.
                if (galerryInfoModel != null) {
                    // read galerryInfoModel.reviewUserExtend
                    galerryInfoModelReviewUserExtend = galerryInfoModel.getReviewUserExtend();
                    // read galerryInfoModel.galerryInfoModel
                    galerryInfoModelGalerryInfoModel = galerryInfoModel.getGalerryInfoModel();
                    // read galerryInfoModel.existPostGood
                    galerryInfoModelExistPostGood = galerryInfoModel.isExistPostGood();
                    // read galerryInfoModel.reviewDate
                    galerryInfoModelReviewDate = galerryInfoModel.getReviewDate();
                }


                // The first name is read only through a non-null reviewUserExtend, so a model
                // without user data yields a null name instead of throwing.
                if (galerryInfoModelReviewUserExtend != null) {
                    // read galerryInfoModel.reviewUserExtend.firstName
                    galerryInfoModelReviewUserExtendFirstName = galerryInfoModelReviewUserExtend.getFirstName();
                }
            // read StringUtil.formatDate(galerryInfoModel.reviewDate)
            galerryInfoModelReviewDateJavaLangStringStringUtilFormatDateGalerryInfoModelReviewDate = StringUtil.formatDate(galerryInfoModelReviewDate);
            // read StringUtil.getEmailInfo(galerryInfoModel.reviewUserExtend.firstName)
            galerryInfoModelReviewUserExtendFirstNameJavaLangStringStringUtilGetEmailInfoGalerryInfoModelReviewUserExtendFirstName = StringUtil.getEmailInfo(galerryInfoModelReviewUserExtendFirstName);
        }
        // Same mask as above, so views are written only in the passes where the values were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The checked state is set before setGalleryListCount gets the same checkbox with the
            // nested gallery bean.
            CompoundButtonBindingAdapter.setChecked(this.cbGalleryLike, galerryInfoModelExistPostGood);
            BuyersShowActivityViewModel.setGalleryListCount(this.cbGalleryLike, galerryInfoModelGalerryInfoModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ftvCommentDate, galerryInfoModelReviewDateJavaLangStringStringUtilFormatDateGalerryInfoModelReviewDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ftvUserName, galerryInfoModelReviewUserExtendFirstNameJavaLangStringStringUtilGetEmailInfoGalerryInfoModelReviewUserExtendFirstName);
            // The root gets the whole bean, or null, and
            // BuyersShowActivityViewModel.setGalleryHead decides what to render from it.
            tlz.com.app.ericdress.mvvm.viewmodel.activity.BuyersShowActivityViewModel.setGalleryHead(this.mboundView0, galerryInfoModel);
        }
    }

    public static HeaderGalleryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderGalleryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil creating this class for
        // R.layout.header_gallery_detail.
        return (HeaderGalleryDetailBinding)DataBindingUtil.<HeaderGalleryDetailBinding>inflate(inflater, R.layout.header_gallery_detail, root, attachToRoot, bindingComponent);
    }
    public static HeaderGalleryDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderGalleryDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the result is not attached and parent-dependent layout
        // parameters are dropped.
        return bind(inflater.inflate(R.layout.header_gallery_detail, null, false), bindingComponent);
    }
    public static HeaderGalleryDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderGalleryDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checks for this layout's first variant tag; a null tag or another layout's tag throws
        // before the constructor casts any slot.
        if (!"layout/header_gallery_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderGalleryDetailBinding(bindingComponent, view);
    }
}
