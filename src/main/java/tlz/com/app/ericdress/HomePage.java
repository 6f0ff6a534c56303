/*
 * Binds the home page layout to a HomeViewModel: the banner gets the ad list, and the view pager
 * gets the whole IndexResultModel read from the view model's homedetail field. Setters and
 * field-change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose mask matches. Two objects are
 * observed: slot 0 is the IndexResultModel and slot 1 is the homedetail ObservableField. Both are
 * re-registered on each pass where a tracked bit is set, so the listeners follow the current
 * objects.
 */
package tlz.com.app.ericdress;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.CtrlBanner;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.CtrlSlidingTabLayout;
import tlz.com.app.ericdress.models.ResultModel.Ad_info_listViewModel;
import tlz.com.app.ericdress.models.ResultModel.IndexResultModel;
import tlz.com.app.ericdress.mvvm.view.fragment.HomePageFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;
import tlz.com.app.ericdress.mvvm.viewmodel.HomeViewModel;

public class HomePage extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Views reached by id only, mapped to their slot in the bindings array. tab_layout takes slot
     * 3, so unlike the tagged views its tag is not cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.tab_layout, 3);
    }
    public final CtrlBanner banner2;
    public final ViewPager homeViewPager;
    public final CoordinatorLayout mainContent;
    public final CtrlSlidingTabLayout tabLayout;
    private HomePageFragment mFrag;
    private HomeViewModel mHomeViewModel;
    
    /**
     * Bit set of pending changes: 0x1 is any model property change, 0x2 a homedetail change, 0x8 a
     * new view model, 0x10 a change to model field 38, and 0x20 a full invalidation. It starts at
     * -1 (all bits) until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1;
    
    public HomePage(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields, matching slots 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.banner2 = (CtrlBanner) bindings[1];
        this.banner2.setTag(null);
        this.homeViewPager = (ViewPager) bindings[2];
        this.homeViewPager.setTag(null);
        this.mainContent = (CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.tabLayout = (CtrlSlidingTabLayout) bindings[3];
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views, even before any view model is
        // set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, and 0x20 falls inside both masks in executeBindings, so
            // the banner and the pager both rebind.
            mDirtyFlags = 0x20L;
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
        // 64 is the fragment and 11 the view model. Any other id returns false, so the caller can
        // tell the variable was not taken.
        boolean variableSet = true;
        switch (variableId) {
            case 64:
                setFrag((HomePageFragment) variable);
                break;
            case 11:
                setHomeViewModel((HomeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    /**
     * Only stores the fragment: no dirty bit or rebind follows, and executeBindings never reads
     * it.
     */
    public void setFrag(HomePageFragment Frag) {
        this.mFrag = Frag;
    }
    
    public HomePageFragment getFrag() {
        return mFrag;
    }
    
    public void setHomeViewModel(HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized (this) {
            // Bit 0x8 sits in both masks, so a new view model refreshes both the banner and the
            // pager on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    public HomeViewModel getHomeViewModel() {
        return mHomeViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot. An unknown slot returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onIndexResultModelChanged((IndexResultModel) object, fieldId);
            case 1 :
                return onHomedetailChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    
    private boolean onIndexResultModelChanged(IndexResultModel IndexResultModel, int fieldId) {
        // Field 0 marks 0x1, a change of the whole model that reaches both views. Field 38 marks
        // 0x10, which only the banner mask includes.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 38: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onHomedetailChanged(ObservableField Homedetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes arriving during binding set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndexResultModel indexResultModelChanged = null;
        HomeViewModel homeViewModel = mHomeViewModel;
        ObservableField homeViewModelHomedetail = null;
        List<Ad_info_listViewModel> bannerAdList = null;
        Object homeViewModelHomedetailGet = null;
        
        // 0x3b covers every tracked bit, so any change walks the homeViewModel.homedetail.get()
        // chain. A null at any step leaves the later values null, and the views then receive null.
        if ((dirtyFlags & 0x3bL) != 0) {
            
            if (homeViewModel != null) {
                // read homeViewModel.homedetail
                homeViewModelHomedetail = homeViewModel.getHomedetail();
            }
            // Re-registering with the current value, which may be null, moves the listener off an
            // old homedetail field onto the new one.
            updateRegistration(1, homeViewModelHomedetail);
            
            if (homeViewModelHomedetail != null) {
                // read homeViewModel.homedetail.get()
                homeViewModelHomedetailGet = homeViewModelHomedetail.get();
            }
            // The cast throws ClassCastException if homedetail holds anything other than an
            // IndexResultModel.
            indexResultModelChanged = (IndexResultModel) homeViewModelHomedetailGet;
            updateRegistration(0, indexResultModelChanged);
            
            
            if (indexResultModelChanged != null) {
                // read homeViewModel.homedetail.get().bannerAdList
                bannerAdList = indexResultModelChanged.getBannerAdList();
            }
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            BindingConfig.setHomeBanner(this.banner2, bannerAdList);
        }
        // 0x2b is 0x3b without 0x10. With flags 0x10 alone (field 38 changed), 0x10 & 0x2b is 0,
        // so only the banner is rebound and the pager keeps its model.
        if ((dirtyFlags & 0x2bL) != 0) {
            BindingConfig.setViewPager(this.homeViewPager, indexResultModelChanged);
        }
    }
    
    public static HomePage inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflate variants that take no component fall back to DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static HomePage inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomePage) DataBindingUtil.inflate(inflater, R.layout.fragment_homepage, root, attachToRoot, bindingComponent);
    }
    
    public static HomePage inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static HomePage inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the resulting root view
        // directly.
        return bind(inflater.inflate(R.layout.fragment_homepage, null, false), bindingComponent);
    }
    
    public static HomePage bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static HomePage bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A null or different tag throws
        // RuntimeException instead of binding the wrong layout.
        if (!"layout/fragment_homepage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePage(bindingComponent, view);
    }
}
