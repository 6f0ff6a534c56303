/*
 * Gives the activity direct fields for the views of the activity_new_in layout, so it needs no
 * view lookups. The inflate and bind methods either inflate the layout or accept an inflated root,
 * and they check the root's layout tag first. The constructor then maps the root and five id'd
 * views into slots and casts each slot to its field. The layout has no expressions, so the rebind
 * cycle only sets and clears one dirty flag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

/**
 * Binding for activity_new_in: the title, the category banner, the category tabs with the sort
 * button, and the pager of category pages. It has no variables.
 */
public class ActivityNewInBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings fills no slot from
     * an include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 are found by id. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.newinName, 1);
        sViewsWithIds.put(R.id.iv_newin_advertising, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.tv_sort_newin, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    public final ImageView ivNewinAdvertising;
    private final LinearLayout mboundView0;
    public final FontTextView newinName;
    public final TabLayout tabLayout;
    public final FontTextView tvSortNewin;
    public final ViewPager viewPager;

    /**
     * Starts with every bit set, so the binding reads as pending from creation; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityNewInBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable field is tracked, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0);
        // Six slots: the root in slot 0 plus the five ids. A new id in sViewsWithIds needs this
        // count raised, or its slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast relies on the slot number in sViewsWithIds: slot 2 is iv_newin_advertising,
        // and a view of another type in that slot throws ClassCastException.
        this.ivNewinAdvertising = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag served only to find it, so clearing it leaves the tag free for other
        // uses.
        this.mboundView0.setTag(null);
        this.newinName = (FontTextView) bindings[1];
        this.tabLayout = (TabLayout) bindings[3];
        this.tvSortNewin = (FontTextView) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        // Stores this binding on the root, so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first executeBindings pass runs
        // and clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as invalidateAll means a concurrent
        // invalidation is either seen here or kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityNewInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the layout id and attaches the root to the given
        // parent when attachToRoot is true.
        return (ActivityNewInBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_in, root, attachToRoot, bindingComponent);
    }

    public static ActivityNewInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewInBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent; bind then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_new_in, null, false), bindingComponent);
    }

    public static ActivityNewInBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewInBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_new_in is accepted.
        if (!"layout/activity_new_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewInBinding(bindingComponent, view);
    }
}
