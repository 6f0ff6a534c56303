/*
 * Binds the top order-tracking row to an OrderTrackDetailBean. It writes a reformatted handle time
 * and an HTML-rendered description into two FontTextViews. The status image and the line view are
 * exposed by id only and are never changed here. A bean passed to setOrderTrackDetailBean, or to
 * setVariable with id 18, sets bit 0 of mDirtyFlags and requests a rebind, and the constructor
 * sets bit 1 through invalidateAll. executeBindings clears the flags under the lock and, when
 * either bit was set, rewrites both texts.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.TimeUtil;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.resultbean.OrderTrackDetailBean;

public class ItemOrderTrackStatusTopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private OrderTrackDetailBean mTrackDetail;
    // Bit 0: bean changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public final FontTextView ftvTrackDate;
    public final FontTextView ftvTrackStatusDesc;
    public final ImageView ivStatus;
    private final LinearLayout rootLayout;
    public final View viewLine;

    static {
        // The status image and the line view are found by id and placed in slots 3 and 4. Slots 0
        // to 2 are the root and the two texts found by binding tags.
        sViewsWithIds.put(R.id.iv_status, 3);
        sViewsWithIds.put(R.id.view_line, 4);
    }

    public ItemOrderTrackStatusTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots cover indices 0 to 4. Only the tagged views have their tags cleared
        // afterwards.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ftvTrackDate = (FontTextView) bindings[1];
        this.ftvTrackDate.setTag((Object) null);
        this.ftvTrackStatusDesc = (FontTextView) bindings[2];
        this.ftvTrackStatusDesc.setTag((Object) null);
        this.ivStatus = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.viewLine = (View) bindings[4];
        setRootTag(root);
        // Sets bit 1 so the first pass sets both texts even when no bean has been supplied.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the super call passes a field count of 0, so no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        OrderTrackDetailBean orderTrackDetailBean;
        String handleTime;
        long dirtyFlags;
        // Snapshot and reset happen together under the lock. A bean set while this pass runs
        // raises a new bit for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String handleTimeJavaLangStringMTrackDetailOrderTrackDetailBeanHandleTime = null;
        Spanned m2TrackStatusDescAndroidTextHtmlFromHtmlMTrackDetailOrderTrackDetailBeanDesciption = null;
        String desciption = null;
        orderTrackDetailBean = this.mTrackDetail;
        // Passes when bit 0, bit 1 or both are set. A flag value of 3, from construction plus a
        // set bean, still yields one recomputation.
        if ((dirtyFlags & 3) != 0) {
            // With a null bean, both inputs stay null and both texts are still assigned below.
            if (orderTrackDetailBean != null) {
                handleTimeJavaLangStringMTrackDetailOrderTrackDetailBeanHandleTime = orderTrackDetailBean.getHandleTime();
                desciption = orderTrackDetailBean.getDesciption();
            }
            // Turns a "yyyy-MM-dd HH:mm:ss" time into "MMM d HH:mm". The result for null or
            // unparsable input comes from TimeUtil.
            handleTime = TimeUtil.getTimeFromFormat(handleTimeJavaLangStringMTrackDetailOrderTrackDetailBeanHandleTime, "yyyy-MM-dd HH:mm:ss", "MMM d HH:mm");
            // Markup in the description becomes styled spans, and null stays null.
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
            // Replacing the flags with 2 drops bit 0, but bit 1 alone triggers the same full
            // rewrite.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Anything left in the flags means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only id 18 is bound. A non-bean value throws ClassCastException, and other ids return
        // false.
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
        // Listeners hear of the change before the rebind is scheduled, and the getter already
        // returns the new bean.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public OrderTrackDetailBean getOrderTrackDetailBean() {
        return this.mTrackDetail;
    }

    public static ItemOrderTrackStatusTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderTrackStatusTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates this binding for it.
        return (ItemOrderTrackStatusTopBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_track_status_top, root, attachToRoot, bindingComponent);
    }

    public static ItemOrderTrackStatusTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderTrackStatusTopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation, after which bind checks that the layout tag matches.
        return bind(inflater.inflate(R.layout.item_order_track_status_top, null, false), bindingComponent);
    }

    public static ItemOrderTrackStatusTopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderTrackStatusTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact tag throws RuntimeException, and the message shows the tag
        // found, or null if there is none.
        if ("layout/item_order_track_status_top_0".equals(view.getTag())) {
            return new ItemOrderTrackStatusTopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
