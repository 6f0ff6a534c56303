/*
 * Binds a card-front layout to a CreditCardViewModel using the WorldPayModel held in the view
 * model's paydetail field. It fills five card-number TextViews, a holder-name TextView, an expiry
 * TextView and a card-type ImageView. Setters and change callbacks OR bits into mDirtyFlags and
 * request a rebind, and executeBindings later takes and clears those bits. Each watched model
 * property has its own bit, so a pass calls only the getters, and touches only the views, whose
 * mask overlaps the pending bits. The bits for model replaced, paydetail replaced, view model set
 * and full invalidation are in every mask and force a full refresh.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.WorldPayModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;
import tlz.com.app.ericdress.mvvm.viewmodel.CreditCardViewModel;

public class LayoutCardFrontBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 9 of the mapBindings array is the logo, found by id; the other views come from binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imFrontLogo, 9);
    }

    public final TextView bankId1;
    public final TextView bankId2;
    public final TextView bankId3;
    public final TextView bankId4;
    public final TextView bankId5;
    public final RelativeLayout front;
    public final ImageView imFrontLogo;
    private CreditCardViewModel mViewModel;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final ImageView mboundView8;
    /**
     * Thirteen bits. 1 = model replaced, 2 = paydetail replaced, 4 = view model set. One bit per
     * model field id: 8 for 42, 16 for 41, 32 for 43, 64 for 44, 128 for 45, 256 for 46, 512 for
     * 40, 1024 for 61 and 2048 for 49. 4096 = full invalidation.
     */
    private long mDirtyFlags;

    public LayoutCardFrontBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: slot 0 is the WorldPayModel and slot 1 is the paydetail
        // ObservableField.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Ten slots: 0 is the root, 1–5 are the card-number TextViews, 6 and 7 are the holder-name
        // and expiry TextViews, 8 is the card-type image and 9 is the logo.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bankId1 = (TextView) bindings[1];
        this.bankId1.setTag(null);
        this.bankId2 = (TextView) bindings[2];
        this.bankId2.setTag(null);
        this.bankId3 = (TextView) bindings[3];
        this.bankId3.setTag(null);
        this.bankId4 = (TextView) bindings[4];
        this.bankId4.setTag(null);
        this.bankId5 = (TextView) bindings[5];
        this.bankId5.setTag(null);
        this.front = (RelativeLayout) bindings[0];
        this.front.setTag(null);
        this.imFrontLogo = (ImageView) bindings[9];
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Overwrites the starting -1 with bit 4096. Every mask in executeBindings includes that
        // bit, so the first pass fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning one bit is enough, since 4096 alone passes every mask below.
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // True from any change until executeBindings clears the flags.
        synchronized (this) {
            boolean z;
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean z;
        switch (variableId) {
            // Only variable id 117 is accepted, and it is routed to setViewModel. Other ids return
            // false.
            case 117:
                setViewModel((CreditCardViewModel) variable);
                z = true;
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * Stores the view model and sets bit 4. The views only change once the scheduled
     * executeBindings runs.
     */
    public void setViewModel(CreditCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    public CreditCardViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId must match the slot passed to updateRegistration in executeBindings: 0 for the
     * model, 1 for paydetail.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeWorldPayModelViewModelPaydetail;
        switch (localFieldId) {
            case 0:
                onChangeWorldPayModelViewModelPaydetail = onChangeWorldPayModelViewModelPaydetail((WorldPayModel) object, fieldId);
                break;
            case 1:
                onChangeWorldPayModelViewModelPaydetail = onChangeViewModelPaydetail((ObservableField) object, fieldId);
                break;
            default:
                onChangeWorldPayModelViewModelPaydetail = false;
                break;
        }
        return onChangeWorldPayModelViewModelPaydetail;
    }

    private boolean onChangeWorldPayModelViewModelPaydetail(WorldPayModel worldPayModel, int fieldId) {
        // Each watched property id maps to exactly one bit. An id not listed returns false and
        // schedules nothing. A newly bound property needs its own bit here and in every mask that
        // should react to it.
        boolean z = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                break;
            case 40:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                break;
            case 41:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                break;
            case 42:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                break;
            case 43:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                break;
            case 44:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                break;
            case 45:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                break;
            case 46:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                break;
            case 49:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                break;
            case 61:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * Only fieldId 0, the ObservableField's own value change, sets bit 2.
     */
    private boolean onChangeViewModelPaydetail(ObservableField paydetail, int fieldId) {
        boolean z;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    z = true;
                    break;
                }
            default:
                z = false;
                break;
        }
        return z;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy and clear happen in one locked step, so changes raised while views are being
            // written set bits for the next pass.
            this.mDirtyFlags = 0L;
        }
        String worldPayModelViewModelPaydetailCardNumber3 = null;
        String worldPayModelViewModelPaydetailCreditCardType = null;
        String worldPayModelViewModelPaydetailCardNumber2 = null;
        String worldPayModelViewModelPaydetailCardNumber1 = null;
        String worldPayModelViewModelPaydetailCardNumber5 = null;
        Object viewModelPaydetailGet = null;
        String worldPayModelViewModelPaydetailCardNumber = null;
        String worldPayModelViewModelPaydetailCardHolderName = null;
        String worldPayModelViewModelPaydetailCardNumber4 = null;
        ObservableField paydetail = null;
        String worldPayModelViewModelPaydetailExpiryMonthYear = null;
        CreditCardViewModel viewModel = this.mViewModel;
        // 8191 covers all thirteen bits, so any pending change re-walks viewModel → paydetail →
        // model before any getter is read.
        if ((8191 & dirtyFlags) != 0) {
            if (viewModel != null) {
                paydetail = viewModel.paydetail;
            }
            // Re-registration moves the listeners to the objects found now, or drops them when
            // null, so a replaced view model or model stops triggering this binding.
            updateRegistration(1, paydetail);
            if (paydetail != null) {
                viewModelPaydetailGet = paydetail.get();
            }
            WorldPayModel worldPayModelViewModelPaydetail = (WorldPayModel) viewModelPaydetailGet;
            updateRegistration(0, worldPayModelViewModelPaydetail);
            // Each mask is 4103 (bits 1, 2, 4 and 4096) plus one property bit. Here 6151 = 4103 +
            // 2048, the bit for field id 49.
            if ((6151 & dirtyFlags) != 0) {
                if (worldPayModelViewModelPaydetail != null) {
                    worldPayModelViewModelPaydetailCreditCardType = worldPayModelViewModelPaydetail.getCreditCardType();
                }
            }
            if ((4135 & dirtyFlags) != 0) {
                if (worldPayModelViewModelPaydetail != null) {
                    worldPayModelViewModelPaydetailCardNumber2 = worldPayModelViewModelPaydetail.getCardNumber2();
                }
            }
            // Example: a change to field id 42 sets bit 8. With dirtyFlags = 8, both 8191 & 8 and
            // 4111 & 8 are non-zero while every other mask gives 0. So only getCardNumber1 is
            // called and only bankId1 is rewritten.
            if ((4111 & dirtyFlags) != 0) {
                if (worldPayModelViewModelPaydetail != null) {
                    worldPayModelViewModelPaydetailCardNumber1 = worldPayModelViewModelPaydetail.getCardNumber1();
                }
            }
            if ((4359 & dirtyFlags) != 0) {
                if (worldPayModelViewModelPaydetail != null) {
                    worldPayModelViewModelPaydetailCardNumber5 = worldPayModelViewModelPaydetail.getCardNumber5();
                }
            }
            // 4119 = 4103 + 16, the bit for field id 41. The full number read here is used only
            // for the size and margin calls below, not as text.
            if ((4119 & dirtyFlags) != 0) {
                if (worldPayModelViewModelPaydetail != null) {
                    worldPayModelViewModelPaydetailCardNumber = worldPayModelViewModelPaydetail.getCardNumber();
                }
            }
            if ((4615 & dirtyFlags) != 0) {
                if (worldPayModelViewModelPaydetail != null) {
                    worldPayModelViewModelPaydetailCardHolderName = worldPayModelViewModelPaydetail.getCardHolderName();
                }
            }
            if ((4231 & dirtyFlags) != 0) {
                if (worldPayModelViewModelPaydetail != null) {
                    worldPayModelViewModelPaydetailCardNumber4 = worldPayModelViewModelPaydetail.getCardNumber4();
                }
            }
            if ((5127 & dirtyFlags) != 0) {
                if (worldPayModelViewModelPaydetail != null) {
                    worldPayModelViewModelPaydetailExpiryMonthYear = worldPayModelViewModelPaydetail.getExpiryMonthYear();
                }
            }
            if ((4167 & dirtyFlags) != 0) {
                if (worldPayModelViewModelPaydetail != null) {
                    worldPayModelViewModelPaydetailCardNumber3 = worldPayModelViewModelPaydetail.getCardNumber3();
                }
            }
        }
        // Writes reuse the read masks, so a view whose getter was skipped keeps its text instead
        // of getting the null default.
        if ((4111 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.bankId1, worldPayModelViewModelPaydetailCardNumber1);
        }
        if ((4119 & dirtyFlags) != 0) {
            // On each change of the full number, all five parts get a text size. Only bankId2 to
            // bankId5 get a margin; bankId1 gets none.
            BindingConfig.setCreditTextSize(this.bankId1, worldPayModelViewModelPaydetailCardNumber);
            BindingConfig.setCreditMarginText(this.bankId2, worldPayModelViewModelPaydetailCardNumber);
            BindingConfig.setCreditTextSize(this.bankId2, worldPayModelViewModelPaydetailCardNumber);
            BindingConfig.setCreditMarginText(this.bankId3, worldPayModelViewModelPaydetailCardNumber);
            BindingConfig.setCreditTextSize(this.bankId3, worldPayModelViewModelPaydetailCardNumber);
            BindingConfig.setCreditMarginText(this.bankId4, worldPayModelViewModelPaydetailCardNumber);
            BindingConfig.setCreditTextSize(this.bankId4, worldPayModelViewModelPaydetailCardNumber);
            BindingConfig.setCreditMarginText(this.bankId5, worldPayModelViewModelPaydetailCardNumber);
            BindingConfig.setCreditTextSize(this.bankId5, worldPayModelViewModelPaydetailCardNumber);
        }
        if ((4135 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.bankId2, worldPayModelViewModelPaydetailCardNumber2);
        }
        if ((4167 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.bankId3, worldPayModelViewModelPaydetailCardNumber3);
        }
        if ((4231 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.bankId4, worldPayModelViewModelPaydetailCardNumber4);
        }
        if ((4359 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.bankId5, worldPayModelViewModelPaydetailCardNumber5);
        }
        // 4615 = 4103 + 512, the bit for field id 40.
        if ((4615 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, worldPayModelViewModelPaydetailCardHolderName);
        }
        // 5127 = 4103 + 1024, the bit for field id 61.
        if ((5127 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, worldPayModelViewModelPaydetailExpiryMonthYear);
        }
        if ((6151 & dirtyFlags) != 0) {
            // BindingConfig.setCardImageView picks the image from the card-type string. When no
            // model is present, null is passed on.
            BindingConfig.setCardImageView(this.mboundView8, worldPayModelViewModelPaydetailCreditCardType);
        }
    }

    public static LayoutCardFrontBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardFrontBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource, may attach it to root, and returns the
        // binding for it.
        return (LayoutCardFrontBinding) DataBindingUtil.inflate(inflater, R.layout.layout_card_front, root, attachToRoot, bindingComponent);
    }

    public static LayoutCardFrontBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardFrontBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the root through bind.
        return bind(inflater.inflate(R.layout.layout_card_front, null, false), bindingComponent);
    }

    public static LayoutCardFrontBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardFrontBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. Any other tag, including null,
        // throws RuntimeException.
        if ("layout/layout_card_front_0".equals(view.getTag())) {
            return new LayoutCardFrontBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
