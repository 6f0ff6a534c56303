/*
 * Binds the activity_tab_main layout, exposing a tab layout, a scrollable pager and a blur
 * container. It also holds a Data object that is set through setVariable or setUser. The
 * constructor maps four slots, clears the root's lookup tag and calls invalidateAll. That call
 * sets dirty bit 1 and requests a rebind. executeBindings only clears the flags, and nothing here
 * copies the stored Data into any view. bind checks the root tag before construction, and the
 * inflate overloads reach either bind or DataBindingUtil.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.CtrlScrollViewPager;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.CtrlCommonTabLayout;
import tlz.com.app.ericdress.mvvm.model.Data;

public class ActivityTabMainBinding extends ViewDataBinding {
    public final FrameLayout blurLayout;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;
    /**
     * Set by setUser or by setVariable with id 116, and returned by getUser. No binding pass reads
     * it.
     */
    private Data mUser;
    public final CtrlCommonTabLayout tl2;
    public final CtrlScrollViewPager vp2;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vp_2, 1);
        sViewsWithIds.put(R.id.blurLayout, 2);
        sViewsWithIds.put(R.id.tl_2, 3);
    }

    public static ActivityTabMainBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/activity_tab_main_0".equals(root.getTag())) {
            return new ActivityTabMainBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public ActivityTabMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has four slots: the root at 0, then the pager, the blur layout and the tabs at
        // 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.blurLayout = (FrameLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tl2 = (CtrlCommonTabLayout) bindings[3];
        this.vp2 = (CtrlScrollViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the value 2, bit 1, where the other bindings use 1. Any nonzero value still
            // makes hasPendingBindings return true.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 116 is accepted. The cast throws ClassCastException if the object is not a
            // Data, and every other id returns false.
            case 116:
                setUser((Data) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the reference only: mDirtyFlags is left unchanged and no rebind is requested.
     */
    public void setUser(Data User) {
        this.mUser = User;
    }

    public Data getUser() {
        return this.mUser;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The read value is discarded. Clearing the flags is the only effect of a pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityTabMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTabMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTabMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_tab_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityTabMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTabMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_tab_main, null, false), bindingComponent);
    }

    public static ActivityTabMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
