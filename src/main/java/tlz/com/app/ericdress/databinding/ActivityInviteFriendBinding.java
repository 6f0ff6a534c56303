/*
 * Binds the activity_invite_friend layout to typed view fields. A static id table and a tag scan
 * fill a six-slot array, and the constructor casts each slot into a field. The static inflate and
 * bind methods are the entry points, and bind rejects a view whose tag does not name this layout.
 * The layout has no variables or expressions, so invalidateAll, requestRebind and executeBindings
 * only set and clear one dirty flag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

public class ActivityInviteFriendBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Maps a view id to its slot in the array built by mapBindings. Slots 0 and 1 are absent
     * because those two views are found by their tags, not ids, so the numbers here start at 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gate_back_name, 2);
        sViewsWithIds.put(R.id.question, 3);
        sViewsWithIds.put(R.id.root_container, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView gateBackName;
    public final android.widget.LinearLayout listpageHead;
    private final android.widget.LinearLayout boundView0;
    public final android.widget.ImageView question;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.FrameLayout rootContainer;

    public ActivityInviteFriendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count, one past the highest slot used (5). Any slot the scan does not find
        // stays null in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.gateBackName = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[2];
        this.listpageHead = (android.widget.LinearLayout) bindings[1];
        // listpageHead and boundView0 were located through their binding tags, so those tags are
        // cleared once the slots are filled.
        this.listpageHead.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.question = (android.widget.ImageView) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rootContainer = (android.widget.FrameLayout) bindings[4];
        setRootTag(root);
        // Queues the first rebind right after construction, so hasPendingBindings reports true
        // until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout has. Setting exactly 0x1 replaces the
                // all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; executeBindings is the only place that
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock that invalidateAll takes. A
            // concurrent invalidate therefore lands either in this pass or in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityInviteFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInviteFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityInviteFriendBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.activity_invite_friend, root, attachToRoot, bindingComponent);
    }
    public static ActivityInviteFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInviteFriendBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // still checked.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.activity_invite_friend, null, false), bindingComponent);
    }
    public static ActivityInviteFriendBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInviteFriendBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout fails here, with its actual tag in the message. For example,
        // a view with no tag gives "view tag isn't correct on view:null".
        if (!"layout/activity_invite_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInviteFriendBinding(bindingComponent, view);
    }
}
