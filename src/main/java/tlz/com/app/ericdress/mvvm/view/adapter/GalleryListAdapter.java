/*
 * Binds gallery entries to data-bound RecyclerView rows under BaseMvvmAdapter, which creates the
 * holder here and then calls onInjectView for each position. Each row gets a height ratio, an
 * image or a video thumbnail loaded through glideLoad, and a like count. Tapping the image opens
 * BuyersShowActivity with a shared-element transition and logs an analytics event. glideLoad keeps
 * the last loaded URL in the view's tag, so rebinding a row to the same URL skips the reload.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.databinding.ItemGalleryListBinding;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.mvvm.view.activity.BuyersShowActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.BaseMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.widget.staggered.DynamicHeightImageView;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class GalleryListAdapter extends BaseMvvmAdapter<GalleryListBean> {

    public GalleryListAdapter(Context context, List<GalleryListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public RecyclerHolder createContentHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ItemGalleryListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_gallery_list, parent, false);
        return new RecyclerHolder(binding);
    }

    @Override
    public int getContentViewType(int position, GalleryListBean galleryListBean) {
        // There is only one row layout, so every item reports the same type.
        return 0;
    }

    @Override
    public void onInjectView(RecyclerHolder holder, final GalleryListBean data, final int position) {
        // A holder whose binding is of another type is left untouched.
        if (holder.getDataBinding() instanceof ItemGalleryListBinding) {
            final ItemGalleryListBinding binding = ((ItemGalleryListBinding) holder.getDataBinding());
            // handleGalleryDate installs an empty click listener on the image, so the real
            // listener must be set after it to replace that one.
            handleGalleryDate(binding,data);
            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent intent = new Intent(mContext, BuyersShowActivity.class);
                        intent.putExtra("galleryListBean", data);
                        Pair<View, String> pair1 = new Pair<>(binding.image,mContext.getString(R.string.transition_name_gallery_image));
                        // The cast requires mContext to be a BaseActivity. Pairing the image with
                        // the transition name lets the next screen animate it in.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(((BaseActivity)mContext), pair1);
                        ActivityCompat.startActivity(mContext, intent, options.toBundle());
                        Bundle bundle=new Bundle();
                        // Both values are sent as strings by appending an empty string, so an ID
                        // of 42 becomes "42".
                        bundle.putString("path",data.getPathType()+"");
                        bundle.putString("gallery_id",data.getID()+"");
                        EventUtil.pushEventHasParam("gallery_list_to_detail",bundle);
                }
            });
            binding.setVariable(BR.galleryBean,data);
            // Applies the binding now rather than on the next frame, so a recycled row never shows
            // the previous entry's data.
            binding.executePendingBindings();
        }
    }

    private void handleGalleryDate(final ItemGalleryListBinding binding, final GalleryListBean galleryListBean) {

        double heightRatio = galleryListBean.getImageRatio();
        // A ratio of zero counts as unset and becomes 4/3, about 1.333.
        if (heightRatio == 0) {
            heightRatio = 4 / 3.0;
        }
        binding.setGalleryBean(galleryListBean);
        binding.image.setHeightRatio(heightRatio);
        // Type 0 is a plain image shown whole. Type 1 is a video shown through its cropped
        // thumbnail with the play icon visible. Any other value changes neither the icon nor the
        // image, so a recycled row keeps what it showed last.
        if (galleryListBean.getUrlPathType()==0) {
            binding.play.setVisibility(View.GONE);
            binding.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            glideLoad(binding.image, galleryListBean.getUrlPath());
        }else if (galleryListBean.getUrlPathType()==1){
            binding.play.setVisibility(View.VISIBLE);
            binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String urlFutility="https://i.ytimg.com/vi/%s/hqdefault.jpg";
            String videoId=StringUtil.getYouToBeVideoId(galleryListBean.getUrlPath());
            // The extracted video id fills the %s slot of the thumbnail address template.
            glideLoad(binding.image, String.format(urlFutility,videoId));
        }

        setLikeOrUnLikeUI(binding,galleryListBean);
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void setLikeOrUnLikeUI(ItemGalleryListBinding binding,GalleryListBean galleryListBean) {
        // A liked entry shows as selected and is disabled, so it cannot be liked again from this
        // row.
        binding.like.setSelected(galleryListBean.isLike());
        binding.like.setEnabled(!galleryListBean.isLike());
        int allCount=galleryListBean.getAllGoodCount();
        if (allCount>999) {
            DecimalFormat df = new DecimalFormat("0.0",new DecimalFormatSymbols(
                    Locale.ENGLISH));
            // Integer division first truncates to hundreds, then dividing by 10 gives thousands
            // with one decimal: 1250 becomes 12, then 1.2, shown as "1.2k". 1999 shows "1.9k"
            // because the value is truncated, not rounded. English symbols keep the decimal point
            // a dot in every locale.
            String format_count = df.format((allCount/100)/10f);
            binding.like.setText(format_count+"k");
        } else
            binding.like.setText(String.valueOf(allCount));
    }

    public void glideLoad( DynamicHeightImageView imageView,String url)
    {
        // url must not be null, because equals is called on it. A view with no tag yet never
        // equals a URL, so the first bind always loads.
        if (!url.equals(imageView.getTag(R.id.image))) {
            GlideUtil.loadImage(imageView, url);
            imageView.setTag(R.id.image,url);
        }
    }
}
