/*
 * Binds the include_recyclerview layout, whose single view is a RecyclerView, to a
 * BaseRecyclerViewModel. setViewModel stores the model and sets bit 0x4 in mDirtyFlags. A change
 * to the model's item list sets 0x1, and invalidateAll sets 0x8. executeBindings snapshots and
 * clears these bits. It reapplies item decoration, click listener and layout manager when the
 * model changed or everything is invalid, and rebuilds the adapter from the item view selector and
 * item list whenever the list changed too. Static inflate and bind methods build an instance from
 * a LayoutInflater or from a root view carrying this layout's tag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.frame.bindingconfig.BindingConfig;
import tlz.com.app.ericdress.mvvm.frame.utils.RecyclerViewItemClickSupport;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRecyclerViewModel;

public class IncludeRecyclerviewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private String mAdapterClassName;
    private BaseRecyclerViewModel mViewModel;
    private long mDirtyFlags = -1;
    public final RecyclerView recyclerView;

    public IncludeRecyclerviewBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which executeBindings uses for the item list.
        super(bindingComponent, root, 1);
        // Maps a single view: slot 0 is the RecyclerView, which is also the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks tested in executeBindings (0xd and 0xc), so a full invalidation
            // reapplies everything.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 32 sets the adapter class name and 117 the view model; any other id returns
            // false.
            case 32:
                setAdapterClassName((String) variable);
                break;
            case 117:
                setViewModel((BaseRecyclerViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAdapterClassName(@Nullable String adapterClassName) {
        // Unlike setViewModel, this sets no dirty bit and requests no rebind.
        this.mAdapterClassName = adapterClassName;
    }
    public String getAdapterClassName() {
        return mAdapterClassName;
    }

    public void setViewModel(@Nullable BaseRecyclerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 drives both the list reads and the RecyclerView setup in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public BaseRecyclerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model's items list; a change reported with id 0 sets bit 0x1 and
                // returns true to request a rebind.
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes during binding schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemViewSelector viewModelItemViews = null;
        RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        RecyclerView.ItemDecoration viewModelItemDecoration = null;
        ObservableList viewModelItems = null;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        BaseRecyclerViewModel viewModel = mViewModel;

        // 0xd is invalidation, view model or items changed.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read ViewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read ViewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves slot 0's listener onto the current items list, or drops it when the model
                // or list is null, so list changes reach onChangeViewModelItems.
                updateRegistration(0, viewModelItems);
            // 0xc leaves out the items bit, so a list change alone does not re-read the layout
            // manager, click listener or decoration.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                        // read ViewModel.onItemClickListener
                        viewModelOnItemClickListener = viewModel.onItemClickListener;
                        // read ViewModel.itemDecoration
                        viewModelItemDecoration = viewModel.getItemDecoration();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model, all three setters receive null.
            BindingConfig.addItemDecoration(this.recyclerView, viewModelItemDecoration);
            BindingConfig.addOnItemClick(this.recyclerView, viewModelOnItemClickListener);
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The item view selector is wrapped by toItemViewArg, and null is passed for the
            // adapter factory, item ids and view holder factory.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemViewArg(viewModelItemViews), viewModelItems, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    @NonNull
    public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IncludeRecyclerviewBinding)DataBindingUtil.<IncludeRecyclerviewBinding>inflate(inflater, R.layout.include_recyclerview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.include_recyclerview, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeRecyclerviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeRecyclerviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a null tag.
        if (!"layout/include_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeRecyclerviewBinding(bindingComponent, view);
    }
}
