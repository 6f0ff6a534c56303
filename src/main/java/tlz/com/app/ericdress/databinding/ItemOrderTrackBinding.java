/*
 * Fills one row of an order tracking timeline from an OrderTrackModel: a marker view, an operation
 * time and an information text. Setting the model or calling invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the instance lock and
 * reads three model properties. It picks one of two drawables for the marker depending on whether
 * the entry is flagged first. The static inflate and bind methods create instances, and bind
 * insists the root carries this layout's tag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;

public class ItemOrderTrackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is located by id; all four views are expression-bound and private, so callers change
     * the row only through the model.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final FontTextView mboundView2;
    private final FontTextView mboundView3;
    private UserCenterOrderMasterDetailModel.OrderTrackModel mViewModel;
    /**
     * Bit 0x1 marks a new model and 0x2 a full refresh; -1 starts everything dirty. Bits 0x4 and
     * 0x8 exist only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public ItemOrderTrackBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit, folding any pending 0x1 into it; both fall under the
            // 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 117 is accepted; other ids return false and leave the binding untouched.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 117:
                setViewModel((UserCenterOrderMasterDetailModel.OrderTrackModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is allowed: both texts then receive null and, since the first flag stays false,
     * the marker gets the gray point.
     */
    public void setViewModel(@Nullable UserCenterOrderMasterDetailModel.OrderTrackModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Nullable
    public UserCenterOrderMasterDetailModel.OrderTrackModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock lets a model set during this pass schedule a
        // new pass rather than be dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelInformation = null;
        boolean viewModelFirst = false;
        Drawable viewModelFirstMboundView1AndroidDrawableOrderTrackPointMboundView1AndroidDrawableOrderTrackGrayPoint = null;
        String viewModelTimeForOperation = null;
        UserCenterOrderMasterDetailModel.OrderTrackModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // Reading all three properties only when a model exists keeps a null model from
            // throwing; defaults are null texts and false.
            if (viewModel != null) {
                // read viewModel.information
                viewModelInformation = viewModel.getInformation();
                // read viewModel.first
                viewModelFirst = viewModel.isFirst();
                // read viewModel.timeForOperation
                viewModelTimeForOperation = viewModel.getTimeForOperation();
            }
            // First entries set 0x8 and use order_track_point; all others set 0x4 and use
            // order_track_gray_point, both loaded against mboundView1's resources.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelFirst) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read viewModel.first ? @drawable/order_track_point : @drawable/order_track_gray_point
            viewModelFirstMboundView1AndroidDrawableOrderTrackPointMboundView1AndroidDrawableOrderTrackGrayPoint = viewModelFirst ? getDrawableFromResource(mboundView1, R.drawable.order_track_point) : getDrawableFromResource(mboundView1, R.drawable.order_track_gray_point);
        }
        // The chosen drawable is applied as the marker's background, not as its image content, and
        // the time and information texts are set in the same step.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, viewModelFirstMboundView1AndroidDrawableOrderTrackPointMboundView1AndroidDrawableOrderTrackGrayPoint);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTimeForOperation);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelInformation);
        }
    }

    @NonNull
    public static ItemOrderTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with an optional parent and lets DataBindingUtil create the binding, whose
        // class is cast here.
        return (ItemOrderTrackBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_track, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then reuses bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.item_order_track, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderTrackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderTrackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root lacking this exact layout tag is rejected with RuntimeException before
        // construction.
        if (!"layout/item_order_track_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderTrackBinding(bindingComponent, view);
    }
}
