/*
 * Holds direct references to the image and title views of the item_category_right_child layout and
 * stores a ChildBean variable without pushing any of its values into those views. setChildBean
 * only keeps the reference and executeBindings only clears the pending flags, so callers fill
 * childImage and childTitle themselves through the public fields. The static inflate and bind
 * methods build the binding from that layout or from a view already inflated from it.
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
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.ChildBean;

public class ItemCategoryRightChildBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns: child_image goes to 1
     * and child_title to 2, with slot 0 holding the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.child_image, 1);
        sViewsWithIds.put(R.id.child_title, 2);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2, the only bit
     * this class ever sets.
     */
    private long mDirtyFlags = -1;
    public final ImageView childImage;
    public final FontTextView childTitle;
    private final LinearLayout rootLayout;


    private ChildBean mChildBean;

    public ItemCategoryRightChildBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-object slots means no object is registered for change events, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.childImage = (ImageView) bindings[1];
        this.childTitle = (FontTextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, since the two child views were found by id rather than
        // by tag.
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
        switch(variableId) {
            // Id 5 is the only variable accepted. Any other id returns false and stores nothing.
            case 5 :
                setChildBean((tlz.com.app.ericdress.models.ResultModel.ChildBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setChildBean(ChildBean childBean) {
        // Only stores the bean. No dirty bit is set and no rebind is requested, so the views keep
        // whatever content they already show.
        this.mChildBean = childBean;
    }
    public ChildBean getChildBean() {
        return mChildBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock is the whole pass. Afterwards
            // hasPendingBindings reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemCategoryRightChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCategoryRightChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and returns this binding.
        // attachToRoot decides whether the view is added to root.
        return (ItemCategoryRightChildBinding)DataBindingUtil.inflate(inflater, R.layout.item_category_right_child, root, attachToRoot, bindingComponent);
    }
    public static ItemCategoryRightChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCategoryRightChildBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and routes through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.item_category_right_child, null, false), bindingComponent);
    }
    public static ItemCategoryRightChildBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCategoryRightChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from item_category_right_child, or one with no tag, fails here with
        // its tag in the message.
        if (!"layout/item_category_right_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryRightChildBinding(bindingComponent, view);
    }
}
