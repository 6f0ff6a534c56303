/*
 * Gives typed access to the views of the activity_data_apply layout and carries no bound
 * variables. The static inflate and bind methods check the root view's tag, then call the
 * constructor, which uses mapBindings to fill a 14-slot array and casts each slot into a field. No
 * expression reads data, so executeBindings only clears the dirty flag that invalidateAll sets,
 * and setVariable accepts no variable id.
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
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;

public class ActivityDataApplyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 2 through 13; slots 0 and 1
        // have no entry here and still reach mboundView0 and mboundView1 through mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.cancel_auth_tips, 3);
        sViewsWithIds.put(R.id.account_email, 4);
        sViewsWithIds.put(R.id.content_name, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.message_size, 7);
        sViewsWithIds.put(R.id.content_tips, 8);
        sViewsWithIds.put(R.id.frame_layout2, 9);
        sViewsWithIds.put(R.id.check_box, 10);
        sViewsWithIds.put(R.id.input_container, 11);
        sViewsWithIds.put(R.id.email_container, 12);
        sViewsWithIds.put(R.id.tv_data_apply_submit, 13);
    }
    // views
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView accountEmail;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView cancelAuthTips;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontCheckBox checkBox;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView contentName;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView contentTips;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontEditText emailContainer;
    @NonNull
    public final android.widget.FrameLayout frameLayout2;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontEditText message;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView messageSize;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView title;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvDataApplySubmit;
    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    public ActivityDataApplyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size of 14 covers indexes 0 to 13, the range the casts below read from.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.accountEmail = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[4];
        this.cancelAuthTips = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[3];
        this.checkBox = (tlz.com.app.ericdress.custom.ctrl.FontCheckBox) bindings[10];
        this.contentName = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[5];
        this.contentTips = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[8];
        this.emailContainer = (tlz.com.app.ericdress.custom.ctrl.FontEditText) bindings[12];
        this.frameLayout2 = (android.widget.FrameLayout) bindings[9];
        this.inputContainer = (LinearLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags on the two bound layouts are cleared once mapped; bind has already checked the
        // root's tag before this constructor runs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.message = (tlz.com.app.ericdress.custom.ctrl.FontEditText) bindings[6];
        this.messageSize = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[7];
        this.title = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[2];
        this.tvDataApplySubmit = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[13];
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind, so a first executeBindings is scheduled even
        // though there are no values to apply.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the flag mapping below; the lock keeps this write from
                // interleaving with executeBindings reading and clearing the same field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id because the layout declares no variables, which tells a caller
     * setting a variable by id that it was not accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Takes and zeroes the flags under the lock, so a later invalidateAll counts as new pending
     * work; the value read is not used for any expression.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityDataApplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDataApplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDataApplyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.activity_data_apply, root, attachToRoot, bindingComponent);
    }
    public static ActivityDataApplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDataApplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, so the root's
        // layout tag is checked as for any other view.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.activity_data_apply, null, false), bindingComponent);
    }
    public static ActivityDataApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDataApplyBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Throws when the view's tag does not match this layout's marker, rather than casting the
        // children of an unrelated view; the message includes the tag found, which may be null.
        if (!"layout/activity_data_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDataApplyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
