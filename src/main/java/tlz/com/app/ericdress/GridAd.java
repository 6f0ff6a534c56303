/*
 * Binds an ad model to an image view that sits inside a LinearLayout root inflated from item_ad.
 * Setting the ad marks the binding dirty and requests a rebind. executeBindings later takes and
 * clears the dirty bits under the lock, then hands the image view and the current model to
 * BindingConfig.setGridAd. Every static inflate and bind factory ends in the constructor, which
 * maps the two views, clears their tags and schedules a first full bind.
 */
package tlz.com.app.ericdress;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GridAd extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final tlz.com.app.ericdress.custom.Ex.ImageViewEX gridHeaderAd;
    private final android.widget.LinearLayout boundLayout;
    // variables
    private tlz.com.app.ericdress.models.ResultModel.Ad_info_listViewModel mAdInfo;

    // bit 0x1: adInfo changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public GridAd(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 2 is the number of tagged views to map: index 0 is the root LinearLayout and index 1
        // is the ad image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.gridHeaderAd = (tlz.com.app.ericdress.custom.Ex.ImageViewEX) bindings[1];
        // mapBindings has already read the tags to find these views, so the tags are reset to
        // null.
        this.gridHeaderAd.setTag(null);
        this.boundLayout = (android.widget.LinearLayout) bindings[0];
        this.boundLayout.setTag(null);
        setRootTag(root);
        // This schedules the first bind even if no ad is ever set, and in that case setGridAd
        // receives a null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, which drops a pending adInfo bit; that
                // is harmless because 0x2 alone still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
            // Only id 2 is accepted; any other id returns false and leaves the binding untouched.
            case 2 :
                setAdInfo((tlz.com.app.ericdress.models.ResultModel.Ad_info_listViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAdInfo(tlz.com.app.ericdress.models.ResultModel.Ad_info_listViewModel AdInfo) {
        // The field is written outside the lock, and only the dirty-bit update is synchronized.
        this.mAdInfo = AdInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.models.ResultModel.Ad_info_listViewModel getAdInfo() {
        return mAdInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observed fields, so there is never a field change to handle
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a setAdInfo that arrives
            // mid-bind sets a fresh bit and forces another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tlz.com.app.ericdress.models.ResultModel.Ad_info_listViewModel adInfo = mAdInfo;
        // For example, setAdInfo alone leaves 0x1, and 0x1 & 0x3 = 1, so setGridAd runs; after
        // invalidateAll, 0x2 & 0x3 = 2 also runs it.
        if ((dirtyFlags & 0x3L) != 0) {

            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setGridAd(this.gridHeaderAd, adInfo);
        }
    }

    public static GridAd inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GridAd inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (GridAd) DataBindingUtil.inflate(inflater, R.layout.item_ad, root, attachToRoot, bindingComponent);
    }

    public static GridAd inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GridAd inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, and bind then checks its root tag before wrapping
        // it.
        return bind(inflater.inflate(R.layout.item_ad, null, false), bindingComponent);
    }

    public static GridAd bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GridAd bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from item_ad; any other view throws, and the message
        // includes the tag it actually had.
        if (!"layout/item_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GridAd(bindingComponent, view);
    }
}
