/*
 * Pushes a product and a video detail into the video detail layout's views. A setter stores its
 * model, observes it through a numbered slot, ORs that model's dirty bit into mDirtyFlags and asks
 * for a rebind. A change notified by an observed model comes back through onFieldChange and sets
 * the same bit. executeBindings later takes and clears all the bits at once and updates only the
 * group of views whose bit, or the invalidate-all bit, is set. Every access to mDirtyFlags holds
 * the lock on this binding.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.VideoDetailResultModel;

/**
 * Binding for activity_video_detail. The product of the video (MongoDBSpuListModel) fills the
 * thumbnail, the title and the price; the video detail (VideoDetailBean) fills the like box, which
 * is checked once the user has liked, with the like count, and the share button with the share
 * count. Both variables are observed through slots 0 and 1.
 */
public class ActivityVideoDetailBinding extends ViewDataBinding {
    /**
     * No layout is included, so mapBindings has no included bindings to create.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without an expression are found by their ids, after the five bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_video_list, 6);
        sViewsWithIds.put(R.id.rl_title_bar, 7);
        sViewsWithIds.put(R.id.ftv_title, 8);
        sViewsWithIds.put(R.id.fl_product_detail, 9);
    }

    @NonNull
    public final CheckBox cbVideoLike;
    @NonNull
    public final FrameLayout flProductDetail;
    @NonNull
    public final FontTextView ftvTitle;
    @NonNull
    public final FontTextView ftvVideoDesc;
    @NonNull
    public final FontTextView ftvVideoPrice;
    @NonNull
    public final FontTextView ivVideoShare;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final ViewPager vpVideoList;
    @Nullable
    private MongoDBSpuListModel mMongoDBSpuListModel;
    @Nullable
    private VideoDetailResultModel mVideoDetailBean;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4, so a pass is
     * pending from the start.
     */
    private long mDirtyFlags = -1;

    public ActivityVideoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 for the product, 1 for the video detail.
        super(bindingComponent, root, 2);
        // Ten slots. Slot 0 is the root, slots 1 to 5 are the views with expressions, which
        // mapBindings finds by the tags the layout gives them, and slots 6 to 9 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbVideoLike = (CheckBox) bindings[4];
        // The tag only served the lookup, so it is cleared; the id-found views at slots 6 to 9
        // keep theirs.
        this.cbVideoLike.setTag(null);
        this.flProductDetail = (FrameLayout) bindings[9];
        this.ftvTitle = (FontTextView) bindings[8];
        this.ftvVideoDesc = (FontTextView) bindings[2];
        this.ftvVideoDesc.setTag(null);
        this.ftvVideoPrice = (FontTextView) bindings[3];
        this.ftvVideoPrice.setTag(null);
        this.ivVideoShare = (FontTextView) bindings[5];
        this.ivVideoShare.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlTitleBar = (RelativeLayout) bindings[7];
        this.vpVideoList = (ViewPager) bindings[6];
        setRootTag(root);
        // Called last, so the first pass sees every view field set and binds both groups, with
        // null models until the setters run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, dropping any pending bits, but 0x4 matches both masks,
            // so both groups are rebound anyway.
            mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the all-bits value held before the constructor
            // finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 15 is MongoDBSpuListModel and 30 VideoDetailBean. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 15:
                // A variable of another type throws ClassCastException here.
                setMongoDBSpuListModel((MongoDBSpuListModel) variable);
                break;
            case 30:
                setVideoDetailBean((VideoDetailResultModel) variable);
                break;
            default:
                // False tells the caller that this layout has no variable with that id.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMongoDBSpuListModel(@Nullable MongoDBSpuListModel MongoDBSpuListModel) {
        // Slot 0 must match the case in onFieldChange, and a model previously held in the slot
        // stops being observed.
        updateRegistration(0, MongoDBSpuListModel);
        this.mMongoDBSpuListModel = MongoDBSpuListModel;
        synchronized (this) {
            // OR keeps a pending detail or invalidate-all bit, so one pass can serve several
            // changes.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, not the views.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public MongoDBSpuListModel getMongoDBSpuListModel() {
        return mMongoDBSpuListModel;
    }

    public void setVideoDetailBean(@Nullable VideoDetailResultModel VideoDetailBean) {
        // Slot 1 ties this model's notifications to onChangeVideoDetailBean.
        updateRegistration(1, VideoDetailBean);
        this.mVideoDetailBean = VideoDetailBean;
        synchronized (this) {
            // For example, setting only the detail leaves the flags at 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public VideoDetailResultModel getVideoDetailBean() {
        return mVideoDetailBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeMongoDBSpuListModel((MongoDBSpuListModel) object, fieldId);
            case 1:
                return onChangeVideoDetailBean((VideoDetailResultModel) object, fieldId);
        }
        // Any other slot returns false, so no rebind is scheduled.
        return false;
    }

    /**
     * Only a change of all properties (field id 0) rebinds the product views.
     */
    private boolean onChangeMongoDBSpuListModel(MongoDBSpuListModel MongoDBSpuListModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true lets the base class schedule the rebind, while any other field id
                // returns false, so a change notified for a single property does not update the
                // product views.
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVideoDetailBean(VideoDetailResultModel VideoDetailBean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // The same holds for the detail: only field id 0 marks the like box and share
                    // count dirty.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change arriving during this pass sets
        // new bits and gets a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so both groups use the same models even if a
        // setter runs meanwhile.
        MongoDBSpuListModel mongoDBSpuListModel = mMongoDBSpuListModel;
        VideoDetailResultModel videoDetailBean = mVideoDetailBean;
        String mongoDBSpuListModelTitle = null;
        boolean videoDetailBeanPostGoodState = false;
        int videoDetailBeanGoodCount = 0;
        int videoDetailBeanShareCount = 0;
        String videoDetailBeanGoodCountText = null;
        String videoDetailBeanShareCountText = null;

        // With flags 0x2, 0x2 & 0x5 is 0, so the title is not read and the product views are left
        // as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            if (mongoDBSpuListModel != null) {
                // read MongoDBSpuListModel.title
                mongoDBSpuListModelTitle = mongoDBSpuListModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null detail reads as not liked, with counts of 0.
            if (videoDetailBean != null) {
                videoDetailBeanPostGoodState = videoDetailBean.isPostGoodState();
                videoDetailBeanGoodCount = videoDetailBean.getGoodCount();
                videoDetailBeanShareCount = videoDetailBean.getShareCount();
            }
            // The text is built even with a null detail, then from a count of 0.
            videoDetailBeanGoodCountText = StringUtil.dealShareCount(videoDetailBeanGoodCount);
            videoDetailBeanShareCountText = StringUtil.dealShareCount(videoDetailBeanShareCount);
        }
        // 0x5 is the product (0x1) or invalidate-all (0x4); 0x6 the detail (0x2) or invalidate-all.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ftvVideoDesc, mongoDBSpuListModelTitle);
            // The model is passed on as it is, null included, leaving that case to these two
            // methods.
            MongoDBSpuListModel.setHomeItemPrice(this.ftvVideoPrice, mongoDBSpuListModel);
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setHomeItemImage(this.mboundView1, mongoDBSpuListModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbVideoLike, videoDetailBeanPostGoodState);
            // The like count is the check box's own text, set right after its checked state.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cbVideoLike, videoDetailBeanGoodCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ivVideoShare, videoDetailBeanShareCountText);
        }
    }

    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent, attaching only when attachToRoot is
        // true.
        return DataBindingUtil.<ActivityVideoDetailBinding>inflate(inflater, R.layout.activity_video_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root is checked by bind before a binding is made.
        return bind(inflater.inflate(R.layout.activity_video_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVideoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException.
        if (!"layout/activity_video_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding over the view.
        return new ActivityVideoDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        0x1L: MongoDBSpuListModel
        0x2L: VideoDetailBean
        0x4L: invalidate all
    */
}
