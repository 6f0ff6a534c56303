/*
 * Binds the include_bag_nologin layout, a container holding a sign-in text and a continue-shopping
 * text, to a BagViewModel. executeBindings reads the view model's statusNoLoginAndEmpty
 * ObservableBoolean and registers on it in slot 0. It shows the whole container when the value is
 * true and sets it GONE otherwise. The two texts are passed with the view model to
 * BindingConfig.setSignInClick and setContinueShopping, but only when the view model is replaced
 * or everything is invalidated. Later flips of the boolean come back through onFieldChange, set
 * bit 0x1 and trigger a pass that updates visibility only.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.viewmodel.BagViewModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;

public class IncludeBagNologinBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView continueShoppingText;
    @NonNull
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView signInText;
    // variables
    @Nullable
    private BagViewModel mViewModel;

    /**
     * Bits: 0x1 means the boolean changed, 0x2 the view model was replaced and 0x4 a full rebind.
     * 0x8 and 0x10 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;
    public IncludeBagNologinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, for statusNoLoginAndEmpty.
        super(bindingComponent, root, 1);
        // Views are found by binding tag: slot 0 is the container, slot 1 the sign-in text and
        // slot 2 the continue-shopping text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.continueShoppingText = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[2];
        this.continueShoppingText.setTag(null);
        this.signInText = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[1];
        this.signInText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 117 is the same id that setViewModel passes to notifyPropertyChanged, and any other
            // id returns false.
            case 117 :
                setViewModel((BagViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Nullable
    public BagViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusNoLoginAndEmpty((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusNoLoginAndEmpty(android.databinding.ObservableBoolean ViewModelStatusNoLoginAndEmpty, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Other ids return false and request no pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelStatusNoLoginAndEmpty = null;
        int rootIsVisiblesignInTextContinueShoppingText = 0;
        BagViewModel viewModel = mViewModel;
        // Defaults to false, so a null view model or a null observable leaves the container GONE.
        boolean viewModelStatusNoLoginAndEmptyGet = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelStatusNoLoginAndEmpty = viewModel.getStatusNoLoginAndEmpty();
                }
                // Registering with the current observable, even when it is null, keeps slot 0 tied
                // to the boolean of the view model now set.
                updateRegistration(0, viewModelStatusNoLoginAndEmpty);

                if (viewModelStatusNoLoginAndEmpty != null) {
                    viewModelStatusNoLoginAndEmptyGet = viewModelStatusNoLoginAndEmpty.get();
                }
                // Records the chosen branch in the local dirtyFlags, 0x10 for true and 0x8 for
                // false. mDirtyFlags is not touched.
                if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelStatusNoLoginAndEmptyGet) {
                                dirtyFlags |= 0x10L;
                        } else {
                                dirtyFlags |= 0x8L;
                        }
                }


                // read viewModel.statusNoLoginAndEmpty ? View.VISIBLE : View.GONE
                rootIsVisiblesignInTextContinueShoppingText = ((viewModelStatusNoLoginAndEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x7 covers all three stored bits, so visibility is recomputed whichever change arrived.
        // The container is the root, so this shows or hides the whole layout. Example: the boolean
        // becomes true, onFieldChange sets 0x1, and the next pass makes the container VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
                this.container.setVisibility(rootIsVisiblesignInTextContinueShoppingText);
        }
        // 0x6 is 0x2|0x4, so a flip of the boolean alone doesn't re-run the BindingConfig calls,
        // because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
                BindingConfig.setSignInClick(this.signInText, viewModel);
                BindingConfig.setContinueShopping(this.continueShoppingText, viewModel);
        }
    }
    @NonNull
    public static IncludeBagNologinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeBagNologinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (IncludeBagNologinBinding)DataBindingUtil.<IncludeBagNologinBinding>inflate(inflater, R.layout.include_bag_nologin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeBagNologinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeBagNologinBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_bag_nologin, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeBagNologinBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeBagNologinBinding bind(@NonNull android.view.View view, @NonNull DataBindingComponent bindingComponent) {
        // A view that doesn't carry this layout's root tag is refused with a RuntimeException
        // before any binding is built.
        if (!"layout/include_bag_nologin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeBagNologinBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.statusNoLoginAndEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.statusNoLoginAndEmpty ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.statusNoLoginAndEmpty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
