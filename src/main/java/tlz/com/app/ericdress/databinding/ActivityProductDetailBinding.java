/*
 * A new title reaches the screen only through setDetailtitle or setVariable with id 55. The setter
 * stores it and sets a bit, requestRebind schedules a pass, and executeBindings snapshots, clears
 * and applies the bits. Nothing is registered for observation, so no outside notice can start a
 * pass.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

/**
 * Binds the title of ProductDetailActivity (detailtitle) into its title bar; the page itself is a
 * fragment added to idFrame. Dirty bits: 1 means a new title and 2 a full refresh.
 */
public class ActivityProductDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps id_frame to slot 2 so mapBindings finds the frame by id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout idFrame;
    private final LinearLayout mboundView0;
    private final FontTextView mboundView1;
    private String mDetailtitle;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.id_frame, 2);
    }

    public ActivityProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, since the only variable is a String.
        super(bindingComponent, root, 0);
        // Slot 1 is the title text, found by its binding tag; slot 2 is the fragment frame, found
        // by id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The frame keeps its tag because it was found by id; only the tagged views have their
        // tags cleared.
        this.idFrame = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs one pass; if no title is set before it, the text view is written with a null title.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is part of the mask 3 in executeBindings, so this alone redraws the title.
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
     * Only id 55 (detailtitle) is accepted.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 55:
                setDetailtitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setDetailtitle(String detailtitle) {
        this.mDetailtitle = detailtitle;
        synchronized (this) {
            // OR keeps a pending full refresh (bit 2) if one is already waiting.
            this.mDirtyFlags |= 1;
        }
        // Tells listeners of this binding that variable 55 changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public String getDetailtitle() {
        return this.mDetailtitle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A String is not observable, so nothing is registered.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a title set during the pass leaves bit 1 for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the snapshot; a null title is passed to the text view as is.
        String detailtitle = this.mDetailtitle;
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, detailtitle);
        }
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_product_detail, null, false), bindingComponent);
    }

    public static ActivityProductDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The constructor clears the root's tag, so calling bind twice on one view throws the second
     * time.
     */
    public static ActivityProductDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_product_detail_0".equals(view.getTag())) {
            return new ActivityProductDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
