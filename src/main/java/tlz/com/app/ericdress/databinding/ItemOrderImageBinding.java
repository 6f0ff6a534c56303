/*
 * Binds one order-item thumbnail cell to an order-detail entry, showing a product image, a status
 * overlay frame and a quantity label. The constructor maps five slots and queues a full refresh;
 * setOrderDetailModel stores the entry, sets dirty bit 0x1 and requests a rebind. When
 * executeBindings runs with bit 0x1 or 0x2 set, it derives the image URL, the label text and its
 * visibility from the entry. It then hands the image view and the overlay frame to helper methods
 * and updates the label. The sold-out text view is found by id and is never written in this class.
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
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;
import tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel;

public class ItemOrderImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the sold-out text is found by id, in slot 4; the root, image, overlay frame and
        // label are found through layout tags in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ftv_sold_out, 4);
    }

    public final FontTextView ftvSoldOut;
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    private final FrameLayout mboundView2;
    public final TextView num;
    private UserCenterOrderMasterDetailModel.OrderDetailModel mOrderDetailModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x2;
     * setOrderDetailModel later adds 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemOrderImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Located by id rather than by tag, so unlike the views below its tag is left as is.
        this.ftvSoldOut = (FontTextView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.num = (TextView) bindings[3];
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
     * Only the order-detail id is handled; any other id returns false, telling the caller this
     * layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 17:
                setOrderDetailModel((UserCenterOrderMasterDetailModel.OrderDetailModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setOrderDetailModel(UserCenterOrderMasterDetailModel.OrderDetailModel OrderDetailModel) {
        this.mOrderDetailModel = OrderDetailModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public UserCenterOrderMasterDetailModel.OrderDetailModel getOrderDetailModel() {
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
            // Zeroing inside the lock means a setter call racing with this pass sets bit 0x1 again
            // and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String orderDetailModelProductSameImageUrl = null;
        UserCenterOrderMasterDetailModel.OrderDetailModel orderDetailModel = mOrderDetailModel;
        // Boxed so that a missing entry leaves the count null rather than forcing a number.
        java.lang.Integer orderDetailModelBuyCount = null;
        int orderDetailModelBuyCountInt1ViewGONEViewVISIBLE = 0;
        java.lang.String javaLangStringXOrderDetailModelBuyCount = null;
        boolean orderDetailModelBuyCountInt1 = false;
        // Every derived value is recomputed together when bit 0x1 or 0x2 is set; for example,
        // buyCount 4 gives the text "x4" and a visible label.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entry the URL and count stay null; safeUnbox then yields 0, so the count
            // is not 1 and the label stays visible, while concatenation makes its text "xnull".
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

            ImageViewModel.orderImage(this.mboundView1, orderDetailModelProductSameImageUrl);
            // The overlay frame receives the whole entry, which may be null, rather than a value
            // derived from it.
            BindingConfig.setOrderTrackStatus(this.mboundView2, orderDetailModel);
            // With buyCount 1 the label becomes View.GONE; with buyCount 2 it is View.VISIBLE and
            // reads "x2".
            this.num.setVisibility(orderDetailModelBuyCountInt1ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.num, javaLangStringXOrderDetailModelBuyCount);
        }
    }

    public static ItemOrderImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderImageBinding>inflate(inflater, R.layout.item_order_image, root, attachToRoot, bindingComponent);
    }

    public static ItemOrderImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_image, null, false), bindingComponent);
    }

    public static ItemOrderImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including an
        // untagged one, throws before construction.
        if (!"layout/item_order_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): OrderDetailModel
        flag 1 (0x2L): null
        flag 2 (0x4L): orderDetailModel.buyCount == 1 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): orderDetailModel.buyCount == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
