/*
 * Binds one ad list item: the root view is tagged with its PublicizeListResultModel, and the title
 * view shows the model's title. The image view loads the model's src after it passes through
 * StringUtil.updateImageUrl with the fixed arguments 270 and 360. Nothing inside the model is
 * observed, so the views change only when setViewModel is called or everything is invalidated.
 * Each such call marks a dirty bit and requests a rebind, and executeBindings then applies the
 * change.
 */
package tlz.com.app.ericdress;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.models.ResultModel.PublicizeListResultModel;
import tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel;

public class ItemLikeAd extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * No views are reached by id only; all three views are found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    public final TextView title;
    private PublicizeListResultModel mViewModel;
    
    /**
     * 0x1 marks a new view model and 0x2 a full invalidation. The value stays -1 until the
     * constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;
    
    public ItemLikeAd(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // 117 is the only variable id this layout takes; any other id returns false.
            case 117:
                setViewModel((PublicizeListResultModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setViewModel(PublicizeListResultModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        // The rebind happens even when the same model is set again, because the dirty bit is set
        // unconditionally.
        super.requestRebind();
    }
    
    public PublicizeListResultModel getViewModel() {
        return mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registrations exist, so no field change ever needs a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        PublicizeListResultModel viewModel = mViewModel;
        String viewModelSrc = null;
        java.lang.String updateImageUrl = null;
        
        // Both bits fall inside 0x3, so either trigger recomputes all three values. With a null
        // model, title and src stay null, and updateImageUrl still runs with a null src.
        if ((dirtyFlags & 0x3L) != 0) {
            
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.src
                viewModelSrc = viewModel.getSrc();
            }
            // read StringUtil.updateImageUrl(viewModel.src, 270, 360)
            updateImageUrl = StringUtil.updateImageUrl(viewModelSrc, 270, 360);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Stores the model as the root view's tag, so code holding the item view can get it
            // back with getTag().
            this.mboundView0.setTag(viewModel);
            ImageViewModel.loadImage(this.mboundView1, updateImageUrl);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    
    public static ItemLikeAd inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemLikeAd inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemLikeAd) DataBindingUtil.inflate(inflater, R.layout.item_like_ad, root, attachToRoot, bindingComponent);
    }
    
    public static ItemLikeAd inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemLikeAd inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_like_ad, null, false), bindingComponent);
    }
    
    public static ItemLikeAd bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemLikeAd bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root that lacks this layout's binding tag by throwing RuntimeException.
        if (!"layout/item_like_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLikeAd(bindingComponent, view);
    }
}
