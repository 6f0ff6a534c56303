/*
 * Wraps the inflated order-tracking layout. The constructor resolves the root, a RelativeLayout, a
 * NestedScrollView and an inner LinearLayout, and exposes the last two as fields so calling code
 * can fill the container itself. The binding holds a model variable but draws nothing from it:
 * setting the model only stores the reference, and executeBindings just takes and clears the dirty
 * bits. Instances come from the static inflate and bind methods, and every path ends in the same
 * tag check.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

public class ActivityOrderTrackBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final android.util.SparseIntArray sViewsWithIds =
        new android.util.SparseIntArray();
    static {
        // The scroll view and container have ids but no expressions, so they take slots 2 and 3,
        // after the tagged root and RelativeLayout in slots 0 and 1.
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.ll_container, 3);
    }
    // views
    public final android.widget.LinearLayout llContainer;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    public final android.support.v4.widget.NestedScrollView scrollView;
    // variables
    private tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel mUserCenterOrderMasterDetailModel;

    public ActivityOrderTrackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares one observed-object slot, and onFieldChange handles only local id 0.
        super(bindingComponent, root, 1);
        // The array size of 4 covers slots 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llContainer = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[2];
        setRootTag(root);
        // invalidateAll sets bit 0x2, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones value from the field initializer; no setter here ever
                // sets it.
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
     * Accepts only id 27 and returns false for any other; a value of the wrong type fails the
     * cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 27 :
                setUserCenterOrderMasterDetailModel((tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserCenterOrderMasterDetailModel(tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel UserCenterOrderMasterDetailModel) {
        // Only stores the reference. It sets no dirty bit, registers nothing and sends no property
        // notification, so a new model schedules no rebind from here.
        this.mUserCenterOrderMasterDetailModel = UserCenterOrderMasterDetailModel;
    }
    public tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel getUserCenterOrderMasterDetailModel() {
        return mUserCenterOrderMasterDetailModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserCenterOrderMasterDetailModel((tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true; any other field id returns false and leaves the
     * flags alone.
     */
    private boolean onChangeUserCenterOrderMasterDetailModel(tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel UserCenterOrderMasterDetailModel, int fieldId) {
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
        // Clearing the flags under the lock makes hasPendingBindings false afterwards. No view is
        // written, because nothing in this class reads the model.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityOrderTrackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderTrackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderTrackBinding>inflate(inflater, R.layout.activity_order_track, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrderTrackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderTrackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_order_track, null, false), bindingComponent);
    }

    public static ActivityOrderTrackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderTrackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag, including one with no tag, throws
        // RuntimeException.
        if (!"layout/activity_order_track_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderTrackBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userCenterOrderMasterDetailModel
        flag 1 (0x2L): null
    flag mapping end*/
}
