/*
 * Binds product cards in a RecyclerView through a data-binding layout with one fixed image height.
 * onBindViewHolder loads the first image and resets the price views. It then finds the price entry
 * whose SPU id matches the product, picks one of four price cases from it, and writes the derived
 * prices back onto the product model. Row clicks go to an optional OnItemClickedListener with the
 * bound position and product.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.databinding.ItemCouponProductLayoutBinding;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.utils.business.PriceUtil;

public class SpecialProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<ListPageProductListModel> productList = new ArrayList<>();
    /**
     * Price entries are matched to products by SPU id; they may be null or empty, leaving rows
     * without a price.
     */
    private List<ListPageProductSpuIdsModel> priceList = new ArrayList<>();
    private OnItemClickedListener mListener;
    private String currency;
    private Context mContext;
    /**
     * Both lists are kept by reference, so later changes to them show after the caller notifies
     * the adapter.
     */
    public SpecialProductListAdapter(Context context,List<ListPageProductListModel> lists,List<ListPageProductSpuIdsModel> lists2){
        productList = lists;
        priceList = lists2;
        mContext = context;
        currency = PriceUtil.getCurrencySymbol();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row uses the parent's layout
        // params; the binding is stored on the holder for onBindViewHolder.
        ItemCouponProductLayoutBinding itemCouponProductLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_coupon_product_layout, parent, false);
        ProductViewHolder viewHolder = new ProductViewHolder(itemCouponProductLayoutBinding.getRoot());
        viewHolder.itemBinding = itemCouponProductLayoutBinding;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        final ListPageProductListModel listPageProductListModel = productList.get(position);
        // A new listener is attached on every bind and captures this bind's position and model, so
        // it reports what was last bound to the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, listPageProductListModel);
                }
            }
        });
        List<String> images = listPageProductListModel.getImages();
        int imgHeight = 208;
        // Without images, the previous picture is cleared because holders are reused.
        if (images.size() > 0) {
            GlideUtil.loadProductImage(mContext, images.get(0), GlideUtil.IMG_WIDTH_MIDDLE, GlideUtil.IMG_HEIGHT_MIDDLE, viewHolder.itemBinding.productImg, position);
        } else {
            viewHolder.itemBinding.productImg.setImageDrawable(null);
        }
        // The fixed 208dp height goes through ToolsUtil.dip2px and is reapplied on every bind.
        viewHolder.itemBinding.productImg.getLayoutParams().height = ToolsUtil.dip2px(mContext, imgHeight);
        viewHolder.itemBinding.productImg.requestLayout();
        // Price text, badge and app-only icon are reset before the search, so a recycled row keeps
        // nothing from its previous product when no entry matches.
        viewHolder.itemBinding.listpageItemMoney.setText("");
        viewHolder.itemBinding.tvIcon.setVisibility(View.INVISIBLE);
        viewHolder.itemBinding.apponly.setVisibility(View.GONE);
        if (priceList != null && priceList.size() > 0) {
            for (int i = 0; i < priceList.size(); i++) {
                // The first price entry with an equal SPU id is used and the loop stops.
                if (priceList.get(i).getSPUID().equals(listPageProductListModel.getSPUID())) {
                    viewHolder.itemBinding.apponly.setVisibility(priceList.get(i).isPlatformActivePrice() ? View.VISIBLE : View.GONE);
                    //没有特价 促销活动
                    if (priceList.get(i).getPromotionPriceApp().doubleValue() == 0 && priceList.get(i).getActivePriceApp().doubleValue() == 0) {
                        viewHolder.itemBinding.listpageItemMoney.setText(currency + PriceUtil.getDisplayPrice(priceList.get(i).getSellPriceApp()));
                        viewHolder.itemBinding.tvIcon.setVisibility(View.INVISIBLE);
                    } //特价存在 无闪购
                    else if (priceList.get(i).getPromotionPriceApp().doubleValue() == 0) {
                        // Percent off the market price: for market 80 and active 60,
                        // (80-60)/80*100 = 25, shown as "25%\nOFF". When it is 0, the badge keeps
                        // the INVISIBLE state from the reset, and the active price is shown either
                        // way.
                        Double number = (priceList.get(i).getMarketPrice() - priceList.get(i).getActivePriceApp()) / priceList.get(i).getMarketPrice() * 100;
                        if (number != 0) {
                            viewHolder.itemBinding.tvIcon.setTextSize(12);
                            viewHolder.itemBinding.tvIcon.setVisibility(View.VISIBLE);
                            viewHolder.itemBinding.tvIcon.setText(Math.round(number) + "%\nOFF");
                        }
                        viewHolder.itemBinding.listpageItemMoney.setText(currency + PriceUtil.getDisplayPrice(priceList.get(i).getActivePriceApp()));
                    } else if (priceList.get(i).getPromotionPriceApp().doubleValue() > 0) {
                        // A positive promotion price is labelled pre-sale when the pre-sale id is
                        // nonzero, otherwise flash sale; the text shows the promotion price
                        // followed by two spaces.
                        if (priceList.get(i).getPreSaleID() != 0)
                            viewHolder.itemBinding.tvIcon.setText("PRE\nSALE");
                        else
                            viewHolder.itemBinding.tvIcon.setText("FLASHSALE");
                        viewHolder.itemBinding.tvIcon.setTextSize(9);
                        viewHolder.itemBinding.tvIcon.setVisibility(View.VISIBLE);

                        String Money = currency + PriceUtil.getDisplayPrice(priceList.get(i).getPromotionPriceApp()) + "  ";
                        String Money2 = priceList+PriceUtil.getDisplayPrice(priceList.get(i).getMarketPrice());
                        String MoneyALL = Money + Money2;

                        SpannableStringBuilder builder = new SpannableStringBuilder(Money);
                        viewHolder.itemBinding.listpageItemMoney.setText(builder);
                    } else {
                        // Reached only for a negative promotion price; shows the active price with
                        // the badge gone.
                        viewHolder.itemBinding.tvIcon.setVisibility(View.GONE);
                        viewHolder.itemBinding.listpageItemMoney.setText(currency + PriceUtil.getDisplayPrice(priceList.get(i).getActivePriceApp()));
                    }
                    // These values stay on the shared model objects after binding.
                    listPageProductListModel.setSpuPrice(currency + PriceUtil.getDisplayPrice(priceList.get(i).getActivePriceApp()));
                    listPageProductListModel.setMarketPrice(String.valueOf(priceList.get(i).getMarketPrice()));
                    listPageProductListModel.setPromotionPrice(String.valueOf(priceList.get(i).getPromotionPriceApp()));
                    listPageProductListModel.setDiscountMark(String.format("%s\nOFF", StringUtil.myPercent(priceList.get(i).getActivePriceApp().doubleValue(), priceList.get(i).getMarketPrice().doubleValue())));
                    break;
                }
            }
        }
        // Favorite state is reapplied on every bind from the model's toMongo form.
        MongoDBSpuListModel.setFavorite(viewHolder.itemBinding.productLike, listPageProductListModel.toMongo());
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }


    public class ProductViewHolder extends RecyclerView.ViewHolder{
        private ItemCouponProductLayoutBinding itemBinding;

        public ProductViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        mListener = listener;
    }

    public interface OnItemClickedListener {
        /**
         * Receives the position captured at bind time and the product model as an Object.
         */
        void onItemClick(int position, Object value);
    }

}
