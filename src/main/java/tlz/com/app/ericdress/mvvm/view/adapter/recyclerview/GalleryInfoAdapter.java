/*
 * Lays out a gallery detail page as one flat list. It holds a header view at position 0, then the
 * "same" SPU items one per full-width row, a "similar" caption, the similar SPU items as grid
 * cells, and a closing "more products" footer. getItemViewType works out each position's section
 * from the two list sizes, and getItemData maps product positions back to list indices.
 * onBindViewHolder copies pathType and galleryId onto each product model before binding it.
 * setHeadView must be called before the header holder is created. Tapping the footer opens
 * ListPageActivity with dataBean.getLeiMuId() as the "leimu" extra.
 */
package tlz.com.app.ericdress.mvvm.view.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.GalleryInfoResultModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.mvvm.view.activity.ListPageActivity;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;

public class GalleryInfoAdapter extends RecyclerView.Adapter<BaseMvvmAdapter.RecyclerHolder> {

    /**
     * Each code names one section of the flat list. onCreateViewHolder, getItemViewType and the
     * span lookup all switch on these values.
     */
    private static final int TYPE_HEAD = 101;
    private static final int TYPE_SINGLE_ITEM = 102;
    private static final int TYPE_TEXT_ITEM = 103;
    private static final int TYPE_DOUBLE_ITEM = 104;
    private static final int TYPE_VIEW_ALL = 105;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Supplied from outside and used unchanged as the header holder's view.
     */
    private View headView;
    private GalleryInfoResultModel.DataBean dataBean;

    /**
     * Public fields that are copied onto every product model at bind time, so the bound rows carry
     * them.
     */
    public int pathType;
    public int galleryId;

    public GalleryInfoAdapter(BaseActivity baseActivity, GalleryInfoResultModel.DataBean dataBean) {
        this.context = baseActivity;
        this.dataBean = dataBean;
        inflater = LayoutInflater.from(context);
    }

    //设置数据
    public void setDataBean(GalleryInfoResultModel.DataBean dataBean) {
        // The adapter is not notified here, so the caller must trigger a refresh for the new list
        // sizes to take effect.
        this.dataBean = dataBean;
    }

    @Override
    public BaseMvvmAdapter.RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type outside the five codes.
        BaseMvvmAdapter.RecyclerHolder holder = null;
        switch (viewType) {
            // The header holder wraps the view from setHeadView, so that view must be set before
            // position 0 is first created.
            case TYPE_HEAD:
                //头部
                holder = new BaseMvvmAdapter.RecyclerHolder(headView);
                break;
            case TYPE_SINGLE_ITEM:
                ViewDataBinding galleryLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.item_gallery_layout, parent, false);
                holder = new BaseMvvmAdapter.RecyclerHolder(galleryLayoutBinding);
                break;
            case TYPE_TEXT_ITEM:
                //文字
                View view = inflater.inflate(R.layout.devide_text, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.text);
                textView.setText(view.getContext().getString(R.string.gallery_similar));
                holder = new BaseMvvmAdapter.RecyclerHolder(view);
                break;
            case TYPE_DOUBLE_ITEM:
                //item
                ViewDataBinding productLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.item_product_layout, parent, false);
                holder = new BaseMvvmAdapter.RecyclerHolder(productLayoutBinding);
                break;
            case TYPE_VIEW_ALL:
                View view2 = inflater.inflate(R.layout.footer_view_all, parent, false);
                TextView textView2 = (TextView) view2.findViewById(R.id.ftv_view_more);
                // The footer label is fixed at inflation. Only its click handler is attached
                // during binding.
                textView2.setText(textView2.getContext().getString(R.string.more_product));
                holder = new BaseMvvmAdapter.RecyclerHolder(view2);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseMvvmAdapter.RecyclerHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // Header and caption rows are left untouched during binding, and only the footer gets a
        // click handler.
        if (itemViewType == TYPE_VIEW_ALL) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dataBean is read when the tap happens, so a bean replaced through
                    // setDataBean after binding is the one used.
                    if (dataBean == null) {
                        return;
                    }
                    Intent intent = new Intent(context, ListPageActivity.class);
                    intent.putExtra("leimu", dataBean.getLeiMuId());
                    context.startActivity(intent);

                }
            });
        } else if (itemViewType == TYPE_SINGLE_ITEM) {
            if (getItemData(position) instanceof MongoDBSpuListModel) {
                MongoDBSpuListModel spuListBean = (MongoDBSpuListModel) getItemData(position);
                // The model object itself is changed here, so the values stay on it for anything
                // else that holds the same object.
                spuListBean.pathType = pathType;
                spuListBean.galleryId = galleryId;
                // The two layouts take the model under different binding variables:
                // productListBean for full-width rows and MongoDBSpuListModel for grid cells.
                holder.getDataBinding().setVariable(BR.productListBean, spuListBean);
                holder.getDataBinding().executePendingBindings();
            }
        } else if (itemViewType == TYPE_DOUBLE_ITEM) {
            if (getItemData(position) instanceof MongoDBSpuListModel) {
                MongoDBSpuListModel productListBean = (MongoDBSpuListModel) getItemData(position);
                productListBean.pathType = pathType;
                productListBean.galleryId = galleryId;
                holder.getDataBinding().setVariable(BR.MongoDBSpuListModel, productListBean);
                holder.getDataBinding().executePendingBindings();
            }

        }
    }

    /**
     * Example: with 2 same items, positions 1 and 2 map to same indices 0 and 1, and position 3 is
     * the caption. Position 4 maps to similar index 4 - 1 - 2 - 1 = 0.
     */
    private Object getItemData(int position) {
        if (getItemViewType(position) == TYPE_SINGLE_ITEM) {
            return dataBean.getSameSpuList().get(position - 1);
        } else if (getItemViewType(position) == TYPE_DOUBLE_ITEM) {
            return dataBean.getSimilarSpuList().get(position - 1 - getSameSpuListCount() - 1);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 same items and 5 similar items give 1 + 2 + 5 + 2 = 10 rows. Even with both
        // lists empty there are 3 rows: header, caption and footer.
        return 1 + getSameSpuListCount() + getSimilarSpuListCount() + 2;//头部 + 文字 + 查看全部
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if (position == 0) {
            type = TYPE_HEAD;
        } else if (getSameSpuListCount() > 0 && position <= getSameSpuListCount()) {
            type = TYPE_SINGLE_ITEM;
        } else {
            // After the same count is subtracted, 1 is the caption and similar count + 2 is the
            // footer. Example: with 2 same and 5 similar items, position 9 becomes 7 = 5 + 2, the
            // footer, and position 4 becomes 2, a grid cell.
            position = position - getSameSpuListCount();
            if (position == 1) {
                type = TYPE_TEXT_ITEM;
            } else if (position == getSimilarSpuListCount() + 2) {
                type = TYPE_VIEW_ALL;
            } else {
                type = TYPE_DOUBLE_ITEM;
            }
        }
        return type;
    }


    private int getSameSpuListCount() {
        // A null bean, a null list or an empty list all count as zero.
        if (dataBean == null || dataBean.getSameSpuList() == null || dataBean.getSameSpuList().size() == 0)
            return 0;
        return dataBean.getSameSpuList().size();
    }

    private int getSimilarSpuListCount() {
        if (dataBean == null || dataBean.getSimilarSpuList() == null || dataBean.getSimilarSpuList().size() == 0)
            return 0;
        return dataBean.getSimilarSpuList().size();
    }

    public void setHeadView(View headView) {
        this.headView = headView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

//这里是对网格型布局管理器，对不同的position来设置跨越的列数
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every row except the similar-item grid cells takes the full span count.
                    return notNormalItem(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Protected, so a subclass can change which view types stretch across the whole grid.
     */
    protected boolean notNormalItem(int position) {
        return getItemViewType(position) == TYPE_HEAD
                || getItemViewType(position) == TYPE_SINGLE_ITEM
                || getItemViewType(position) == TYPE_TEXT_ITEM
                || getItemViewType(position) == TYPE_VIEW_ALL;
    }


}
