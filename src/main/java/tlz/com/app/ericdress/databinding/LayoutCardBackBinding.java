/*
 * Binds a card-back layout to a CreditCardViewModel and shows one value in a single TextView: the
 * result of getCvc on the WorldPayModel held in the view model's paydetail field. Each change is
 * recorded as a bit in mDirtyFlags: setViewModel, invalidateAll and the two observed sources each
 * set one. The two sources are the paydetail ObservableField and the WorldPayModel inside it.
 * After setting a bit, the caller asks for a rebind. executeBindings later takes and clears the
 * bits, re-reads viewModel → paydetail → model, re-registers listeners on what it found and writes
 * the text.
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
import tlz.com.app.ericdress.mvvm.viewmodel.CreditCardViewModel;

public class LayoutCardBackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views looked up by id instead of by binding tag; the logo goes to slot 2 of the array built
     * by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imBackLogo, 2);
    }

    public final RelativeLayout front;
    public final ImageView imBackLogo;
    private CreditCardViewModel mViewModel;
    /**
     * TextView at binding slot 1; only executeBindings writes to it.
     */
    private final TextView mboundView1;
    /**
     * Pending-work bits: 1 = model changed as a whole, 2 = paydetail value replaced, 4 = view
     * model set, 8 = model field id 52 changed, 16 = full invalidation. Read and written only
     * under synchronized(this).
     */
    private long mDirtyFlags;

    public LayoutCardBackBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: slot 0 is the WorldPayModel and slot 1 is
        // the paydetail ObservableField.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Three slots: 0 is the root RelativeLayout, 1 is the CVC TextView and 2 is the logo found
        // through sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.front = (RelativeLayout) bindings[0];
        this.front.setTag(null);
        this.imBackLogo = (ImageView) bindings[2];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the starting -1 with bit 16 and schedules the first pass, so the text is
        // written even before a view model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because any one of the five bits (mask 31) makes
            // executeBindings redo everything.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings clears the flags.
     */
    public boolean hasPendingBindings() {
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
            // 117 is the only variable id accepted. Any other id returns false, telling the caller
            // the value was not taken. A value of the wrong type fails the cast with
            // ClassCastException.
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

    public void setViewModel(CreditCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Notifies observers under the same id 117 and schedules executeBindings; nothing is drawn
        // in this call.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    public CreditCardViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId matches the slot given to updateRegistration in executeBindings. Returning true
     * means a rebind is needed.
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
        // fieldId 0 means the whole model changed, and 52 is the only single property watched.
        // Other ids return false and trigger no rebind.
        boolean z = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                break;
            case 52:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * Only fieldId 0, a change of the field's own value, counts; it sets bit 2.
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
            // Copying and clearing in one locked step means a change raised during binding sets
            // fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        ObservableField paydetail = null;
        String worldPayModelViewModelPaydetailCvc = null;
        CreditCardViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 31L) != 0L) {
            if (viewModel != null) {
                paydetail = viewModel.paydetail;
            }
            // Moves the slot-1 listener to the current paydetail, or drops it when that is null,
            // so a replaced view model no longer feeds this binding.
            updateRegistration(1, paydetail);
            Object viewModelPaydetailGet = paydetail != null ? paydetail.get() : null;
            WorldPayModel worldPayModelViewModelPaydetail = (WorldPayModel) viewModelPaydetailGet;
            // Same for slot 0. When there is no view model, or paydetail holds null, the CVC stays
            // null and null is what gets written to the TextView.
            updateRegistration(0, worldPayModelViewModelPaydetail);
            if (worldPayModelViewModelPaydetail != null) {
                worldPayModelViewModelPaydetailCvc = worldPayModelViewModelPaydetail.getCvc();
            }
        }
        if ((31 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, worldPayModelViewModelPaydetailCvc);
        }
    }

    public static LayoutCardBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource, may attach it to root, and returns the
        // binding for it.
        return (LayoutCardBackBinding) DataBindingUtil.inflate(inflater, R.layout.layout_card_back, root, attachToRoot, bindingComponent);
    }

    public static LayoutCardBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardBackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the root through bind.
        return bind(inflater.inflate(R.layout.layout_card_back, null, false), bindingComponent);
    }

    public static LayoutCardBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardBackBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. Any other tag, including null,
        // throws RuntimeException.
        if ("layout/layout_card_back_0".equals(view.getTag())) {
            return new LayoutCardBackBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
