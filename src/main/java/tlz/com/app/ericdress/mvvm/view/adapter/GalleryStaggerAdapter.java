/*
 * Feeds a staggered grid with a mixed list of gallery entries and article topics, and picks each
 * item's layout by its runtime class. getView inflates a fresh data-bound row on every call,
 * stores a holder in the row's tag and binds it. Gallery rows go through handleGalleryDate, which
 * sets the ratio, the image or video thumbnail, the like count, and a click that forwards to the
 * registered GalleryItemClickListener. Article rows load their image and open the article URL
 * through JumpUtil when tapped. notifyDataSetChanged(StaggeredGridView, int) rebinds one visible
 * row in place, reading the holder back from its tag.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.databinding.ItemArticleTopicLayoutBinding;
import tlz.com.app.ericdress.databinding.ItemGalleryListBinding;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.models.resultbean.ArticleTopicBean;
import tlz.com.app.ericdress.mvvm.view.widget.staggered.DynamicHeightImageView;
import tlz.com.app.ericdress.mvvm.view.widget.staggered.StaggeredGridView;
import tlz.com.app.ericdress.utils.JumpUtil;

public class GalleryStaggerAdapter extends BaseAdapter {
    /**
     * Type codes that getItemViewType returns for the two item classes.
     */
    private static final  int ITEM_GALLERY=1;
    private static final  int ITEM_ARTICLE=2;
    private Context mContext;
    /**
     * Holds items of both classes in display order. This is the caller's own list, so changes made
     * there appear on the next getCount or getView.
     */
    private List<Object> mTransformGalleryLists;
    private GalleryItemClickListener galleryItemClickListener;

    public GalleryStaggerAdapter(Context context, List<Object> mGalleryListBeanLists) {
        mContext = context;
        mTransformGalleryLists = mGalleryListBeanLists;
    }

    @Override
    public int getCount() {
        return mTransformGalleryLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mTransformGalleryLists.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        Object objectBean=mTransformGalleryLists.get(position);
        if (objectBean instanceof GalleryListBean) {
            return ITEM_GALLERY;
        }
        else if (objectBean instanceof ArticleTopicBean)
        {
            return ITEM_ARTICLE;
        }
        // An item of any other class falls back to BaseAdapter's type, and getView then binds
        // nothing for it.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are always inflated anew; the reuse branches below are never taken
        int galleryReuseCount = 0;
        int articleReuseCount = 0;
        GalleryViewHolder galleryViewHolder;
        ArticleTopicViewHolder articleTopicViewHolder;
        // The type comes from the class of the item at this position, so that class decides which
        // holder and layout are used.
        int itemViewType=getItemViewType(position);
        switch (itemViewType) {
            case ITEM_GALLERY:
                if (galleryReuseCount == 0) {
                    galleryViewHolder=new GalleryViewHolder();
                    galleryViewHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_gallery_list, parent, false);
                    // The new root replaces the incoming convertView and is what this method
                    // returns.
                    convertView=galleryViewHolder.binding.getRoot();
                    galleryViewHolder.imageView=((DynamicHeightImageView) convertView.findViewById(R.id.image));
                    galleryViewHolder.like =(CheckBox) convertView. findViewById(R.id.like);
                    galleryViewHolder.play=(ImageView) convertView.findViewById(R.id.play);
                    // The holder is kept in the tag so notifyDataSetChanged can find this row and
                    // rebind it later.
                    convertView.setTag(galleryViewHolder);
                }else {
                    galleryViewHolder=((GalleryViewHolder) convertView.getTag());
                }
                handleGalleryDate(galleryViewHolder,position);
                break;
            case ITEM_ARTICLE:
                if (articleReuseCount == 0) {
                    articleTopicViewHolder=new ArticleTopicViewHolder();
                    articleTopicViewHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_article_topic_layout, parent, false);
                    convertView=articleTopicViewHolder.binding.getRoot();
                    articleTopicViewHolder.imageView=(DynamicHeightImageView) convertView.findViewById(R.id.image_article);
                    convertView.setTag(articleTopicViewHolder);
                }else {
                    articleTopicViewHolder=((ArticleTopicViewHolder) convertView.getTag());
                }
                // The cast holds because ITEM_ARTICLE is returned only for ArticleTopicBean items.
                final ArticleTopicBean articleTopicBean=(ArticleTopicBean)mTransformGalleryLists.get(position);
                // Article images always use the 4/3 ratio, while gallery items take their ratio
                // from the bean.
                double heightRatio = 4 / 3.0;
                articleTopicViewHolder.imageView.setHeightRatio(heightRatio);
                // This load skips glideLoad's tag check, so it runs on every bind.
                GlideUtil.loadImage(articleTopicViewHolder.imageView,articleTopicBean.getImageUrl());
                articleTopicViewHolder. binding.setArticleTopicBean(articleTopicBean);
                articleTopicViewHolder.binding.executePendingBindings();
                // The listener captures this position's bean, so a tap opens that article's URL.
                articleTopicViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtil.jump(mContext,articleTopicBean.getUrl());
                    }
                });
                break;
        }

        // For an item of neither class this is the convertView that was passed in, unchanged.
        return convertView;
    }


    public void handleGalleryDate(GalleryViewHolder galleryViewHolder, final int position) {
        // The position must hold a GalleryListBean. getView and notifyDataSetChanged both check
        // the class before calling here.
        GalleryListBean galleryListBean=(GalleryListBean)mTransformGalleryLists.get(position);;
        double heightRatio = galleryListBean.getImageRatio();
        // A ratio of zero counts as unset and becomes 4/3.
        if (heightRatio == 0) {
            heightRatio = 4 / 3.0;
        }

        galleryViewHolder.binding.setGalleryBean(galleryListBean);
        galleryViewHolder.imageView.setHeightRatio(heightRatio);
        // Type 0 is a whole image with the play icon hidden. Type 1 is a cropped video thumbnail
        // with the icon shown. Any other value leaves both as they were.
        if (galleryListBean.getUrlPathType()==0) {
            galleryViewHolder.play.setVisibility(View.GONE);
            galleryViewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            glideLoad(galleryViewHolder.imageView, galleryListBean.getUrlPath());
        }else if (galleryListBean.getUrlPathType()==1){
            galleryViewHolder.play.setVisibility(View.VISIBLE);
            galleryViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String urlFutility="https://i.ytimg.com/vi/%s/hqdefault.jpg";
            String videoId=StringUtil.getYouToBeVideoId(galleryListBean.getUrlPath());
            // The extracted video id fills the %s slot of the thumbnail address template.
            glideLoad(galleryViewHolder.imageView, String.format(urlFutility,videoId));
        }

        setLikeOrUnLikeUI(galleryViewHolder,galleryListBean);
        setLikeClick(galleryViewHolder,galleryListBean);
        final GalleryViewHolder finalViewHolder = galleryViewHolder;
        galleryViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so it may be registered after rows are
                // bound. With no listener set, a tap does nothing.
                if (galleryItemClickListener!=null)
                {
                    galleryItemClickListener.onItemClick(finalViewHolder.imageView,galleryListBean);
                }
            }
        });
    }

    public void glideLoad( DynamicHeightImageView imageView,String url)
    {
        // url must not be null, because equals is called on it. A matching tag means this URL is
        // already loaded, so no new request is made.
        if (!url.equals(imageView.getTag(R.id.image))) {
            GlideUtil.loadImage(imageView, url);
            imageView.setTag(R.id.image,url);
        }
    }

    public void setLikeOrUnLikeUI(GalleryViewHolder viewHolder, GalleryListBean galleryListBean) {
        // A liked entry shows as selected and is disabled.
        viewHolder.like.setSelected(galleryListBean.isLike());
        viewHolder. like.setEnabled(!galleryListBean.isLike());
        int allCount=galleryListBean.getAllGoodCount();
        if (allCount>999) {
            DecimalFormat df = new DecimalFormat("0.0",new DecimalFormatSymbols(
                    Locale.ENGLISH));
            // Truncated to one decimal in thousands: 25400 becomes 254, then 25.4, shown as
            // "25.4k".
            String format_count = df.format((allCount/100)/10f);
            viewHolder. like.setText(format_count+"k");
        } else
            viewHolder.   like.setText(String.valueOf(allCount));
    }

    public void setLikeClick(GalleryViewHolder viewHolder,final GalleryListBean galleryListBean)
    {

        if (!galleryListBean.isLike())
        {
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setGalleryItemClickListener(GalleryItemClickListener galleryItemClickListener) {
        this.galleryItemClickListener = galleryItemClickListener;
    }

    /**
     * Caches the binding and the views found by id, so rebinding needs no lookups.
     */
    class GalleryViewHolder
    {
        private ItemGalleryListBinding binding;
        private DynamicHeightImageView imageView;
        private CheckBox like;
        private ImageView play;
    }
    class ArticleTopicViewHolder
    {
        private ItemArticleTopicLayoutBinding binding;
        private DynamicHeightImageView imageView;

    }

     public interface GalleryItemClickListener
    {
        void onItemClick(DynamicHeightImageView imageView,GalleryListBean galleryListBean);
    }

    public void notifyDataSetChanged(StaggeredGridView listView, final int position) {

        int first = listView.getFirstVisiblePosition();

        int last = listView.getLastVisiblePosition();

        // A position outside the visible range has no child view, so nothing is done; that row
        // binds normally when it scrolls in.
        if (position < first || position > last) {
            return;
        }

        // Children are indexed from the first visible position: with first at 10 and position 12,
        // the row is child 2.
        View view = listView.getChildAt(position - first);
        Object tag = view != null ? view.getTag() : null;
        // The tag's holder type and the item's class must match before the row is rebound in
        // place. An article row only rebinds its bean and keeps its loaded image and ratio.
        if (tag instanceof GalleryViewHolder && getItem(position) instanceof GalleryListBean) {
            handleGalleryDate((GalleryViewHolder) tag, position);
        } else if (tag instanceof ArticleTopicViewHolder && getItem(position) instanceof ArticleTopicBean) {
            ((ArticleTopicViewHolder) tag).binding.setArticleTopicBean((ArticleTopicBean) getItem(position));
            ((ArticleTopicViewHolder) tag).binding.executePendingBindings();
        } else {
            // A missing view or a mismatched tag falls back to getView, with that child passed as
            // convertView.
            getView(position, view, listView);
        }
    }
}
