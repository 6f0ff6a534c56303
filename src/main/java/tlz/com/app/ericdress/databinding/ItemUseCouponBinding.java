/*
 * Binds one coupon model to a card layout: it fills the code, description and begin-to-end time
 * texts, and shows or hides a check image. setCouponBean stores the model, starts observing it and
 * sets dirty bit 0x1. Change notices from the model arrive through onFieldChange, which sets the
 * narrower bit 0x2 when only the checked state changed. executeBindings later takes and clears the
 * bits under the lock and writes only the view values those bits cover; bit 0x4 stands for a full
 * invalidation.
 */
package tlz.com.app.ericdress.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tlz.com.app.ericdress.R;

public class ItemUseCouponBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry no binding expression to their slots in the array built by
     * mapBindings. These slots, 5 to 7, follow the root at 0 and the expression-bound views at 1
     * to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_conpoon, 5);
        sViewsWithIds.put(R.id.tv_coupon_money, 6);
        sViewsWithIds.put(R.id.tv_coupon_minmoney, 7);
    }
    // views
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvCouponCode;
    @NonNull
    public final android.widget.ImageView ivBingo;
    @NonNull
    public final android.widget.LinearLayout llConpoon;
    private final android.support.v7.widget.CardView cardRoot;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvCouponDesc;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvCouponMinmoney;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvCouponMoney;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvCouponTime;
    // variables
    private tlz.com.app.ericdress.models.ResultModel.MyCouponListModel mCouponBean;

    public ItemUseCouponBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which setCouponBean fills as slot 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Walks the root view and returns 8 entries: the card at 0, the tagged views at 1 to 4,
        // and the id-mapped views at 5 to 7 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ftvCouponCode = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[1];
        // Each tagged view has its tag reset to null once it is located; the id-mapped views at
        // slots 5 to 7 are not touched.
        this.ftvCouponCode.setTag(null);
        this.ivBingo = (android.widget.ImageView) bindings[4];
        this.ivBingo.setTag(null);
        this.llConpoon = (android.widget.LinearLayout) bindings[5];
        this.cardRoot = (android.support.v7.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.tvCouponDesc = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[2];
        this.tvCouponDesc.setTag(null);
        this.tvCouponMinmoney = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[7];
        this.tvCouponMoney = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[6];
        this.tvCouponTime = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[3];
        this.tvCouponTime.setTag(null);
        setRootTag(root);
        // Queues the first pass so the views are filled before any coupon is set. With no model,
        // the texts are computed from null fields and the check image is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving only bit 0x4. That bit
                // lies inside both the 0x7 and 0x5 masks of executeBindings, so all four bound
                // views are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the checked-only bit 0x2, counts as work still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // An object of the wrong type fails the cast with a ClassCastException; null passes
            // and clears the coupon.
            case 8 : // couponBean
                setCouponBean((tlz.com.app.ericdress.models.ResultModel.MyCouponListModel) variable);
                return true;
            default: 
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCouponBean(@Nullable tlz.com.app.ericdress.models.ResultModel.MyCouponListModel couponBean) {
        // Moves observation slot 0 to the new model, so its later change notices reach
        // onFieldChange.
        updateRegistration(0, couponBean);
        this.mCouponBean = couponBean;
        synchronized(this) {
            // Marks a whole-model change. Bit 0x1 sits in both executeBindings masks, so the texts
            // and the check image are all refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public tlz.com.app.ericdress.models.ResultModel.MyCouponListModel getCouponBean() {
        return mCouponBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object, the coupon model registered by
                // setCouponBean; other slots report no change.
                return onChangeCouponBean((tlz.com.app.ericdress.models.ResultModel.MyCouponListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCouponBean(tlz.com.app.ericdress.models.ResultModel.MyCouponListModel couponBean, int fieldId) {
        switch (fieldId) {
            // An all-properties notice is treated like setting a new model, so all the views are
            // redone.
            case 0: { // all properties
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A checked-only notice sets 0x2, which lies in the 0x7 mask but not in 0x5. Only the
            // check image visibility is redone; the three texts keep their old values.
            case 48: { // couponBean.checked
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Notices for any other property return false, so no rebind is asked for and the views
        // stay as they are.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock, so a change arriving while this pass runs
        // sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String couponBeanGetCodeName = null;
        boolean couponBeanChecked = false;
        java.lang.String couponBeanGetUseEndTime = null;
        int ivBingoVISIBLEGONE = 0;
        java.lang.String couponBeanGetInstruction = null;
        java.lang.String tvCouponTimeStringDashAndCouponBeanGe = null;
        tlz.com.app.ericdress.models.ResultModel.MyCouponListModel couponBean = mCouponBean;
        java.lang.String couponBeanGetUseEndTimeTvCouponTime = null;
        java.lang.String couponBeanGetUseBeginTimeCouponBeanGetUseEndTime = null;
        java.lang.String couponBeanGetUseBeginTime = null;
        java.lang.String ftvCouponCodeAndroidStringCouponCodeCouponBeanGetCodeName = null;
        java.lang.String couponBeanGetUseBeginTimeStringDash = null;

        // Runs on any of the three bits. With a null model, couponBeanChecked stays false, so the
        // check image becomes GONE.
        if ((dirtyFlags & 0x7L) != 0) {


                if (couponBean != null) {
                    // read couponBean.checked
                    couponBeanChecked = couponBean.isChecked();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if (couponBeanChecked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read couponBeanChecked ? View.VISIBLE : View.GONE
                ivBingoVISIBLEGONE = ((couponBeanChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for a new model (0x1) or a full invalidation (0x4), but not for a checked-only
        // change. With a null model, all four strings stay null and are still passed on to
        // getTimeStr and String.format.
        if ((dirtyFlags & 0x5L) != 0) {


                if (couponBean != null) {
                    // read couponBean.useBeginTime
                    couponBeanGetUseBeginTime = couponBean.getUseBeginTime();
                    // read couponBean.useEndTime
                    couponBeanGetUseEndTime = couponBean.getUseEndTime();
                    // read couponBean.instruction
                    couponBeanGetInstruction = couponBean.getInstruction();
                    // read couponBean.codeName
                    couponBeanGetCodeName = couponBean.getCodeName();
                }


                // read tlz.com.app.ericdress.common.utils.TimeUtil.getTimeStr(couponBeanGetUseBeginTime)
                couponBeanGetUseBeginTimeCouponBeanGetUseEndTime = tlz.com.app.ericdress.common.utils.TimeUtil.getTimeStr(couponBeanGetUseBeginTime);
                // read tlz.com.app.ericdress.common.utils.TimeUtil.getTimeStr(couponBeanGetUseEndTime)
                couponBeanGetUseEndTimeTvCouponTime = tlz.com.app.ericdress.common.utils.TimeUtil.getTimeStr(couponBeanGetUseEndTime);
                // read String.format(@string/coupon_code, couponBean.codeName)
                ftvCouponCodeAndroidStringCouponCodeCouponBeanGetCodeName = java.lang.String.format(ftvCouponCode.getResources().getString(R.string.coupon_code), couponBeanGetCodeName);
                // read tlz.com.app.ericdress.common.utils.TimeUtil.getTimeStr(couponBeanGetUseBeginTime) + "-"
                couponBeanGetUseBeginTimeStringDash = couponBeanGetUseBeginTimeCouponBeanGetUseEndTime + "-";


                // read (tlz.com.app.ericdress.common.utils.TimeUtil.getTimeStr(couponBeanGetUseBeginTime) + "-") + (tlz.com.app.ericdress.common.utils.TimeUtil.getTimeStr(couponBeanGetUseEndTime))
                tvCouponTimeStringDashAndCouponBeanGe = couponBeanGetUseBeginTimeStringDash + (couponBeanGetUseEndTimeTvCouponTime);
        }
        // Example: if getTimeStr turns the begin and end values into A and B, tvCouponTime shows
        // A-B. The code text is the coupon_code format string filled with codeName.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ftvCouponCode, ftvCouponCodeAndroidStringCouponCodeCouponBeanGetCodeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponDesc, couponBeanGetInstruction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponTime, tvCouponTimeStringDashAndCouponBeanGe);
        }
        // The visibility was worked out under the same 0x7 mask, so the value applied here always
        // comes from the current checked state.
        if ((dirtyFlags & 0x7L) != 0) {

            this.ivBingo.setVisibility(ivBingoVISIBLEGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static tlz.com.app.ericdress.databinding.ItemUseCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static tlz.com.app.ericdress.databinding.ItemUseCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemUseCouponBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_use_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static tlz.com.app.ericdress.databinding.ItemUseCouponBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then checks and wraps the view through bind.
     */
    @NonNull
    public static tlz.com.app.ericdress.databinding.ItemUseCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_use_coupon, null, false), bindingComponent);
    }
    @NonNull
    public static tlz.com.app.ericdress.databinding.ItemUseCouponBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals the marker for item_use_coupon; any other tag,
     * including null, throws a RuntimeException before a binding is built.
     */
    @NonNull
    public static tlz.com.app.ericdress.databinding.ItemUseCouponBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_use_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new tlz.com.app.ericdress.databinding.ItemUseCouponBinding(bindingComponent, view);
    }
}
