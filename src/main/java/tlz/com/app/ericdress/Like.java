/*
 * Binds the like screen layout, whose only bound part is an included layout with its own binding
 * (mboundView11), fed with the LikeViewModel. The title bar, container, header pager, tab layout
 * and view pager are exposed as public fields and carry no bound values. Invalidation and
 * pending-state checks are forwarded to the included binding. executeBindings pushes the view
 * model down and then runs the included binding's own pass within the same call.
 */
package tlz.com.app.ericdress;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.CtrlSlidingTabLayout;
import tlz.com.app.ericdress.mvvm.view.fragment.LikeFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.LikeViewModel;

public class Like extends ViewDataBinding {
    
    /**
     * Eight binding slots; the include inside slot 1 is set up in the static block below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        new ViewDataBinding.IncludedLayouts(8);
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // The include_varied_recyclerview layout sits inside the view in slot 1 and gets its own
        // binding, stored in slot 2.
        sIncludes.setIncludes(1, new String[] { "include_varied_recyclerview" }, new int[] {
            2
        }, new int[] {
            R.layout.include_varied_recyclerview
        });
        // Views reached by id only, in slots 3 to 7. They keep their tags, since only the tagged
        // views are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar_title_tv, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.scrollableLayout, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.likeViewPager, 7);
    }
    public final FrameLayout container;
    public final ViewPager likeViewPager;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final HRecyclerView mboundView11;
    public final CtrlHeaderViewPager scrollableLayout;
    public final CtrlSlidingTabLayout tabLayout;
    public final FontTextView titlebarTitleTv;
    private LikeFragment mFrag;
    private LikeViewModel mLikeViewModel;
    
    /**
     * 0x2 marks a new view model and 0x4 a full invalidation. The value stays -1 until the
     * constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1;
    
    public Like(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[4];
        this.likeViewPager = (ViewPager) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (HRecyclerView) bindings[2];
        // Registers the include as a child, so the base class treats it as part of this binding.
        setContainedBinding(this.mboundView11);
        this.scrollableLayout = (CtrlHeaderViewPager) bindings[5];
        this.tabLayout = (CtrlSlidingTabLayout) bindings[6];
        this.titlebarTitleTv = (FontTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes it rebind its own views, not just receive the view
        // model again.
        mboundView11.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because it is run from this
        // binding's executeBindings.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 64:
                setFrag((LikeFragment) variable);
                break;
            case 13:
                setLikeViewModel((LikeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    /**
     * Only stores the fragment: no dirty bit is set, and executeBindings never reads it.
     */
    public void setFrag(LikeFragment Frag) {
        this.mFrag = Frag;
    }
    
    public LikeFragment getFrag() {
        return mFrag;
    }
    
    public void setLikeViewModel(LikeViewModel LikeViewModel) {
        this.mLikeViewModel = LikeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    
    public LikeViewModel getLikeViewModel() {
        return mLikeViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered here, so no field change triggers a rebind of this binding.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LikeViewModel likeViewModel = mLikeViewModel;
        
        // Mask 0x6 matches both bits, so a new view model or a full invalidation passes the
        // current view model down, even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView11.setViewModel(likeViewModel);
        }
        // Runs unconditionally, after the child has received the view model above, so the child's
        // own pending changes are flushed in the same pass.
        executeBindingsOn(mboundView11);
    }
    
    public static Like inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static Like inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (Like) DataBindingUtil.inflate(inflater, R.layout.fragment_like, root, attachToRoot, bindingComponent);
    }
    
    public static Like inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static Like inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_like, null, false), bindingComponent);
    }
    
    public static Like bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static Like bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout's binding tag, or a RuntimeException is thrown.
        if (!"layout/fragment_like_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Like(bindingComponent, view);
    }
}
