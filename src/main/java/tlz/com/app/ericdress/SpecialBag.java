/*
 * Binds the special-bag screen layout to a BagSpecialViewModel. Its observable status flags become
 * show/hide states for the edit icon, submit bar, scroll area, pull-to-refresh container and
 * status frame, and its bag detail becomes the payment price text. Setters and observable
 * callbacks record what changed as bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes a snapshot of those bits, re-reads only the affected observables and pushes the values
 * into the views. The same view model is handed to six included child bindings, which are
 * invalidated, checked for pending work and executed together with this one, and instances come
 * from the static inflate and bind helpers, which require the layout tag checked in bind.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.custom.Ex.ScrollviewEx;
import tlz.com.app.ericdress.custom.ctrl.CountTextView;
import tlz.com.app.ericdress.custom.ctrl.FontButton;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.databinding.IncludeBagSpecialEmptyBinding;
import tlz.com.app.ericdress.databinding.IncludeBagspecialNologinBinding;
import tlz.com.app.ericdress.databinding.IncludeRecyclerviewBinding;
import tlz.com.app.ericdress.databinding.IncludeStatusErrorBinding;
import tlz.com.app.ericdress.databinding.IncludeStatusNetworkerrorBinding;
import tlz.com.app.ericdress.models.ResultModel.ShopCartInnerProductModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;
import tlz.com.app.ericdress.mvvm.view.fragment.BagSpecialFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.BagSpecialViewModel;

/**
 * Holds the views of the fragment_bag_special layout; the public finals are for callers, and the
 * private finals are used only by the binding logic below.
 */
public class SpecialBag extends ViewDataBinding {
    /**
     * Records which slots hold included layouts and under which parent slot each include sits;
     * shared by all instances.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slots (14 to 25), so
     * mapBindings can find them by id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FontButton Remove;
    public final LinearLayout bagOperation;
    public final LinearLayout bagSubmit;
    public final RelativeLayout bagTitleBar;
    public final FontTextView chackOut;
    private BagSpecialFragment mFragbagSpecial;
    private ShopCartInnerProductModel mShopviewModel;
    private BagSpecialViewModel mSpecialbagViewModel;
    public final ImageView editBag;
    public final FrameLayout frameLayot;
    public final FontTextView ftvCouponCode;
    public final FontTextView ftvCouponDesc;
    /**
     * Bit set of pending work: bits 0 to 6 match the local fields in onFieldChange, bit 8 (256)
     * means the view model reference changed and bit 9 (512) means invalidate everything. Every
     * mask tested in executeBindings contains 256 and 512, so either one forces all branches. The
     * starting -1 is replaced by 512 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final View line;
    public final LinearLayout llCouponInfo;
    private final RelativeLayout rootLayout;
    private final ScrollviewEx scrollView;
    private final IncludeBagSpecialEmptyBinding emptyBinding;
    private final PtrFrameLayout ptrContainer;
    private final IncludeRecyclerviewBinding recyclerBinding;
    private final IncludeStatusErrorBinding statusErrorBinding;
    private final IncludeStatusNetworkerrorBinding statusNetworkErrorBinding;
    private final IncludeBagspecialNologinBinding noLoginBinding;
    private final IncludeRecyclerviewBinding recyclerViewBinding;
    private final FontTextView bagPaymentPrice;
    public final FontButton myFavorite;
    public final PtrFrameLayout ptrDownLoad;
    public final CountTextView pushCouponTime;
    public final FontTextView submitBag;
    public final FontTextView textView7;

    static {
        // 26 slots in total: 0 to 7 are tagged views, 8 to 13 are included bindings and 14 to 25
        // are views found by id.
        sIncludes = new IncludedLayouts(26);
        // Slot 2, the scroll view, contains the empty-bag include at slot 8.
        sIncludes.setIncludes(2, new String[]{"include_bag_special_empty"}, new int[]{8}, new int[]{R.layout.include_bag_special_empty});
        sIncludes.setIncludes(5, new String[]{"include_recyclerview"}, new int[]{10}, new int[]{R.layout.include_recyclerview});
        // Slot 4, frameLayot, holds three status includes at slots 11, 12 and 13, so the error,
        // network-error and no-login panels all sit inside the frame whose visibility follows the
        // login-and-empty flag.
        sIncludes.setIncludes(4, new String[]{"include_status_error", "include_status_networkerror", "include_bagspecial_nologin"}, new int[]{11, 12, 13}, new int[]{R.layout.include_status_error, R.layout.include_status_networkerror, R.layout.include_bagspecial_nologin});
        // Slots 3 and 5 each wrap their own copy of the recycler-view include (slots 9 and 10),
        // which is why there are two separate IncludeRecyclerviewBinding fields.
        sIncludes.setIncludes(3, new String[]{"include_recyclerview"}, new int[]{9}, new int[]{R.layout.include_recyclerview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bag_title_bar, 14);
        sViewsWithIds.put(R.id.submitBag, 15);
        sViewsWithIds.put(R.id.textView7, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.ll_coupon_info, 18);
        sViewsWithIds.put(R.id.ftv_coupon_code, 19);
        sViewsWithIds.put(R.id.ftv_coupon_desc, 20);
        sViewsWithIds.put(R.id.push_coupon_time, 21);
        sViewsWithIds.put(R.id.chackOut, 22);
        sViewsWithIds.put(R.id.bagOperation, 23);
        sViewsWithIds.put(R.id.myFavorite, 24);
        sViewsWithIds.put(R.id.Remove, 25);
    }

    public SpecialBag(DataBindingComponent bindingComponent, View root) {
        // The 7 tells the base class how many local observable fields, ids 0 to 6 in
        // onFieldChange, it must track.
        super(bindingComponent, root, 7);
        // Walks the view tree once and returns an array indexed by slot number; each cast below
        // depends on the slot layout declared in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.Remove = (FontButton) bindings[25];
        this.bagOperation = (LinearLayout) bindings[23];
        this.bagSubmit = (LinearLayout) bindings[6];
        // Drops the binding marker tag from each bound view once it has been mapped to its slot.
        this.bagSubmit.setTag(null);
        this.bagTitleBar = (RelativeLayout) bindings[14];
        this.chackOut = (FontTextView) bindings[22];
        this.editBag = (ImageView) bindings[1];
        this.editBag.setTag(null);
        this.frameLayot = (FrameLayout) bindings[4];
        this.frameLayot.setTag(null);
        this.ftvCouponCode = (FontTextView) bindings[19];
        this.ftvCouponDesc = (FontTextView) bindings[20];
        this.line = (View) bindings[17];
        this.llCouponInfo = (LinearLayout) bindings[18];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollviewEx) bindings[2];
        this.scrollView.setTag(null);
        this.emptyBinding = (IncludeBagSpecialEmptyBinding) bindings[8];
        // Links each included binding to this one as its container.
        setContainedBinding(this.emptyBinding);
        this.ptrContainer = (PtrFrameLayout) bindings[3];
        this.ptrContainer.setTag(null);
        this.recyclerBinding = (IncludeRecyclerviewBinding) bindings[9];
        setContainedBinding(this.recyclerBinding);
        this.statusErrorBinding = (IncludeStatusErrorBinding) bindings[11];
        setContainedBinding(this.statusErrorBinding);
        this.statusNetworkErrorBinding = (IncludeStatusNetworkerrorBinding) bindings[12];
        setContainedBinding(this.statusNetworkErrorBinding);
        this.noLoginBinding = (IncludeBagspecialNologinBinding) bindings[13];
        setContainedBinding(this.noLoginBinding);
        this.recyclerViewBinding = (IncludeRecyclerviewBinding) bindings[10];
        setContainedBinding(this.recyclerViewBinding);
        this.bagPaymentPrice = (FontTextView) bindings[7];
        this.bagPaymentPrice.setTag(null);
        this.myFavorite = (FontButton) bindings[24];
        this.ptrDownLoad = (PtrFrameLayout) bindings[5];
        this.ptrDownLoad.setTag(null);
        this.pushCouponTime = (CountTextView) bindings[21];
        this.submitBag = (FontTextView) bindings[15];
        this.textView7 = (FontTextView) bindings[16];
        // Stores this binding on the root view, which is where the library looks when asked for
        // the binding of an existing view.
        setRootTag(root);
        // Schedules a first full bind, so the views reflect the view model as soon as one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 512 alone is enough: every mask in
            // executeBindings contains it.
            this.mDirtyFlags = 512L;
        }
        // The children are invalidated too, so their own expressions are recomputed and not just
        // the values this binding passes in.
        this.emptyBinding.invalidateAll();
        this.recyclerBinding.invalidateAll();
        this.recyclerViewBinding.invalidateAll();
        this.statusErrorBinding.invalidateAll();
        this.statusNetworkErrorBinding.invalidateAll();
        this.noLoginBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            // This binding's own bits are checked first under the lock; any pending bit returns
            // true without asking the children.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise the result is true if any of the six included bindings still has work, and
        // false only when all of them are clean.
        if (this.emptyBinding.hasPendingBindings() || this.recyclerBinding.hasPendingBindings() || this.recyclerViewBinding.hasPendingBindings() || this.statusErrorBinding.hasPendingBindings() || this.statusNetworkErrorBinding.hasPendingBindings() || this.noLoginBinding.hasPendingBindings()) {
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only three variable ids are known to this layout; returning false tells the caller that
        // the variable does not belong here.
        switch (variableId) {
            case 65:
                setFragbagSpecial((BagSpecialFragment) variable);
                break;
            case 108:
                setShopviewModel((ShopCartInnerProductModel) variable);
                break;
            case 109:
                setSpecialbagViewModel((BagSpecialViewModel) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * Only stores the reference for getFragbagSpecial; unlike setSpecialbagViewModel, it marks no
     * dirty bit and requests no rebind.
     */
    public void setFragbagSpecial(BagSpecialFragment FragbagSpecial) {
        this.mFragbagSpecial = FragbagSpecial;
    }

    public BagSpecialFragment getFragbagSpecial() {
        return this.mFragbagSpecial;
    }

    /**
     * Replacing the view model sets bit 256, which is in every executeBindings mask, so each
     * observable is fetched again from the new model and re-registered.
     */
    public void setSpecialbagViewModel(BagSpecialViewModel SpecialbagViewModel) {
        this.mSpecialbagViewModel = SpecialbagViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(109);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next frame share one pass.
        super.requestRebind();
    }

    public BagSpecialViewModel getSpecialbagViewModel() {
        return this.mSpecialbagViewModel;
    }

    /**
     * Stores the model only; like setFragbagSpecial, it sets no dirty bit and requests no rebind.
     */
    public void setShopviewModel(ShopCartInnerProductModel ShopviewModel) {
        this.mShopviewModel = ShopviewModel;
    }

    public ShopCartInnerProductModel getShopviewModel() {
        return this.mShopviewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; each case sets
        // its own dirty bit, so the next pass redoes only the matching branch.
        switch (localFieldId) {
            case 0:
                return onChangeSpecialbagViewModelStatusNoLoginAndNoEmpty((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSpecialbagViewModelStatusEmpty((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeShopviewModel((ShopCartInnerProductModel) object, fieldId);
            case 3:
                return onChangeSpecialbagViewModelBagdetail((ObservableField) object, fieldId);
            case 4:
                return onChangeSpecialbagViewModelStatusLoginAndEmpty((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeSpecialbagViewModelStatusNetworkError((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeShopCartResultModelSpecialbagViewModelBagdetail((ShopCartResultModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSpecialbagViewModelStatusNoLoginAndNoEmpty(ObservableBoolean SpecialbagViewModelStatusNoLoginAndNoEmpty, int fieldId) {
        // Only a whole-object change (fieldId 0) is acted on; any other property id returns false,
        // which tells the base class that no rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is only in mask 769, so only the pull-to-refresh container visibility is
            // recomputed.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSpecialbagViewModelStatusEmpty(ObservableBoolean SpecialbagViewModelStatusEmpty, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 falls in masks 770 and 802, which refresh the edit icon and the submit bar.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeShopviewModel(ShopCartInnerProductModel ShopviewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSpecialbagViewModelBagdetail(ObservableField SpecialbagViewModelBagdetail, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is in mask 840, so the bag detail is read again and the payment price text is
            // reset.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeSpecialbagViewModelStatusLoginAndEmpty(ObservableBoolean SpecialbagViewModelStatusLoginAndEmpty, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 is in mask 784, which switches the frame and the scroll view between shown
            // and hidden.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeSpecialbagViewModelStatusNetworkError(ObservableBoolean SpecialbagViewModelStatusNetworkError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 is in mask 802, which is how a network-error change reaches the submit bar.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeShopCartResultModelSpecialbagViewModelBagdetail(ShopCartResultModel ShopCartResultModelSpecialbagViewModelBagdetail, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 is also in mask 840, so a change inside the current ShopCartResultModel
            // recomputes the price text, not only a new value in the ObservableField.
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int specialbagViewModelStatusNoLoginAndNoEmptyViewVISIBLEViewGONE = 0;
        ObservableBoolean specialbagViewModelStatusNoLoginAndNoEmpty = null;
        ObservableBoolean specialbagViewModelStatusEmpty = null;
        BagSpecialViewModel specialbagViewModel;
        ObservableBoolean specialbagViewModelStatusLoginAndEmpty = null;
        int specialbagViewModelStatusLoginAndEmptyViewVISIBLEViewGONE = 0;
        int specialbagViewModelStatusEmptyViewGONEViewVISIBLE = 0;
        int specialbagViewModelStatusLoginAndEmptyViewGONEViewVISIBLE = 0;
        int specialbagViewModelStatusEmptyBooleanTrueSpecialbagViewModelStatusNetworkErrorViewGONEViewVISIBLE = 0;
        // Reads and clears the bits under the lock, so a change that arrives while the views are
        // being set lands in a fresh bit set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean specialbagViewModelStatusEmptyGet = false;
        ObservableBoolean specialbagViewModelStatusNetworkError = null;
        boolean specialbagViewModelStatusNetworkErrorGet = false;
        boolean specialbagViewModelStatusNoLoginAndNoEmptyGet = false;
        ObservableField specialbagViewModelBagdetail = null;
        ShopCartResultModel shopCartResultModelSpecialbagViewModelBagdetail = null;
        String stringUtilBagPaymentpriceShopCartResultModelSpecialbagViewModelBagdetail = null;
        boolean specialbagViewModelStatusLoginAndEmptyGet = false;
        // 891 is 512+256+64+32+16+8+2+1, the union of the view-model masks below; if none of those
        // bits is set, the whole block is skipped.
        if ((dirtyFlags & 891) != 0) {
            // 769 = 512+256+1: this runs on full invalidation, on a new view model, or on a change
            // to the no-login-and-no-empty flag.
            if ((dirtyFlags & 769) != 0) {
                specialbagViewModel = this.mSpecialbagViewModel;
                if (specialbagViewModel != null) {
                    specialbagViewModelStatusNoLoginAndNoEmpty = specialbagViewModel.getStatusNoLoginAndNoEmpty();
                }
                // Registering slot 0 to the current observable, or to null, replaces the previous
                // listener, so changes on a model that was swapped out are no longer heard.
                updateRegistration(0, specialbagViewModelStatusNoLoginAndNoEmpty);
                if (specialbagViewModelStatusNoLoginAndNoEmpty != null) {
                    specialbagViewModelStatusNoLoginAndNoEmptyGet = specialbagViewModelStatusNoLoginAndNoEmpty.get();
                }
                if ((dirtyFlags & 769) != 0) {
                    if (specialbagViewModelStatusNoLoginAndNoEmptyGet) {
                        // Bits from 1024 up are set only on the local copy and never written back
                        // to mDirtyFlags; they record which side of a condition was taken in this
                        // pass.
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE; a null view model or null observable
                // leaves the flag false, so the container is hidden.
                if (specialbagViewModelStatusNoLoginAndNoEmptyGet) {
                    specialbagViewModelStatusNoLoginAndNoEmptyViewVISIBLEViewGONE = 0;
                } else {
                    specialbagViewModelStatusNoLoginAndNoEmptyViewVISIBLEViewGONE = 8;
                }
            }
            // 802 = 512+256+32+2: a network-error change also lands here, because the submit bar
            // combines the empty flag with the network-error flag.
            if ((dirtyFlags & 802) != 0) {
                specialbagViewModel = this.mSpecialbagViewModel;
                if (specialbagViewModel != null) {
                    specialbagViewModelStatusEmpty = specialbagViewModel.getStatusEmpty();
                }
                updateRegistration(1, specialbagViewModelStatusEmpty);
                if (specialbagViewModelStatusEmpty != null) {
                    specialbagViewModelStatusEmptyGet = specialbagViewModelStatusEmpty.get();
                }
                if ((dirtyFlags & 770) != 0) {
                    if (specialbagViewModelStatusEmptyGet) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                if ((dirtyFlags & 802) != 0) {
                    if (specialbagViewModelStatusEmptyGet) {
                        // Bit 16384 is set only when the bag is not empty, and it is what later
                        // allows the network-error flag to be read at all.
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                // The edit icon is hidden when the bag is empty: true gives 8 (GONE) and false
                // gives 0 (VISIBLE).
                if ((dirtyFlags & 770) != 0) {
                    if (specialbagViewModelStatusEmptyGet) {
                        specialbagViewModelStatusEmptyViewGONEViewVISIBLE = 8;
                    } else {
                        specialbagViewModelStatusEmptyViewGONEViewVISIBLE = 0;
                    }
                }
            }
            // 840 = 512+256+64+8: a new view model, a new value in the bagdetail field, or a
            // change inside the current result all recompute the price.
            if ((dirtyFlags & 840) != 0) {
                specialbagViewModel = this.mSpecialbagViewModel;
                if (specialbagViewModel != null) {
                    specialbagViewModelBagdetail = specialbagViewModel.getBagdetail();
                }
                updateRegistration(3, specialbagViewModelBagdetail);
                if (specialbagViewModelBagdetail != null) {
                    // The value stays null when the view model or its bagdetail field is null, and
                    // that null goes on unchanged to both updateRegistration and
                    // StringUtil.BagPaymentprice.
                    shopCartResultModelSpecialbagViewModelBagdetail = (ShopCartResultModel) specialbagViewModelBagdetail.get();
                }
                // Watching the inner result in slot 6, as well as the field in slot 3, catches
                // both the result being replaced and changes made to it.
                updateRegistration(6, shopCartResultModelSpecialbagViewModelBagdetail);
                stringUtilBagPaymentpriceShopCartResultModelSpecialbagViewModelBagdetail = StringUtil.BagPaymentprice(shopCartResultModelSpecialbagViewModelBagdetail);
            }
            // 784 = 512+256+16: only the login-and-empty flag, a new model, or full invalidation
            // reach this branch.
            if ((dirtyFlags & 784) != 0) {
                specialbagViewModel = this.mSpecialbagViewModel;
                if (specialbagViewModel != null) {
                    specialbagViewModelStatusLoginAndEmpty = specialbagViewModel.getStatusLoginAndEmpty();
                }
                updateRegistration(4, specialbagViewModelStatusLoginAndEmpty);
                if (specialbagViewModelStatusLoginAndEmpty != null) {
                    specialbagViewModelStatusLoginAndEmptyGet = specialbagViewModelStatusLoginAndEmpty.get();
                }
                if ((dirtyFlags & 784) != 0) {
                    if (specialbagViewModelStatusLoginAndEmptyGet) {
                        dirtyFlags = (dirtyFlags | 2048) | 2097152;
                    } else {
                        dirtyFlags = (dirtyFlags | 1024) | 1048576;
                    }
                }
                // Both visibilities come from one flag and are always opposites: when true,
                // frameLayot is hidden and scrollView is shown; when false, the frame with its
                // status panels shows and the scroll view is hidden.
                if (specialbagViewModelStatusLoginAndEmptyGet) {
                    specialbagViewModelStatusLoginAndEmptyViewGONEViewVISIBLE = 8;
                } else {
                    specialbagViewModelStatusLoginAndEmptyViewGONEViewVISIBLE = 0;
                }
                if (specialbagViewModelStatusLoginAndEmptyGet) {
                    specialbagViewModelStatusLoginAndEmptyViewVISIBLEViewGONE = 0;
                } else {
                    specialbagViewModelStatusLoginAndEmptyViewVISIBLEViewGONE = 8;
                }
            }
        }
        // Reached only when the bag is not empty in this pass; if the empty flag is true, or mask
        // 802 was not touched, the network-error observable is neither read nor re-registered.
        if ((dirtyFlags & 16384) != 0) {
            specialbagViewModel = this.mSpecialbagViewModel;
            if (specialbagViewModel != null) {
                specialbagViewModelStatusNetworkError = specialbagViewModel.getStatusNetworkError();
            }
            updateRegistration(5, specialbagViewModelStatusNetworkError);
            if (specialbagViewModelStatusNetworkError != null) {
                specialbagViewModelStatusNetworkErrorGet = specialbagViewModelStatusNetworkError.get();
            }
        }
        if ((dirtyFlags & 802) != 0) {
            // Acts as "empty ? true : networkError": empty=true forces true, empty=false with
            // networkError=true keeps true, and only false/false leaves it false.
            if (specialbagViewModelStatusEmptyGet) {
                specialbagViewModelStatusNetworkErrorGet = true;
            }
            if ((dirtyFlags & 802) != 0) {
                if (specialbagViewModelStatusNetworkErrorGet) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
            // True hides the submit bar (8); it is shown (0) only when the bag is neither empty
            // nor in network error.
            if (specialbagViewModelStatusNetworkErrorGet) {
                specialbagViewModelStatusEmptyBooleanTrueSpecialbagViewModelStatusNetworkErrorViewGONEViewVISIBLE = 8;
            } else {
                specialbagViewModelStatusEmptyBooleanTrueSpecialbagViewModelStatusNetworkErrorViewGONEViewVISIBLE = 0;
            }
        }
        // Each view write below is guarded by the same mask used to compute its value, so views
        // whose inputs did not change are not reset.
        if ((dirtyFlags & 802) != 0) {
            this.bagSubmit.setVisibility(specialbagViewModelStatusEmptyBooleanTrueSpecialbagViewModelStatusNetworkErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 770) != 0) {
            this.editBag.setVisibility(specialbagViewModelStatusEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 784) != 0) {
            this.frameLayot.setVisibility(specialbagViewModelStatusLoginAndEmptyViewGONEViewVISIBLE);
            this.scrollView.setVisibility(specialbagViewModelStatusLoginAndEmptyViewVISIBLEViewGONE);
        }
        // 768 = 512+256: the includes need the model handed over again only on full invalidation
        // or when the model reference changes.
        if ((dirtyFlags & 768) != 0) {
            this.emptyBinding.setViewModel(this.mSpecialbagViewModel);
            this.recyclerBinding.setViewModel(this.mSpecialbagViewModel);
            this.statusErrorBinding.setViewModel(this.mSpecialbagViewModel);
            this.statusNetworkErrorBinding.setViewModel(this.mSpecialbagViewModel);
            this.noLoginBinding.setViewModel(this.mSpecialbagViewModel);
            this.recyclerViewBinding.setViewModel(this.mSpecialbagViewModel);
        }
        if ((dirtyFlags & 769) != 0) {
            this.ptrContainer.setVisibility(specialbagViewModelStatusNoLoginAndNoEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 840) != 0) {
            TextViewBindingAdapter.setText(this.bagPaymentPrice, stringUtilBagPaymentpriceShopCartResultModelSpecialbagViewModelBagdetail);
        }
        // The children run last, so they see the view model assigned just above in the same pass.
        executeBindingsOn(this.emptyBinding);
        executeBindingsOn(this.recyclerBinding);
        executeBindingsOn(this.recyclerViewBinding);
        executeBindingsOn(this.statusErrorBinding);
        executeBindingsOn(this.statusNetworkErrorBinding);
        executeBindingsOn(this.noLoginBinding);
    }

    /**
     * Inflates fragment_bag_special through DataBindingUtil with the default component; root and
     * attachToRoot decide whether the new view is added to a parent.
     */
    public static SpecialBag inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SpecialBag inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SpecialBag) DataBindingUtil.inflate(inflater, R.layout.fragment_bag_special, root, attachToRoot, bindingComponent);
    }

    public static SpecialBag inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the tag check below still applies.
     */
    public static SpecialBag inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_bag_special, null, false), bindingComponent);
    }

    public static SpecialBag bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SpecialBag bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies the layout this class was built for; a view from any other
        // layout, or one with no tag, fails here.
        if ("layout/fragment_bag_special_0".equals(view.getTag())) {
            return new SpecialBag(bindingComponent, view);
        }
        // Fails at once, with the actual tag in the message, instead of casting slots of a
        // different layout to the wrong view types.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
