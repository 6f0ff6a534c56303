/*
 * Binds the auto-complete screen layout to typed view references and has no data variables. The
 * constructor maps the inflated tree into seven slots, copies them into fields and marks the
 * binding dirty. executeBindings only clears that mark, because there are no expressions to
 * evaluate. Every static inflate and bind method ends in a check that the root carries this
 * layout's tag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontEditText;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

public class ActivityAutoCompleteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array; slots 0 and 1 are not in this map and
     * hold the two LinearLayouts kept in mboundView0 and mboundView1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fet_input_place, 2);
        sViewsWithIds.put(R.id.ftv_clear, 3);
        sViewsWithIds.put(R.id.ll_no_input_text, 4);
        sViewsWithIds.put(R.id.ftv_enter_address, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public final  FontEditText fetInputPlace;
    public final  FontTextView ftvClear;
    public final  FontTextView ftvEnterAddress;
    public final  LinearLayout llNoInputText;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final  RecyclerView recyclerView;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a flag set by another thread is either seen
            // here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public ActivityAutoCompleteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the slot count, indices 0 to 6: the two layouts without ids plus the five ids
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fetInputPlace = (FontEditText) bindings[2];
        this.ftvClear = (FontTextView) bindings[3];
        this.ftvEnterAddress = (FontTextView) bindings[5];
        this.llNoInputText = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        // Associating the root with this binding and setting the dirty mark means the first rebind
        // runs even though nothing was set.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so this replaces the initial all-ones value.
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
        // The layout declares no variables, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityAutoCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAutoCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which builds the binding from the
        // layout id.
        return (ActivityAutoCompleteBinding)DataBindingUtil.inflate(inflater, tlz.com.app.ericdress.R.layout.activity_auto_complete, root, attachToRoot, bindingComponent);
    }
    public static ActivityAutoCompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAutoCompleteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated unattached and passed to bind, which checks its
        // tag.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.activity_auto_complete, null, false), bindingComponent);
    }
    public static ActivityAutoCompleteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAutoCompleteBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails this check and throws instead of
        // being bound.
        if (!"layout/activity_auto_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAutoCompleteBinding(bindingComponent, view);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor narrows it
     * to the single flag.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
