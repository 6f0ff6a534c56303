/*
 * Holds the views of a load-more footer row, a text view, a progress bar and an image view, as
 * public fields that callers drive directly. No data is bound to them: the String viewModel is
 * only stored and returned, and executeBindings merely clears the dirty flags. The static inflate
 * and bind methods build the object from the item_footer_loadmore layout and check the root's tag.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.R;

public class ItemFooterLoadmoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All three child views have ids and no binding expressions, so they are found by id at
        // indexes 1 to 3, with the root at 0, and keep their tags.
        sViewsWithIds.put(R.id.footer_text_view, 1);
        sViewsWithIds.put(R.id.footer_pb_view, 2);
        sViewsWithIds.put(R.id.footer_image_view, 3);
    }

    // views
    public final ImageView footerImageView;
    public final ProgressBar footerPbView;
    public final TextView footerTextView;
    private final RelativeLayout container;
    // variables
    private String mViewModel;

    /**
     * Only 0x2 is ever set, by invalidateAll; nothing else marks this row dirty.
     */
    private long mDirtyFlags = -1L;

    public ItemFooterLoadmoreBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing in this row is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.footerImageView = (ImageView) bindings[3];
        this.footerPbView = (ProgressBar) bindings[2];
        this.footerTextView = (TextView) bindings[1];
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // binding id of the "viewModel" variable
            case 117:
                setViewModel((String) variable);

                return true;
        }
        return false;
    }


    public void setViewModel(String ViewModel) {
        // No dirty bit and no rebind: the string is kept but never written to a view.
        this.mViewModel = ViewModel;
    }

    public String getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared so hasPendingBindings turns false; no view is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static ItemFooterLoadmoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFooterLoadmoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemFooterLoadmoreBinding) DataBindingUtil.<ItemFooterLoadmoreBinding>inflate(inflater, R.layout.item_footer_loadmore, root, attachToRoot, bindingComponent);
    }

    public static ItemFooterLoadmoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFooterLoadmoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind applies the root tag check; the overload
        // with a parent goes through DataBindingUtil with the layout id.
        return bind(inflater.inflate(R.layout.item_footer_loadmore, null, false), bindingComponent);
    }

    public static ItemFooterLoadmoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFooterLoadmoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_footer_loadmore carries this tag; any other view, or one
        // whose tag is null, throws with that tag in the message.
        if (!"layout/item_footer_loadmore_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFooterLoadmoreBinding(bindingComponent, view);
    }
}
