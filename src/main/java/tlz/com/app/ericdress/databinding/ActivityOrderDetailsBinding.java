/*
 * Binds the order-details screen's views to two sources of order data and redraws only the parts
 * whose inputs changed. The constructor collects the layout's views in one pass over the
 * hierarchy. setViewModel and setModel store their inputs, raise bits in mDirtyFlags and ask for a
 * rebind, and onFieldChange raises narrower bits when an observed object reports a property
 * change. executeBindings later takes and clears those bits under the object's lock, reads values
 * only for the set bits, and writes text, visibility, listeners and adapter-driven content to the
 * matching views. The model passed to setModel drives only the bottom pay menu and two handlers;
 * the other bound values come from the object held in the view model's OrderDetailData field.
 */
package tlz.com.app.ericdress.databinding;

import android.view.View;

import tlz.com.app.ericdress.R;

/**
 * Extends the data binding base class, which owns the observation slots, rebind scheduling and the
 * root tag; this class supplies the layout-specific view lookup, dirty-bit rules and view writes.
 */
public class ActivityOrderDetailsBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and there are no child
     * bindings for hasPendingBindings to consult.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to fixed slots in the bindings array, so
     * mapBindings can still find those views by id; slots 33 to 37 are filled this way.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each put pairs a layout id with the array index the constructor reads back: for example
        // ftv_prepare_delay_tip lands in bindings[33] and becomes ftvPrepareDelayTip.
        sViewsWithIds.put(R.id.ftv_prepare_delay_tip, 33);
        sViewsWithIds.put(R.id.iv_image_order_status, 34);
        sViewsWithIds.put(R.id.tv_order_detail_track_des, 35);
        sViewsWithIds.put(R.id.tv_order_detail_track_time, 36);
        sViewsWithIds.put(R.id.chackOut, 37);
    }
    // views
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView chackOut;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvPrepareDelayTip;
    public final android.widget.ImageView ivImageOrderStatus;
    public final android.widget.LinearLayout llBottomMenu;
    /**
     * The private mboundView fields are named by their index in the bindings array, so
     * mboundView29 is bindings[29]; they are written only from executeBindings.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView10;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView11;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView12;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView13;
    private final android.widget.LinearLayout mboundView14;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView15;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView16;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView17;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView18;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView19;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView20;
    private final tlz.com.app.ericdress.custom.Ex.ListViewEx mboundView21;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView22;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView23;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView24;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView25;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView27;
    private final android.widget.LinearLayout mboundView28;
    private final tlz.com.app.ericdress.custom.ctrl.CountTextView mboundView29;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView3;
    private final android.widget.LinearLayout mboundView30;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView31;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView4;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView5;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.support.v7.widget.RecyclerView mboundView8;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView9;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView orderID;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvOrderDetailCheckLogistics;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvOrderDetailTrackDes;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvOrderDetailTrackTime;
    // variables
    private tlz.com.app.ericdress.mvvm.viewmodel.OrderDetailsViewModel mViewModel;
    private tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel.OrderDetailModel mDetailmodel;
    /**
     * Observed under local slot 1; its changes raise bit 0x2, which reaches only the pay-menu
     * block of executeBindings.
     */
    private tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel mModel;
    /**
     * Created on the first pass that sees a non-null view model and reused on every later pass.
     */
    private OnClickListenerImpl mViewModelOnClickCancelOrderAndroidViewViewOnClickListener;

    /**
     * Pending-work bits. 0x1: OrderDetailData changed; 0x2: model set or changed; 0x4: field 0 of
     * the held object; 0x10: view model set; 0x20 and 0x200: field 73; 0x40: field 92; 0x80: field
     * 91; 0x100: field 93; 0x400: full refresh. It starts with every bit set and the constructor's
     * invalidateAll replaces that with 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * Used by bind and by DataBindingUtil; the root must already be the inflated order-details
     * layout.
     */
    public ActivityOrderDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observation slots the base class keeps: 0 for OrderDetailData, 1
        // for the model and 2 for the object OrderDetailData holds.
        super(bindingComponent, root, 3);
        // One walk of the view tree fills a 38-slot array, indices 0 to 37, from the layout's
        // binding tags and from the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.chackOut = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[37];
        this.ftvPrepareDelayTip = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[33];
        this.ivImageOrderStatus = (android.widget.ImageView) bindings[34];
        this.llBottomMenu = (android.widget.LinearLayout) bindings[26];
        // Clears the tag marker mapBindings used to locate this view; the same is done for each
        // tagged view below, but not for slots 33 to 37, which were found by id.
        this.llBottomMenu.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (tlz.com.app.ericdress.custom.Ex.ListViewEx) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (tlz.com.app.ericdress.custom.ctrl.CountTextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.support.v7.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderID = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[2];
        this.orderID.setTag(null);
        this.tvOrderDetailCheckLogistics = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[32];
        this.tvOrderDetailCheckLogistics.setTag(null);
        // Slots 35 and 36 come from sViewsWithIds and have no marker tag to clear.
        this.tvOrderDetailTrackDes = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[35];
        this.tvOrderDetailTrackTime = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[36];
        // Attaches this binding to the root so the base class can find it again from the view.
        setRootTag(root);
        // The first bind is scheduled through bit 0x400 instead of running during construction.
        invalidateAll();
    }

    /**
     * Replaces the bits rather than OR-ing into them; 0x400 is part of every mask tested in
     * executeBindings, so the next pass redraws every bound view and any narrower bits pending
     * before are covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    /**
     * Any non-zero bit means a change has not yet been consumed by executeBindings; the check uses
     * the same lock as the setters and executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for callers that know only variable ids: 117 routes to setViewModel, 54 to
     * setDetailmodel and 87 to setModel, and any other id stores nothing and returns false. A
     * value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (117 == variableId) {
            setViewModel((tlz.com.app.ericdress.mvvm.viewmodel.OrderDetailsViewModel) variable);
        }
        else if (54 == variableId) {
            setDetailmodel((tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel.OrderDetailModel) variable);
        }
        else if (87 == variableId) {
            setModel((tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, raises 0x10, notifies listeners of this binding under id 117 and
     * schedules a rebind; the next pass re-reads OrderDetailData and moves observation slots 0 and
     * 2 onto the new objects.
     */
    public void setViewModel(tlz.com.app.ericdress.mvvm.viewmodel.OrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.mvvm.viewmodel.OrderDetailsViewModel getViewModel() {
        return mViewModel;
    }
    public void setDetailmodel(tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel.OrderDetailModel Detailmodel) {
        this.mDetailmodel = Detailmodel;
    }
    public tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel.OrderDetailModel getDetailmodel() {
        return mDetailmodel;
    }
    /**
     * Moves observation slot 1 from the previous model to this one before storing it, so later
     * changes on the old object stop marking this binding dirty; a null model simply drops the
     * observation.
     */
    public void setModel(tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel Model) {
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x402 mask, so a new model redraws the pay menu
            // visibility and the two model-fed handlers and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel getModel() {
        return mModel;
    }

    /**
     * Called by the base class when an observed object reports a change; localFieldId is the slot
     * given to updateRegistration (0, 1 or 2). A true result tells the base class to schedule a
     * rebind; an unknown slot or field id returns false and nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderDetailData((android.databinding.ObservableField<tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel>) object, fieldId);
            case 1 :
                return onChangeModel((tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel) object, fieldId);
            case 2 :
                return onChangeUserCenterOrderMasterDetailModelViewModelOrderDetailData((tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderDetailData(android.databinding.ObservableField<tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel> ViewModelOrderDetailData, int fieldId) {
        // Only field id 0 is handled; it raises 0x1, which lies inside the 0x7f5 mask, so the next
        // pass re-reads the held object and moves slot 2 onto it.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModel(tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel Model, int fieldId) {
        // Only field id 0 counts for the model; a change reported under any other id returns false
        // and leaves the pay menu as it is.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserCenterOrderMasterDetailModelViewModelOrderDetailData(tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel UserCenterOrderMasterDetailModelViewModelOrderDetailData, int fieldId) {
        // Field ids on the held object map to narrow bits so one property change redraws only its
        // own views. For example, field 73 raises 0x220: in executeBindings 0x20 meets the 0x435
        // mask and redraws the order time in mboundView3, and 0x200 meets 0x615 and refreshes
        // mboundView29, while the 0x415 address and price block is skipped. Field 0 raises 0x4,
        // which every data mask contains, so it redraws every view fed by this object.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // 0x40 is tested only by the 0x455 mask, which rewrites the order state text in
            // mboundView4.
            case 92: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // 0x80 is tested only by the 0x495 mask, which rewrites the text of mboundView6.
            case 91: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // 0x100 is tested only by the 0x515 mask, which refreshes the track list in
            // mboundView8 and the handler on tvOrderDetailCheckLogistics.
            case 93: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 73: {
                synchronized(this) {
                    mDirtyFlags |= 0x220L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one pass over the pending bits: every needed input is read into locals first, then only
     * the views whose mask meets the bits are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving while views
            // are being written raises fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each write block below tests the same mask as the read that fills its locals, so a local
        // left at its initial value by a skipped read is never written to a view.
        int billAddress1Visibility = 0;
        java.lang.String modelOrderID = null;
        java.lang.String modelShownDiscount = null;
        android.view.View.OnClickListener viewModelOnClickCancelOrder = null;
        java.lang.String orderNOString = null;
        java.lang.String modelOrderStateShowStr = null;
        java.lang.String shipAddress1 = null;
        java.lang.String shipTaxID = null;
        java.lang.String showShipTaxID = null;
        java.lang.Boolean modelIsShowPayNow = null;
        java.lang.String modelInToOrderTime = null;
        int modelIsShowPayNowVisibility = 0;
        java.lang.String modelShowPayPrice = null;
        java.lang.String billCityCNCD = null;
        android.databinding.ObservableField<tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel> viewModelOrderDetailData = null;
        int shipTaxIDVisibility = 0;
        java.lang.String modelShowRealCurrentPayPrice = null;
        int presaleInfoVisibility = 0;
        int shipAddress2Visibility = 0;
        java.lang.String shipAddress2 = null;
        // Both inputs are read once into locals so the whole pass works on one pair even if a
        // setter replaces a field meanwhile.
        tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel model = mModel;
        java.lang.String modelShownOriginalProductTotalPrice = null;
        java.lang.String orderTime = null;
        java.lang.String modelShownRealCurrentShippingPayPrice = null;
        java.util.ArrayList<tlz.com.app.ericdress.models.ResultModel.OrderTrackPackModel> modelOrderTrackPackModelList = null;
        java.lang.String billAddress2 = null;
        java.util.List<tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel.OrderDetailModel> modelOrderDetails = null;
        java.lang.String billNamePhone = null;
        java.lang.String dispatcherName = null;
        tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel viewModelOrderDetailDataGet = null;
        int billAddress2Visibility = 0;
        java.lang.String modelOrderStateOperation = null;
        java.lang.String shipNamePhone = null;
        tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel.OrderAddressModel modelOrderAddressInfo = null;
        java.lang.String billAddress1 = null;
        java.lang.String overTimeInToOrderTime = null;
        java.lang.String shipCityCNCD = null;
        tlz.com.app.ericdress.mvvm.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
        boolean modelIsShowPresaleInfo = false;

        // Bits 0x400 or 0x2 rebuild the pay-menu values from mModel alone; the view model plays no
        // part here.
        if ((dirtyFlags & 0x402L) != 0) {

                if (model != null) {
                    // read model.isShowPayNow
                    modelIsShowPayNow = model.getIsShowPayNow();
                }
                // safeUnbox turns a null Boolean, whether from a null model or an unset flag, into
                // false, so the bottom menu becomes GONE instead of unboxing null.
                boolean safeUnboxModelIsShowPayNow = android.databinding.DynamicUtil.safeUnbox(modelIsShowPayNow);
            // The high bits OR-ed in here and in the later branches only mark which side of a
            // condition was taken, and they live in the local copy alone.
            if((dirtyFlags & 0x402L) != 0) {
                if(safeUnboxModelIsShowPayNow) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read model.isShowPayNow ? View.VISIBLE : View.GONE
                modelIsShowPayNowVisibility = ((safeUnboxModelIsShowPayNow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x7f5 is the union of every low bit except 0x2 and 0x8, so any change touching the view
        // model or its data re-reads OrderDetailData and its held object before the narrower masks
        // below choose what to refresh.
        if ((dirtyFlags & 0x7f5L) != 0) {

            // With a null view model viewModelOnClickCancelOrder stays null, so the write under
            // 0x410 gives mboundView6 a null click listener.
            if ((dirtyFlags & 0x410L) != 0 && viewModel != null) {
                // the click listener is cached and rebound to the current view model
                OnClickListenerImpl listenerImpl;
                if (mViewModelOnClickCancelOrderAndroidViewViewOnClickListener == null) {
                    listenerImpl = new OnClickListenerImpl();
                    mViewModelOnClickCancelOrderAndroidViewViewOnClickListener = listenerImpl;
                } else {
                    listenerImpl = mViewModelOnClickCancelOrderAndroidViewViewOnClickListener;
                }
                // setValue returns the same listener now pointing at this view model; it returns
                // null only for a null view model, which the test above has excluded.
                viewModelOnClickCancelOrder = listenerImpl.setValue(viewModel);
            }

                if (viewModel != null) {
                    // read viewModel.OrderDetailData
                    viewModelOrderDetailData = viewModel.OrderDetailData;
                }
                // Re-registering slot 0 on every pass moves observation to the current
                // OrderDetailData field, or drops it when the view model is null.
                updateRegistration(0, viewModelOrderDetailData);
                if (viewModelOrderDetailData != null) {
                    // read viewModel.OrderDetailData.get()
                    viewModelOrderDetailDataGet = viewModelOrderDetailData.get();
                }
                // Slot 2 follows whichever object the field holds now, so after a new object is
                // set, property changes on the old one stop raising bits.
                updateRegistration(2, viewModelOrderDetailDataGet);

            // 0x415 is the broad data mask (full refresh, new view model, new held object or its
            // field 0); it feeds the address, price, item list, presale and order-number views.
            if ((dirtyFlags & 0x415L) != 0) {

                // When OrderDetailData is empty these locals stay null and the presale flag stays
                // false, so the StringUtil calls below receive null arguments.
                if (viewModelOrderDetailDataGet != null) {
                    // read viewModel.OrderDetailData.get().orderID
                    modelOrderID = viewModelOrderDetailDataGet.getOrderID();
                    // read viewModel.OrderDetailData.get().shownDiscount
                    modelShownDiscount = viewModelOrderDetailDataGet.getShownDiscount();
                    // read viewModel.OrderDetailData.get().showPayPrice
                    modelShowPayPrice = viewModelOrderDetailDataGet.getShowPayPrice();
                    // read viewModel.OrderDetailData.get().showRealCurrentPayPrice()
                    modelShowRealCurrentPayPrice = viewModelOrderDetailDataGet.showRealCurrentPayPrice();
                    // read viewModel.OrderDetailData.get().shownOriginalProductTotalPrice
                    modelShownOriginalProductTotalPrice = viewModelOrderDetailDataGet.getShownOriginalProductTotalPrice();
                    // read viewModel.OrderDetailData.get().shownRealCurrentShippingPayPrice
                    modelShownRealCurrentShippingPayPrice = viewModelOrderDetailDataGet.getShownRealCurrentShippingPayPrice();
                    // read viewModel.OrderDetailData.get().orderDetails
                    modelOrderDetails = viewModelOrderDetailDataGet.getOrderDetails();
                    // read viewModel.OrderDetailData.get().dispatcherName
                    dispatcherName = viewModelOrderDetailDataGet.getDispatcherName();
                    // read viewModel.OrderDetailData.get().orderAddressInfo
                    modelOrderAddressInfo = viewModelOrderDetailDataGet.getOrderAddressInfo();
                    // read viewModel.OrderDetailData.get().isShowPresaleInfo
                    modelIsShowPresaleInfo = viewModelOrderDetailDataGet.IsShowPresaleInfo();
                }
            if((dirtyFlags & 0x415L) != 0) {
                if(modelIsShowPresaleInfo) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read StringUtil.orderNOString(viewModel.OrderDetailData.get().orderID)
                orderNOString = tlz.com.app.ericdress.common.utils.StringUtil.orderNOString(modelOrderID);
                // read StringUtil.showShipTaxID(viewModel.OrderDetailData.get().orderAddressInfo)
                showShipTaxID = tlz.com.app.ericdress.common.utils.StringUtil.showShipTaxID(modelOrderAddressInfo);
                // read StringUtil.BillCityCNCD(viewModel.OrderDetailData.get().orderAddressInfo)
                billCityCNCD = tlz.com.app.ericdress.common.utils.StringUtil.BillCityCNCD(modelOrderAddressInfo);
                // read StringUtil.BillNamePhone(viewModel.OrderDetailData.get().orderAddressInfo)
                billNamePhone = tlz.com.app.ericdress.common.utils.StringUtil.BillNamePhone(modelOrderAddressInfo);
                // read StringUtil.ShipNamePhone(viewModel.OrderDetailData.get().orderAddressInfo)
                shipNamePhone = tlz.com.app.ericdress.common.utils.StringUtil.ShipNamePhone(modelOrderAddressInfo);
                // read StringUtil.ShipCityCNCD(viewModel.OrderDetailData.get().orderAddressInfo)
                shipCityCNCD = tlz.com.app.ericdress.common.utils.StringUtil.ShipCityCNCD(modelOrderAddressInfo);

                // read viewModel.OrderDetailData.get().isShowPresaleInfo ? View.VISIBLE : View.GONE
                presaleInfoVisibility = ((modelIsShowPresaleInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // A null address object leaves all five address strings null; TextUtils.isEmpty
                // treats null as empty, so the tax id, second ship line, both bill lines and the
                // bill block all become GONE.
                if (modelOrderAddressInfo != null) {
                    // read viewModel.OrderDetailData.get().orderAddressInfo.shipAddress1
                    shipAddress1 = modelOrderAddressInfo.getShipAddress1();
                    // read viewModel.OrderDetailData.get().orderAddressInfo.shipTaxID
                    shipTaxID = modelOrderAddressInfo.getShipTaxID();
                    // read viewModel.OrderDetailData.get().orderAddressInfo.shipAddress2
                    shipAddress2 = modelOrderAddressInfo.getShipAddress2();
                    // read viewModel.OrderDetailData.get().orderAddressInfo.billAddress2
                    billAddress2 = modelOrderAddressInfo.getBillAddress2();
                    // read viewModel.OrderDetailData.get().orderAddressInfo.billAddress1
                    billAddress1 = modelOrderAddressInfo.getBillAddress1();
                }

                // read TextUtils.isEmpty(viewModel.OrderDetailData.get().orderAddressInfo.shipTaxID)
                boolean shipTaxIDEmpty = android.text.TextUtils.isEmpty(shipTaxID);
                // read TextUtils.isEmpty(viewModel.OrderDetailData.get().orderAddressInfo.shipAddress2)
                boolean shipAddress2Empty = android.text.TextUtils.isEmpty(shipAddress2);
                // read TextUtils.isEmpty(viewModel.OrderDetailData.get().orderAddressInfo.billAddress2)
                boolean billAddress2Empty = android.text.TextUtils.isEmpty(billAddress2);
                // read TextUtils.isEmpty(viewModel.OrderDetailData.get().orderAddressInfo.billAddress1)
                boolean billAddress1Empty = android.text.TextUtils.isEmpty(billAddress1);
            if((dirtyFlags & 0x415L) != 0) {
                if(shipTaxIDEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x415L) != 0) {
                if(shipAddress2Empty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x415L) != 0) {
                if(billAddress2Empty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x415L) != 0) {
                if(billAddress1Empty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read TextUtils.isEmpty(viewModel.OrderDetailData.get().orderAddressInfo.shipTaxID) ? View.GONE : View.VISIBLE
                shipTaxIDVisibility = ((shipTaxIDEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(viewModel.OrderDetailData.get().orderAddressInfo.shipAddress2) ? View.GONE : View.VISIBLE
                shipAddress2Visibility = ((shipAddress2Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(viewModel.OrderDetailData.get().orderAddressInfo.billAddress2) ? View.GONE : View.VISIBLE
                billAddress2Visibility = ((billAddress2Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(viewModel.OrderDetailData.get().orderAddressInfo.billAddress1) ? View.GONE : View.VISIBLE
                billAddress1Visibility = ((billAddress1Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // These narrower reads repeat only when their own field bit or a broad data bit is
            // set, and only when the held object exists; otherwise the value stays null and its
            // view gets null text.
            if((dirtyFlags & 0x455L) != 0 && viewModelOrderDetailDataGet != null) {
                    // read viewModel.OrderDetailData.get().orderStateShowStr
                    modelOrderStateShowStr = viewModelOrderDetailDataGet.getOrderStateShowStr();
            }
            // orderDateString is still called when the held object is null, with null as its
            // argument.
            if((dirtyFlags & 0x435L) != 0) {
                if (viewModelOrderDetailDataGet != null) {
                    // read viewModel.OrderDetailData.get().inToOrderTime
                    modelInToOrderTime = viewModelOrderDetailDataGet.getInToOrderTime();
                }
                    // read StringUtil.orderDateString(viewModel.OrderDetailData.get().inToOrderTime)
                    orderTime = tlz.com.app.ericdress.common.utils.StringUtil.orderDateString(modelInToOrderTime);
            }
            if((dirtyFlags & 0x515L) != 0 && viewModelOrderDetailDataGet != null) {
                    // read viewModel.OrderDetailData.get().orderTrackPackModelList
                    modelOrderTrackPackModelList = viewModelOrderDetailDataGet.getOrderTrackPackModelList();
            }
            if((dirtyFlags & 0x495L) != 0 && viewModelOrderDetailDataGet != null) {
                    // read viewModel.OrderDetailData.get().orderStateOperation
                    modelOrderStateOperation = viewModelOrderDetailDataGet.getOrderStateOperation();
            }
            // The same inToOrderTime getter again, kept as a separate value under 0x615 so bit
            // 0x200 alone can refresh mboundView29 without the order-time text.
            if ((dirtyFlags & 0x615L) != 0 && viewModelOrderDetailDataGet != null) {
                    // read viewModel.OrderDetailData.get().inToOrderTime
                    overTimeInToOrderTime = viewModelOrderDetailDataGet.getInToOrderTime();
            }
        }

        // The write phase starts here, after all reads; the listener is replaced only when the
        // view model or a full refresh is pending.
        if ((dirtyFlags & 0x410L) != 0) {
                this.mboundView6.setOnClickListener(viewModelOnClickCancelOrder);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            // GONE when the model is null or its pay-now flag is false or unset.
            this.llBottomMenu.setVisibility(modelIsShowPayNowVisibility);
            // Both adapters receive the model itself, which may be null.
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setProceedToPayOnClick(this.mboundView28, model);
            tlz.com.app.ericdress.mvvm.viewmodel.OrderDetailsViewModel.setOrderDetailCheckTrack(this.mboundView30, model);
        }
        if ((dirtyFlags & 0x435L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderTime);
        }
        if ((dirtyFlags & 0x455L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelOrderStateShowStr);
        }

        // Broad refresh of the address, price, item and order-number views from values read under
        // the same 0x415 mask.
        if ((dirtyFlags & 0x415L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, shipAddress1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, shipAddress2);
            this.mboundView11.setVisibility(shipAddress2Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, shipCityCNCD);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, showShipTaxID);
            this.mboundView13.setVisibility(shipTaxIDVisibility);
            this.mboundView14.setVisibility(billAddress1Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, billNamePhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, billAddress1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, billAddress2);
            this.mboundView17.setVisibility(billAddress2Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, billCityCNCD);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, dispatcherName);
            this.mboundView20.setVisibility(presaleInfoVisibility);
            // The item list goes to the ListViewEx exactly as the getter returned it, possibly
            // null.
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setOrderItemss(this.mboundView21, modelOrderDetails);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, modelShownOriginalProductTotalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, modelShownDiscount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, modelShownRealCurrentShippingPayPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, modelShowRealCurrentPayPrice);
            // One pay-price read is written to two views, mboundView27 and mboundView31.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, modelShowPayPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, modelShowPayPrice);
            // These two adapters receive the whole held object, null when OrderDetailData is
            // empty.
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setLiveMessageOnClick(this.mboundView5, viewModelOrderDetailDataGet);
            tlz.com.app.ericdress.mvvm.viewmodel.OrderDetailsViewModel.setOrderDetailTrack(this.mboundView7, viewModelOrderDetailDataGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, shipNamePhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderID, orderNOString);
        }
        if ((dirtyFlags & 0x615L) != 0) {
            // setOverTime is a static method of the model class and receives the raw inToOrderTime
            // string, not the formatted orderTime.
            tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel.setOverTime(this.mboundView29, overTimeInToOrderTime);
        }
        if ((dirtyFlags & 0x515L) != 0) {
            // The track list feeds both the RecyclerView and the logistics handler, so both follow
            // bit 0x100 together.
            tlz.com.app.ericdress.mvvm.viewmodel.OrderDetailsViewModel.setOrderDetailTrackRecycler(this.mboundView8, modelOrderTrackPackModelList);
            tlz.com.app.ericdress.mvvm.viewmodel.OrderDetailsViewModel.setOrderDetailTrackClick(this.tvOrderDetailCheckLogistics, modelOrderTrackPackModelList);
        }
        if ((dirtyFlags & 0x495L) != 0) {
            // The text of mboundView6 is written under 0x495, separately from its click listener
            // under 0x410.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelOrderStateOperation);
        }
    }

    /**
     * Uses the default component; with attachToRoot the new views join root, otherwise root only
     * supplies layout parameters.
     */
    public static ActivityOrderDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOrderDetailsBinding>inflate(inflater, R.layout.activity_order_details, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and binds the resulting root directly.
     */
    public static ActivityOrderDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent LayoutInflater does not apply the root's layout parameters from the
        // layout file.
        return bind(inflater.inflate(R.layout.activity_order_details, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view using the default component.
     */
    public static ActivityOrderDetailsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, such as the root of a different
        // layout, throws a RuntimeException naming the tag it found.
        if (!"layout/activity_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailsBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that receives clicks; each setValue replaces it.
         */
        private tlz.com.app.ericdress.mvvm.viewmodel.OrderDetailsViewModel value;
        /**
         * Returns this for a non-null view model and null otherwise, so the result can go straight
         * to setOnClickListener.
         */
        public OnClickListenerImpl setValue(tlz.com.app.ericdress.mvvm.viewmodel.OrderDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCancelOrder(arg0); 
        }
    }
}
