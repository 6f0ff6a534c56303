/*
 * Binds an order model to the order-tracking layout. The model's order ID, entry time and state
 * string fill three text views, and its track list goes to a ListView. Setters and observed-field
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock, recomputes only the values whose bits are set, and writes them
 * to their views. The static inflate and bind methods create an instance, and its constructor
 * resolves the views and marks everything dirty so the first pass fills all of them.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;

public class ActivityOrderTrackBakBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Views that have an id but no binding expression go in slots 6 and 7 of the array from
     * mapBindings, after the tagged views in slots 0 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
        new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.jumpLive, 6);
        sViewsWithIds.put(R.id.delay_text, 7);
    }
    // views
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView delayText;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView jumpLive;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView3;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView4;
    private final android.widget.ListView mboundView5;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView orderID;
    // variables
    private tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel mUserCenterOrderMasterDetailModel;

    public ActivityOrderTrackBakBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed objects. Local id 0 is the model, registered in
        // setUserCenterOrderMasterDetailModel and routed back through onFieldChange.
        super(bindingComponent, root, 1);
        // The array size of 8 must cover the highest slot, 7, used by the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.delayText = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[7];
        this.jumpLive = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tag the view carried for lookup once the view is stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ListView) bindings[5];
        this.mboundView5.setTag(null);
        this.orderID = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[2];
        this.orderID.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        // The field initializer of mDirtyFlags has already run and set all ones. invalidateAll
        // narrows that to 0x8, a bit no setter uses but every mask in executeBindings includes, so
        // the first pass writes all four bound views.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them. 0x8 alone is enough because 0x9, 0xb, 0xd
     * and the outer 0xf all contain it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x8 from invalidateAll, means a pass through executeBindings
        // is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 27 is accepted, and any other id returns false so the caller knows this layout has
     * no such variable. A value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 27 :
                setUserCenterOrderMasterDetailModel((tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserCenterOrderMasterDetailModel(tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel UserCenterOrderMasterDetailModel) {
        // Makes the new model observed object 0, so its property changes come back through
        // onFieldChange with local id 0.
        updateRegistration(0, UserCenterOrderMasterDetailModel);
        this.mUserCenterOrderMasterDetailModel = UserCenterOrderMasterDetailModel;
        synchronized(this) {
            // Bit 0x1 selects all three model-derived groups in executeBindings, since 0x9, 0xb
            // and 0xd all contain it.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 27 changed. requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel getUserCenterOrderMasterDetailModel() {
        return mUserCenterOrderMasterDetailModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserCenterOrderMasterDetailModel((tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserCenterOrderMasterDetailModel(tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel UserCenterOrderMasterDetailModel, int fieldId) {
        // Field id 0 marks the whole model dirty. Id 73 sets 0x2, which only the 0xb group (entry
        // time, mboundView3) tests. Id 92 sets 0x4, which only the 0xd group (state string,
        // mboundView4) tests. True tells the caller a rebind is needed; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 73: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 92: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under one lock, so a setter that runs during this pass
        // sets its bit in the fresh mDirtyFlags and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCenterOrderMasterDetailModelOrderStateShowStr = null;
        java.lang.String userCenterOrderMasterDetailModelOrderID = null;
        tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel userCenterOrderMasterDetailModel = mUserCenterOrderMasterDetailModel;
        java.lang.String userCenterOrderMasterDetailModelInToOrderTime = null;
        java.lang.String orderIDToString = null;
        java.util.List<tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel.OrderTrackModel> userCenterOrderMasterDetailModelOrderTracks = null;
        java.lang.String inToOrderTimeToString = null;

        // 0xf is the union of all four bits, so all model reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: after only field id 73 fired, dirtyFlags is 0x2. 0x2 & 0x9 is 0, 0x2 & 0xb
            // is 0x2 and 0x2 & 0xd is 0, so only the entry time is re-read and only mboundView3 is
            // written.
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null model the ID and track list stay null, and orderNOString is still
                // called with null, so what orderID shows then depends on how that method treats
                // null.
                if (userCenterOrderMasterDetailModel != null) {
                    // read UserCenterOrderMasterDetailModel.orderID
                    userCenterOrderMasterDetailModelOrderID = userCenterOrderMasterDetailModel.getOrderID();
                    // read UserCenterOrderMasterDetailModel.orderTracks
                    userCenterOrderMasterDetailModelOrderTracks = userCenterOrderMasterDetailModel.getOrderTracks();
                }

                // read StringUtil.orderNOString(UserCenterOrderMasterDetailModel.orderID)
                orderIDToString = StringUtil.orderNOString(userCenterOrderMasterDetailModelOrderID);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                // orderDateString is likewise called with null when no model is bound.
                if (userCenterOrderMasterDetailModel != null) {
                    // read UserCenterOrderMasterDetailModel.inToOrderTime
                    userCenterOrderMasterDetailModelInToOrderTime = userCenterOrderMasterDetailModel.getInToOrderTime();
                }

                // read StringUtil.orderDateString(UserCenterOrderMasterDetailModel.inToOrderTime)
                inToOrderTimeToString = StringUtil.orderDateString(userCenterOrderMasterDetailModelInToOrderTime);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (userCenterOrderMasterDetailModel != null) {
                    // read UserCenterOrderMasterDetailModel.orderStateShowStr
                    userCenterOrderMasterDetailModelOrderStateShowStr = userCenterOrderMasterDetailModel.getOrderStateShowStr();
                }
            }
        }
        // The writes repeat the masks of the reads above, so each view is set only when the value
        // it shows was recomputed in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, inToOrderTimeToString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userCenterOrderMasterDetailModelOrderStateShowStr);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The track list reaches the ListView through BindingConfig.setOrderTrackItems and is
            // null when no model is bound.
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setOrderTrackItems(this.mboundView5, userCenterOrderMasterDetailModelOrderTracks);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderID, orderIDToString);
        }
    }

    public static ActivityOrderTrackBakBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component returned by DataBindingUtil.getDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderTrackBakBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderTrackBakBinding>inflate(inflater, R.layout.activity_order_track_bak, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrderTrackBakBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderTrackBakBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the new root through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.activity_order_track_bak, null, false), bindingComponent);
    }

    public static ActivityOrderTrackBakBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderTrackBakBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from. Any other view, or one with no tag,
        // throws RuntimeException instead of yielding a binding whose casts would fail.
        if (!"layout/activity_order_track_bak_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderTrackBakBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userCenterOrderMasterDetailModel
        flag 1 (0x2L): userCenterOrderMasterDetailModel.inToOrderTime
        flag 2 (0x4L): userCenterOrderMasterDetailModel.orderStateShowStr
        flag 3 (0x8L): null
    flag mapping end*/
}
