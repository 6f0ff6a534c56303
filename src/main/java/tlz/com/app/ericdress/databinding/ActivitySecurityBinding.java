/*
 * Exposes the views of the activity_security layout, including a WebView and a
 * cancel-authorization row, as final fields looked up once when the binding is built. bind checks
 * the root tag before constructing, and every inflate overload reaches bind or DataBindingUtil
 * with this layout. The constructor resolves the slots, clears the lookup tags on the two unnamed
 * layouts and requests an initial rebind. That rebind does nothing but reset the dirty flags,
 * because the binding takes no variables.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

public class ActivitySecurityBinding extends ViewDataBinding {
    public final FontTextView aboutAppContent;
    public final LinearLayout llCancelAuthorization;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private long mDirtyFlags = -1;
    public final FontTextView tvCancelAuthorization;
    public final FontTextView tvSecurityTitle;
    public final WebView webviewAboutAppText;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Covers only slots 2 to 6. Slots 0 and 1 are found through their binding tags, so they have
     * no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_security_title, 2);
        sViewsWithIds.put(R.id.about_app_content, 3);
        sViewsWithIds.put(R.id.webview_about_app_text, 4);
        sViewsWithIds.put(R.id.ll_cancel_authorization, 5);
        sViewsWithIds.put(R.id.tv_cancel_authorization, 6);
    }

    public static ActivitySecurityBinding bind(View root, DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails the equals check and ends in the RuntimeException below,
        // whose message includes the tag it found.
        if ("layout/activity_security_0".equals(root.getTag())) {
            return new ActivitySecurityBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public ActivitySecurityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, indexed 0 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.aboutAppContent = (FontTextView) bindings[3];
        this.llCancelAuthorization = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 was found through its binding tag, like the root, so that tag is cleared here as
        // well.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCancelAuthorization = (FontTextView) bindings[6];
        this.tvSecurityTitle = (FontTextView) bindings[2];
        this.webviewAboutAppText = (WebView) bindings[4];
        setRootTag(root);
        // Sets the dirty flags to 1 and asks for a rebind. The resulting pass only clears the
        // flags, since nothing is bound.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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

    /**
     * Returns false for every id, which reports to callers that the variable was not set on this
     * binding.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing the flags under the lock is the whole pass; afterwards hasPendingBindings
            // answers false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivitySecurityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecurityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySecurityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_security, root, attachToRoot, bindingComponent);
    }

    public static ActivitySecurityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecurityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view inflated here has no parent and is not attached, so the caller must add it to a
        // hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_security, null, false), bindingComponent);
    }

    public static ActivitySecurityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
