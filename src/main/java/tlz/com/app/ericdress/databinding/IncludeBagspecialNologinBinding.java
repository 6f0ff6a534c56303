/*
 * Binds the no-login bag layout to a BagSpecialViewModel. The view model's statusNoLoginAndEmpty
 * ObservableBoolean decides whether the root is VISIBLE or GONE. The view model itself goes to the
 * sign-in and continue-shopping text views through BindingConfig. The constructor captures three
 * views, sets dirty bit 0x4 and requests a rebind. setViewModel and the boolean's change callback
 * add more bits, and executeBindings consumes them in one locked read-and-clear. Every static
 * inflate and bind overload ends in the constructor after a layout tag check.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.viewmodel.BagSpecialViewModel;

public class IncludeBagspecialNologinBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView1;
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView mboundView2;
    // variables
    private BagSpecialViewModel mViewModel;

    // dirty flag
    private long mDirtyFlags = -1;
    public IncludeBagspecialNologinBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, used for the statusNoLoginAndEmpty boolean at
        // localFieldId 0.
        super(bindingComponent, root, 1);
        // Index 0 is the root LinearLayout, and indexes 1 and 2 are the sign-in and
        // continue-shopping FontTextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x7 and 0x6, so a full invalidation redoes the
                // visibility and both click bindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 117 is accepted. Anything else returns false and leaves the binding
            // unchanged.
            case 117 :
                setViewModel((BagSpecialViewModel) variable);
                break;

            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(BagSpecialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both 0x7 and 0x6, so swapping the view model re-reads the boolean and
            // rebinds both text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public BagSpecialViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the boolean registered through updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelStatusNoLoginAndEmpty((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusNoLoginAndEmpty(android.databinding.ObservableBoolean ViewModelStatusNoLoginAndEmpty, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (fieldId 0) sets bit 0x1 and returns true, which asks the
            // base class for a rebind.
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
        // The flags are copied and zeroed under one lock, so a callback firing mid-binding leaves
        // its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelStatusNoLoginAndEmpty = null;
        boolean viewModelStatusNoLoginAndEmptyGet = false;
        int viewModelStatusNoLoginAndEmptyViewVISIBLEViewGONE = 0;
        tlz.com.app.ericdress.mvvm.viewmodel.BagSpecialViewModel viewModel = mViewModel;

        // 0x7 covers the boolean changing (0x1), a new view model (0x2) and invalidateAll (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.statusNoLoginAndEmpty
                    viewModelStatusNoLoginAndEmpty = viewModel.getStatusNoLoginAndEmpty();
                }
                // The listener in slot 0 follows the current boolean. With a null view model it is
                // detached, and the value below stays false.
                updateRegistration(0, viewModelStatusNoLoginAndEmpty);


                if (viewModelStatusNoLoginAndEmpty != null) {
                    // read viewModel.statusNoLoginAndEmpty.get()
                    viewModelStatusNoLoginAndEmptyGet = viewModelStatusNoLoginAndEmpty.get();
                }
            // Bits 0x10 and 0x8 only record which branch was taken. Nothing later in this method
            // tests them.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStatusNoLoginAndEmptyGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.statusNoLoginAndEmpty.get() ? View.VISIBLE : View.GONE
                viewModelStatusNoLoginAndEmptyViewVISIBLEViewGONE = ((viewModelStatusNoLoginAndEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, get() returning true gives View.VISIBLE. Returning false, or a null
            // view model or boolean, gives View.GONE and hides the whole layout.
            this.mboundView0.setVisibility(viewModelStatusNoLoginAndEmptyViewVISIBLEViewGONE);
        }
        // 0x6 excludes 0x1, so a flip of the boolean alone changes visibility without rebinding
        // the two click handlers.
        if ((dirtyFlags & 0x6L) != 0) {

            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setSpecialSignInClick(this.mboundView1, viewModel);
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setSpecialContinueShopping(this.mboundView2, viewModel);
        }
    }

    public static IncludeBagspecialNologinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeBagspecialNologinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeBagspecialNologinBinding) DataBindingUtil.inflate(inflater, R.layout.include_bagspecial_nologin, root, attachToRoot, bindingComponent);
    }

    public static IncludeBagspecialNologinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeBagspecialNologinBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_bagspecial_nologin, null, false), bindingComponent);
    }

    public static IncludeBagspecialNologinBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeBagspecialNologinBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that is not the root of this layout, or is already bound and so has had its tag
        // replaced, throws a RuntimeException here.
        if (!"layout/include_bagspecial_nologin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeBagspecialNologinBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.statusNoLoginAndEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
