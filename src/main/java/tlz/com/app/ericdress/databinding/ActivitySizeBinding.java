/*
 * Binds the activity_size layout: a header, five numbered measurement labels, a value field and a
 * container row for each measurement, and a daily-size row with a done control. The constructor
 * resolves all 21 slots, clears the lookup tags on the seven views found by tag, and calls
 * invalidateAll. That sets dirty bit 0 and schedules executeBindings, which writes the five
 * labels. The labels are the only content this binding sets; the other views are exposed for the
 * activity to fill. bind verifies the root tag, and every inflate overload ends there or in
 * DataBindingUtil.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

public class ActivitySizeBinding extends ViewDataBinding {
    public final LinearLayout activitySize;
    public final FontTextView ftvBust;
    public final FontTextView ftvHeight;
    public final FontTextView ftvHips;
    public final FontTextView ftvWaist;
    public final FontTextView ftvWeight;
    public final ImageView imageSize;
    public final FontTextView ivSizeDone;
    public final FrameLayout listpageHead;
    public final LinearLayout llBustContainer;
    public final LinearLayout llHeightContainer;
    public final LinearLayout llHipsContainer;
    public final LinearLayout llSizeDaily;
    public final LinearLayout llWaistContainer;
    public final LinearLayout llWeightContainer;
    private final FontTextView mboundView2;
    private final FontTextView mboundView3;
    private final FontTextView mboundView4;
    private final FontTextView mboundView5;
    private final FontTextView mboundView6;
    /**
     * Starts at -1 so a pending rebind is reported before the constructor's invalidateAll. Only
     * bit 0 is ever tested, and the field is accessed under synchronized(this).
     */
    private long mDirtyFlags = -1;
    public final FontTextView tvSizeDaily;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds id-to-slot entries for slots 7 to 20. Slots 0 to 6 are found through binding tags and
     * are absent here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_size, 7);
        sViewsWithIds.put(R.id.ll_height_container, 8);
        sViewsWithIds.put(R.id.ftv_height, 9);
        sViewsWithIds.put(R.id.ll_weight_container, 10);
        sViewsWithIds.put(R.id.ftv_weight, 11);
        sViewsWithIds.put(R.id.ll_bust_container, 12);
        sViewsWithIds.put(R.id.ftv_bust, 13);
        sViewsWithIds.put(R.id.ll_waist_container, 14);
        sViewsWithIds.put(R.id.ftv_waist, 15);
        sViewsWithIds.put(R.id.ll_hips_container, 16);
        sViewsWithIds.put(R.id.ftv_hips, 17);
        sViewsWithIds.put(R.id.ll_size_daily, 18);
        sViewsWithIds.put(R.id.tv_size_daily, 19);
        sViewsWithIds.put(R.id.iv_size_done, 20);
    }

    public static ActivitySizeBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/activity_size_0".equals(root.getTag())) {
            return new ActivitySizeBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public ActivitySizeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 21 slots, 0 through 20. Slot 0 is the root, which is also exposed publicly
        // as activitySize.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.activitySize = (LinearLayout) bindings[0];
        this.activitySize.setTag(null);
        this.ftvBust = (FontTextView) bindings[13];
        this.ftvHeight = (FontTextView) bindings[9];
        this.ftvHips = (FontTextView) bindings[17];
        this.ftvWaist = (FontTextView) bindings[15];
        this.ftvWeight = (FontTextView) bindings[11];
        this.imageSize = (ImageView) bindings[7];
        this.ivSizeDone = (FontTextView) bindings[20];
        // The header is found by tag in slot 1, so its tag is cleared like the root's.
        this.listpageHead = (FrameLayout) bindings[1];
        this.listpageHead.setTag(null);
        this.llBustContainer = (LinearLayout) bindings[12];
        this.llHeightContainer = (LinearLayout) bindings[8];
        this.llHipsContainer = (LinearLayout) bindings[16];
        this.llSizeDaily = (LinearLayout) bindings[18];
        this.llWaistContainer = (LinearLayout) bindings[14];
        this.llWeightContainer = (LinearLayout) bindings[10];
        // Slots 2 to 6 are the five label views. They are private because only executeBindings
        // writes to them.
        this.mboundView2 = (FontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvSizeDaily = (FontTextView) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Scheduling the rebind is what gets the five labels written for the first time; without
        // this call they keep whatever the layout gave them.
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

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step. If invalidateAll sets the bit again
        // after this point, a new pass follows and the labels are written again.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 0 is the only flag, and invalidateAll sets exactly that bit. A pass that follows an
        // invalidation therefore rewrites all five labels, while a pass with the flags already at
        // 0 writes nothing.
        if ((1 & dirtyFlags) != 0) {
            // Each label is its position, then a period, then a string resource read through that
            // view's own Resources. For example, slot 2 gets "1." followed by R.string.height_,
            // and slot 6 gets "5." followed by R.string.hips_. String.valueOf(1) supplies the "1".
            TextViewBindingAdapter.setText(this.mboundView2, new StringBuilder(String.valueOf(1)).append(".").append(this.mboundView2.getResources().getString(R.string.height_)).toString());
            TextViewBindingAdapter.setText(this.mboundView3, new StringBuilder(String.valueOf(2)).append(".").append(this.mboundView3.getResources().getString(R.string.weight_)).toString());
            TextViewBindingAdapter.setText(this.mboundView4, new StringBuilder(String.valueOf(3)).append(".").append(this.mboundView4.getResources().getString(R.string.bust_)).toString());
            TextViewBindingAdapter.setText(this.mboundView5, new StringBuilder(String.valueOf(4)).append(".").append(this.mboundView5.getResources().getString(R.string.waist_)).toString());
            TextViewBindingAdapter.setText(this.mboundView6, new StringBuilder(String.valueOf(5)).append(".").append(this.mboundView6.getResources().getString(R.string.hips_)).toString());
        }
    }

    /**
     * Passing the default component keeps this overload equal to the four-argument one with
     * DataBindingUtil.getDefaultComponent().
     */
    public static ActivitySizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySizeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_size, root, attachToRoot, bindingComponent);
    }

    public static ActivitySizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySizeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root; bind rejects it
        // if the layout's root tag does not match.
        return bind(inflater.inflate(R.layout.activity_size, null, false), bindingComponent);
    }

    public static ActivitySizeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
