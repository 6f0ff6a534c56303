/*
 * Binds a refreshable list layout to a BaseRefreshRecyclerViewModel and an optional adapter class
 * name. The setters and the items-list observer only set dirty bits and request a rebind.
 * executeBindings later reads and clears those bits under the lock and applies whatever work they
 * select. Decoration, item click, scroll listener and layout manager are reapplied only when the
 * view model is replaced or everything is invalidated, while setAdapter runs on any dirty bit. The
 * static inflate and bind methods build instances, and bind rejects a view whose tag does not
 * match this layout.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

public class IncludeRecyclerviewRefreshBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final tlz.com.app.ericdress.mvvm.view.widget.HoriRecyclerView recyclerView;
    public final in.srain.cube.views.ptr.PtrFrameLayout storeHousePtrFrame;
    private tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRefreshRecyclerViewModel mViewModel;
    private java.lang.String mAdapterClassName;

    public IncludeRecyclerviewRefreshBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observables tracked locally: only the items list, registered as
        // local field 0 in executeBindings.
        super(bindingComponent, root, 1);
        // mapBindings fills two slots: index 0 is the root PtrFrameLayout and index 1 is the
        // recycler view, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (tlz.com.app.ericdress.mvvm.view.widget.HoriRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.storeHousePtrFrame = (in.srain.cube.views.ptr.PtrFrameLayout) bindings[0];
        this.storeHousePtrFrame.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because the invalidate-all bit alone falls inside
            // both the 0xf and 0xc masks, so every step of the next executeBindings runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
     * Variable id 32 routes to setAdapterClassName and 117 to setViewModel. Any other id returns
     * false and changes nothing, and a value of the wrong type throws ClassCastException from the
     * cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 32 :
                setAdapterClassName((java.lang.String) variable);
                break;
            case 117 :
                setViewModel((tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRefreshRecyclerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null name is allowed: executeBindings then falls back to the default adapter class name.
     */
    public void setAdapterClassName(java.lang.String AdapterClassName) {
        this.mAdapterClassName = AdapterClassName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public java.lang.String getAdapterClassName() {
        return mAdapterClassName;
    }
    public void setViewModel(tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRefreshRecyclerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit lies inside the 0xc mask, so a new view model also reapplies the listeners
            // and the layout manager, not just the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRefreshRecyclerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the items bit. That bit is inside 0xf but not 0xc, so a list change
     * reruns setAdapter only. Returning true tells the base class a rebind is needed.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList ViewModelItems, int fieldId) {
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
        // Reading and clearing together under the lock means a setter that runs during the bind
        // sets fresh bits for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adapterClassName = mAdapterClassName;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
        RecyclerView.ItemDecoration viewModelItemDecoration = null;
        RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        android.databinding.ObservableList viewModelItems = null;
        tlz.com.app.ericdress.mvvm.frame.utils.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        boolean adapterClassNameNull = false;
        tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRefreshRecyclerViewModel viewModel = mViewModel;
        java.lang.String adapterClassNameJavaLangObjectNull = null;

        if ((dirtyFlags & 0xfL) != 0) {



                adapterClassNameNull = (adapterClassName) == (null);
            // Bits 0x10 and 0x20 only record which branch of the null test was taken; no later
            // mask covers them, so they trigger nothing.
            if ((dirtyFlags & 0xfL) != 0) {
                if (adapterClassNameNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // With a null view model, itemViews and items stay null and are passed on as null.
                if (viewModel != null) {
                    // read ViewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read ViewModel.items
                    viewModelItems = viewModel.getItems();
                }
        // Moves the list observer to the current items, or drops it when items is null, so
        // onFieldChange tracks the list now shown and not an earlier one.
        updateRegistration(0, viewModelItems);


            // Example: after an items-only change dirtyFlags is 0x1, and 0x1 & 0xc is 0, so these
            // reads and the four calls below are skipped.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.onScrollListener
                        viewModelOnScrollListener = viewModel.onScrollListener;
                        // read ViewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                        // read ViewModel.onItemClickListener
                        viewModelOnItemClickListener = viewModel.onItemClickListener;
                        // read ViewModel.itemDecoration
                        viewModelItemDecoration = viewModel.getItemDecoration();
                    }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // A null name selects the library's BindingRecyclerViewAdapter; otherwise the
                // given class name goes to toRecyclerViewAdapterFactory as it is.
                if (adapterClassNameNull) {
                    adapterClassNameJavaLangObjectNull = "me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter";
                }
                else {
                    adapterClassNameJavaLangObjectNull = (adapterClassName);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // These four run as a group, so with a null view model each receives null.
            tlz.com.app.ericdress.mvvm.frame.bindingconfig.BindingConfig.addItemDecoration(this.recyclerView, viewModelItemDecoration);
            tlz.com.app.ericdress.mvvm.frame.bindingconfig.BindingConfig.addOnItemClick(this.recyclerView, viewModelOnItemClickListener);
            tlz.com.app.ericdress.mvvm.frame.bindingconfig.BindingConfig.addOnScrollListener(this.recyclerView, viewModelOnScrollListener);
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Item ids and the view holder factory are always passed as null here.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemViews), viewModelItems, me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory(adapterClassNameJavaLangObjectNull), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }

    /**
     * Overloads given a parent go through DataBindingUtil.inflate; those without a parent inflate
     * detached and then call bind directly.
     */
    public static IncludeRecyclerviewRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeRecyclerviewRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeRecyclerviewRefreshBinding) DataBindingUtil.inflate(inflater, R.layout.include_recyclerview_refresh, root, attachToRoot, bindingComponent);
    }
    public static IncludeRecyclerviewRefreshBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeRecyclerviewRefreshBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_recyclerview_refresh, null, false), bindingComponent);
    }
    public static IncludeRecyclerviewRefreshBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeRecyclerviewRefreshBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that names the tag found when the view does not carry this
        // layout's root tag.
        if (!"layout/include_recyclerview_refresh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeRecyclerviewRefreshBinding(bindingComponent, view);
    }

    /**
     * The all-ones start value is replaced by the constructor's invalidateAll call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.items
        0x2L: adapterClassName
        0x4L: viewModel
        0x8L: invalidate all
    */
}
