/*
 * Binds an order-tracking row layout to an OrderTrackDetailBean. The row shows the bean's handle
 * time, reformatted, and its description, rendered from HTML, in two FontTextViews. Callers get an
 * instance through the static inflate or bind methods and then hand it a bean with
 * setOrderTrackDetailBean or setVariable, which set a bit in mDirtyFlags and ask for a rebind.
 * Later, executeBindings reads and clears the flags under the object's lock and writes both texts
 * when either bit is set. The track-point view is only looked up by id and never receives data.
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

public class ItemOrderTrackStatusBottomBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the track-point view in slot 3 of the bindings array, found by its id. Slots 0 to 2
     * hold the root and the two bound texts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private OrderTrackDetailBean mTrackDetail;
    // Bit 0: bean changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public final FontTextView ftvTrackDate;
    public final FontTextView ftvTrackStatusDesc;
    private final LinearLayout rootLayout;
    public final FontTextView tvItemOrderTrackPoint;

    static {
        sViewsWithIds.put(R.id.tv_item_order_track_point, 3);
    }

    public ItemOrderTrackStatusBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers slots 0 to 3. Each bound view's tag is cleared right after the lookup, so
        // the layout's binding tags do not stay on the views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ftvTrackDate = (FontTextView) bindings[1];
        this.ftvTrackDate.setTag((Object) null);
        this.ftvTrackStatusDesc = (FontTextView) bindings[2];
        this.ftvTrackStatusDesc.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.tvItemOrderTrackPoint = (FontTextView) bindings[3];
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills both texts even if no bean is ever
        // set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the super call passes 0, so there is nothing to
        // react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        OrderTrackDetailBean orderTrackDetailBean;
        String handleTime;
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A setter that runs during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String handleTimeJavaLangStringMTrackDetailOrderTrackDetailBeanHandleTime = null;
        Spanned m2TrackStatusDescAndroidTextHtmlFromHtmlMTrackDetailOrderTrackDetailBeanDesciption = null;
        String desciption = null;
        orderTrackDetailBean = this.mTrackDetail;
        // Mask 3 tests both bits. After the constructor the flags hold 2, and after
        // setOrderTrackDetailBean they hold at least 1, so either passes.
        if ((dirtyFlags & 3) != 0) {
            // With a null bean both inputs stay null and the texts are still set, replacing earlier
            // text.
            if (orderTrackDetailBean != null) {
                handleTimeJavaLangStringMTrackDetailOrderTrackDetailBeanHandleTime = orderTrackDetailBean.getHandleTime();
                desciption = orderTrackDetailBean.getDesciption();
            }
            // Converts the handle time from the "yyyy-MM-dd HH:mm:ss" pattern to "MMM d HH:mm".
            // The result for a null or unparsable time depends on TimeUtil.
            handleTime = TimeUtil.getTimeFromFormat(handleTimeJavaLangStringMTrackDetailOrderTrackDetailBeanHandleTime, "yyyy-MM-dd HH:mm:ss", "MMM d HH:mm");
            // Html.fromHtml turns markup in the description into styled spans. A null description
            // leaves the text null.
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
            // Overwrites rather than ORs, so only the full-rebind bit is left until the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, whether set by a setter or by invalidateAll, counts as pending
            // until executeBindings clears it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only id 18 is applied. A value that is not an OrderTrackDetailBean makes the cast throw
        // ClassCastException, and any other id returns false.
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
        this.mTrackDetail = TrackDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners are notified after the field is stored, so they can read the new bean through
        // the getter.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public OrderTrackDetailBean getOrderTrackDetailBean() {
        return this.mTrackDetail;
    }

    public static ItemOrderTrackStatusBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderTrackStatusBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which creates this binding for
        // the inflated layout.
        return (ItemOrderTrackStatusBottomBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_track_status_bottom, root, attachToRoot, bindingComponent);
    }

    public static ItemOrderTrackStatusBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderTrackStatusBottomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then lets bind check the root tag.
        return bind(inflater.inflate(R.layout.item_order_track_status_bottom, null, false), bindingComponent);
    }

    public static ItemOrderTrackStatusBottomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderTrackStatusBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // throws RuntimeException with that tag in the message, which is null when the view has no
        // tag.
        if ("layout/item_order_track_status_bottom_0".equals(view.getTag())) {
            return new ItemOrderTrackStatusBottomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
