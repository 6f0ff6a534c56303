/*
 * Wraps the header_invite_friends layout. The static inflate and bind factories either inflate
 * that layout or take an already inflated view, check its root tag, and pass it to the
 * constructor. The constructor pulls the root and twelve id-mapped child views into final fields.
 * The binding declares no variables and registers no observables, so setVariable and onFieldChange
 * report nothing handled, and executeBindings only clears the pending flag. What it offers is
 * typed access to views such as the coupon rows, the invite code text, the input box and the
 * submit text.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tlz.com.app.ericdress.R;

public class HeaderInviteFriendsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coupon1, 1);
        sViewsWithIds.put(R.id.coupon2, 2);
        sViewsWithIds.put(R.id.coupon3, 3);
        sViewsWithIds.put(R.id.coupon4, 4);
        sViewsWithIds.put(R.id.copy, 5);
        sViewsWithIds.put(R.id.invite_code, 6);
        sViewsWithIds.put(R.id.input_container, 7);
        sViewsWithIds.put(R.id.input, 8);
        sViewsWithIds.put(R.id.submit, 9);
        sViewsWithIds.put(R.id.tips, 10);
        sViewsWithIds.put(R.id.ftv_invite, 11);
        sViewsWithIds.put(R.id.ftv_invite_messenger, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout copy;
    @NonNull
    public final android.widget.LinearLayout coupon1;
    @NonNull
    public final android.widget.LinearLayout coupon2;
    @NonNull
    public final android.widget.LinearLayout coupon3;
    @NonNull
    public final android.widget.LinearLayout coupon4;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvInvite;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvInviteMessenger;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontEditText input;
    @NonNull
    public final android.widget.LinearLayout inputContainer;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView inviteCode;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView submit;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tips;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to the single 0x1 bit.
     */
    private long mDirtyFlags = -1;
    public HeaderInviteFriendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 13 is the highest slot in sViewsWithIds (12) plus one. A smaller array would
        // have no room for the last mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.copy = (android.widget.LinearLayout) bindings[5];
        this.coupon1 = (android.widget.LinearLayout) bindings[1];
        this.coupon2 = (android.widget.LinearLayout) bindings[2];
        this.coupon3 = (android.widget.LinearLayout) bindings[3];
        this.coupon4 = (android.widget.LinearLayout) bindings[4];
        this.ftvInvite = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[11];
        this.ftvInviteMessenger = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[12];
        this.input = (tlz.com.app.ericdress.custom.ctrl.FontEditText) bindings[8];
        this.inputContainer = (android.widget.LinearLayout) bindings[7];
        this.inviteCode = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[6];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has used it to place the root in slot
        // 0.
        this.rootLayout.setTag(null);
        this.submit = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[9];
        this.tips = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[10];
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, which for this layout only resets
        // the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // With no variables declared, every id is rejected and false is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound from the flags. Taking and zeroing them under the lock is what
            // turns hasPendingBindings false after a pass.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HeaderInviteFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderInviteFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the parent and attachToRoot are honoured while the
        // result is still this binding type.
        return (HeaderInviteFriendsBinding)DataBindingUtil.<HeaderInviteFriendsBinding>inflate(inflater, R.layout.header_invite_friends, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderInviteFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderInviteFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the detached view directly.
        return bind(inflater.inflate(R.layout.header_invite_friends, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderInviteFriendsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderInviteFriendsBinding bind(@NonNull android.view.View view, @NonNull DataBindingComponent bindingComponent) {
        // A view that doesn't carry this layout's root tag, including one with no tag, is refused
        // before the constructor's casts can run on a foreign view tree.
        if (!"layout/header_invite_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderInviteFriendsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
