/*
 * Binds a GalleryListBean to a staggered gallery cell whose only bound view is a like checkbox.
 * The picture and the play icon are only exposed as fields and are found by id. setGalleryBean (or
 * setVariable with id 67) sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings copies
 * and clears those bits under the instance lock, updates the checkbox's checked state, then passes
 * the checkbox and the bean to BuyersShowActivityViewModel.setGalleryListCount.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

public class ItemGalleryListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The picture and the play icon are found by id at slots 2 and 3 and keep their tags; the root
     * and the checkbox come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.play, 3);
    }
    public final tlz.com.app.ericdress.mvvm.view.widget.staggered.DynamicHeightImageView image;
    public final android.widget.CheckBox like;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.ImageView play;
    private tlz.com.app.ericdress.models.bean.GalleryListBean mGalleryBean;
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x2. Bit 0x1 means
     * a new bean was set.
     */
    private long mDirtyFlags = -1L;

    public ItemGalleryListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 like checkbox, 2 picture, 3 play icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (tlz.com.app.ericdress.mvvm.view.widget.staggered.DynamicHeightImageView) bindings[2];
        this.like = (android.widget.CheckBox) bindings[1];
        this.like.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.play = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask tested in executeBindings, so the checkbox is
                // rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Only id 67 is accepted; any other id returns false, and a value of another type
            // throws ClassCastException.
            case 67 :
                setGalleryBean((tlz.com.app.ericdress.models.bean.GalleryListBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setGalleryBean(tlz.com.app.ericdress.models.bean.GalleryListBean GalleryBean) {
        // A null bean is allowed; the next bind then unchecks the checkbox.
        this.mGalleryBean = GalleryBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.models.bean.GalleryListBean getGalleryBean() {
        return mGalleryBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed, so a change to its like state reaches the checkbox only after
        // setGalleryBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so a setter that races with this bind is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean galleryBeanIsLike = false;
        tlz.com.app.ericdress.models.bean.GalleryListBean galleryBean = mGalleryBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves isLike false, so the box is unchecked.
                if (galleryBean != null) {
                    // read galleryBean.isLike
                    galleryBeanIsLike = galleryBean.isLike();
                }
        }
        // Example: a bean whose isLike is true checks the box, while false or a null bean leaves
        // it unchecked. setChecked runs first, so setGalleryListCount sees the checkbox already in
        // its new state.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.like, galleryBeanIsLike);
            tlz.com.app.ericdress.mvvm.viewmodel.activity.BuyersShowActivityViewModel.setGalleryListCount(this.like, galleryBean);
        }
    }
    public static ItemGalleryListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGalleryListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemGalleryListBinding)DataBindingUtil.<ItemGalleryListBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_gallery_list, root, attachToRoot, bindingComponent);
    }
    public static ItemGalleryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGalleryListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then leaves the tag check to bind.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_gallery_list, null, false), bindingComponent);
    }
    public static ItemGalleryListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGalleryListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged as the item_gallery_list layout, including an untagged one,
        // with a RuntimeException.
        if (!"layout/item_gallery_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGalleryListBinding(bindingComponent, view);
    }
}
