/*
 * Binds a GalleryListBean to a gallery item layout made of a FrameLayout root, a picture and a
 * play icon. A caller gets the binding from inflate or bind, then calls setGalleryBean (or
 * setVariable with id 67). Each setter sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears those bits under the instance lock and pushes the bean into the views.
 * The picture is handed to GalleryListBean.setGalleryItemImage, and the play icon is shown only
 * when the bean's urlPathType equals 1.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemGalleryHomeBinding extends ViewDataBinding {

    /**
     * Both are null: the layout includes no other layouts and no view is looked up by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final android.widget.ImageView galleryImage;
    public final android.widget.ImageView play;
    private final android.widget.FrameLayout mboundView0;

    private tlz.com.app.ericdress.models.bean.GalleryListBean mGalleryBean;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2. Bit 0x1
     * means a new gallery bean was set, and 0x2 means everything must be rebound.
     */
    private long mDirtyFlags = -1L;

    public ItemGalleryHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects 3 views, indexed 0 root, 1 picture, 2 play icon. Clearing each tag afterwards
        // removes the binding marker that mapBindings used to find that view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.galleryImage = (android.widget.ImageView) bindings[1];
        this.galleryImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.play = (android.widget.ImageView) bindings[2];
        this.play.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone falls inside the 0x3 mask that
                // executeBindings tests, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or by invalidateAll means executeBindings has not yet
            // consumed it.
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
            // 67 is the id this layout maps to the gallery bean. Any other id returns false, and a
            // value of another type throws ClassCastException.
            case 67 :
                setGalleryBean((tlz.com.app.ericdress.models.bean.GalleryListBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setGalleryBean(tlz.com.app.ericdress.models.bean.GalleryListBean GalleryBean) {
        // Null is accepted; executeBindings then treats the type as 0, so the play icon is hidden.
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
        // The gallery bean is never registered as an observable, so only setGalleryBean or
        // invalidateAll trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // bind sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int galleryBeanUrlPathTypeInt1ViewVISIBLEViewGONE = 0;
        int galleryBeanUrlPathType = 0;
        boolean galleryBeanUrlPathTypeInt1 = false;
        tlz.com.app.ericdress.models.bean.GalleryListBean galleryBean = mGalleryBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the type at 0, so the equality check below is false.
                if (galleryBean != null) {
                    // read galleryBean.urlPathType
                    galleryBeanUrlPathType = galleryBean.getUrlPathType();
                }


                // read galleryBean.urlPathType == 1
                galleryBeanUrlPathTypeInt1 = (galleryBeanUrlPathType) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                // Records the branch in the local copy only: 0x8 when the type is 1, 0x4
                // otherwise.
                if(galleryBeanUrlPathTypeInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read galleryBean.urlPathType == 1 ? View.VISIBLE : View.GONE
                galleryBeanUrlPathTypeInt1ViewVISIBLEViewGONE = ((galleryBeanUrlPathTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a bean with urlPathType 1 makes the play icon VISIBLE. Type 0 or 2, or a null
        // bean, makes it GONE, which also removes it from layout. The picture adapter receives the
        // bean even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            tlz.com.app.ericdress.models.bean.GalleryListBean.setGalleryItemImage(this.galleryImage, galleryBean);
            this.play.setVisibility(galleryBeanUrlPathTypeInt1ViewVISIBLEViewGONE);
        }
    }
    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static ItemGalleryHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGalleryHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemGalleryHomeBinding)DataBindingUtil.<ItemGalleryHomeBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_gallery_home, root, attachToRoot, bindingComponent);
    }
    public static ItemGalleryHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGalleryHomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then leaves the tag check to bind.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_gallery_home, null, false), bindingComponent);
    }
    public static ItemGalleryHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGalleryHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged as the item_gallery_home layout can be bound. Any other view,
        // including one with no tag, throws a RuntimeException that reports the tag it found.
        if (!"layout/item_gallery_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGalleryHomeBinding(bindingComponent, view);
    }
}
