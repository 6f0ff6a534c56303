/*
 * Binds the "me" screen layout to a MeViewModel. It maps the inflated view tree into typed fields,
 * wires click targets to view-model handlers, and shows the user's last name plus five counters
 * from the view model's user-center data. Setters and observable-change callbacks only set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later reads and clears those bits under a lock
 * and redraws only the groups whose bits are set. Bits 0x10 and 0x20 rebuild every click handler
 * and the name, while bits 0x1 and 0x2 refresh only the counters. The included invite-guide
 * binding is invalidated, queried and executed together with this one, so it keeps pace with the
 * parent.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.Ex.CircleImageViewEx;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.models.ResultModel.LoginUserExtend;
import tlz.com.app.ericdress.models.ResultModel.UserCenterResultModel;
import tlz.com.app.ericdress.mvvm.view.fragment.MeFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;
import tlz.com.app.ericdress.mvvm.viewmodel.MeViewModel;

/**
 * Public final fields expose views that carry an id; private mboundView fields are views reached
 * only through binding expressions, named by their slot in the bindings array.
 */
public class FragmentMeBinding extends ViewDataBinding  {

    /**
     * Describes the one included layout, so mapBindings builds a child binding for slot 20 instead
     * of returning a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that have an id but no expression; slots 21 to 37 follow
     * the expression slots 0 to 20, giving 38 in all.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 38 is the total slot count and must match the array size requested from mapBindings in
        // the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // Index 0 is the root FrameLayout, which hosts the include; the include's binding lands in
        // slot 20.
        sIncludes.setIncludes(0, 
            new String[] {"include_invite_guide"},
            new int[] {20},
            new int[] {R.layout.include_invite_guide});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollableLayout, 21);
        sViewsWithIds.put(R.id.ll_no_login, 22);
        sViewsWithIds.put(R.id.ll_login, 23);
        sViewsWithIds.put(R.id.ftv_user_first_name, 24);
        sViewsWithIds.put(R.id.ll_menu_middle, 25);
        sViewsWithIds.put(R.id.awaitingPayment, 26);
        sViewsWithIds.put(R.id.awaCnt, 27);
        sViewsWithIds.put(R.id.awaitingShipped, 28);
        sViewsWithIds.put(R.id.awaitingReceipt, 29);
        sViewsWithIds.put(R.id.awaitingReview, 30);
        sViewsWithIds.put(R.id.fontTextView4, 31);
        sViewsWithIds.put(R.id.review, 32);
        sViewsWithIds.put(R.id.address, 33);
        sViewsWithIds.put(R.id.help, 34);
        sViewsWithIds.put(R.id.invite_container, 35);
        sViewsWithIds.put(R.id.tab_layout, 36);
        sViewsWithIds.put(R.id.view_pager, 37);
    }
    public final ImageView address;
    public final TextView awaCnt;
    public final ImageView awaitingPayment;
    public final ImageView awaitingReceipt;
    public final ImageView awaitingReview;
    public final ImageView awaitingShipped;
    public final CircleImageViewEx civHead;
    public final FontTextView coupons;
    public final FontTextView fontTextView4;
    public final FontTextView ftvLogin;
    public final FontTextView ftvRegister;
    public final FontTextView ftvUserFirstName;
    public final ImageView help;
    public final IncludeInviteGuideBinding includeInviteGuide;
    public final LinearLayout inviteContainer;
    public final LinearLayout llLogin;
    public final LinearLayout llMenuMiddle;
    public final LinearLayout llNoLogin;
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    private final RelativeLayout mboundView10;
    private final TextView mboundView11;
    private final RelativeLayout mboundView12;
    private final TextView mboundView13;
    private final RelativeLayout mboundView14;
    private final TextView mboundView15;
    private final RelativeLayout mboundView16;
    private final RelativeLayout mboundView18;
    private final RelativeLayout mboundView19;
    private final ImageView mboundView2;
    private final FontTextView mboundView6;
    private final RelativeLayout mboundView7;
    private final RelativeLayout mboundView8;
    private final TextView mboundView9;
    public final ImageView review;
    public final CtrlHeaderViewPager scrollableLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Source of every click handler, the last name and the counters; replacing it through
     * setMeViewModel sets bit 0x10.
     */
    private MeViewModel mMeViewModel;
    /**
     * Stored and returned only: setFrag sets no dirty bit and schedules no rebind.
     */
    private MeFragment mFrag;
    /**
     * Each listener object is created on the first pass with a non-null view model and then kept;
     * later passes only swap the view model it forwards to.
     */
    private OnClickListenerImpl11 mSettingListener;
    private OnClickListenerImpl10 mAddressListener;
    private OnClickListenerImpl5 mReviewListener;
    private OnClickListenerImpl2 mReceiptListener;
    private OnClickListenerImpl9 mPaymentListener;
    private OnClickListenerImpl4 mRegisterListener;
    private OnClickListenerImpl mShippedListener;
    private OnClickListenerImpl7 mOrdersListener;
    private OnClickListenerImpl6 mUserInfoListener;
    private OnClickListenerImpl8 mMessageListener;
    private OnClickListenerImpl1 mCouponsListener;
    private OnClickListenerImpl3 mHelpListener;
    /**
     * Pending work as bits: 0x1 model fields, 0x2 observable holder, 0x4 included binding, 0x10
     * view model replaced, 0x20 full invalidation. The initial -1 reads as all dirty until
     * invalidateAll in the constructor assigns 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * Reached through bind or inflate, which check the root tag before constructing.
     */
    public FragmentMeBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable registrations this binding keeps, matching the three cases
        // in onFieldChange.
        super(bindingComponent, root, 3);
        // Returns one object per slot, views for plain slots and a child binding for slot 20, at
        // the indices set up in sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.address = (ImageView) bindings[33];
        this.awaCnt = (TextView) bindings[27];
        this.awaitingPayment = (ImageView) bindings[26];
        this.awaitingReceipt = (ImageView) bindings[29];
        this.awaitingReview = (ImageView) bindings[30];
        this.awaitingShipped = (ImageView) bindings[28];
        this.civHead = (CircleImageViewEx) bindings[5];
        // mapBindings finds expression views by tag; clearing it afterwards leaves the tag free
        // once the binding holds a typed reference. The same applies to each setTag(null) below.
        this.civHead.setTag(null);
        this.coupons = (FontTextView) bindings[17];
        this.coupons.setTag(null);
        this.fontTextView4 = (FontTextView) bindings[31];
        this.ftvLogin = (FontTextView) bindings[3];
        this.ftvLogin.setTag(null);
        this.ftvRegister = (FontTextView) bindings[4];
        this.ftvRegister.setTag(null);
        this.ftvUserFirstName = (FontTextView) bindings[24];
        this.help = (ImageView) bindings[34];
        this.includeInviteGuide = (IncludeInviteGuideBinding) bindings[20];
        // Registers the include as a child of this binding.
        setContainedBinding(this.includeInviteGuide);
        this.inviteContainer = (LinearLayout) bindings[35];
        this.llLogin = (LinearLayout) bindings[23];
        this.llMenuMiddle = (LinearLayout) bindings[25];
        this.llNoLogin = (LinearLayout) bindings[22];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (FontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.review = (ImageView) bindings[32];
        this.scrollableLayout = (CtrlHeaderViewPager) bindings[21];
        this.tabLayout = (TabLayout) bindings[36];
        this.viewPager = (ViewPager) bindings[37];
        // Stores this binding on the root view so a later lookup from the root returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets all listeners, the name and the
        // counters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and change callbacks may write while
        // executeBindings reads it.
        synchronized(this) {
                // Assigns rather than ORs: 0x20 lies in both the 0x30 and 0x33 masks, so this bit
                // alone makes every group redraw.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the included binding as well, so it also redraws on the next pass.
        includeInviteGuide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeInviteGuide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setMeViewModel((MeViewModel) variable);
        }
        else if (64 == variableId) {
            setFrag((MeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x10, notifies property 14 and schedules a pass. A null view
     * model is allowed: the pass then removes the click handlers, sets the name to null and shows
     * zero counts.
     */
    public void setMeViewModel(MeViewModel MeViewModel) {
        this.mMeViewModel = MeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public MeViewModel getMeViewModel() {
        return mMeViewModel;
    }
    public void setFrag(MeFragment Frag) {
        this.mFrag = Frag;
    }
    public MeFragment getFrag() {
        return mFrag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserCenterResultModel((UserCenterResultModel) object, fieldId);
            case 1 :
                return onChangeMeViewModelUserCenterData((ObservableField<UserCenterResultModel>) object, fieldId);
            case 2 :
                return onChangeIncludeInviteGuide((IncludeInviteGuideBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserCenterResultModel(UserCenterResultModel UserCenterResultModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and schedules nothing.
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
    private boolean onChangeMeViewModelUserCenterData(ObservableField<UserCenterResultModel> MeViewModelUserCenterData, int fieldId) {
        // Same rule for the holder: fieldId 0 sets bit 0x2, which refreshes the counters without
        // touching the listeners.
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
    private boolean onChangeIncludeInviteGuide(IncludeInviteGuideBinding IncludeInviteGuide, int fieldId) {
        // fieldId 0 from the include sets bit 0x4. That bit is in neither mask below, so only
        // executeBindingsOn for the include does work.
        switch (fieldId) {
            case 0: {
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
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it in one locked step means a change arriving mid-pass
        // sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The null and zero defaults below are what the views receive when the view model or its
        // data is missing.
        long evaluationCount = 0;
        String myMeViewModelUserInfoExtendLastName = null;
        UserCenterResultModel myMeViewModelUserCenterDataGet = null;
        ObservableField<UserCenterResultModel> MeViewModelUserCenterData = null;
        MeViewModel MeViewModel = mMeViewModel;
        LoginUserExtend MeViewModelUserInfoExtend = null;
        OnClickListenerImpl9 paymentClickListener = null;
        OnClickListenerImpl5 reviewClickListener = null;
        OnClickListenerImpl shippedClickListener = null;
        OnClickListenerImpl7 ordersClickListener = null;
        OnClickListenerImpl10 addressClickListener = null;
        OnClickListenerImpl8 messageClickListener = null;
        long receiptCount = 0;
        long awaitingCount = 0;
        long shippingCount = 0;
        OnClickListenerImpl3 helpClickListener = null;
        OnClickListenerImpl6 userInfoClickListener = null;
        OnClickListenerImpl4 registerClickListener = null;
        OnClickListenerImpl1 couponsClickListener = null;
        long vaildCouponCount = 0;
        OnClickListenerImpl11 settingClickListener = null;
        OnClickListenerImpl2 receiptClickListener = null;

        // 0x33 joins the view-model bits (0x10, 0x20) and the data bits (0x1, 0x2). Example: flags
        // 0x2 from a new holder value pass this test, but 0x2 & 0x30 is 0, so the listener block
        // inside is skipped.
        if ((dirtyFlags & 0x33L) != 0) {


            // Only a replaced view model or a full invalidation rebuilds listeners and the name.
            if ((dirtyFlags & 0x30L) != 0) {
                    // With a null view model every listener local stays null, so the views below
                    // lose their click handlers.
                    if (MeViewModel != null) {
                        // read meViewModel.userInfoExtend
                        MeViewModelUserInfoExtend = MeViewModel.getUserInfoExtend();
                        // read meViewModel::onClickShipped
                        shippedClickListener = (((mShippedListener == null) ? (mShippedListener = new OnClickListenerImpl()) : mShippedListener).setValue(MeViewModel));
                        // read meViewModel::onClickCoupons
                        couponsClickListener = (((mCouponsListener == null) ? (mCouponsListener = new OnClickListenerImpl1()) : mCouponsListener).setValue(MeViewModel));
                        // read meViewModel::onClickReceipt
                        receiptClickListener = (((mReceiptListener == null) ? (mReceiptListener = new OnClickListenerImpl2()) : mReceiptListener).setValue(MeViewModel));
                        // read meViewModel::onClickHelp
                        helpClickListener = (((mHelpListener == null) ? (mHelpListener = new OnClickListenerImpl3()) : mHelpListener).setValue(MeViewModel));
                        // read meViewModel::register
                        registerClickListener = (((mRegisterListener == null) ? (mRegisterListener = new OnClickListenerImpl4()) : mRegisterListener).setValue(MeViewModel));
                        // read meViewModel::onClickReview
                        reviewClickListener = (((mReviewListener == null) ? (mReviewListener = new OnClickListenerImpl5()) : mReviewListener).setValue(MeViewModel));
                        // read meViewModel::onClickUserInfo
                        userInfoClickListener = (((mUserInfoListener == null) ? (mUserInfoListener = new OnClickListenerImpl6()) : mUserInfoListener).setValue(MeViewModel));
                        // read meViewModel::onClickOrders
                        ordersClickListener = (((mOrdersListener == null) ? (mOrdersListener = new OnClickListenerImpl7()) : mOrdersListener).setValue(MeViewModel));
                        // read meViewModel::onClickMessage
                        messageClickListener = (((mMessageListener == null) ? (mMessageListener = new OnClickListenerImpl8()) : mMessageListener).setValue(MeViewModel));
                        // read meViewModel::onClickPayment
                        paymentClickListener = (((mPaymentListener == null) ? (mPaymentListener = new OnClickListenerImpl9()) : mPaymentListener).setValue(MeViewModel));
                        // read meViewModel::onClickAddress
                        addressClickListener = (((mAddressListener == null) ? (mAddressListener = new OnClickListenerImpl10()) : mAddressListener).setValue(MeViewModel));
                        // read meViewModel::onClickSetting
                        settingClickListener = (((mSettingListener == null) ? (mSettingListener = new OnClickListenerImpl11()) : mSettingListener).setValue(MeViewModel));
                    }


                    // The name stays null when either the view model or its userInfoExtend is
                    // null.
                    if (MeViewModelUserInfoExtend != null) {
                        // read meViewModel.userInfoExtend.lastName
                        myMeViewModelUserInfoExtendLastName = MeViewModelUserInfoExtend.getLastName();
                    }
            }


                // The holder is read again on data-only passes too, because bits 0x1 and 0x2 can
                // be set without the view model changing.
                if (MeViewModel != null) {
                    // read meViewModel.userCenterData
                    MeViewModelUserCenterData = MeViewModel.userCenterData;
                }
                // Points slot 1 at the current holder so its changes set bit 0x2; a null holder
                // drops the earlier registration.
                updateRegistration(1, MeViewModelUserCenterData);


                if (MeViewModelUserCenterData != null) {
                    // read meViewModel.userCenterData.get()
                    myMeViewModelUserCenterDataGet = MeViewModelUserCenterData.get();
                }
                // Slot 0 follows the value inside the holder, so when set replaces the value, the
                // new model is the one observed and its changes set bit 0x1.
                updateRegistration(0, myMeViewModelUserCenterDataGet);


                // With no data present, all five counts stay 0.
                if (myMeViewModelUserCenterDataGet != null) {
                    // read meViewModel.userCenterData.get().vaildCouponCount
                    vaildCouponCount = myMeViewModelUserCenterDataGet.getVaildCouponCount();
                    // read meViewModel.userCenterData.get().shippingCount
                    shippingCount = myMeViewModelUserCenterDataGet.getShippingCount();
                    // read meViewModel.userCenterData.get().evaluationCount
                    evaluationCount = myMeViewModelUserCenterDataGet.getEvaluationCount();
                    // read meViewModel.userCenterData.get().receiptCount
                    receiptCount = myMeViewModelUserCenterDataGet.getReceiptCount();
                    // read meViewModel.userCenterData.get().awaitingCount
                    awaitingCount = myMeViewModelUserCenterDataGet.getAwaitingCount();
                }
        }
        // civHead, ftvLogin and mboundView6 share one user-info listener instance.
        if ((dirtyFlags & 0x30L) != 0) {
            this.civHead.setOnClickListener(userInfoClickListener);
            this.ftvLogin.setOnClickListener(userInfoClickListener);
            this.ftvRegister.setOnClickListener(registerClickListener);
            this.mboundView1.setOnClickListener(settingClickListener);
            this.mboundView10.setOnClickListener(shippedClickListener);
            this.mboundView12.setOnClickListener(receiptClickListener);
            this.mboundView14.setOnClickListener(reviewClickListener);
            this.mboundView16.setOnClickListener(couponsClickListener);
            this.mboundView18.setOnClickListener(addressClickListener);
            this.mboundView19.setOnClickListener(helpClickListener);
            this.mboundView2.setOnClickListener(messageClickListener);
            this.mboundView6.setOnClickListener(userInfoClickListener);
            // mboundView6 shows only the last name and also opens user info on click.
            TextViewBindingAdapter.setText(this.mboundView6, myMeViewModelUserInfoExtendLastName);
            this.mboundView7.setOnClickListener(ordersClickListener);
            this.mboundView8.setOnClickListener(paymentClickListener);
        }
        // Example: flags 0x1 after a model property change pass here and refresh the coupon image
        // and the four badges, while the listeners keep their earlier values.
        if ((dirtyFlags & 0x33L) != 0) {
            BindingConfig.setCouponImageRes(this.coupons, vaildCouponCount);
            // Each count goes to one badge: shipping to mboundView11, receipt to 13, evaluation to
            // 15 and awaiting to 9, all through the same setMessageUnread adapter.
            BindingConfig.setMessageUnread(this.mboundView11, shippingCount);
            BindingConfig.setMessageUnread(this.mboundView13, receiptCount);
            BindingConfig.setMessageUnread(this.mboundView15, evaluationCount);
            BindingConfig.setMessageUnread(this.mboundView9, awaitingCount);
        }
        // Runs the include's pending bindings on every pass, including a pass where only bit 0x4
        // was set and nothing above ran.
        executeBindingsOn(includeInviteGuide);
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated view is added to root.
     */
    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for this layout resource, which is why the cast
        // to FragmentMeBinding holds.
        return (FragmentMeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }
    public static FragmentMeBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so parent layout params are not applied, then
        // passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_me, null, false), bindingComponent);
    }
    public static FragmentMeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals the layout tag for fragment_me is accepted; any other view
        // throws, with its actual tag in the message.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl11 implements View.OnClickListener{
        /**
         * Every listener class below follows this pattern: one MeViewModel field, set through
         * setValue, and onClick forwards the clicked view to a single view-model method.
         */
        private MeViewModel value;
        /**
         * Returns null for a null view model, so setOnClickListener then receives null and the
         * view loses its handler; otherwise it returns this, so it can be used inline in the
         * binding pass.
         */
        public OnClickListenerImpl11 setValue(MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the settings handler; bound to mboundView1.
            this.value.onClickSetting(arg0); 
        }
    }
    public static class OnClickListenerImpl10 implements View.OnClickListener{
        private MeViewModel value;
        /**
         * Same null-to-null rule as the settings listener.
         */
        public OnClickListenerImpl10 setValue(MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to mboundView18, forwarding to the address handler.
            this.value.onClickAddress(arg0); 
        }
    }
    public static class OnClickListenerImpl9 implements View.OnClickListener{
        private MeViewModel value;
        public OnClickListenerImpl9 setValue(MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to mboundView8, forwarding to the payment handler.
            this.value.onClickPayment(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements View.OnClickListener{
        private MeViewModel value;
        public OnClickListenerImpl8 setValue(MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to mboundView2, forwarding to the message handler.
            this.value.onClickMessage(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private MeViewModel value;
        public OnClickListenerImpl7 setValue(MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to mboundView7, forwarding to the orders handler.
            this.value.onClickOrders(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private MeViewModel value;
        /**
         * This single instance serves three views, so swapping its view model changes where all
         * three send clicks.
         */
        public OnClickListenerImpl6 setValue(MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Shared by civHead, ftvLogin and mboundView6.
            this.value.onClickUserInfo(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private MeViewModel value;
        public OnClickListenerImpl5 setValue(MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to mboundView14, the row with the evaluation badge.
            this.value.onClickReview(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private MeViewModel value;
        public OnClickListenerImpl4 setValue(MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to ftvRegister; calls register rather than an onClick-named handler.
            this.value.register(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private MeViewModel value;
        public OnClickListenerImpl3 setValue(MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to mboundView19, forwarding to the help handler.
            this.value.onClickHelp(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private MeViewModel value;
        public OnClickListenerImpl2 setValue(MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to mboundView12, the row with the receipt badge.
            this.value.onClickReceipt(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MeViewModel value;
        public OnClickListenerImpl1 setValue(MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to mboundView16, forwarding to the coupons handler.
            this.value.onClickCoupons(arg0); 
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MeViewModel value;
        /**
         * Unnumbered class name, same pattern: it serves the shipped row.
         */
        public OnClickListenerImpl setValue(MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to mboundView10, the row with the shipping badge.
            this.value.onClickShipped(arg0); 
        }
    }
}
