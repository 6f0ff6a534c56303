/*
 * Binds one video list model to a card that shows a picture, a view count and a price.
 * setVideoBean stores the model, starts observing it and sets dirty bit 0x1; invalidateAll sets
 * 0x2, and both lead to the same single pass. executeBindings takes and clears the bits under the
 * lock and formats the view count. It then hands the picture and price views, together with the
 * model itself, to helper methods that may receive null.
 */
package tlz.com.app.ericdress.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tlz.com.app.ericdress.R;

public class ItemVideoShowBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imageContainer is found by id, at slot 4 after the root at 0 and the bound views at
        // 1 to 3.
        sViewsWithIds.put(R.id.image_container, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout imageContainer;
    @NonNull
    public final android.widget.ImageView ivVideoPic;
    private final android.widget.LinearLayout videoRoot;
    /**
     * The count and price views are kept private, so callers cannot reach them through this
     * binding.
     */
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView tvViewCount;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView tvPrice;
    // variables
    private tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel mVideoBean;

    public ItemVideoShowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Builds 5 entries: the root at 0, the picture, count and price views at 1 to 3, and the
        // container at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageContainer = (android.widget.FrameLayout) bindings[4];
        this.ivVideoPic = (android.widget.ImageView) bindings[1];
        this.ivVideoPic.setTag(null);
        this.videoRoot = (android.widget.LinearLayout) bindings[0];
        this.videoRoot.setTag(null);
        this.tvViewCount = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[2];
        this.tvViewCount.setTag(null);
        this.tvPrice = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[3];
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Queues an initial pass so the views are filled before a model is set; with no model, the
        // count is formatted from 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone means a full invalidation. Since executeBindings treats 0x1 and
                // 0x2 the same, this redoes all three bound views.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 29 : // videoBean
                // An object of another type fails the cast; null is accepted and clears the model.
                setVideoBean((tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel) variable);
                return true;
            default: 
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVideoBean(@Nullable tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel videoBean) {
        // Moves observation slot 0 to the new model, so its later change notices reach
        // onFieldChange.
        updateRegistration(0, videoBean);
        this.mVideoBean = videoBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel getVideoBean() {
        return mVideoBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoBean((tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoBean(tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel videoBean, int fieldId) {
        switch (fieldId) {
            // Only the all-properties notice causes a rebind. A notice naming one property returns
            // false, and the views keep their values until the next full notice or setVideoBean
            // call.
            case 0: { // all properties
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping out the flags under the lock lets a change made during this pass queue another
        // pass rather than be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoBeanTvViewCount = null;
        int videoBeanTvViewCountIntViewCount = 0;
        tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel videoBean = mVideoBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, viewCount stays 0, so dealShareCount is called with 0 and its
                // result still reaches tvViewCount.
                if (videoBean != null) {
                    // read videoBean.viewCount
                    videoBeanTvViewCountIntViewCount = videoBean.getViewCount();
                }


                // read tlz.com.app.ericdress.common.utils.StringUtil.dealShareCount(videoBeanTvViewCountIntViewCount)
                videoBeanTvViewCount = tlz.com.app.ericdress.common.utils.StringUtil.dealShareCount(videoBeanTvViewCountIntViewCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture and price helpers get the model object itself, possibly null, rather
            // than values read from it.
            tlz.com.app.ericdress.mvvm.viewmodel.fragment.VideoShowViewModel.setVideoImage(this.ivVideoPic, videoBean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewCount, videoBeanTvViewCount);
            tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel.setHomeItemPrice(this.tvPrice, videoBean);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static tlz.com.app.ericdress.databinding.ItemVideoShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static tlz.com.app.ericdress.databinding.ItemVideoShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemVideoShowBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_video_show, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static tlz.com.app.ericdress.databinding.ItemVideoShowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, then validates the tag in bind.
     */
    @NonNull
    public static tlz.com.app.ericdress.databinding.ItemVideoShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_video_show, null, false), bindingComponent);
    }
    @NonNull
    public static tlz.com.app.ericdress.databinding.ItemVideoShowBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view tagged with the marker for item_video_show; any other tag, including
     * none, throws a RuntimeException.
     */
    @NonNull
    public static tlz.com.app.ericdress.databinding.ItemVideoShowBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_video_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new tlz.com.app.ericdress.databinding.ItemVideoShowBinding(bindingComponent, view);
    }
}
