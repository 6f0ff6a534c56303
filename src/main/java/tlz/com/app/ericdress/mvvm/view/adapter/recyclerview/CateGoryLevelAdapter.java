/*
 * Shows a mixed list of category entries and ad banners in a RecyclerView, choosing each row's
 * view type from the class of its data object. ChildBean entries become category rows with an
 * upper-cased name and an image taken from their ImageJSON. Every other entry is cast to
 * PubliczeListModel and shown as a banner built from its first publicity image. When the list uses
 * a GridLayoutManager, banner rows span the whole row and category rows take one column each. A
 * tap on any row passes that row's data object to the listener set through setItemClickListener,
 * if there is one.
 */
package tlz.com.app.ericdress.mvvm.view.adapter.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.databinding.GategoryFirstBinding;
import tlz.com.app.ericdress.databinding.ItemCategoryAdBinding;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.models.ResultModel.ChildBean;
import tlz.com.app.ericdress.models.ResultModel.PubliczeListModel;

public class CateGoryLevelAdapter extends BaseMvvmAdapter {
    /**
     * View type codes. onInjectView and the span lookup compare against the same values that
     * getContentViewType returns.
     */
    private int CATEGORY = 1;
    private int AD = 2;
    /**
     * Optional; while it is null, taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CateGoryLevelAdapter(Context ctx, List list) {
        super(ctx, list);
    }

    @Override
    public RecyclerHolder createContentHolder(ViewGroup parent, int viewType) {
        RecyclerHolder holder ;
        if (viewType == CATEGORY) {
            GategoryFirstBinding goodsListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext), R.layout.gategory_first, parent, false);

              holder = new RecyclerHolder(goodsListBinding);
        } else {
            ItemCategoryAdBinding goodsListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext), R.layout.item_category_ad, parent, false);
            holder = new RecyclerHolder(goodsListBinding);
        }
        return holder;
    }

    @Override
    public int getContentViewType(int position, Object data) {
        // Any object that is not a ChildBean, null included, is classed as AD.
        return data instanceof ChildBean ? CATEGORY : AD;
    }

    @Override
    public void onInjectView(RecyclerHolder holder, final Object data, final int position) {
            // The category branch casts data to ChildBean without checking. The ad branch also
            // checks the binding class before it casts data to PubliczeListModel.
            if (getItemViewType(position) == CATEGORY) {
                GategoryFirstBinding binding = (GategoryFirstBinding) holder.getDataBinding();
                ChildBean bean = (ChildBean) data;
                // getCultureName must not return null. The upper-casing uses the default locale.
                binding.gategoryFirstName.setText(bean.getCultureName().toUpperCase());
                Gson gson = new Gson();
                try {
                    // ImageJSON is read as a list, and its third entry (index 2) supplies the
                    // "Src" URL. A parse failure, a list shorter than three or a missing "Src"
                    // falls into the catch and clears the image view.
                    List<JSONObject> image = gson.fromJson(bean.getImageJSON(), List.class);
                    String str = JsonHelper.convertJsonToStr(image.get(2));
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(str);
                    String imageSrc = jsonObject.getString("Src");
                    GlideUtil.loadImage(mContext, imageSrc, binding.ivGategoryImage);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Clearing the drawable keeps a recycled holder from still showing the image
                    // of the row it displayed before.
                    binding.ivGategoryImage.setImageDrawable(null);
                }
            } else if (holder.getDataBinding() instanceof ItemCategoryAdBinding) {
                ItemCategoryAdBinding binding2 = (ItemCategoryAdBinding) holder.getDataBinding();
                PubliczeListModel mPubliczeListModel = (PubliczeListModel) data;
                // Only the first publicity entry is shown. This branch has no catch, so an empty
                // list or a null Src throws during binding.
                GlideUtil.loadIntoUseFitWidth(mContext, mPubliczeListModel.getPublicizeList().get(0).getSrc().toString(), binding2.ivGategoryAd);


            }

        // The listener is replaced on every bind, so a tap reports the data of the current bind
        // and not the data of the holder's earlier use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(data);
                }

            }
        });
    }


    public interface OnItemClickListener{
       void onItemClick(Object data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

//这里是对网格型布局管理器，对不同的position来设置跨越的列数
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers get no span lookup, and every row takes its default size.
        if (manager instanceof GridLayoutManager){
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 3, an ad row takes all 3 columns and a
                    // category row takes 1, so three categories share each row between full-width
                    // ads.
                    return  getItemViewType(position) == AD ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

}
