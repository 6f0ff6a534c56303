/*
 * Gives typed access to the three views of the include_invite_guide layout and binds no data to
 * them. The constructor maps the root and the two id-listed views into fields, then marks
 * everything dirty. The single pass that follows only clears the flags, so callers show, hide or
 * move the views through the public fields themselves.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;

/**
 * Binding for include_invite_guide, the overlay that points at the invite row of fragment_me.
 * The root is the overlay itself (llInviteGuide).
 */
public class IncludeInviteGuideBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns, which fixes the index
     * each field reads in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.invite_container, 1);
        sViewsWithIds.put(R.id.iv_flinger, 2);
    }

    public final  LinearLayout inviteContainer;
    public final  ImageView ivFlinger;
    public final  LinearLayout llInviteGuide;
    @Override
    protected void executeBindings() {
        // No variable or expression is bound, so the pass only reads and clears the flags under
        // the lock, and that clearing turns hasPendingBindings false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public IncludeInviteGuideBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observable slots, so no listener is ever registered and onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0);
        // 3 slots. Slot 0 is the root, and slots 1 to 2 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inviteContainer = (LinearLayout) bindings[1];
        this.ivFlinger = (ImageView) bindings[2];
        this.llInviteGuide = (LinearLayout) bindings[0];
        // Drops the layout tag that mapBindings matched on the root, and setRootTag then stores
        // this binding on the root so it can be fetched from the view.
        this.llInviteGuide.setTag(null);
        setRootTag(root);
        // Replaces the all-set starting flags with one bit and schedules the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag means the whole layout, and no expression reads it.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // The layout declares no variables, so every id is refused and a generic caller learns
            // that the value was not taken.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static IncludeInviteGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeInviteGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeInviteGuideBinding)DataBindingUtil.inflate(inflater, R.layout.include_invite_guide, root, attachToRoot, bindingComponent);
    }
    public static IncludeInviteGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeInviteGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout parameters are not applied until the
        // caller attaches the view, and bind then checks the tag.
        return bind(inflater.inflate(R.layout.include_invite_guide, null, false), bindingComponent);
    }
    public static IncludeInviteGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeInviteGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from include_invite_guide carries this tag. Any other view throws here.
        if (!"layout/include_invite_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeInviteGuideBinding(bindingComponent, view);
    }
    /**
     * Every bit is set here, but the constructor's invalidateAll replaces this value with 0x1
     * before any pass reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
