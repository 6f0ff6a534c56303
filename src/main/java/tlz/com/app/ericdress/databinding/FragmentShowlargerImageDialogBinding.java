/*
 * Holds direct references to the eight views of the large-image dialog: the root frame, the pager,
 * the close button, the page counter and the reviewer block. Callers obtain it through the static
 * inflate or bind methods. The plain-inflater path inflates detached and passes through bind,
 * which accepts only a root carrying this layout's tag. The constructor resolves every view once
 * through mapBindings, registers the binding on the root and marks it dirty. After that only the
 * dirty flag changes: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reads it, all under the instance lock.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.Ex.CircleImageViewEx;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

/**
 * Views of ShowlargerImageDialogFragment: the image pager, its close button and page counter, and the
 * reviewer's head image, name and review text under the images.
 */
public class FragmentShowlargerImageDialogBinding extends ViewDataBinding {
    /**
     * Null since no included layout is bound here.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Created in its declaration, which runs before the static block below, so the block can fill
     * it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FontTextView ftvPositionCountDialog;
    public final FontTextView ftvShowLargeImgContent;
    public final CircleImageViewEx ftvShowLargeImgUserHeader;
    public final FontTextView ftvShowLargeImgUsername;
    public final ImageView ivFragmentShowLargeClose;
    public final LinearLayout llShowLargeImgDes;
    private final FrameLayout mboundView0;
    public final ViewPager vpContainerDialog;
    /**
     * Starts with all bits set, so hasPendingBindings is true from construction until the first
     * pass.
     */
    private long mDirtyFlags = -1;

    static {
        // Each id maps to the slot the constructor casts from, e.g. vp_container_dialog to slot 1
        // as vpContainerDialog.
        sViewsWithIds.put(R.id.vp_container_dialog, 1);
        sViewsWithIds.put(R.id.iv_fragment_show_large_close, 2);
        sViewsWithIds.put(R.id.ftv_position_count_dialog, 3);
        sViewsWithIds.put(R.id.ll_show_large_img_des, 4);
        sViewsWithIds.put(R.id.ftv_show_large_img_user_header, 5);
        sViewsWithIds.put(R.id.ftv_show_large_img_username, 6);
        sViewsWithIds.put(R.id.ftv_show_large_img_content, 7);
    }

    public FragmentShowlargerImageDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked, matching onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, found by its layout tag; slots 1 to 7 are found by id and keep
        // their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ftvPositionCountDialog = (FontTextView) bindings[3];
        this.ftvShowLargeImgContent = (FontTextView) bindings[7];
        this.ftvShowLargeImgUserHeader = (CircleImageViewEx) bindings[5];
        this.ftvShowLargeImgUsername = (FontTextView) bindings[6];
        this.ivFragmentShowLargeClose = (ImageView) bindings[2];
        this.llShowLargeImgDes = (LinearLayout) bindings[4];
        // Slot 0 always holds the root view passed in.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpContainerDialog = (ViewPager) bindings[1];
        // Attaches this binding to the root so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and asks for a pass; the fields are all assigned before this, so
        // the pass sees a complete binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit covers the whole layout.
            this.mDirtyFlags = 1;
        }
        // Requested outside the lock, since the pass itself locks this instance.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // Returned inside the synchronized block; the lock is released on return either way.
            return false;
        }
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed field exists, so no change ever marks the binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reset under the lock, so a concurrent invalidateAll either happens before and is
            // cleared or after and stays pending.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentShowlargerImageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShowlargerImageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The type comes from the cast, since the overload is called without a type argument.
        return (FragmentShowlargerImageDialogBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_showlarger_image_dialog, root, attachToRoot, bindingComponent);
    }

    public static FragmentShowlargerImageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShowlargerImageDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the root gets no parent layout params; bind
        // then checks its tag.
        return bind(inflater.inflate(R.layout.fragment_showlarger_image_dialog, null, false), bindingComponent);
    }

    public static FragmentShowlargerImageDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged for this layout is accepted; any other view throws.
     */
    public static FragmentShowlargerImageDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_showlarger_image_dialog_0".equals(view.getTag())) {
            // The tag check comes first, so a mismatched view never reaches the constructor's
            // casts.
            return new FragmentShowlargerImageDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
