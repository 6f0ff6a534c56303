/*
 * Binds a coupon row without a product image to a topic coupon bean. The constructor maps nine
 * views, and both invalidateAll and setTopicCouponListBean set a dirty bit and schedule a rebind.
 * executeBindings then takes the bits under the lock and reads the bean's word and
 * applyMaxQuantity. It sets two text views, the limit label's visibility and the coupon status
 * call for the button layout. The amount and minimum-amount views, the dotted layout, the progress
 * bar and the get-coupon text are only exposed as fields for callers.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.resultbean.TopicCouponResultModel;
import tlz.com.app.ericdress.mvvm.view.activity.CouponsActivity;

public class ItemGetCouponOtherBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 8; slots 0 to 3 are views found through their binding tags in
     * the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_coupon_money, 4);
        sViewsWithIds.put(R.id.layout_dotted, 5);
        sViewsWithIds.put(R.id.tv_coupon_minmoney, 6);
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.ftv_get_coupon, 8);
    }
    // views
    public final FontTextView ftvGetCoupon;
    public final LinearLayout layoutDotted;
    public final LinearLayout llButtonGetCoupon;
    public final ProgressBar loading;
    private final LinearLayout mboundView0;
    private final FontTextView mboundView1;
    private final FontTextView mboundView3;
    public final FontTextView tvCouponMinmoney;
    public final FontTextView tvCouponMoney;
    // variables
    private TopicCouponResultModel.TopicCouponListBean mTopicCouponListBean;

    public ItemGetCouponOtherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots in all; each cast below relies on its slot number matching sViewsWithIds or
        // the layout's binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ftvGetCoupon = (FontTextView) bindings[8];
        this.layoutDotted = (LinearLayout) bindings[5];
        this.llButtonGetCoupon = (LinearLayout) bindings[2];
        // Clears the binding tag after the view is found, so the tag is free for other uses.
        this.llButtonGetCoupon.setTag(null);
        this.loading = (ProgressBar) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCouponMinmoney = (FontTextView) bindings[6];
        this.tvCouponMoney = (FontTextView) bindings[4];
        // Attaches this binding to the root view so it can be found from that view again.
        setRootTag(root);
        // A full refresh here fills the row on the first frame even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, replacing any pending bean bit, which loses nothing
                // because executeBindings reacts to either bit alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
        case 26 :
            setTopicCouponListBean((TopicCouponResultModel.TopicCouponListBean) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setTopicCouponListBean(TopicCouponResultModel.TopicCouponListBean TopicCouponListBean) {
        this.mTopicCouponListBean = TopicCouponListBean;
        synchronized(this) {
            // Sets the bean bit under the lock that executeBindings also takes.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 26, then schedules a pass instead of binding at once.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public TopicCouponResultModel.TopicCouponListBean getTopicCouponListBean() {
        return mTopicCouponListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes zero), so this never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a bean set during the pass leaves a new bit
        // and a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView3AndroidStringLimitTopicCouponListBeanApplyMaxQuantity = null;
        int mboundView3AndroidStringLimitTopicCouponListBeanApplyMaxQuantityInt0ViewGONEViewVISIBLE = 0;
        java.lang.String mboundView1TopicCouponListBeanWord = null;
        boolean mboundView3AndroidStringLimitTopicCouponListBeanApplyMaxQuantityInt0 = false;
        int topicCouponListBeanApplyMaxQuantity = 0;
        tlz.com.app.ericdress.models.resultbean.TopicCouponResultModel.TopicCouponListBean topicCouponListBean = mTopicCouponListBean;

        // Bit 0x1 (new bean) or 0x2 (refresh all) both recompute every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null bean the quantity stays 0 and the word null, giving null text in the
                // first view and a hidden limit label.
                if (topicCouponListBean != null) {
                    // read topicCouponListBean.applyMaxQuantity
                    topicCouponListBeanApplyMaxQuantity = topicCouponListBean.getApplyMaxQuantity();
                    // read topicCouponListBean.word
                    mboundView1TopicCouponListBeanWord = topicCouponListBean.getWord();
                }
                // read @string/limit + topicCouponListBean.applyMaxQuantity
                mboundView3AndroidStringLimitTopicCouponListBeanApplyMaxQuantity = mboundView3.getResources().getString(R.string.limit) + topicCouponListBeanApplyMaxQuantity;


                // read topicCouponListBean.applyMaxQuantity == 0
                mboundView3AndroidStringLimitTopicCouponListBeanApplyMaxQuantityInt0 = (topicCouponListBeanApplyMaxQuantity) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(mboundView3AndroidStringLimitTopicCouponListBeanApplyMaxQuantityInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read topicCouponListBean.applyMaxQuantity == 0 ? View.GONE : View.VISIBLE
                mboundView3AndroidStringLimitTopicCouponListBeanApplyMaxQuantityInt0ViewGONEViewVISIBLE = ((topicCouponListBeanApplyMaxQuantity) == (0)) ? (ViewDataBinding.safeUnbox(View.GONE)) : (ViewDataBinding.safeUnbox(View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The bean goes through even when null, together with the button layout.
            CouponsActivity.getCouponStatus(this.llButtonGetCoupon, topicCouponListBean);
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1TopicCouponListBeanWord);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringLimitTopicCouponListBeanApplyMaxQuantity);
            // For example, quantity 5 shows the limit string followed by "5"; quantity 0 still
            // builds the limit string followed by "0" but sets the label to GONE.
            this.mboundView3.setVisibility(mboundView3AndroidStringLimitTopicCouponListBeanApplyMaxQuantityInt0ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Delegates with the default component; attachToRoot false means the parent is used only for
     * layout params.
     */
    public static ItemGetCouponOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGetCouponOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_get_coupon_other and returns its binding, cast to this
        // class.
        return (ItemGetCouponOtherBinding) DataBindingUtil.inflate(inflater, R.layout.item_get_coupon_other, root, attachToRoot, bindingComponent);
    }

    public static ItemGetCouponOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGetCouponOtherBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the XML root's layout params are dropped; the view then passes through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.item_get_coupon_other, null, false), bindingComponent);
    }

    public static ItemGetCouponOtherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGetCouponOtherBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not inflated from item_get_coupon_other, naming its actual tag in the
        // exception.
        if (!"layout/item_get_coupon_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGetCouponOtherBinding(bindingComponent, view);
    }
}
