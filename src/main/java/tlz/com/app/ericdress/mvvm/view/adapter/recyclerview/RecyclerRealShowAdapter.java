/*
 * Shows review photos as a RecyclerView of item_review_real_show_layout rows, loading each
 * ProductSingleImgReviewsListModel image into its row with GlideUtil. Tapping a row reports its
 * position and model to the OnShowLargeClickedListener registered through
 * setOnShowLargeClickedListener.
 */
package tlz.com.app.ericdress.mvvm.view.adapter.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.databinding.ItemReviewRealShowLayoutBinding;
import tlz.com.app.ericdress.models.ResultModel.ProductSingleImgReviewsListModel;

public class RecyclerRealShowAdapter extends MyMvvmAdapter<ProductSingleImgReviewsListModel> {


    private OnShowLargeClickedListener onShowLargeClickedListener;

    private Context mContext;

    public RecyclerRealShowAdapter(Context ctx, List<ProductSingleImgReviewsListModel> list, int mLayoutId,
                                   int mVarId) {
        super(ctx, list, mLayoutId, mVarId);
        mContext = ctx;
    }

    @Override
    public RecyclerHolder createContentHolder(ViewGroup parent, int viewType) {
        // Always inflates item_review_real_show_layout whatever the view type, wrapping it in
        // RealShowViewHolder.
        return new RealShowViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_review_real_show_layout, parent, false));
    }

    @Override
    public void onInjectView(RecyclerHolder holder, final ProductSingleImgReviewsListModel data, final int position) {
        ItemReviewRealShowLayoutBinding binding = (ItemReviewRealShowLayoutBinding) holder.getDataBinding();
        GlideUtil.loadImage(mContext, data.getImage(), binding.ivRealShow);
        // The listener captures the position and model as they were at bind time; the callback
        // field itself is read on each click, so a listener set after binding is still used.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowLargeClickedListener.onShowLargeClicked(position, data);
            }
        });
    }

    public void setOnShowLargeClickedListener(OnShowLargeClickedListener onShowLargeClickedListener) {
        this.onShowLargeClickedListener = onShowLargeClickedListener;
    }

    /**
     * Adds nothing to RecyclerHolder beyond its constructor.
     */
    public class RealShowViewHolder extends RecyclerHolder {

        public RealShowViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding);
        }
    }


    /**
     * Callback receiving the tapped row's adapter position and its review model.
     */
    public interface OnShowLargeClickedListener {
        void onShowLargeClicked(int position, ProductSingleImgReviewsListModel data);
    }
}
