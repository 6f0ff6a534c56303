/*
 * Binds the shopping bag screen's views to a BagViewModel through Android data binding, so the
 * screen follows the model's observable flags and bag details. The constructor maps the inflated
 * views and included layouts into fields and calls invalidateAll to force the first full bind.
 * Observable changes arrive through onFieldChange, which sets dirty bits. executeBindings later
 * consumes those bits to recompute only the affected visibilities and texts, then pushes the same
 * view model into six included layout bindings. A lock on this instance guards the shared
 * dirty-flag word, because change callbacks and the binding pass can interleave.
 */
package tlz.com.app.ericdress;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.custom.Ex.ScrollviewEx;
import tlz.com.app.ericdress.custom.ctrl.CountTextView;
import tlz.com.app.ericdress.custom.ctrl.FontButton;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.databinding.IncludeBagEmptyBinding;
import tlz.com.app.ericdress.databinding.IncludeBagNologinBinding;
import tlz.com.app.ericdress.databinding.IncludeRecyclerviewBinding;
import tlz.com.app.ericdress.databinding.IncludeStatusErrorBinding;
import tlz.com.app.ericdress.databinding.IncludeStatusNetworkerrorBinding;
import tlz.com.app.ericdress.models.ResultModel.ShopCartInnerProductModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;
import tlz.com.app.ericdress.mvvm.view.fragment.BagFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.BagViewModel;

public class Bag extends ViewDataBinding {

    /**
     * Sized to the 27 binding slots passed to mapBindings; the static block records which slots
     * hold included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);

    /**
     * Maps view ids that carry no binding expression to fixed slots 15 to 26, so the constructor
     * can still reach them in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each call names the parent view's slot, then the included layout names, the slots their
        // bindings occupy (9 to 14), and their layout resources; slots 3 and 5 both include the
        // same recyclerview layout.
        sIncludes.setIncludes(3, new String[]{"include_recyclerview"}, new int[]{10}, new int[]{R.layout.include_recyclerview});
        sIncludes.setIncludes(4, new String[]{"include_status_error", "include_status_networkerror", "include_bag_nologin"}, new int[]{12, 13, 14}, new int[]{R.layout.include_status_error, R.layout.include_status_networkerror, R.layout.include_bag_nologin});
        sIncludes.setIncludes(5, new String[]{"include_recyclerview"}, new int[]{11}, new int[]{R.layout.include_recyclerview});
        sIncludes.setIncludes(2, new String[]{"include_bag_empty"}, new int[]{9}, new int[]{R.layout.include_bag_empty});
        // These views get slots but are never updated by executeBindings; they are exposed only as
        // public fields for callers.
        sViewsWithIds.put(R.id.bag_title_bar, 15);
        sViewsWithIds.put(R.id.submitBag, 16);
        sViewsWithIds.put(R.id.textView7, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.ll_coupon_info, 19);
        sViewsWithIds.put(R.id.ftv_coupon_code, 20);
        sViewsWithIds.put(R.id.ftv_coupon_desc, 21);
        sViewsWithIds.put(R.id.push_coupon_time, 22);
        sViewsWithIds.put(R.id.chackOut, 23);
        sViewsWithIds.put(R.id.bagOperation, 24);
        sViewsWithIds.put(R.id.myFavorite, 25);
        sViewsWithIds.put(R.id.Remove, 26);
    }
    // views
    public final Button Remove;
    public final RelativeLayout activityProductDetail;
    public final LinearLayout bagOperation;
    public final LinearLayout bagSubmit;
    public final RelativeLayout bagTitleBar;
    public final FontTextView chackOut;
    public final ImageView editBag;
    public final FrameLayout frameLayot;
    public final FontTextView ftShopcarcount;
    public final FontTextView ftvCouponCode;
    public final FontTextView ftvCouponDesc;
    public final View line;
    public final LinearLayout llCouponInfo;
    /**
     * Scroll container whose visibility is set to VISIBLE exactly when statusLoginAndEmpty is
     * true, the inverse of frameLayot.
     */
    private final ScrollviewEx mboundView2;
    private final IncludeBagEmptyBinding mboundView21;
    /**
     * Pull-to-refresh container shown only while statusNoLoginAndNoEmpty is true.
     */
    private final PtrFrameLayout mboundView3;
    private final IncludeRecyclerviewBinding mboundView31;
    private final IncludeStatusErrorBinding mboundView4;
    private final IncludeStatusNetworkerrorBinding mboundView41;
    private final IncludeBagNologinBinding mboundView42;
    private final IncludeRecyclerviewBinding mboundView5;
    /**
     * Receives the payment price text built from the view model's bag detail.
     */
    private final FontTextView mboundView8;
    public final FontButton myFavorite;
    public final PtrFrameLayout ptrDownLoad;
    public final CountTextView pushCouponTime;
    public final TextView submitBag;
    public final FontTextView textView7;
    // variables
    private BagFragment mFrag;
    /**
     * The one variable the bindings read; every expression in executeBindings depends on it
     * through bit 0x100.
     */
    private BagViewModel mBagViewModel;
    private ShopCartInnerProductModel mShopviewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The constructor's final argument of 7 is the count of observable local field ids, matching
     * cases 0 to 6 in onFieldChange.
     */
    public Bag(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        // Fills one array with views and included bindings at their slot indices; the casts below
        // rely on each slot holding the type the layout declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.Remove = (Button) bindings[26];
        this.activityProductDetail = (RelativeLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings used to find bound views.
        this.activityProductDetail.setTag(null);
        this.bagOperation = (LinearLayout) bindings[24];
        this.bagSubmit = (LinearLayout) bindings[6];
        this.bagSubmit.setTag(null);
        this.bagTitleBar = (RelativeLayout) bindings[15];
        this.chackOut = (FontTextView) bindings[23];
        this.editBag = (ImageView) bindings[1];
        this.editBag.setTag(null);
        this.frameLayot = (FrameLayout) bindings[4];
        this.frameLayot.setTag(null);
        this.ftShopcarcount = (FontTextView) bindings[7];
        this.ftShopcarcount.setTag(null);
        this.ftvCouponCode = (FontTextView) bindings[20];
        this.ftvCouponDesc = (FontTextView) bindings[21];
        this.line = (View) bindings[18];
        this.llCouponInfo = (LinearLayout) bindings[19];
        this.mboundView2 = (ScrollviewEx) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (IncludeBagEmptyBinding) bindings[9];
        // Registering each included binding as contained lets this binding drive its rebinds, as
        // executeBindings does at its end.
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (PtrFrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (IncludeRecyclerviewBinding) bindings[10];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (IncludeStatusErrorBinding) bindings[12];
        setContainedBinding(this.mboundView4);
        this.mboundView41 = (IncludeStatusNetworkerrorBinding) bindings[13];
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (IncludeBagNologinBinding) bindings[14];
        setContainedBinding(this.mboundView42);
        this.mboundView5 = (IncludeRecyclerviewBinding) bindings[11];
        setContainedBinding(this.mboundView5);
        this.mboundView8 = (FontTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.myFavorite = (FontButton) bindings[25];
        this.ptrDownLoad = (PtrFrameLayout) bindings[5];
        this.ptrDownLoad.setTag(null);
        this.pushCouponTime = (CountTextView) bindings[22];
        this.submitBag = (TextView) bindings[16];
        this.textView7 = (FontTextView) bindings[17];
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll dereferences the
        // included bindings.
        invalidateAll();
    }

    /**
     * Setting only bit 0x200 is enough to redo everything, since every mask tested in
     * executeBindings contains 0x200. It is also the only bit that refreshes the cart count text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Included bindings are invalidated too, so a full rebind of this screen also redraws
        // their content.
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        mboundView5.invalidateAll();
        mboundView4.invalidateAll();
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are nonzero or any of the six included
     * bindings has pending work. The own-flag check is made under the lock, and the included
     * bindings are checked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes the three integer variable ids to their setters. Any other id returns false so the
     * caller knows the variable does not belong to this layout. A wrong object type for a known id
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 64 :
                setFrag((BagFragment) variable);
                break;
            case 37 :
                setBagViewModel((BagViewModel) variable);
                break;
            case 108 :
                setShopviewModel((ShopCartInnerProductModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setFrag(BagFragment Frag) {
        mFrag = Frag;
    }
    public BagFragment getFrag() {
        return mFrag;
    }

    /**
     * Bit 0x100 appears in every expression mask, so swapping the view model recomputes all views
     * and re-registers every observable from the new model.
     */
    public void setBagViewModel(BagViewModel BagViewModel) {
        mBagViewModel = BagViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of this binding that the property with id 37 changed, before
        // scheduling the rebind.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public BagViewModel getBagViewModel() {
        return mBagViewModel;
    }

    /**
     * Like setFrag, this only stores the value without marking anything dirty.
     */
    public void setShopviewModel(ShopCartInnerProductModel Shopviewmodel) {
        mShopviewModel = Shopviewmodel;
    }
    public ShopCartInnerProductModel getShopviewModel() {
        return mShopviewModel;
    }

    /**
     * Dispatches on the local field id that updateRegistration assigned in executeBindings: 0
     * network error, 1 bag detail model contents, 2 login-and-empty, 3 no-login-and-no-empty, 4
     * shop view model, 5 empty, 6 bag detail field. Returning true tells the base class to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBagViewModelStatusNetworkError((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeShopCartResultModelBagViewModelBagdetail((ShopCartResultModel) object, fieldId);
            case 2 :
                return onChangeBagViewModelStatusLoginAndEmpty((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeBagViewModelStatusNoLoginAndNoEmpty((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeShopviewModel((ShopCartInnerProductModel) object, fieldId);
            case 5 :
                return onChangeBagViewModelStatusEmpty((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeBagViewModelBagdetail((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the bit. A change reported for a single property
     * id returns false, so no rebind is scheduled for it.
     */
    private boolean onChangeBagViewModelStatusNetworkError(ObservableBoolean BagViewModelStatusNetworkError, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Fires when the ShopCartResultModel held inside bagdetail reports a change, as opposed to
     * bagdetail being pointed at a different object, which is bit 0x40.
     */
    private boolean onChangeShopCartResultModelBagViewModelBagdetail(ShopCartResultModel ShopCartResultModelBagViewModelBagdetail, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBagViewModelStatusLoginAndEmpty(ObservableBoolean BagViewModelStatusLoginAndEmpty, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBagViewModelStatusNoLoginAndNoEmpty(ObservableBoolean BagViewModelStatusNoLoginAndNoEmpty, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShopviewModel(ShopCartInnerProductModel Shopviewmodel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBagViewModelStatusEmpty(ObservableBoolean BagViewModelStatusEmpty, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBagViewModelBagdetail(ObservableField BagViewModelBagdetail, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dirty bits 0x1 to 0x40 mirror local field ids 0 to 6, 0x100 means a new view model and 0x200
     * means invalidateAll. Each block below runs only when its mask shares a bit with the
     * snapshot; for example 0x304 covers statusLoginAndEmpty plus those two global bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so any change reported while the views are being
        // updated sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean bagViewModelStatusNetworkError = null;
        String stringUtilBagPaymentpriceShopCartResultModelBagViewModelBagdetail = null;
        int bagViewModelStatusNoLoginAndNoEmptyViewVISIBLEViewGONE = 0;
        boolean bagViewModelStatusLoginAndEmptyGet = false;
        boolean bagViewModelStatusEmptyGet = false;
        ShopCartResultModel shopCartResultModelBagViewModelBagdetail = null;
        BagViewModel bagViewModel = mBagViewModel;
        boolean bagViewModelStatusNoLoginAndNoEmptyGet = false;
        boolean bagViewModelStatusNetworkErrorGet = false;
        ObservableBoolean bagViewModelStatusLoginAndEmpty = null;
        Object bagViewModelBagdetailGet = null;
        ObservableBoolean bagViewModelStatusNoLoginAndNoEmpty = null;
        int bagViewModelStatusLoginAndEmptyViewGONEViewVISIBLE = 0;
        int bagViewModelStatusLoginAndEmptyViewVISIBLEViewGONE = 0;
        ObservableBoolean bagViewModelStatusEmpty = null;
        ObservableField bagViewModelBagdetail = null;
        int bagViewModelStatusEmptyViewGONEViewVISIBLE = 0;
        int bagViewModelStatusEmptyBooleanTrueBagViewModelStatusNetworkErrorViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x36fL) != 0) {

            if ((dirtyFlags & 0x304L) != 0) {

                    // read bagViewModel.statusLoginAndEmpty
                    if (bagViewModel != null) {
                        // With a null view model the observable stays null and its value falls
                        // back to false, so a missing model resolves to the false branch of each
                        // visibility.
                        bagViewModelStatusLoginAndEmpty = bagViewModel.getStatusLoginAndEmpty();
                    }
                    // Re-registers the listener for slot 2 on whichever observable is current,
                    // dropping the listener on any previous one after a model swap.
                    updateRegistration(2, bagViewModelStatusLoginAndEmpty);
                    if (bagViewModelStatusLoginAndEmpty != null) {
                        bagViewModelStatusLoginAndEmptyGet = bagViewModelStatusLoginAndEmpty.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(bagViewModelStatusLoginAndEmptyGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read bagViewModel.statusLoginAndEmpty.get() ? View.GONE : View.VISIBLE
                    bagViewModelStatusLoginAndEmptyViewGONEViewVISIBLE = ((bagViewModelStatusLoginAndEmptyGet) ? android.view.View.GONE : android.view.View.VISIBLE);
                    // read bagViewModel.statusLoginAndEmpty.get() ? View.VISIBLE : View.GONE
                    bagViewModelStatusLoginAndEmptyViewVISIBLEViewGONE = ((bagViewModelStatusLoginAndEmptyGet) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read bagViewModel.statusNoLoginAndNoEmpty
                    if (bagViewModel != null) {
                        bagViewModelStatusNoLoginAndNoEmpty = bagViewModel.getStatusNoLoginAndNoEmpty();
                    }
                    updateRegistration(3, bagViewModelStatusNoLoginAndNoEmpty);
                    if (bagViewModelStatusNoLoginAndNoEmpty != null) {
                        bagViewModelStatusNoLoginAndNoEmptyGet = bagViewModelStatusNoLoginAndNoEmpty.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(bagViewModelStatusNoLoginAndNoEmptyGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read bagViewModel.statusNoLoginAndNoEmpty.get() ? View.VISIBLE : View.GONE
                    bagViewModelStatusNoLoginAndNoEmptyViewVISIBLEViewGONE = ((bagViewModelStatusNoLoginAndNoEmptyGet) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            if ((dirtyFlags & 0x321L) != 0) {

                    // read bagViewModel.statusEmpty
                    if (bagViewModel != null) {
                        bagViewModelStatusEmpty = bagViewModel.getStatusEmpty();
                    }
                    updateRegistration(5, bagViewModelStatusEmpty);
                    if (bagViewModelStatusEmpty != null) {
                        bagViewModelStatusEmptyGet = bagViewModelStatusEmpty.get();
                    }
                // 0x1000 marks that statusNetworkError must be read below
                if((dirtyFlags & 0x321L) != 0) {
                    if(bagViewModelStatusEmptyGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x320L) != 0) {
                    if(bagViewModelStatusEmptyGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // editBag visibility depends on statusEmpty alone, so it is recomputed for mask
                // 0x320 and ignores the network-error bit 0x1.
                if ((dirtyFlags & 0x320L) != 0) {

                        // read bagViewModel.statusEmpty.get() ? View.GONE : View.VISIBLE
                        bagViewModelStatusEmptyViewGONEViewVISIBLE = ((bagViewModelStatusEmptyGet) ? android.view.View.GONE : android.view.View.VISIBLE);
                }
            }
            if ((dirtyFlags & 0x342L) != 0) {

                    // read bagViewModel.bagdetail
                    if (bagViewModel != null) {
                        // bagdetail is an untyped ObservableField. Its value is cast to
                        // ShopCartResultModel only when non-null, so a null value is passed on as
                        // null.
                        bagViewModelBagdetail = bagViewModel.getBagdetail();
                    }
                    updateRegistration(6, bagViewModelBagdetail);
                    if (bagViewModelBagdetail != null) {
                        bagViewModelBagdetailGet = bagViewModelBagdetail.get();
                    }
                    if (bagViewModelBagdetailGet != null) {
                        shopCartResultModelBagViewModelBagdetail = (ShopCartResultModel) bagViewModelBagdetailGet;
                    }
                    // Registers the model object itself under slot 1, so a change inside it
                    // reaches onFieldChange even when the enclosing field still holds the same
                    // reference.
                    updateRegistration(1, shopCartResultModelBagViewModelBagdetail);

                    // read StringUtil.BagPaymentprice((ShopCartResultModel) bagViewModel.bagdetail.get())
                    stringUtilBagPaymentpriceShopCartResultModelBagViewModelBagdetail = StringUtil.BagPaymentprice(shopCartResultModelBagViewModelBagdetail);
            }
        }
        // Reached only via bit 0x1000 from the statusEmpty block, so network error is read lazily.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read bagViewModel.statusNetworkError
                if (bagViewModel != null) {
                    bagViewModelStatusNetworkError = bagViewModel.getStatusNetworkError();
                }
                updateRegistration(0, bagViewModelStatusNetworkError);
                if (bagViewModelStatusNetworkError != null) {
                    bagViewModelStatusNetworkErrorGet = bagViewModelStatusNetworkError.get();
                }
        }

        if ((dirtyFlags & 0x321L) != 0) {

                // read bagViewModel.statusEmpty.get() ? true : bagViewModel.statusNetworkError.get()
                boolean bagViewModelStatusEmptyBooleanTrueBagViewModelStatusNetworkError = ((bagViewModelStatusEmptyGet) ? true : bagViewModelStatusNetworkErrorGet);
            if((dirtyFlags & 0x321L) != 0) {
                if(bagViewModelStatusEmptyBooleanTrueBagViewModelStatusNetworkError) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read (bagViewModel.statusEmpty.get() ? true : bagViewModel.statusNetworkError.get()) ? View.GONE : View.VISIBLE
                bagViewModelStatusEmptyBooleanTrueBagViewModelStatusNetworkErrorViewGONEViewVISIBLE = ((bagViewModelStatusEmptyBooleanTrueBagViewModelStatusNetworkError) ? android.view.View.GONE : android.view.View.VISIBLE);
        }

        if ((dirtyFlags & 0x321L) != 0) {

            // The submit bar is visible only when the bag is non-empty and there is no network
            // error.
            this.bagSubmit.setVisibility(bagViewModelStatusEmptyBooleanTrueBagViewModelStatusNetworkErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.editBag.setVisibility(bagViewModelStatusEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.frameLayot.setVisibility(bagViewModelStatusLoginAndEmptyViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(bagViewModelStatusLoginAndEmptyViewVISIBLEViewGONE);
        }
        // The cart count comes from a static StringUtil call with no view-model input. It is
        // refreshed only on invalidateAll, never when an observable changes.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setText(this.ftShopcarcount, StringUtil.BagSumSizes());
        }
        // On a model swap or full invalidation, every included layout gets the same view model, so
        // their own bindings read from the same model as this screen.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView21.setViewModel(bagViewModel);
            this.mboundView31.setViewModel(bagViewModel);
            this.mboundView4.setViewModel(bagViewModel);
            this.mboundView41.setViewModel(bagViewModel);
            this.mboundView42.setViewModel(bagViewModel);
            this.mboundView5.setViewModel(bagViewModel);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView3.setVisibility(bagViewModelStatusNoLoginAndNoEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x342L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, stringUtilBagPaymentpriceShopCartResultModelBagViewModelBagdetail);
        }
        // Runs after the setters above, so each included binding binds in this same pass with the
        // view model it was just given.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
    }
    /**
     * Inflates the fragment_bag layout through DataBindingUtil, optionally attaching it to root,
     * with the default binding component.
     */
    public static Bag inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static Bag inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (Bag)DataBindingUtil.<Bag>inflate(inflater, R.layout.fragment_bag, root, attachToRoot, bindingComponent);
    }
    public static Bag inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then wraps the result with bind.
     */
    public static Bag inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_bag, null, false), bindingComponent);
    }
    public static Bag bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root view whose tag matches the layout marker for fragment_bag. Any other
     * view, including one with a null tag, throws a RuntimeException naming the tag found.
     */
    public static Bag bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_bag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Bag(bindingComponent, view);
    }
}
