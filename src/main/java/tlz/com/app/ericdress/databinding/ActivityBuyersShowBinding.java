/*
 * Binds the buyers-show screen layout to typed view references and to one data variable, a
 * GalleryInfoResultModel.DataBean. Setting that model stores it, raises flag 0x1 and requests a
 * rebind. executeBindings then reads the model's existPostGood value and gallery bean and pushes
 * both onto the like checkbox. The constructor maps ten slots and calls invalidateAll, so the
 * first pass runs even before a model is set. Every static inflate and bind method ends in a check
 * that the root carries this layout's tag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.GalleryInfoResultModel;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.mvvm.viewmodel.activity.BuyersShowActivityViewModel;

public class ActivityBuyersShowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 are absent here: slot 0 is the root and slot 1 the like checkbox, the one view
     * that receives bound values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_collection_container, 2);
        sViewsWithIds.put(R.id.fl_gallery_video, 3);
        sViewsWithIds.put(R.id.gallery_video_container, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.gallery_mini, 8);
        sViewsWithIds.put(R.id.tlzSquareImageView, 9);
    }

    public final  CheckBox cbGalleryLike;
    public final  FrameLayout flCollectionContainer;
    public final  FrameLayout flGalleryVideo;
    public final  ImageView galleryMini;
    public final  LinearLayout galleryVideoContainer;
    public final  ImageView ivBack;
    private final LinearLayout mboundView0;
    public final  RecyclerView recyclerView;
    public final  FrameLayout titleBar;
    public final  ImageView tlzSquareImageView;
    /**
     * Held by reference only; with no field observers registered, changes inside the model show up
     * only after it is set again or the binding is invalidated.
     */
    private GalleryInfoResultModel.DataBean mGalerryInfoModel;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setter that runs during this
            // pass mark the binding dirty again.
            mDirtyFlags = 0;
        }
        GalleryInfoResultModel.DataBean galerryInfoModel = mGalerryInfoModel;
        // Defaults used when the model is null: the checkbox is unchecked and setGalleryListCount
        // receives null.
        boolean galerryInfoModelExistPostGood = false;
        GalleryListBean galerryInfoModelGalerryInfoModel = null;

        // Mask 0x3 covers both flags, so a new model (0x1) and a full invalidation (0x2) each
        // trigger the reads.
        if ((dirtyFlags & 0x3L) != 0) {

                if (galerryInfoModel != null) {
                    // read galerryInfoModel.ExistPostGood
                    galerryInfoModelExistPostGood = galerryInfoModel.isExistPostGood();
                    // read galerryInfoModel.galerryInfoModel
                    galerryInfoModelGalerryInfoModel = galerryInfoModel.getGalerryInfoModel();
                }
        }
        // Example: after the constructor the flags are 0x2, a setGalerryInfoModel call raises them
        // to 0x3, and the next pass writes both values once.
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbGalleryLike, galerryInfoModelExistPostGood);
            BuyersShowActivityViewModel.setGalleryListCount(this.cbGalleryLike, galerryInfoModelGalerryInfoModel);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag, which the mask in executeBindings also accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public ActivityBuyersShowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 slots, indices 0 to 9: the root, the checkbox, and the eight ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbGalleryLike = (CheckBox) bindings[1];
        this.cbGalleryLike.setTag(null);
        this.flCollectionContainer = (FrameLayout) bindings[2];
        this.flGalleryVideo = (FrameLayout) bindings[3];
        this.galleryMini = (ImageView) bindings[8];
        this.galleryVideoContainer = (LinearLayout) bindings[4];
        this.ivBack = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.titleBar = (FrameLayout) bindings[7];
        this.tlzSquareImageView = (ImageView) bindings[9];
        setRootTag(root);
        invalidateAll();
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
            // Id 10 is the only variable; the cast throws ClassCastException if a different type
            // is passed under it.
            case 10 :
                setGalerryInfoModel((tlz.com.app.ericdress.models.ResultModel.GalleryInfoResultModel.DataBean) variable);
                break;
            // Unknown ids return false, so the caller knows the variable was not applied.
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setGalerryInfoModel(GalleryInfoResultModel.DataBean GalerryInfoModel) {
        this.mGalerryInfoModel = GalerryInfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear about the change under the same id 10 that
        // setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public GalleryInfoResultModel.DataBean getGalerryInfoModel() {
        return mGalerryInfoModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Constructed with zero observed fields, so there is nothing to react to.
        return false;
    }

    public static ActivityBuyersShowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBuyersShowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBuyersShowBinding)DataBindingUtil.inflate(inflater, tlz.com.app.ericdress.R.layout.activity_buyers_show, root, attachToRoot, bindingComponent);
    }
    public static ActivityBuyersShowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBuyersShowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.activity_buyers_show, null, false), bindingComponent);
    }
    public static ActivityBuyersShowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBuyersShowBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root inflated from any other layout throws here instead of being cast into this
        // binding.
        if (!"layout/activity_buyers_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuyersShowBinding(bindingComponent, view);
    }
    /**
     * All bits are set until invalidateAll narrows the value to 0x2 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): galerryInfoModel
        flag 1 (0x2L): null
    flag mapping end*/
}
