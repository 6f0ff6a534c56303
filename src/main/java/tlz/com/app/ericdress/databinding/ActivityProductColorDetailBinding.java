/*
 * Connects a ProductColorDetailsModel to the colour-detail screen. A setter call or a model
 * property change sets bits in mDirtyFlags under a lock, and requestRebind schedules a pass.
 * executeBindings then snapshots and clears those bits and writes only the views whose masks they
 * hit. The model is watched through observable slot 0, so its property notices arrive in
 * onFieldChange and become one bit per property. Each static inflate and bind method ends in the
 * constructor, which maps the tagged views and forces a first full pass.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.mvvm.view.activity.ProductColorDetailsActivity;
import tlz.com.app.ericdress.mvvm.viewmodel.ColorDetailsViewModel;

/**
 * Binds a ProductColorDetailsModel to activity_product_color_detail: the large swatch
 * (currentImage), the chosen colour's name, the material and the card list's adapter. The model is
 * observed in slot 0, and each of its four properties has a bit of its own.
 */
public class ActivityProductColorDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final FontTextView mboundView2;
    private final FontTextView mboundView3;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-refresh bit 0x20 before any pass runs.
     */
    private long mDirtyFlags = -1;
    private ProductColorDetailsActivity.ProductColorDetailsModel mProductColorDetailsModel;
    public final ImageView productColorDetailsIv;
    public final RecyclerView productColorDetailsRv;

    public ActivityProductColorDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; only slot 0, the model, uses one.
        super(bindingComponent, root, 1);
        // Every slot is found by its binding tag: 1 the swatch, 2 the colour name, 3 the material
        // and 4 the card list.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.productColorDetailsIv = (ImageView) bindings[1];
        this.productColorDetailsIv.setTag(null);
        this.productColorDetailsRv = (RecyclerView) bindings[4];
        this.productColorDetailsRv.setTag(null);
        setRootTag(root);
        // Forces the first pass; if no model is set before it runs, the views get the null-model
        // defaults.
        invalidateAll();
    }

    /**
     * 0x20 is in every view's mask, so it alone rebinds all four views.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x20;
        }
        // Assigning instead of OR-ing loses no work, because 0x20 is in every mask and so redraws
        // whatever the dropped bits would have.
        requestRebind();
    }

    /**
     * True from any change until executeBindings clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only id 21 (ProductColorDetailsModel) is accepted.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 21:
                setProductColorDetailsModel((ProductColorDetailsActivity.ProductColorDetailsModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setProductColorDetailsModel(ProductColorDetailsActivity.ProductColorDetailsModel productColorDetailsModel) {
        // Observes the new model in slot 0; null stops observing.
        updateRegistration(0, productColorDetailsModel);
        this.mProductColorDetailsModel = productColorDetailsModel;
        synchronized (this) {
            // Bit 0x1 is in all four masks, so a new model, or null, refreshes every view.
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(21);
        // Changes made before the pass runs only add bits, so one executeBindings call picks them
        // all up.
        super.requestRebind();
    }

    public ProductColorDetailsActivity.ProductColorDetailsModel getProductColorDetailsModel() {
        return this.mProductColorDetailsModel;
    }

    /**
     * Called by the base class when an observed object reports a change; true asks for a rebind,
     * false leaves the views as they are.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProductColorDetailsModel((ProductColorDetailsActivity.ProductColorDetailsModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 (a whole-object change) sets 0x1; currentImage (50), current_color (51), properties
     * (100) and adapter (31) set 0x2, 0x4, 0x8 and 0x10. Other ids are ignored.
     */
    private boolean onChangeProductColorDetailsModel(ProductColorDetailsActivity.ProductColorDetailsModel model, int fieldId) {
        long bit;
        switch (fieldId) {
            case 0:
                bit = 0x1;
                break;
            case 50:
                bit = 0x2;
                break;
            case 51:
                bit = 0x4;
                break;
            case 100:
                bit = 0x8;
                break;
            case 31:
                bit = 0x10;
                break;
            default:
                return false;
        }
        // The lock keeps this OR from racing the snapshot-and-clear in executeBindings.
        synchronized (this) {
            this.mDirtyFlags |= bit;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so a change that lands while the views are being
        // written sets a fresh bit and gets its own pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so every view in this pass comes from the same model, even if the
        // setter runs meanwhile.
        ProductColorDetailsActivity.ProductColorDetailsModel model = this.mProductColorDetailsModel;
        int currentImage = 0;
        String currentColor = null;
        String properties = null;
        RecyclerView.Adapter adapter = null;
        // Each view's mask is its own bit plus 0x1 (new model) and 0x20 (full refresh). A null
        // model leaves the defaults: image 0, empty texts and no adapter.
        if (model != null) {
            // Example: if only currentImage changed, dirtyFlags is 0x2. 0x2 & 0x23 is nonzero, so
            // the image is reloaded. 0x25, 0x29 and 0x31 give zero, so the texts and adapter are
            // left untouched.
            if ((dirtyFlags & 0x23) != 0) {
                currentImage = model.getCurrentImage();
            }
            if ((dirtyFlags & 0x25) != 0) {
                currentColor = model.getCurrent_color();
            }
            if ((dirtyFlags & 0x29) != 0) {
                properties = model.getProperties();
            }
            if ((dirtyFlags & 0x31) != 0) {
                adapter = model.getAdapter();
            }
        }
        // These writes sit outside the null check, so a null model still resets the views whose
        // bits are set.
        if ((dirtyFlags & 0x23) != 0) {
            ColorDetailsViewModel.loadImageWithResId(this.productColorDetailsIv, currentImage);
        }
        if ((dirtyFlags & 0x25) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, currentColor);
        }
        if ((dirtyFlags & 0x29) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, properties);
        }
        if ((dirtyFlags & 0x31) != 0) {
            this.productColorDetailsRv.setAdapter(adapter);
        }
    }

    /**
     * Inflates into a parent; DataBindingUtil then creates the binding for the inflated root.
     */
    public static ActivityProductColorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductColorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProductColorDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_color_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityProductColorDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent and binds the root directly through the tag check in bind.
     */
    public static ActivityProductColorDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_product_color_detail, null, false), bindingComponent);
    }

    public static ActivityProductColorDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductColorDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag (mboundView0 is the root), so binding the same
        // view a second time fails this check and throws.
        if ("layout/activity_product_color_detail_0".equals(view.getTag())) {
            return new ActivityProductColorDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
