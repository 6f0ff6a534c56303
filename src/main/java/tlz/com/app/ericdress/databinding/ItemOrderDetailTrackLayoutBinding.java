/*
 * Holds the views of one order-tracking row: a status image, description and time texts, an image
 * list and the row container, all found by id so that other code can fill them. The constructor
 * maps six slots and queues a refresh. executeBindings only clears the dirty bits, so no view is
 * ever written from the stored model. The model accessors just keep a value for callers to read
 * back. The inflate overloads without a parent go through bind, which checks the root's layout
 * tag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.OrderTrackPackModel;

public class ItemOrderDetailTrackLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array: 1 for the row container, 2 for the
        // status image, 3 for the description, 4 for the time and 5 for the image list; slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_order_track_detail, 1);
        sViewsWithIds.put(R.id.iv_order_detail_status, 2);
        sViewsWithIds.put(R.id.tv_order_detail_track_des, 3);
        sViewsWithIds.put(R.id.tv_order_detail_track_time, 4);
        sViewsWithIds.put(R.id.tv_order_detail_track_img, 5);
    }

    public final LinearLayout itemOrderTrackDetail;
    public final ImageView ivOrderDetailStatus;
    private final LinearLayout mboundView0;
    public final FontTextView tvOrderDetailTrackDes;
    public final RecyclerView tvOrderDetailTrackImg;
    public final FontTextView tvOrderDetailTrackTime;
    private OrderTrackPackModel mOrderTrackPackModel;
    /**
     * Starts with every bit set, then invalidateAll narrows it to 0x2; nothing else here sets bit
     * 0x1 even though the flag mapping reserves it for the model.
     */
    private long mDirtyFlags = -1;

    public ItemOrderDetailTrackLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five id-mapped views; only the root's tag is cleared
        // below, since the others are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemOrderTrackDetail = (LinearLayout) bindings[1];
        this.ivOrderDetailStatus = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderDetailTrackDes = (FontTextView) bindings[3];
        // The image list is exposed as a public field; this class never attaches an adapter or
        // data to it.
        this.tvOrderDetailTrackImg = (RecyclerView) bindings[5];
        this.tvOrderDetailTrackTime = (FontTextView) bindings[4];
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
     * A model passed under its id goes to the setter and true is returned; any other id returns
     * false without storing anything.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 19:
                setOrderTrackPackModel((OrderTrackPackModel) variable);
                return true;
            default:
                return false;
        }
    }

    // The model is not bound to any view, so no rebind is requested
    public void setOrderTrackPackModel(OrderTrackPackModel OrderTrackPackModel) {
        this.mOrderTrackPackModel = OrderTrackPackModel;
    }

    public OrderTrackPackModel getOrderTrackPackModel() {
        return mOrderTrackPackModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are still swapped out and cleared, so hasPendingBindings becomes false
            // after one pass even though no view reads them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemOrderDetailTrackLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderDetailTrackLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderDetailTrackLayoutBinding>inflate(inflater, R.layout.item_order_detail_track_layout, root, attachToRoot, bindingComponent);
    }

    public static ItemOrderDetailTrackLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderDetailTrackLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_detail_track_layout, null, false), bindingComponent);
    }

    public static ItemOrderDetailTrackLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderDetailTrackLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws before a binding
        // is built.
        if (!"layout/item_order_detail_track_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderDetailTrackLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): OrderTrackPackModel
        flag 1 (0x2L): null
    flag mapping end*/
}
