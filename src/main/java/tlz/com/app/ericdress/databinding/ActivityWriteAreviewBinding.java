/*
 * Wraps the views of the activity_write_areview layout so that callers can reach them as typed
 * fields after inflation. Inflating, or calling bind() on an inflated root, first checks the
 * root's layout tag. The constructor then runs mapBindings to fill a slot array, casts each slot
 * to its field and calls invalidateAll. No variable or observable field feeds this layout, so a
 * rebind only reads and clears mDirtyFlags. The fields are assigned once, and content and
 * listeners are set by callers directly on the public views.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.CtrlScrollGridView;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

/**
 * Binding for activity_write_areview: the product picture, rating, size fit, text, photos and
 * submit button of the review being written.
 */
public class ActivityWriteAreviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns. These indexes must
     * match the casts in the constructor, or a cast fails at runtime.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.review_image, 1);
        sViewsWithIds.put(R.id.framework_normal_ratingbar, 2);
        sViewsWithIds.put(R.id.text_size_fit, 3);
        sViewsWithIds.put(R.id.recycler_view_comfort, 4);
        sViewsWithIds.put(R.id.et_user_write_content, 5);
        sViewsWithIds.put(R.id.reviewimg, 6);
        sViewsWithIds.put(R.id.check_box, 7);
        sViewsWithIds.put(R.id.ftv_submit_reivews, 8);
    }

    public final  CheckBox checkBox;
    public final  EditText etUserWriteContent;
    public final  RatingBar frameworkNormalRatingbar;
    public final  FontTextView ftvSubmitReivews;
    /**
     * The root LinearLayout, held in slot 0. Outside code reaches it only through getRoot() of the
     * base class.
     */
    private final LinearLayout mboundView0;
    public final  RecyclerView recyclerViewComfort;
    public final  ImageView reviewImage;
    public final  CtrlScrollGridView reviewimg;
    public final  FontTextView textSizeFit;
    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so an invalidateAll on another thread
        // either lands before the swap or leaves a new flag behind. No view takes a bound value,
        // so nothing else happens here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public ActivityWriteAreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots. Slot 0 is the root, and slots 1 to 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[7];
        this.etUserWriteContent = (EditText) bindings[5];
        this.frameworkNormalRatingbar = (RatingBar) bindings[2];
        this.ftvSubmitReivews = (FontTextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is needed only by bind(), so it is cleared here before setRootTag
        // links this binding to the root.
        this.mboundView0.setTag(null);
        this.recyclerViewComfort = (RecyclerView) bindings[4];
        this.reviewImage = (ImageView) bindings[1];
        this.reviewimg = (CtrlScrollGridView) bindings[6];
        this.textSizeFit = (FontTextView) bindings[3];
        setRootTag(root);
        // Marks the layout dirty and schedules the first rebind, so hasPendingBindings reports
        // true until that rebind runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag means the whole layout, and no expression reads it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Holds true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so a change never asks for a rebind.
        return false;
    }

    /**
     * DataBindingUtil picks this class from the layout id. When attachToRoot is true, it adds the
     * inflated view to root.
     */
    public static ActivityWriteAreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWriteAreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWriteAreviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_write_areview, root, attachToRoot, bindingComponent);
    }
    public static ActivityWriteAreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWriteAreviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied. bind() then checks
        // the tag.
        return bind(inflater.inflate(R.layout.activity_write_areview, null, false), bindingComponent);
    }
    public static ActivityWriteAreviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWriteAreviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_write_areview carries this tag. Any other view throws here.
        if (!"layout/activity_write_areview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWriteAreviewBinding(bindingComponent, view);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows this to the single layout
     * flag before any rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
