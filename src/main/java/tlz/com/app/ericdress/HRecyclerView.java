/*
 * Binds a RecyclerView to a BaseRecyclerViewModel and an optional adapter class name. The setters
 * for these two variables set dirty bits and request a rebind, and changes to the view model's
 * observable item list set a third bit through onFieldChange. executeBindings snapshots the bits
 * and reads the items, item views, layout manager, listeners and decoration from the view model.
 * It applies decoration, click, scroll and layout manager through BindingConfig, then installs an
 * adapter through the bindingcollectionadapter library, falling back to BindingRecyclerViewAdapter
 * when no class name is set. The factories check the root tag before constructing.
 */
package tlz.com.app.ericdress;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HRecyclerView extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private java.lang.String mAdapterClassName;
    private tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRecyclerViewModel mViewModel;

    // bit 0x1: viewModel.items, 0x2: adapterClassName, 0x4: viewModel, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public HRecyclerView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 is the view model's items list,
        // which is registered in executeBindings.
        super(bindingComponent, root, 1);
        // The layout has one tagged view, and the RecyclerView is the root itself at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies every mask in executeBindings (0xf and 0xc), so the whole
                // binding is redone.
                mDirtyFlags = 0x8L;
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
            // Ids 32 and 117 route to adapterClassName and viewModel; any other id returns false.
            case 32 :
                setAdapterClassName((java.lang.String) variable);
                break;
            case 117 :
                setViewModel((tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRecyclerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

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
    /**
     * Replacing the view model sets only 0x4, and the items registration still moves to the new
     * model's list because that step runs for any bit in 0xf.
     */
    public void setViewModel(tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRecyclerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRecyclerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the items list, is watched; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks items dirty and returns true to report the change; any other
            // fieldId returns false, so no rebind follows.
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
        java.lang.String adapterClassName = mAdapterClassName;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
        // The locals start as null or false, so a null view model passes null to every setter
        // below.
        boolean adapterClassNameIsNull = false;
        ObservableList viewModelItems = null;
        java.lang.String adapterClassNameViewAdapterBindingRecyclerViewAdapterAdapterClassName = null;
        LinearLayoutManager viewModelLinearLayoutManager = null;
        android.support.v7.widget.RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRecyclerViewModel viewModel = mViewModel;
        tlz.com.app.ericdress.mvvm.frame.utils.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;

        // 0xf covers all four dirty bits, so any change at all enters this block.
        if ((dirtyFlags & 0xfL) != 0) {



                // read adapterClassName == null
                adapterClassNameIsNull = (adapterClassName) == (null);
            if ((dirtyFlags & 0xfL) != 0) {
                if(adapterClassNameIsNull) {
                        // 0x20 records a null adapter name and 0x10 a non-null one; both exist
                        // only in the local copy of the flags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read viewModel != null ? viewModel.getItemViews() : null
                    viewModelItemViews = ((viewModel) != (null)) ? viewModel.getItemViews() : null;
                    // read viewModel != null ? viewModel.getItems() : null
                    viewModelItems = ((viewModel) != (null)) ? viewModel.getItems() : null;


            // Ties local field 0 to the current items list so its changes arrive in onFieldChange;
            // when the view model is null, null is passed and the list stops being observed.
            updateRegistration(0, viewModelItems);

            // 0xc is the viewModel bit or a full rebind, so an items-only change (0x1 & 0xc = 0)
            // or a name-only change (0x2 & 0xc = 0) skips re-reading these properties.
            if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getLinearLayoutManager()
                            viewModelLinearLayoutManager = viewModel.getLinearLayoutManager();
                            // read viewModel.onScrollListener
                            viewModelOnScrollListener = viewModel.onScrollListener;
                            // read viewModel.onItemClickListener
                            viewModelOnItemClickListener = viewModel.onItemClickListener;
                            // read viewModel.getItemDecoration()
                            viewModelItemDecoration = viewModel.getItemDecoration();
                        }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

                    // fall back to the library's default adapter when none is given
                    if (adapterClassNameIsNull) {
                            // For example, with no adapter name set, this library class name is
                            // what reaches toRecyclerViewAdapterFactory in setAdapter.
                            adapterClassName = "me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter";
                    }
                    adapterClassNameViewAdapterBindingRecyclerViewAdapterAdapterClassName = (adapterClassName);
        }
        // The decoration, click, scroll and layout manager setters run only when the view model is
        // replaced or on a full rebind, never for an items-only or name-only change.
        if ((dirtyFlags & 0xcL) != 0) {

            tlz.com.app.ericdress.mvvm.frame.bindingconfig.BindingConfig.addItemDecoration(this.recyclerView, viewModelItemDecoration);
            tlz.com.app.ericdress.mvvm.frame.bindingconfig.BindingConfig.addOnItemClick(this.recyclerView, viewModelOnItemClickListener);
            tlz.com.app.ericdress.mvvm.frame.bindingconfig.BindingConfig.addOnScrollListener(this.recyclerView, viewModelOnScrollListener);
            tlz.com.app.ericdress.mvvm.frame.bindingconfig.BindingConfig.setLinearLayoutManager(this.recyclerView, viewModelLinearLayoutManager);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // This runs on every dirty pass, including an items-only change, and passes the item
            // views, the list and an adapter factory built from the class name; the item id and
            // view holder factory arguments are null.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemViews), viewModelItems, me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.toRecyclerViewAdapterFactory(adapterClassNameViewAdapterBindingRecyclerViewAdapterAdapterClassName), (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }

    public static HRecyclerView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HRecyclerView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (HRecyclerView) DataBindingUtil.inflate(inflater, R.layout.include_varied_recyclerview, root,
                attachToRoot, bindingComponent);
    }

    public static HRecyclerView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is inflated with no parent, and bind then validates its root tag.
     */
    public static HRecyclerView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_varied_recyclerview, null, false), bindingComponent);
    }

    public static HRecyclerView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HRecyclerView bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from include_varied_recyclerview; any other view throws,
        // and the message includes its actual tag.
        if (!"layout/include_varied_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HRecyclerView(bindingComponent, view);
    }
}
