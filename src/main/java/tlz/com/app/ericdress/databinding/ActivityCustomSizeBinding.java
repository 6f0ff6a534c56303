/*
 * Binds the activity_custom_size layout to typed fields and feeds its one variable, a BaseAdapter,
 * into the custom list view. setAdapter sets dirty bit 0x1 and invalidateAll sets 0x2, and each
 * then requests a rebind. executeBindings hands the current adapter to customList when either bit
 * is set. No observable fields are watched, so only these two calls cause an update. The static
 * inflate and bind overloads create the binding after checking the root's tag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.Ex.ListViewEx;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.CtrlSegmentTabLayout;

public class ActivityCustomSizeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 3 to 5 come from ids. Slots 0 to 2 (the root, mboundView1 and customList) are
        // found by binding tags, giving the 6 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_product_detail, 3);
        sViewsWithIds.put(R.id.switch_unit, 4);
        sViewsWithIds.put(R.id.custom_dress_image, 5);
    }
    // views
    @NonNull
    public final LinearLayout activityProductDetail;
    @NonNull
    public final ImageView customDressImage;
    @NonNull
    public final ListViewEx customList;
    @Nullable
    private final RelativeLayout mboundView0;
    @Nullable
    private final RelativeLayout mboundView1;
    @NonNull
    public final CtrlSegmentTabLayout switchUnit;
    // variables
    @Nullable
    private BaseAdapter mAdapter;
    /**
     * All bits start set so the binding counts as pending until the constructor's invalidateAll
     * sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityCustomSizeBinding(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityProductDetail = (LinearLayout) bindings[3];
        this.customDressImage = (ImageView) bindings[5];
        // customList is bound to the adapter expression, so it was located by tag like the root
        // and slot 1. Its tag is cleared once it is held in the field.
        this.customList = (ListViewEx) bindings[2];
        this.customList.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.switchUnit = (CtrlSegmentTabLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, covered by mask 0x3 in executeBindings.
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
    /**
     * Id 31 selects the adapter; any other id returns false and leaves state unchanged. A
     * non-BaseAdapter value for id 31 fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 31 :
                setAdapter((BaseAdapter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }
    public void setAdapter(@Nullable BaseAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x1 marks a new adapter, so the next pass sets it on customList.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding before the rebind is requested.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public BaseAdapter getAdapter() {
        return mAdapter;
    }
    /**
     * The super call registered zero observable fields, so nothing is ever reported here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so a setAdapter call made during the pass sets
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.BaseAdapter adapter = mAdapter;
        // 0x3 is 0x1 | 0x2. The adapter read above is passed to the list as is, including null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.customList.setAdapter(adapter);
        }
    }
    @NonNull
    public static ActivityCustomSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil so the layout can be inflated into root and optionally
        // attached.
        return DataBindingUtil.<ActivityCustomSizeBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.activity_custom_size, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCustomSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomSizeBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates and binds the new root.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.activity_custom_size, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCustomSizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomSizeBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only the root of activity_custom_size carries this tag. Any other view throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/activity_custom_size_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomSizeBinding(bindingComponent, view);
    }
}
