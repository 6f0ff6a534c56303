/*
 * Binds a flash-sale product tile to a FlashSalePublicProductListModel: its image goes to
 * ivItemAddimg, and the whole model is passed with itemFrame to
 * FlashSalePublicProductListModel.flashSaleItem. The base class gets zero observable slots, so
 * changes inside the model do not refresh the tile; only setFlashProductModel or invalidateAll
 * mark it dirty, after which executeBindings rereads the image and calls both helpers again. The
 * left and right views are found by id and exposed without any binding.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.FlashSalePublicProductListModel;
import tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel;

public class ItemFlashSaleColectBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // left and right carry ids but no binding expressions, so they are found by id at indexes
        // 3 and 4 and keep their tags.
        sViewsWithIds.put(R.id.left, 3);
        sViewsWithIds.put(R.id.right, 4);
    }

    // views
    private final LinearLayout container;
    public final ImageView ivItemAddimg;
    public final View left;
    private final FrameLayout itemFrame;
    public final View right;
    // variables
    private FlashSalePublicProductListModel mFlashProductModel;

    /**
     * Bits: 0x1 model replaced, 0x2 full refresh; both views depend on both, hence the 0x3 masks
     * in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemFlashSaleColectBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: no object is ever registered, so onFieldChange has nothing to
        // route.
        super(bindingComponent, root, 0);
        // 5 slots: root at 0, itemFrame at 1, ivItemAddimg at 2, then left and right.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivItemAddimg = (ImageView) bindings[2];
        this.ivItemAddimg.setTag(null);
        this.left = (View) bindings[3];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.itemFrame = (FrameLayout) bindings[1];
        this.itemFrame.setTag(null);
        this.right = (View) bindings[4];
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
        switch (variableId) {
            // binding id of the "FlashProductModel" variable
            case 63:
                setFlashProductModel((FlashSalePublicProductListModel) variable);

                return true;
        }
        return false;
    }


    public void setFlashProductModel(FlashSalePublicProductListModel FlashProductModel) {
        // The model is stored without registering a listener, so later changes to its fields reach
        // the views only through another call here or invalidateAll.
        this.mFlashProductModel = FlashProductModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public FlashSalePublicProductListModel getFlashProductModel() {
        return mFlashProductModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String flashProductModelImage = null;
        FlashSalePublicProductListModel flashProductModel = mFlashProductModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the image url stays null and both helpers still run,
            // productListImg with a null url and flashSaleItem with a null model.
            if (flashProductModel != null) {
                // read FlashProductModel.image
                flashProductModelImage = flashProductModel.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewModel.productListImg(this.ivItemAddimg, flashProductModelImage);
            FlashSalePublicProductListModel.flashSaleItem(this.itemFrame, flashProductModel);
        }
    }


    public static ItemFlashSaleColectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFlashSaleColectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemFlashSaleColectBinding) DataBindingUtil.<ItemFlashSaleColectBinding>inflate(inflater, R.layout.item_flash_sale_colect, root, attachToRoot, bindingComponent);
    }

    public static ItemFlashSaleColectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFlashSaleColectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind applies the root tag check below.
        return bind(inflater.inflate(R.layout.item_flash_sale_colect, null, false), bindingComponent);
    }

    public static ItemFlashSaleColectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFlashSaleColectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_flash_sale_colect carries this tag; any other view, or
        // one with no tag, throws.
        if (!"layout/item_flash_sale_colect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFlashSaleColectBinding(bindingComponent, view);
    }
}
