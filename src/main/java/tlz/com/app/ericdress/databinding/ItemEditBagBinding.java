/*
 * Binds one editable bag row to a ShopCartInnerProductModel: product image, title, delete and
 * favorite areas, and an edit icon whose visibility follows the model's edit flag. setViewModel
 * registers the model as observable slot 0, and its change callbacks pass through onFieldChange
 * and onChangeViewModel into bits of mDirtyFlags. executeBindings takes those bits, refreshes
 * image, title and the two action areas when the model was replaced or everything is refreshed,
 * and recomputes the icon visibility when the edit flag changed as well. The ImageViewModel
 * variable is only stored and returned; executeBindings never reads it.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.ShopCartInnerProductModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;
import tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel;

public class ItemEditBagBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // llContent has an id but no binding expression, so it is found by id at index 6 rather
        // than by tag, which is why the constructor leaves its tag as is.
        sViewsWithIds.put(R.id.llContent, 6);
    }

    // views
    private final ImageView productImage;
    private final ImageView editImage;

    private final TextView titleView;
    private final LinearLayout delView;
    private final LinearLayout favoriteView;
    // variables
    private ImageViewModel mImageViewModer;
    private ShopCartInnerProductModel mViewModel;
    public final LinearLayout activityLinearLayoutDelDemo;

    public final LinearLayout llContent;
    /**
     * Bits: 0x1 model replaced, 0x4 edit changed, 0x8 full refresh; 0x10 and 0x20 appear only in
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemEditBagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 7 slots: the root at 0, five tagged views at 1 to 5, and llContent at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activityLinearLayoutDelDemo = (LinearLayout) bindings[0];
        this.activityLinearLayoutDelDemo.setTag(null);
        this.llContent = (LinearLayout) bindings[6];
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.editImage = (ImageView) bindings[2];
        this.editImage.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.delView = (LinearLayout) bindings[4];
        this.delView.setTag(null);
        this.favoriteView = (LinearLayout) bindings[5];
        this.favoriteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        switch (variableId) {
            // binding id of the "imageViewModer" variable
            case 72:
                setImageViewModer((ImageViewModel) variable);

                return true;
            // binding id of the "viewModel" variable
            case 117:
                setViewModel((ShopCartInnerProductModel) variable);
                return true;
        }
        return false;
    }


    public void setImageViewModer(ImageViewModel ImageViewModer) {
        // Only stored: no dirty bit is set and no rebind is requested, so setting it changes no
        // view.
        this.mImageViewModer = ImageViewModer;

    }

    public ImageViewModel getImageViewModer() {
        return mImageViewModer;
    }

    public void setViewModel(ShopCartInnerProductModel ViewModel) {
        // Moves observation to the new model so its edit notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    public ShopCartInnerProductModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ShopCartInnerProductModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only the whole-object id and the edit id are handled; other property changes return false,
     * so a new title or image url shows only after the model is set again or invalidateAll runs.
     */
    private boolean onChangeViewModel(ShopCartInnerProductModel ViewModel, int fieldId) {
        switch (fieldId) {
            // whole object changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // edit changed
            case 59: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int editImageVisibility = 0;
        String viewModelImgUrl = null;
        Boolean viewModelEdit = null;
        String viewModelTitle = null;
        ShopCartInnerProductModel viewModel = mViewModel;

        // 0xd is 0x1|0x4|0x8. An edit-only change sets 0x4, which passes here but fails the 0x9
        // test below, so only the icon visibility is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.edit
                viewModelEdit = viewModel.getEdit();
            }

            // safeUnbox turns a null Boolean into false, so a null model or a null edit value
            // hides the icon with GONE, which also frees its space.
            boolean edit = DynamicUtil.safeUnbox(viewModelEdit);
            if (edit) {
                // These bits go into the local copy only; mDirtyFlags is not touched.
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }


            // read viewModelEdit ? View.VISIBLE : View.GONE
            editImageVisibility = edit ? View.VISIBLE : View.GONE;
        }
        // 0x9 is 0x1|0x8: title and image url are reread only when the model was replaced or
        // everything is refreshed.
        if ((dirtyFlags & 0x9L) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.imgUrl
                viewModelImgUrl = viewModel.getImgUrl();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ImageViewModel.loadImage(this.productImage, viewModelImgUrl);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            // Both helpers receive the model object itself, which is null when no model has been
            // set.
            BindingConfig.setDel(this.delView, viewModel);
            BindingConfig.setFavorite(this.favoriteView, viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.editImage.setVisibility(editImageVisibility);
        }
    }


    public static ItemEditBagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEditBagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemEditBagBinding) DataBindingUtil.<ItemEditBagBinding>inflate(inflater, R.layout.item_edit_bag, root, attachToRoot, bindingComponent);
    }

    public static ItemEditBagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEditBagBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind applies the root tag check; the overload
        // with a parent goes through DataBindingUtil with the layout id instead.
        return bind(inflater.inflate(R.layout.item_edit_bag, null, false), bindingComponent);
    }

    public static ItemEditBagBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEditBagBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_edit_bag carries this tag; any other view, including one
        // with no tag, throws.
        if (!"layout/item_edit_bag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditBagBinding(bindingComponent, view);
    }
}
