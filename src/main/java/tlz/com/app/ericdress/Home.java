/*
 * Binds the fragment_home layout to a HomeViewModel, whose homedetail ObservableField holds an
 * IndexResultModel. Its banner list, middle ad list and gallery data are pushed into the banner,
 * the middle ad layout and the gallery list. Setters and change callbacks only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose masks overlap them. It re-registers listeners on
 * the homedetail field (local id 1) and on the model it holds (local id 0), so later changes to
 * either come back as new dirty bits.
 */
package tlz.com.app.ericdress;

import tlz.com.app.ericdress.models.ResultModel.IndexResultModel;
import tlz.com.app.ericdress.mvvm.view.fragment.HomeFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.HomeViewModel;

public class Home extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 6 to 15; slots 0 to 5 are located through view tags instead,
     * which is why those views get setTag(null) below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.iv_nav_back, 7);
        sViewsWithIds.put(R.id.iv_nav_right, 8);
        sViewsWithIds.put(R.id.test, 9);
        sViewsWithIds.put(R.id.store_house_ptr_frame, 10);
        sViewsWithIds.put(R.id.scrollableLayout, 11);
        sViewsWithIds.put(R.id.gallery_top, 12);
        sViewsWithIds.put(R.id.tab_layout, 13);
        sViewsWithIds.put(R.id.homeViewPager, 14);
        sViewsWithIds.put(R.id.include_status_networkerror_without_databind, 15);
    }
    // views
    public final tlz.com.app.ericdress.custom.ctrl.ctrlbanner.CtrlBanner banner2;
    public final android.support.v7.widget.RecyclerView galleryList;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView galleryMore;
    public final android.widget.LinearLayout galleryTop;
    public final tlz.com.app.ericdress.custom.widget.NoAnimViewPager homeViewPager;
    /**
     * The stub's binding exists only after the stub is inflated, which is why executeBindings
     * checks getBinding() for null before running it.
     */
    public final android.databinding.ViewStubProxy includeStatusNetworkerrorWithoutDatabind;
    public final android.widget.ImageView ivHomeAnniversary;
    public final android.widget.ImageView ivNavBack;
    public final android.widget.TextView ivNavRight;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout middleAdLayout;
    public final tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager scrollableLayout;
    public final in.srain.cube.views.ptr.PtrFrameLayout storeHousePtrFrame;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.widget.Button test;
    public final android.widget.RelativeLayout title;
    // variables
    private HomeFragment mFrag;
    private HomeViewModel mHomeViewModel;

    public Home(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 2);
        // Fills a 16-slot array, one slot per tagged or id-mapped view; the casts below depend on
        // each slot holding the view type the layout puts there.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.banner2 = (tlz.com.app.ericdress.custom.ctrl.ctrlbanner.CtrlBanner) bindings[1];
        this.banner2.setTag(null);
        this.galleryList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.galleryList.setTag(null);
        this.galleryMore = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[3];
        this.galleryMore.setTag(null);
        this.galleryTop = (android.widget.LinearLayout) bindings[12];
        this.homeViewPager = (tlz.com.app.ericdress.custom.widget.NoAnimViewPager) bindings[14];
        this.includeStatusNetworkerrorWithoutDatabind = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[15]);
        // Ties the stub's binding, created when the stub is inflated, to this binding.
        this.includeStatusNetworkerrorWithoutDatabind.setContainingBinding(this);
        this.ivHomeAnniversary = (android.widget.ImageView) bindings[5];
        this.ivHomeAnniversary.setTag(null);
        this.ivNavBack = (android.widget.ImageView) bindings[7];
        this.ivNavRight = (android.widget.TextView) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.middleAdLayout = (android.widget.LinearLayout) bindings[2];
        this.middleAdLayout.setTag(null);
        this.scrollableLayout = (tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager) bindings[11];
        this.storeHousePtrFrame = (in.srain.cube.views.ptr.PtrFrameLayout) bindings[10];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[13];
        this.test = (android.widget.Button) bindings[9];
        this.title = (android.widget.RelativeLayout) bindings[6];
        setRootTag(root);
        // Schedules the first full pass so every view is populated once even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x40 rather than ORing it in; every refresh mask below
                // includes 0x40, so one pass updates all views and rereads the anniversary check.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Unknown variable ids leave this binding untouched and return false, so the caller
            // can tell the variable does not belong to this layout.
            case 64 :
                setFrag((HomeFragment) variable);
                break;
            case 11 :
                setHomeViewModel((HomeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFrag(HomeFragment Frag) {
        mFrag = Frag;
    }
    public HomeFragment getFrag() {
        return mFrag;
    }

    public void setHomeViewModel(HomeViewModel HomeViewModel) {
        mHomeViewModel = HomeViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x7b, 0x5b, 0x6b and 0x4b, so a new view model rereads
            // homedetail and refreshes the banner, gallery and middle ad, but not the anniversary
            // icon or gallery-more view.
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
        // Routes by the local id given to updateRegistration: 0 is the IndexResultModel, 1 the
        // homedetail field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIndexResultModel((IndexResultModel) object, fieldId);
            case 1 :
                return onChangeHomeViewModel((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndexResultModel(IndexResultModel IndexResultModel, int fieldId) {
        // Field 0 sets 0x1, which every homedetail mask includes; field 38 sets 0x10 and field 86
        // sets 0x20, each narrowing what is refreshed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 38: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 86: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHomeViewModel(android.databinding.ObservableField HomeViewModelHomedetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tlz.com.app.ericdress.models.ResultModel.IndexResultModel indexResultModel = null;
        java.util.List<tlz.com.app.ericdress.models.ResultModel.Ad_info_listViewModel> homeViewModelHomedetailBannerAdList = null;
        tlz.com.app.ericdress.mvvm.viewmodel.HomeViewModel homeViewModel = mHomeViewModel;
        java.lang.Object homeViewModelHomedetailGet = null;
        android.databinding.ObservableField homeViewModelHomedetail = null;
        java.util.List<tlz.com.app.ericdress.models.ResultModel.Ad_info_listViewModel> homeViewModelHomedetailMiddleAdList = null;

        if ((dirtyFlags & 0x40L) != 0) {
            // read TimeUtil.isAnniversaryNow()
            if (tlz.com.app.ericdress.common.utils.TimeUtil.isAnniversaryNow()) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // 0x7b is the union of 0x40, 0x20, 0x10, 0x8, 0x2 and 0x1. For example, a field-38 change
        // leaves only 0x10, which passes here and through 0x5b below, but not 0x6b or 0x4b, so
        // only the banner is refreshed.
        if ((dirtyFlags & 0x7bL) != 0) {

            if (homeViewModel != null) {
                // read homeViewModel.homedetail
                homeViewModelHomedetail = homeViewModel.getHomedetail();
            }
            // Re-registering on each pass moves the listener to whatever field the current view
            // model returns.
            updateRegistration(1, homeViewModelHomedetail);

            if (homeViewModelHomedetail != null) {
                // read homeViewModel.homedetail.get()
                homeViewModelHomedetailGet = homeViewModelHomedetail.get();
            }

            // A value in homedetail that is not an IndexResultModel makes this cast throw
            // ClassCastException.
            indexResultModel = ((tlz.com.app.ericdress.models.ResultModel.IndexResultModel) homeViewModelHomedetailGet);
            updateRegistration(0, indexResultModel);

            // 0x5b omits 0x20, so a pass caused only by field 86 skips reading the banner list.
            if ((dirtyFlags & 0x5bL) != 0) {

                    if (indexResultModel != null) {
                        homeViewModelHomedetailBannerAdList = indexResultModel.getBannerAdList();
                    }
            }
            // 0x6b omits 0x10, so a pass caused only by field 38 skips reading the middle ad list.
            if ((dirtyFlags & 0x6bL) != 0) {

                    if (indexResultModel != null) {
                        homeViewModelHomedetailMiddleAdList = indexResultModel.getMiddleAdList();
                    }
            }
        }
        if ((dirtyFlags & 0x5bL) != 0) {
            // Receives null when the view model, homedetail or its value is null.
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setHomeBanner(this.banner2, homeViewModelHomedetailBannerAdList);
        }
        // 0x4b holds only 0x40, 0x8, 0x2 and 0x1, so changes to field 38 or 86 alone never rebind
        // the gallery list.
        if ((dirtyFlags & 0x4bL) != 0) {
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setTransformGalleryList(this.galleryList, indexResultModel);
        }
        // Runs only after invalidateAll, so the anniversary icon reflects the time of the last
        // full invalidation, not the current time.
        if ((dirtyFlags & 0x40L) != 0) {
            tlz.com.app.ericdress.models.bean.GalleryListBean.moreGallery(this.galleryMore, 1);
            this.ivHomeAnniversary.setVisibility(tlz.com.app.ericdress.common.utils.TimeUtil.isAnniversaryNow() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6bL) != 0) {
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setAdImg(this.middleAdLayout, homeViewModelHomedetailMiddleAdList);
        }
        if (includeStatusNetworkerrorWithoutDatabind.getBinding() != null) {
            executeBindingsOn(includeStatusNetworkerrorWithoutDatabind.getBinding());
        }
    }
        /**
         * Starts with all bits set; the constructor's invalidateAll then overwrites it with 0x40.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;

    public static Home inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Home inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<Home>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    public static Home inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Home inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates and wraps the root through bind.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    public static Home bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Home bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation tags the root view with this layout's name; any other tag means the view came
        // from a different layout.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Home(bindingComponent, view);
    }
}
