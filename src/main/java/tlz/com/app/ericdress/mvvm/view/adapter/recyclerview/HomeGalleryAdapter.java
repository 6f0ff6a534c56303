/*
 * Shows a mixed home feed in a RecyclerView where each item is either an ArticleTopicBean or, by
 * default, a GalleryListBean. getContentViewType classifies items by their runtime class,
 * createContentHolder inflates the matching data-binding layout, and onInjectView casts the item
 * back and pushes it into its binding. Article rows also load their image through GlideUtil and
 * open the article URL via JumpUtil when the image is tapped.
 */
package tlz.com.app.ericdress.mvvm.view.adapter.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.databinding.ItemGalleryHomeBinding;
import tlz.com.app.ericdress.databinding.ItemHomeArticleTopicLayoutBinding;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.models.resultbean.ArticleTopicBean;
import tlz.com.app.ericdress.utils.JumpUtil;

public class HomeGalleryAdapter extends BaseMvvmAdapter {
    /**
     * View-type codes; any item that is not an ArticleTopicBean gets ITEM_GALLERY, so an entry of
     * any other class is cast to GalleryListBean when bound.
     */
    private static final int ITEM_GALLERY = 1;//gallery
    private static final int ITEM_ARTICLE = 2;//article


    public HomeGalleryAdapter(Context ctx, List list) {
        super(ctx, list);
    }


    @Override
    public BaseMvvmAdapter.RecyclerHolder createContentHolder(ViewGroup parent, int viewType) {
        RecyclerHolder holder;
        // Only ITEM_ARTICLE is tested here; every other view type, including ITEM_GALLERY, gets
        // the gallery layout.
        if (viewType == ITEM_ARTICLE) {
            ItemHomeArticleTopicLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_article_topic_layout, parent, false);
            holder = new RecyclerHolder(binding);
        } else {
            ItemGalleryHomeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_gallery_home, parent, false);
            holder = new RecyclerHolder(binding);
        }
        return holder;
    }

    @Override
    public int getContentViewType(int position, Object data) {
        return (data instanceof ArticleTopicBean) ? ITEM_ARTICLE : ITEM_GALLERY;
    }

    @Override
    public void onInjectView(RecyclerHolder holder, Object data, int position) {
        if (getItemViewType(position) == ITEM_GALLERY) {
            ItemGalleryHomeBinding binding = (ItemGalleryHomeBinding) holder.getDataBinding();
            GalleryListBean galleryListBean = (GalleryListBean) data;
            binding.setGalleryBean(galleryListBean);
            // executePendingBindings applies the new bean immediately instead of on the next
            // frame, so a recycled row does not briefly show the previous item's values.
            binding.executePendingBindings();
        } else if (getItemViewType(position) == ITEM_ARTICLE) {
            ItemHomeArticleTopicLayoutBinding binding = (ItemHomeArticleTopicLayoutBinding)
                    holder.getDataBinding();
            final ArticleTopicBean articleTopicBean = (ArticleTopicBean) data;
            GlideUtil.loadImage(binding.imageArticle, articleTopicBean.getImageUrl());
            binding.setArticleTopicBean(articleTopicBean);
            binding.executePendingBindings();
            // A new listener is attached on each bind and captures this item's bean, replacing the
            // one left from whatever item the holder showed before.
            binding.imageArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.jump(mContext, articleTopicBean.getUrl());
                }
            });
        }
    }
}
