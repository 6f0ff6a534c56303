/*
 * Binds the activity_credit_card layout to typed fields and drives them from two variables, a
 * CreditCardViewModel and an Integer payment id. The two included card layouts sit under the flip
 * layout as child bindings and receive the same view model. The setters, and changes to the view
 * model's observed billingAddressDetail field, set bits in mDirtyFlags and request a rebind.
 * executeBindings then masks those bits to pick which updates to run: address text, editor wiring,
 * or the visibility of one row. It always finishes by executing both child bindings. bind checks
 * the root tag before the constructor maps the views.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.Ex.BandCardEditTextEx;
import tlz.com.app.ericdress.custom.Ex.SpringBackScrollViewEx;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.ctrl.ctrlfliplayout.CtrlFlipLayout;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.models.ResultModel.AddressModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;
import tlz.com.app.ericdress.mvvm.viewmodel.CreditCardViewModel;

public class ActivityCreditCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 slots: 0 to 12 hold tagged views of this layout, 13 and 14 hold the two includes, and
        // 15 to 24 hold id-only views from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The includes are children of slot 3, the flip layout. layout_card_front maps to slot 13
        // and layout_card_back to slot 14, so those slots hold child bindings rather than plain
        // views.
        sIncludes.setIncludes(3, 
            new String[] {"layout_card_front", "layout_card_back"},
            new int[] {13, 14},
            new int[] {tlz.com.app.ericdress.R.layout.layout_card_front,
                tlz.com.app.ericdress.R.layout.layout_card_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_main, 15);
        sViewsWithIds.put(R.id.scrollableLayout, 16);
        sViewsWithIds.put(R.id.topLayout, 17);
        sViewsWithIds.put(R.id.editBag, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.srollView, 20);
        sViewsWithIds.put(R.id.saved, 21);
        sViewsWithIds.put(R.id.ftv_click_word, 22);
        sViewsWithIds.put(R.id.pay_container, 23);
        sViewsWithIds.put(R.id.pay, 24);
    }
    // views
    @NonNull
    public final FontTextView address;
    @NonNull
    public final BandCardEditTextEx cardNum;
    @NonNull
    public final LinearLayout contentMain;
    @NonNull
    public final ImageView editBag;
    @NonNull
    public final CtrlFlipLayout flipLayout;
    @NonNull
    public final FontTextView ftvClickWord;
    @NonNull
    public final EditText holderName;
    @NonNull
    public final RelativeLayout keyboardRelativeLayout;
    @Nullable
    private final RelativeLayout mboundView1;
    @Nullable
    private final LinearLayout mboundView10;
    @Nullable
    private final EditText mboundView11;
    @Nullable
    private final LinearLayout mboundView12;
    /**
     * mboundView3 and mboundView31 are the front and back include bindings found under slot 3;
     * they are never null after construction, because invalidateAll and hasPendingBindings call
     * them unconditionally.
     */
    @Nullable
    private final LayoutCardFrontBinding mboundView3;
    @Nullable
    private final LayoutCardBackBinding mboundView31;
    @Nullable
    private final LinearLayout mboundView4;
    @Nullable
    private final LinearLayout mboundView6;
    @Nullable
    private final FontTextView mboundView8;
    @NonNull
    public final FontTextView pay;
    @NonNull
    public final FrameLayout payContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CheckBox saved;
    @NonNull
    public final CtrlHeaderViewPager scrollableLayout;
    @NonNull
    public final SpringBackScrollViewEx srollView;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView tvDate;
    // variables
    @Nullable
    private CreditCardViewModel mCreditCardViewModel;
    @Nullable
    private Integer mMPaymentID;
    /**
     * Starts with all bits set so the binding counts as pending until the constructor's
     * invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public ActivityCreditCardBinding(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // 1 is the number of observable field slots; slot 0 is used for billingAddressDetail in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.address = (FontTextView) bindings[2];
        this.address.setTag(null);
        this.cardNum = (BandCardEditTextEx) bindings[5];
        this.cardNum.setTag(null);
        this.contentMain = (LinearLayout) bindings[15];
        this.editBag = (ImageView) bindings[18];
        this.flipLayout = (CtrlFlipLayout) bindings[3];
        this.flipLayout.setTag(null);
        this.ftvClickWord = (FontTextView) bindings[22];
        this.holderName = (EditText) bindings[7];
        this.holderName.setTag(null);
        this.keyboardRelativeLayout = (RelativeLayout) bindings[0];
        this.keyboardRelativeLayout.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (LayoutCardFrontBinding) bindings[13];
        // Linking the child means a rebind it requests is routed through this binding, so parent
        // and child run in one pass.
        setContainedBinding(this.mboundView3);
        this.mboundView31 = (LayoutCardBackBinding) bindings[14];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (FontTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.pay = (FontTextView) bindings[24];
        this.payContainer = (FrameLayout) bindings[23];
        this.recyclerView = (RecyclerView) bindings[19];
        this.saved = (CheckBox) bindings[21];
        this.scrollableLayout = (CtrlHeaderViewPager) bindings[16];
        this.srollView = (SpringBackScrollViewEx) bindings[20];
        this.topLayout = (LinearLayout) bindings[17];
        this.tvDate = (TextView) bindings[9];
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and each mask tested in executeBindings (0xb,
                // 0xa, 0xc) contains it, so every update runs.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, because this binding executes them at the end of its
        // own pass.
        mboundView3.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either include counts, so this returns true even when this binding's own
        // flags are clear.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Id 9 selects the view model and id 83 the payment id; any other id returns false and changes
     * nothing. A value of the wrong type for a known id fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 9 :
                setCreditCardViewModel((CreditCardViewModel) variable);
                break;
            case 83 :
                setMPaymentID((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }
    public void setCreditCardViewModel(@Nullable CreditCardViewModel CreditCardViewModel) {
        this.mCreditCardViewModel = CreditCardViewModel;
        synchronized(this) {
            // 0x2 marks a new view model. It falls in both mask 0xb (address text) and mask 0xa
            // (editor and include wiring).
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners registered on this binding, separate from the rebind
        // requested next.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public CreditCardViewModel getCreditCardViewModel() {
        return mCreditCardViewModel;
    }
    public void setMPaymentID(@Nullable Integer MPaymentID) {
        this.mMPaymentID = MPaymentID;
        synchronized(this) {
            // 0x4 falls only in mask 0xc, so a new payment id reruns just the visibility of
            // mboundView12.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Nullable
    public Integer getMPaymentID() {
        return mMPaymentID;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one passed to updateRegistration for billingAddressDetail. Changes
        // reported for any other slot are ignored and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCreditCardViewModelBillingAddressDetail((ObservableField<AddressModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreditCardViewModelBillingAddressDetail(ObservableField<AddressModel> CreditCardViewModelBillingAddressDetail, int fieldId) {
        // fieldId 0 means the field's whole value was replaced. Setting 0x1 reruns only the
        // address text, and returning true makes the base class request a rebind.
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
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so a change arriving while the views update sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String creditCardViewModelBillingAddressDetailNoTaxContent = null;
        tlz.com.app.ericdress.mvvm.viewmodel.CreditCardViewModel creditCardViewModel = mCreditCardViewModel;
        boolean javaLangIntegerMPaymentId58 = false;
        java.lang.Integer mPaymentID = mMPaymentID;
        android.databinding.ObservableField creditCardViewModelBillingAddressDetail = null;
        java.lang.Object creditCardViewModelBillingAddressDetailGet = null;

        int javaLangIntegerMPaymentId58Int0 = 0;

        // 0xb is 0x1 | 0x2 | 0x8: a field change, a new view model, or invalidateAll. If the view
        // model, the field or its value is null, noTaxContent stays null and null is what is
        // passed to the address view.
        if ((dirtyFlags & 0xbL) != 0) {
                if (creditCardViewModel != null) {
                    // read creditCardViewModel.billingAddressDetail
                    creditCardViewModelBillingAddressDetail = creditCardViewModel.billingAddressDetail;
                }
            // Points observation slot 0 at the current view model's field, so a later set() on
            // that field reaches onFieldChange. This runs again when the view model is replaced.
            updateRegistration(0, creditCardViewModelBillingAddressDetail);

                if (creditCardViewModelBillingAddressDetail != null) {
                    // read creditCardViewModel.billingAddressDetail.get()
                    creditCardViewModelBillingAddressDetailGet = creditCardViewModelBillingAddressDetail.get();
                }
            // ObservableField is used raw here, so get() returns Object and must be cast. A stored
            // value that is not an AddressModel would throw here.
            AddressModel addressModelCreditCardViewModelBillingAddressDetailGet = (AddressModel) creditCardViewModelBillingAddressDetailGet;

            if (addressModelCreditCardViewModelBillingAddressDetailGet != null) {
                    // read creditCardViewModel.billingAddressDetail.noTaxContent
                    creditCardViewModelBillingAddressDetailNoTaxContent = addressModelCreditCardViewModelBillingAddressDetailGet.getNoTaxContent();
            }
        }


        // 0xc is 0x4 | 0x8. safeUnbox turns a null id into 0, so null counts as not equal to 58.
        // An id of 58 gives View.GONE for mboundView12, and any other id, such as 12, gives
        // View.VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
                // read mPaymentID == 58
                javaLangIntegerMPaymentId58 = (DynamicUtil.safeUnbox(mPaymentID)) == (58);
            if((dirtyFlags & 0xcL) != 0) {
                if(javaLangIntegerMPaymentId58) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read mPaymentID == 58 ? View.GONE : View.VISIBLE
                javaLangIntegerMPaymentId58Int0 = ((javaLangIntegerMPaymentId58) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.address, creditCardViewModelBillingAddressDetailNoTaxContent);
        }
        // 0xa is 0x2 | 0x8, so only a new view model or invalidateAll rewires the editors and
        // includes; a billingAddressDetail change does not. Two different classes named
        // BindingConfig are used: the imported one and the fully qualified one under
        // mvvm.frame.bindingconfig.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingConfig.setBandCardEditText(this.cardNum, creditCardViewModel);
            BindingConfig.setCardNameEditText(this.holderName, creditCardViewModel);
            tlz.com.app.ericdress.mvvm.frame.bindingconfig.BindingConfig.setFocu(this.mboundView10, creditCardViewModel);
            BindingConfig.setCardCVCEditText(this.mboundView11, creditCardViewModel);
                // Handing the view model to the includes only marks them dirty; their views update
                // when executeBindingsOn runs below.
                this.mboundView3.setViewModel(creditCardViewModel);
                this.mboundView31.setViewModel(creditCardViewModel);
            tlz.com.app.ericdress.mvvm.frame.bindingconfig.BindingConfig.setFocu(this.mboundView4, creditCardViewModel);
            tlz.com.app.ericdress.mvvm.frame.bindingconfig.BindingConfig.setFocu(this.mboundView6, creditCardViewModel);
            tlz.com.app.ericdress.mvvm.frame.bindingconfig.BindingConfig.addDataChange(this.mboundView8, creditCardViewModel);
            tlz.com.app.ericdress.mvvm.frame.bindingconfig.BindingConfig.addDataChange(this.tvDate, creditCardViewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView12.setVisibility(javaLangIntegerMPaymentId58Int0);
        }
        // The includes run after receiving the view model above, so they bind the current value in
        // the same pass.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView31);
    }
    @NonNull
    public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil so the layout can be inflated into root and optionally
        // attached.
        return DataBindingUtil.<ActivityCreditCardBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.activity_credit_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates and binds the new root.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.activity_credit_card, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCreditCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreditCardBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_credit_card carries this tag. Any other view throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/activity_credit_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreditCardBinding(bindingComponent, view);
    }
}
