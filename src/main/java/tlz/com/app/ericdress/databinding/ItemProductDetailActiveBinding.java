/*
 * Binds one ActiveInfoBean to a small item layout, showing the bean's tips string in ftvActiveTips
 * and exposing the icon and header views as public fields. Callers get an instance from inflate or
 * bind and then pass a bean through setActiveBean or setVariable. Each of those calls sets a dirty
 * bit and asks the base class to rebind. executeBindings later reads and clears the bits under the
 * instance lock before writing the text. No observer is registered on the bean, so only replacing
 * it refreshes the text.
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

public class ItemProductDetailActiveBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag: the header goes to slot 2 and the icon to slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FontTextView ftvActiveTips;
    public final ImageView ivActiveIcon;
    private ActiveInfoBean mActiveBean;
    private final LinearLayout mBoundLayout0;
    /**
     * Bit 1 means the bean was replaced and bit 2 means a full refresh was requested. The starting
     * value of -1 is overwritten with 2 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout sizeGuideHeader;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.size_guide_header, 2);
        sViewsWithIds.put(R.id.iv_active_icon, 3);
    }

    public ItemProductDetailActiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills four slots: slots 0 and 1 hold the root and the tips view, whose binding tags are
        // cleared below, and slots 2 and 3 come from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ftvActiveTips = (FontTextView) bindings[1];
        this.ftvActiveTips.setTag(null);
        this.ivActiveIcon = (ImageView) bindings[3];
        this.mBoundLayout0 = (LinearLayout) bindings[0];
        this.mBoundLayout0.setTag(null);
        this.sizeGuideHeader = (LinearLayout) bindings[2];
        setRootTag(root);
        // Forces a first binding pass, so the tips view is written (with null text) even if no
        // bean is ever set.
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
     * Only variable id 1 is handled; a value of the wrong type there throws ClassCastException
     * from the cast, and any other id returns false to signal it was not consumed.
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
        // notifyPropertyChanged(1) tells listeners on this binding that the bean changed, and
        // requestRebind schedules executeBindings instead of running it inline.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ActiveInfoBean getActiveBean() {
        return this.mActiveBean;
    }

    /**
     * Always false, because the constructor reserves no observed fields; edits made inside a bean
     * after it is set show up only when setActiveBean is called again.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String tips = null;
        synchronized (this) {
            // Flags are copied and cleared under the same lock the setters use, so a setter that
            // runs after this point marks the binding again for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActiveInfoBean activeBean = this.mActiveBean;
        // Mask 3 covers both bits. For example, setActiveBean(null) gives flags 1, 1 & 3 is
        // nonzero, tips stays null, and the view's text is cleared.
        if (!((dirtyFlags & 3) == 0 || activeBean == null)) {
            tips = activeBean.getTips();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.ftvActiveTips, tips);
        }
    }

    public static ItemProductDetailActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductDetailActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemProductDetailActiveBinding) DataBindingUtil.inflate(inflater, R.layout.item_product_detail_active, root, attachToRoot, bindingComponent);
    }

    public static ItemProductDetailActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductDetailActiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.item_product_detail_active, null, false), bindingComponent);
    }

    public static ItemProductDetailActiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductDetailActiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including the root
        // of a different layout, is rejected with a RuntimeException that names its tag.
        if ("layout/item_product_detail_active_0".equals(view.getTag())) {
            return new ItemProductDetailActiveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
