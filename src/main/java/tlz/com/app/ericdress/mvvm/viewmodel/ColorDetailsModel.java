/*
 * Bindable color entry holding materials, an image resource id, an image URL and a description.
 * The setters for materials, image id and description notify data binding through BR ids. A
 * binding adapter loads resource images with Glide.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.Serializable;

import tlz.com.app.ericdress.BR;

public class ColorDetailsModel extends BaseObservable implements Serializable {
    /**
     * Leaves every field at its default, null or 0.
     */
    public ColorDetailsModel(Context context) {
    }

    public String materials;

    /**
     * 图片id
     */
    public int imageId;
    /**
     * 图片路径
     */
    public String imageUrl;

    public String desc;

    /**
     * content is stored as materials.
     */
    public ColorDetailsModel(String content, int imageId, String imageUrl, String desc) {
        this.materials = content;
        this.imageId = imageId;
        this.imageUrl = imageUrl;
        this.desc = desc;
    }

    @Bindable
    public String getMaterials() {
        return materials;
    }

    public void setMaterials(String content) {
        this.materials = content;
        notifyPropertyChanged(BR.materials);

    }


    @Bindable
    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageID) {
        this.imageId = imageID;
        notifyPropertyChanged(BR.imageId);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Bindable
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        notifyPropertyChanged(BR.desc);
    }

    @BindingAdapter("imageUrl1")
    public static void loadImage(ImageView view, int id) {
        try {
            Glide.with(view.getContext())
                    .load(id)
                    .asBitmap()
                    .into(view);
        } catch (Exception e) {

        }
    }

    public String renameDesc() {
        // A description of "Red" gives "Color: Red"; a null description gives "Color: null".
        return "Color: " + getDesc();
    }
}
