/*
 * Binds one product thumbnail on an order's tracking screen to an order-detail entry, showing an
 * image loaded from the entry's URL and a quantity label. The constructor maps the three views and
 * queues a full refresh. setOrderDetailModel stores the entry, sets dirty bit 0x1 and requests a
 * rebind. executeBindings runs once a rebind is due: it swaps out the dirty bits under the lock
 * and, when bit 0x1 or 0x2 is set, derives the URL, the label text and its visibility from the
 * entry and writes them to the views. A quantity of exactly one hides the label, so only larger
 * counts show.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel;

public class ItemOrderDetailTrackImgBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView img;
    private final FrameLayout mboundView0;
    public final TextView num;
    private UserCenterOrderMasterDetailModel.OrderDetailModel mOrderDetailModel;
    /**
     * Starts with every bit set until invalidateAll in the constructor sets it to 0x2;
     * setOrderDetailModel adds 0x1, and executeBindings acts only when one of these two bits is
     * present.
     */
    private long mDirtyFlags = -1;

    public ItemOrderDetailTrackImgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 for the root frame, 1 for the image and 2 for the count label, each found
        // by its layout tag, which is cleared right after.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.img = (ImageView) bindings[1];
        this.img.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.num = (TextView) bindings[2];
        this.num.setTag(null);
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
     * The entry is taken only under its own id; for any other id the method returns false and
     * stores nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 17:
                setOrderDetailModel((tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel.OrderDetailModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setOrderDetailModel(tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel.OrderDetailModel OrderDetailModel) {
        this.mOrderDetailModel = OrderDetailModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel.OrderDetailModel getOrderDetailModel() {
        return mOrderDetailModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderDetailModelProductSameImageUrl = null;
        tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel.OrderDetailModel orderDetailModel = mOrderDetailModel;
        // Kept boxed so that a missing entry leaves the count null instead of forcing a number.
        java.lang.Integer orderDetailModelBuyCount = null;
        int orderDetailModelBuyCountInt1ViewGONEViewVISIBLE = 0;
        java.lang.String javaLangStringXOrderDetailModelBuyCount = null;
        boolean orderDetailModelBuyCountInt1 = false;
        // Every derived value is recomputed together whenever bit 0x1 or 0x2 is set; for example,
        // buyCount 3 yields the text "x3" and a visible label.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entry the URL and count stay null; safeUnbox then turns the null count
            // into 0, so the test against 1 fails and the label stays visible, and string
            // concatenation makes its text "xnull".
            if (orderDetailModel != null) {
                // read orderDetailModel.productSameImageUrl
                orderDetailModelProductSameImageUrl = orderDetailModel.getProductSameImageUrl();
                // read orderDetailModel.buyCount
                orderDetailModelBuyCount = orderDetailModel.getBuyCount();
            }

            // read (orderDetailModel.buyCount) == (1)
            orderDetailModelBuyCountInt1 = ((DynamicUtil.safeUnbox(orderDetailModelBuyCount)) == (1));
            // read "x" + (orderDetailModel.buyCount)
            javaLangStringXOrderDetailModelBuyCount = "x" + orderDetailModelBuyCount;
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderDetailModelBuyCountInt1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read (orderDetailModel.buyCount) == (1) ? View.GONE : View.VISIBLE
            orderDetailModelBuyCountInt1ViewGONEViewVISIBLE = ((orderDetailModelBuyCountInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only when bit 0x1 or 0x2 was set, so a pass without either bit leaves
        // them unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewModel.loadImage(this.img, orderDetailModelProductSameImageUrl);
            // Visibility is set before the text: buyCount 1 gives View.GONE, while buyCount 2
            // gives View.VISIBLE with the text "x2".
            this.num.setVisibility(orderDetailModelBuyCountInt1ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.num, javaLangStringXOrderDetailModelBuyCount);
        }
    }

    public static ItemOrderDetailTrackImgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderDetailTrackImgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderDetailTrackImgBinding>inflate(inflater, R.layout.item_order_detail_track_img, root, attachToRoot, bindingComponent);
    }

    public static ItemOrderDetailTrackImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderDetailTrackImgBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_detail_track_img, null, false), bindingComponent);
    }

    public static ItemOrderDetailTrackImgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderDetailTrackImgBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws before
        // construction.
        if (!"layout/item_order_detail_track_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderDetailTrackImgBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): OrderDetailModel
        flag 1 (0x2L): null
        flag 2 (0x4L): orderDetailModel.buyCount == 1 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): orderDetailModel.buyCount == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
