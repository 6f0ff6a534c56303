/*
 * Ties the not-available item layout to a shopping-cart entry that it shows with a product image
 * and a sold-out label. The constructor finds the root frame, the image and the label, then marks
 * everything dirty so the first rebind fills them. setInnerModel stores the entry, sets dirty bit
 * 0x1 and asks for a rebind. executeBindings later reads and clears the dirty bits under the
 * object lock and, if bit 0x1 or 0x2 is set, passes the image URL and the whole entry to helper
 * methods. The inflate overloads without a parent go through bind, and every overload ends in the
 * constructor, so each new binding already has its first pass queued.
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

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.PaymentDetailsAddressModel;
import tlz.com.app.ericdress.mvvm.view.dialog.NotAvalibleDialog;
import tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel;

public class ItemNotAvaliableBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final FontTextView ftvSoldOut;
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    private PaymentDetailsAddressModel.ShopCartListResultModel mInnerModel;
    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll narrows it to 0x2; bit
     * 0x1 means the model changed, bit 0x2 means a full refresh.
     */
    private long mDirtyFlags = -1;

    public ItemNotAvaliableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's three views into slots 0 to 2 from their layout tags; no ids are
        // mapped and no layouts are included.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ftvSoldOut = (FontTextView) bindings[2];
        // Each found view's tag is cleared, so the lookup tag no longer stays on the view.
        this.ftvSoldOut.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the single id below is accepted; any other id returns false, which tells the caller
     * this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 74:
                setInnerModel((PaymentDetailsAddressModel.ShopCartListResultModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setInnerModel(PaymentDetailsAddressModel.ShopCartListResultModel InnerModel) {
        this.mInnerModel = InnerModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public PaymentDetailsAddressModel.ShopCartListResultModel getInnerModel() {
        return mInnerModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed inside the lock, so a setter that runs meanwhile sets
            // them again for the next pass instead of having its change lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String innerModelImgUrl = null;
        tlz.com.app.ericdress.models.ResultModel.PaymentDetailsAddressModel.ShopCartListResultModel innerModel = mInnerModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null entry leaves the URL null, yet both helpers below are still called: one with
            // the null entry, the other with a null URL.
            if (innerModel != null) {
                // read innerModel.imgUrl
                innerModelImgUrl = innerModel.getImgUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            NotAvalibleDialog.invisiableType(this.ftvSoldOut, innerModel);
            ImageViewModel.productListImg(this.mboundView1, innerModelImgUrl);
        }
    }

    public static ItemNotAvaliableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotAvaliableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemNotAvaliableBinding>inflate(inflater, R.layout.item_not_avaliable, root, attachToRoot, bindingComponent);
    }

    public static ItemNotAvaliableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotAvaliableBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_not_avaliable, null, false), bindingComponent);
    }

    public static ItemNotAvaliableBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotAvaliableBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including an untagged
        // one, throws before a binding is built.
        if (!"layout/item_not_avaliable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotAvaliableBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): InnerModel
        flag 1 (0x2L): null
    flag mapping end*/
}
