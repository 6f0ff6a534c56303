/*
 * Binds one invited-user row, made of an avatar image and two text views, to a single
 * InvitedUserBean. setInvitedUser stores the bean, sets flag 1 and requests a rebind.
 * executeBindings passes the bean to two static helpers on InvitedUserBean for the image and the
 * first text, and writes the user name itself into the last view. The constructor sets flag 2
 * through invalidateAll, so the first pass runs even before any bean is set.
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
import tlz.com.app.ericdress.custom.Ex.CircleImageViewEx;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.bean.InvitedUserBean;

public class ItemInvitedUserBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * May be null; executeBindings still hands a null bean to both helpers.
     */
    private InvitedUserBean mInvitedUser;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CircleImageViewEx mboundView1;
    @NonNull
    private final FontTextView mboundView2;
    @NonNull
    private final FontTextView mboundView3;

    public ItemInvitedUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots, all found through binding tags because there is no id map: the root, the
        // avatar and the two texts.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleImageViewEx) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 marks a full invalidation and is separate from the setter's flag 1; either
            // one passes the mask 3 test in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Any value passed with id 75 is cast to InvitedUserBean, so a value of another type
            // throws ClassCastException; every other id returns false.
            case 75:
                setInvitedUser((InvitedUserBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setInvitedUser(@Nullable InvitedUserBean InvitedUser) {
        this.mInvitedUser = InvitedUser;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners under the same id that setVariable accepts.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Nullable
    public InvitedUserBean getInvitedUser() {
        return this.mInvitedUser;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String invitedUserUserName;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InvitedUserBean invitedUser = this.mInvitedUser;
        // The name is read only when a pass is due and the bean is present; otherwise it stays
        // null, and the name view is set to no text.
        if ((dirtyFlags & 3) == 0 || invitedUser == null) {
            invitedUserUserName = null;
        } else {
            invitedUserUserName = invitedUser.getUserName();
        }
        if ((dirtyFlags & 3) != 0) {
            // Both helpers receive the bean as it is, null included; what the image and the first
            // text show is decided inside InvitedUserBean.
            InvitedUserBean.setInvitedUserHeader(this.mboundView1, invitedUser);
            InvitedUserBean.setInvitedUserFirst(this.mboundView2, invitedUser);
            this.mboundView3.setText(invitedUserUserName);
        }
    }

    public static ItemInvitedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInvitedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemInvitedUserBinding) DataBindingUtil.inflate(inflater, R.layout.item_invited_user, root, attachToRoot, bindingComponent);
    }

    public static ItemInvitedUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInvitedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_invited_user, null, false), bindingComponent);
    }

    public static ItemInvitedUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInvitedUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag, so a second bind on the same view fails this
        // check and throws.
        if ("layout/item_invited_user_0".equals(view.getTag())) {
            return new ItemInvitedUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
