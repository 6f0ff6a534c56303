/*
 * Binds one coupon row to whichever of two coupon models was set last, and fills in the code,
 * description and validity-period texts. Each setter stores its model, clears the other one, sets
 * flag 1 in the dirty flags and asks for a rebind. executeBindings then reads and resets the flags
 * under the lock, takes four fields from the model, formats them and writes the three texts. The
 * static inflate and bind methods build the binding only for a root view that carries this
 * layout's tag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.TimeUtil;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.MyCouponListModel;
import tlz.com.app.ericdress.models.bean.PersonCenterCouponModel;

/**
 * Binds one coupon row to a PersonCenterCouponModel (my invalid coupons) or a MyCouponListModel
 * (the checkout's coupons that do not apply). Only the code, description and time texts come from
 * the model; the other public views are left for callers to set.
 */
public class ItemInvaildCouponBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the four views that have no binding expression slots 4 to 7 in the array that
     * mapBindings returns, found by view id; the root and the three bound texts in slots 0 to 3
     * are found through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final FontTextView ftvCouponCode;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final LinearLayout llConpoon;
    /**
     * After either setter runs, at most one of this field and the next is non-null, because each
     * setter clears the other.
     */
    private PersonCenterCouponModel mCouponBean;
    private MyCouponListModel mCheckoutCouponBean;
    /**
     * Flag 1 marks a newly set model and flag 2 a full invalidation; any nonzero value means a
     * pass is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final FontTextView tvCouponDesc;
    @NonNull
    public final FontTextView tvCouponMinmoney;
    @NonNull
    public final FontTextView tvCouponMoney;
    @NonNull
    public final FontTextView tvCouponTime;

    static {
        sViewsWithIds.put(R.id.ll_conpoon, 4);
        sViewsWithIds.put(R.id.tv_coupon_money, 5);
        sViewsWithIds.put(R.id.tv_coupon_minmoney, 6);
        sViewsWithIds.put(R.id.iv_status, 7);
    }

    public ItemInvaildCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll narrows the value to 2 a few lines below, so
        // hasPendingBindings stays true throughout construction.
        this.mDirtyFlags = -1;
        // Eight slots, 0 to 7: the root and the three tagged text views fill 0 to 3, and the
        // id-mapped views fill 4 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ftvCouponCode = (FontTextView) bindings[1];
        // Only the views found through their binding tags have the tag cleared here; the id-mapped
        // views below are not touched.
        this.ftvCouponCode.setTag(null);
        this.ivStatus = (ImageView) bindings[7];
        this.llConpoon = (LinearLayout) bindings[4];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCouponDesc = (FontTextView) bindings[2];
        this.tvCouponDesc.setTag(null);
        this.tvCouponMinmoney = (FontTextView) bindings[6];
        this.tvCouponMoney = (FontTextView) bindings[5];
        this.tvCouponTime = (FontTextView) bindings[3];
        this.tvCouponTime.setTag(null);
        // Stores this binding on the root so the library can return it later for the same view.
        setRootTag(root);
        // Queues the first full pass, so the three texts are written even if no model is ever set;
        // in that case they are computed from null fields.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Any other id returns false. A value of a third type for id 8 throws
            // ClassCastException.
            case 8:
                // A MyCouponListModel goes to the checkout setter. Anything else, null included,
                // is cast to PersonCenterCouponModel, so a null goes to setCouponBean, which also
                // clears the checkout model.
                if (variable instanceof MyCouponListModel) {
                    setCheckoutCouponBean((MyCouponListModel) variable);
                } else {
                    setCouponBean((PersonCenterCouponModel) variable);
                }
                return true;
            default:
                return false;
        }
    }

    public void setCouponBean(@Nullable PersonCenterCouponModel CouponBean) {
        this.mCouponBean = CouponBean;
        // Cleared so that executeBindings, which checks mCouponBean first, never shows a leftover
        // checkout coupon.
        this.mCheckoutCouponBean = null;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Both setters report the same property id, so observers cannot tell which model changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * The checkout's coupon in place of a PersonCenterCouponModel, bound the same way.
     */
    public void setCheckoutCouponBean(@Nullable MyCouponListModel CouponBean) {
        this.mCheckoutCouponBean = CouponBean;
        this.mCouponBean = null;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public PersonCenterCouponModel getCouponBean() {
        // Returns null after setCheckoutCouponBean, because that setter clears this field; no
        // getter exposes the checkout model.
        return this.mCouponBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String instruction = null;
        String conpoonTimeBegin;
        String conpoonTimeEnd;
        String codeName;
        // The flags are read and zeroed together under the lock, so a setter that runs during the
        // pass sets a fresh flag and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PersonCenterCouponModel couponBean = this.mCouponBean;
        MyCouponListModel checkoutCouponBean = this.mCheckoutCouponBean;
        String couponTime = null;
        String code = null;
        String beginTimeStr;
        String endTimeStr;
        // Mask 3 covers both the setter's flag 1 and invalidateAll's flag 2; when neither is set,
        // nothing is recomputed and the texts keep their current values.
        if ((3 & dirtyFlags) != 0) {
            // The personal-center model takes precedence. When both models are null, all four
            // values stay null and are still passed on for conversion and display.
            if (couponBean != null) {
                conpoonTimeBegin = couponBean.getUseBeginTime();
                conpoonTimeEnd = couponBean.getUseEndTime();
                instruction = couponBean.getInstruction();
                codeName = couponBean.getCodeName();
            } else if (checkoutCouponBean != null) {
                conpoonTimeBegin = checkoutCouponBean.getUseBeginTime();
                conpoonTimeEnd = checkoutCouponBean.getUseEndTime();
                instruction = checkoutCouponBean.getInstruction();
                codeName = checkoutCouponBean.getCodeName();
            } else {
                codeName = null;
                conpoonTimeEnd = null;
                conpoonTimeBegin = null;
                instruction = null;
            }
            beginTimeStr = TimeUtil.getTimeStr(conpoonTimeBegin);
            endTimeStr = TimeUtil.getTimeStr(conpoonTimeEnd);
            // The code name is inserted into the coupon_code string resource through
            // String.format, so the resource decides the text around it.
            code = String.format(this.ftvCouponCode.getResources().getString(R.string.coupon_code), new Object[]{codeName});
            // The period is the two converted times joined by a hyphen: a begin string "a" and an
            // end string "b" give "a-b".
            couponTime = beginTimeStr + "-";
            couponTime = couponTime + endTimeStr;
        }
        if ((3 & dirtyFlags) != 0) {
            // Only these three views are written; the money, minimum, status and inner layout
            // views keep whatever callers set on them.
            TextViewBindingAdapter.setText(this.ftvCouponCode, code);
            TextViewBindingAdapter.setText(this.tvCouponDesc, instruction);
            TextViewBindingAdapter.setText(this.tvCouponTime, couponTime);
        }
    }

    public static ItemInvaildCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInvaildCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the library picks the binding class registered for this
        // layout, and the result is cast to this class.
        return (ItemInvaildCouponBinding) DataBindingUtil.inflate(inflater, R.layout.item_invaild_coupon, root, attachToRoot, bindingComponent);
    }

    public static ItemInvaildCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInvaildCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the view through the same tag check as a direct
        // bind.
        return bind(inflater.inflate(R.layout.item_invaild_coupon, null, false), bindingComponent);
    }

    public static ItemInvaildCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInvaildCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag, so a view already bound once fails this check, as
        // does a root from another layout; either case throws a RuntimeException that names the
        // tag found.
        if ("layout/item_invaild_coupon_0".equals(view.getTag())) {
            return new ItemInvaildCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
