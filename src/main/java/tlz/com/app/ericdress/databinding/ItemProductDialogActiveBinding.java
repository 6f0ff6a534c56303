/*
 * Binds one ActiveInfoBean to a dialog item layout, writing the bean's tips into a private text
 * view while the icon and header are exposed as public fields. A bean arrives through
 * setActiveBean or setVariable, which set a dirty bit and request a rebind. executeBindings then
 * takes and clears the bits under the instance lock and pushes the text. The bean is never
 * observed, so edits inside it stay invisible until it is set again.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.resultbean.ActiveInfoBean;

public class ItemProductDialogActiveBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-based lookups for the two views without binding tags: the header lands in slot 2 and the
     * icon in slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivActiveIcon;
    private ActiveInfoBean mActiveBean;
    private final LinearLayout mBoundLayout0;
    /**
     * Private, so callers can change the tips text only through the bound bean, not through a
     * public field.
     */
    private final FontTextView mBoundText1;
    /**
     * Bit 1 marks a new bean and bit 2 a full refresh; invalidateAll in the constructor replaces
     * the initial -1 with 2.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout sizeGuideHeader;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.size_guide_header, 2);
        sViewsWithIds.put(R.id.iv_active_icon, 3);
    }

    public ItemProductDialogActiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slot 1 the tips view, both found by binding tag and then
        // untagged; slots 2 and 3 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivActiveIcon = (ImageView) bindings[3];
        this.mBoundLayout0 = (LinearLayout) bindings[0];
        this.mBoundLayout0.setTag(null);
        this.mBoundText1 = (FontTextView) bindings[1];
        this.mBoundText1.setTag(null);
        this.sizeGuideHeader = (LinearLayout) bindings[2];
        setRootTag(root);
        // Guarantees one binding pass right after construction, which leaves the text null until a
        // bean is supplied.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Accepts only variable id 1, casting the value to ActiveInfoBean; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setActiveBean((ActiveInfoBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setActiveBean(ActiveInfoBean activeBean) {
        this.mActiveBean = activeBean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners are told property 1 changed, and the actual view update is deferred to
        // executeBindings via requestRebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ActiveInfoBean getActiveBean() {
        return this.mActiveBean;
    }

    /**
     * No observed fields exist here (the superclass was given 0), so there is nothing to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String tips = null;
        synchronized (this) {
            // Swapping the flags out under the lock means a bean set after this point triggers
            // another pass rather than being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActiveInfoBean activeBean = this.mActiveBean;
        // Either bit triggers a refresh. With flags 2 from invalidateAll and no bean yet, 2 & 3 is
        // nonzero, the bean check fails, and null text is written.
        if (!((dirtyFlags & 3) == 0 || activeBean == null)) {
            tips = activeBean.getTips();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mBoundText1, tips);
        }
    }

    public static ItemProductDialogActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductDialogActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemProductDialogActiveBinding) DataBindingUtil.inflate(inflater, R.layout.item_product_dialog_active, root, attachToRoot, bindingComponent);
    }

    public static ItemProductDialogActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductDialogActiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.item_product_dialog_active, null, false), bindingComponent);
    }

    public static ItemProductDialogActiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductDialogActiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's tag exactly; otherwise a RuntimeException
        // reports the tag that was found.
        if ("layout/item_product_dialog_active_0".equals(view.getTag())) {
            return new ItemProductDialogActiveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
