/*
 * Binds one coupon row's bean to its views. The constructor maps nine views and calls
 * invalidateAll, which sets the refresh-all bit and schedules a rebind. setTopicCouponListBean
 * sets the bean bit and schedules one too. executeBindings later takes both bits under the lock
 * and reads the bean's word and applyMaxQuantity. It writes them into two text views, sets the
 * limit label's visibility and passes the button layout to the coupon status call. The views in
 * slots 4 to 8 are only exposed as fields; nothing here writes to them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.resultbean.TopicCouponResultModel;
import tlz.com.app.ericdress.mvvm.view.activity.CouponsActivity;

public class ItemGetCouponBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 8 of the bindings array; slots 0 to 3 hold views located through
     * their binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_coupon_product, 4);
        sViewsWithIds.put(R.id.tv_coupon_money, 5);
        sViewsWithIds.put(R.id.layout_dotted, 6);
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.ftv_get_coupon, 8);
    }
    // views
    public final FontTextView ftvGetCoupon;
    public final ImageView ivCouponProduct;
    public final LinearLayout layoutDotted;
    public final LinearLayout llButtonGetCoupon;
    public final ProgressBar loading;
    private final LinearLayout mboundView0;
    private final FontTextView mboundView1;
    private final FontTextView mboundView3;
    public final FontTextView tvCouponMoney;
    // variables
    private TopicCouponResultModel.TopicCouponListBean mTopicCouponListBean;

    public ItemGetCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover every mapped view, and the casts below depend on the slot numbers
        // matching both sViewsWithIds and the layout's tags, so a layout change must keep all
        // three in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ftvGetCoupon = (FontTextView) bindings[8];
        this.ivCouponProduct = (ImageView) bindings[4];
        this.layoutDotted = (LinearLayout) bindings[6];
        this.llButtonGetCoupon = (LinearLayout) bindings[2];
        // Clears the binding tag once the view has been located, leaving the view's tag free after
        // binding.
        this.llButtonGetCoupon.setTag(null);
        this.loading = (ProgressBar) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCouponMoney = (FontTextView) bindings[5];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with a full refresh, so the row is filled on the first pass even if no bean is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it in, dropping any pending bean bit; nothing is
                // lost because executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting for executeBindings, which clears them.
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
            // Bit 0x1 marks the bean as changed, set under the same lock executeBindings uses to
            // take and clear the bits.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 26 changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public TopicCouponResultModel.TopicCouponListBean getTopicCouponListBean() {
        return mTopicCouponListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a bean set while this pass runs leaves
        // a fresh bit and causes another pass.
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

        // Either bit, 0x1 for a new bean or 0x2 for refresh-all, recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the quantity stays 0 and the word stays null, so the first text
                // view gets null text and the limit label is hidden.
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

            // The bean is passed even when null.
            CouponsActivity.getCouponStatus(this.llButtonGetCoupon, topicCouponListBean);
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1TopicCouponListBeanWord);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringLimitTopicCouponListBeanApplyMaxQuantity);
            // Quantity 3 gives the limit string followed by "3" with the label VISIBLE; quantity 0
            // gives the limit string followed by "0" with the label GONE, so its text is set but
            // not shown.
            this.mboundView3.setVisibility(mboundView3AndroidStringLimitTopicCouponListBeanApplyMaxQuantityInt0ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component; with attachToRoot false the parent only supplies layout
     * params.
     */
    public static ItemGetCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGetCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_get_coupon and returns its binding, which is cast to this
        // class.
        return (ItemGetCouponBinding) DataBindingUtil.inflate(inflater, R.layout.item_get_coupon, root, attachToRoot, bindingComponent);
    }

    public static ItemGetCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the layout params on the XML root are ignored, then goes through
     * the tag check in bind.
     */
    public static ItemGetCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_get_coupon, null, false), bindingComponent);
    }

    public static ItemGetCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGetCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_get_coupon carries this tag; any other view fails here,
        // with its tag in the message, before a cast can fail.
        if (!"layout/item_get_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGetCouponBinding(bindingComponent, view);
    }
}
