/*
 * Fills a middle order-tracking row from an OrderTrackDetailBean. The bean's handle time goes into
 * one FontTextView, reformatted, and its HTML description into another. Setting the bean, directly
 * or through setVariable with id 18, stores it, sets bit 0 of mDirtyFlags and requests a rebind.
 * The constructor's invalidateAll sets bit 1. executeBindings then takes a snapshot of the flags,
 * clears them and rewrites both texts if either bit was set. The track-point view is located by id
 * only and gets no bound value.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.TimeUtil;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.resultbean.OrderTrackDetailBean;

public class ItemOrderTrackStatusMiddleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private OrderTrackDetailBean mTrackDetail;
    // Bit 0: bean changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public final FontTextView ftvTrackDate;
    public final FontTextView ftvTrackStatusDesc;
    private final LinearLayout rootLayout;
    public final FontTextView tvItemOrderTrackPoint;

    static {
        // Only the track-point view needs an id lookup, into slot 3. Slots 0 to 2 are the views
        // that carry binding tags.
        sViewsWithIds.put(R.id.tv_item_order_track_point, 3);
    }

    public ItemOrderTrackStatusMiddleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots are allocated. After each tagged view is fetched, its tag is reset to null.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ftvTrackDate = (FontTextView) bindings[1];
        this.ftvTrackDate.setTag((Object) null);
        this.ftvTrackStatusDesc = (FontTextView) bindings[2];
        this.ftvTrackStatusDesc.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.tvItemOrderTrackPoint = (FontTextView) bindings[3];
        setRootTag(root);
        // Marks everything dirty so the texts are set once on the first pass, even without a bean.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is never a field change to handle, so this reports none.
        return false;
    }

    @Override
    protected void executeBindings() {
        OrderTrackDetailBean orderTrackDetailBean;
        String handleTime;
        long dirtyFlags;
        // Reading and clearing in one locked step means a bean set mid-pass raises a new bit and
        // triggers another pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String handleTimeJavaLangStringMTrackDetailOrderTrackDetailBeanHandleTime = null;
        Spanned m2TrackStatusDescAndroidTextHtmlFromHtmlMTrackDetailOrderTrackDetailBeanDesciption = null;
        String desciption = null;
        orderTrackDetailBean = this.mTrackDetail;
        // True for flags 1, 2 or 3. For example, a bean set right after construction leaves 3, and
        // both texts are recomputed once.
        if ((dirtyFlags & 3) != 0) {
            // A null bean leaves both inputs null, yet the texts below are still assigned, which
            // replaces any earlier text.
            if (orderTrackDetailBean != null) {
                handleTimeJavaLangStringMTrackDetailOrderTrackDetailBeanHandleTime = orderTrackDetailBean.getHandleTime();
                desciption = orderTrackDetailBean.getDesciption();
            }
            // Reparses the time with "yyyy-MM-dd HH:mm:ss" and formats it as "MMM d HH:mm". How a
            // null or bad input is handled is up to TimeUtil.
            handleTime = TimeUtil.getTimeFromFormat(handleTimeJavaLangStringMTrackDetailOrderTrackDetailBeanHandleTime, "yyyy-MM-dd HH:mm:ss", "MMM d HH:mm");
            // Any markup in the description becomes spans. A null description stays null.
            m2TrackStatusDescAndroidTextHtmlFromHtmlMTrackDetailOrderTrackDetailBeanDesciption = desciption != null ? Html.fromHtml(desciption) : null;
        } else {
            handleTime = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.ftvTrackDate, handleTime);
            TextViewBindingAdapter.setText(this.ftvTrackStatusDesc, m2TrackStatusDescAndroidTextHtmlFromHtmlMTrackDetailOrderTrackDetailBeanDesciption);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards any pending bean bit, which is harmless because bit 1 alone
            // still forces both texts to be rewritten.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work whenever any bit is still set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Id 18 is the only variable accepted. A wrong value type fails the cast, and unknown ids
        // return false so the caller knows nothing was set.
        switch (variableId) {
            case 18:
                setOrderTrackDetailBean((OrderTrackDetailBean) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setOrderTrackDetailBean(OrderTrackDetailBean TrackDetail) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mTrackDetail = TrackDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public OrderTrackDetailBean getOrderTrackDetailBean() {
        return this.mTrackDetail;
    }

    public static ItemOrderTrackStatusMiddleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderTrackStatusMiddleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaching to or measuring against a parent goes through DataBindingUtil, which returns
        // this binding type.
        return (ItemOrderTrackStatusMiddleBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_track_status_middle, root, attachToRoot, bindingComponent);
    }

    public static ItemOrderTrackStatusMiddleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderTrackStatusMiddleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the result in bind.
        return bind(inflater.inflate(R.layout.item_order_track_status_middle, null, false), bindingComponent);
    }

    public static ItemOrderTrackStatusMiddleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderTrackStatusMiddleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's, including a null tag, causes a
        // RuntimeException that quotes the tag.
        if ("layout/item_order_track_status_middle_0".equals(view.getTag())) {
            return new ItemOrderTrackStatusMiddleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
