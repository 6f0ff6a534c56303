/*
 * Gives typed access to the four views of the colour list item. The constructor finds the root by
 * its layout tag and the swatch, stroke and name views by id, then schedules one pass. That pass
 * only clears the dirty flag, since the layout has no variables and no expressions. Each inflate
 * overload either goes through DataBindingUtil or inflates with no parent and then calls bind,
 * which checks the root's tag before the constructor runs.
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
import android.widget.TextView;

import tlz.com.app.ericdress.R;

/**
 * Views of one colour card in ProductColorDetailsActivity: the swatch, the stroke drawn over it when
 * selected, and the colour name. The adapter sets all three itself; nothing is bound.
 */
public class ColorDetailsListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the three child ids to binding slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView itemImage;
    public final TextView itemText;
    private final LinearLayout mboundView0;
    public final View viewStorke;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.item_image, 1);
        sViewsWithIds.put(R.id.view_storke, 2);
        sViewsWithIds.put(R.id.item_text, 3);
    }

    public ColorDetailsListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, found by its layout tag; slots 1 to 3 are found by id and keep
        // their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemImage = (ImageView) bindings[1];
        this.itemText = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewStorke = (View) bindings[2];
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding ever uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model is observed, so no slot can report a change.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The value read is never used; the pass only resets the flag and leaves the views as
            // the adapter set them.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ColorDetailsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ColorDetailsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the parent, attaching only when attachToRoot is true.
        return (ColorDetailsListItemBinding) DataBindingUtil.inflate(inflater, R.layout.color_details_list_item, root, attachToRoot, bindingComponent);
    }

    public static ColorDetailsListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ColorDetailsListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.color_details_list_item, null, false), bindingComponent);
    }

    public static ColorDetailsListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged for this layout is accepted; any other view throws.
     */
    public static ColorDetailsListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/color_details_list_item_0".equals(view.getTag())) {
            return new ColorDetailsListItemBinding(bindingComponent, view);
        }
        // The message includes the tag the view actually has, which prints as null when it has
        // none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
