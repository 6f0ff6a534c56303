/*
 * Binds product cards in a list view, each with one image, a price line, a badge and a favorite
 * icon. getView inflates a row or reuses a cached holder, then loads the first image with a size
 * and placeholder chosen by showStyle. It then scans the separate price list for the entry whose
 * SPU id matches the product. That entry decides the price text and badge, and its values are
 * written back onto the product model, so the model carries display prices once its row has been
 * shown. Callers replace both lists together through refresh and set showStyle before rows are
 * drawn.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.utils.BgUtil;
import tlz.com.app.ericdress.utils.business.PriceUtil;

public class ProductListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    List<ListPageProductListModel> mDatas;
    String currency;
    /**
     * Price entries are matched to products by SPU id, not by position; they may be null or fewer
     * than the products, and an unmatched row shows an empty price.
     */
    private List<ListPageProductSpuIdsModel> mMoney;
    /**
     * Layout mode read by getView: 0 and 2 use GlideUtil's middle-size loader at 208dp tall, 1
     * uses 156dp and 3 uses 117dp, each with a 270x360 URL and a position-based placeholder. Any
     * other value loads no image and keeps 208dp.
     */
    private int showStyle = 0;

    public ProductListAdapter(Context context, List<ListPageProductListModel> mDatas, List<ListPageProductSpuIdsModel> lists) {
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.mContext = context;
        mMoney = lists;
        // The cached symbol is prefixed to every price string built in getView.
        this.currency = PriceUtil.getCurrencySymbol();
    }

    /**
     * Replaces both lists at once and rereads the currency symbol so later rows use the current
     * one.
     */
    public void refresh(List<ListPageProductListModel> list, List<ListPageProductSpuIdsModel> spuPrices) {
        mMoney = spuPrices;
        this.mDatas = list;
        notifyDataSetChanged();
        this.currency = PriceUtil.getCurrencySymbol();
    }

    public void setShowStyle(int ShowStyle) {
        this.showStyle = ShowStyle;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int pos) {
        return mDatas.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler mViewHodler = null;
        if (convertView == null) {
            mViewHodler = new ViewHodler();
            convertView = View.inflate(mContext, R.layout.item_product, null);
            mViewHodler.mImage_item = (ImageView) convertView.findViewById(R.id.product_img);
            mViewHodler.mTvIction = (TextView) convertView.findViewById(R.id.tv_icon);
            mViewHodler.mMoney = (TextView) convertView.findViewById(R.id.listpage_item_money);
            mViewHodler.mImageViewLike = (ImageView) convertView.findViewById(R.id.product_like);
            mViewHodler.appOnly = convertView.findViewById(R.id.apponly);
            convertView.setTag(mViewHodler);
        } else {
            mViewHodler = (ViewHodler) convertView.getTag();
            mViewHodler.mImage_item.getLayoutParams();
        }
        ListPageProductListModel listPageProductListBin = mDatas.get(position);
        List<String> images = listPageProductListBin.getImages();
        String url;
        int imgHeight = 208;
        // With no images, any pending Glide load on the recycled view is cleared and the image
        // emptied, so the previous product's picture does not remain.
        if (images.size() == 0) {
            Glide.clear(mViewHodler.mImage_item);
            mViewHodler.mImage_item.setImageDrawable(null);
        }
        switch (showStyle) {
            case 0:
                if (images.size() > 0) {
                    GlideUtil.loadProductImage(mContext, images.get(0), GlideUtil.IMG_WIDTH_MIDDLE, GlideUtil.IMG_HEIGHT_MIDDLE, mViewHodler.mImage_item, position);
                }
                break;
            case 1:
                imgHeight = 156;
                if (images.size() > 0) {
                    url = StringUtil.updateImageUrl(images.get(0), 270, 360);
                    Glide.with(mContext)
                            .load(url)
                            .placeholder(BgUtil.getBacRes1(position))
                            .dontAnimate()
                            .into(mViewHodler.mImage_item);
                }
                break;
            case 2:
                if (images.size() > 0) {
                    GlideUtil.loadProductImage(mContext, images.get(0), GlideUtil.IMG_WIDTH_MIDDLE, GlideUtil.IMG_HEIGHT_MIDDLE, mViewHodler.mImage_item, position);
                }
                break;
            case 3:
                imgHeight = 117;
                if (images.size() > 0) {
                    url = StringUtil.updateImageUrl(images.get(0), 270, 360);
                    Glide.with(mContext)
                            .load(url)
                            .placeholder(BgUtil.getBacRes43(position))
                            .dontAnimate()
                            .into(mViewHodler.mImage_item);
                }
                break;
        }
        // imgHeight is in dp and goes through ToolsUtil.dip2px; requestLayout makes the new height
        // apply to a reused view.
        mViewHodler.mImage_item.getLayoutParams().height = ToolsUtil.dip2px(mContext, imgHeight);
        mViewHodler.mImage_item.requestLayout();
        mViewHodler.mMoney.setText("");
        mViewHodler.mTvIction.setVisibility(View.INVISIBLE);
        mViewHodler.appOnly.setVisibility(View.GONE);
        // Linear search for each row: the first entry with an equal SPU id wins and the loop
        // breaks, so any later duplicates are ignored.
        if (null != mMoney && mMoney.size() > 0) {
            for (int i = 0; i < mMoney.size(); i++) {
                if (mMoney.get(i).getSPUID().equals(listPageProductListBin.getSPUID())) {
                    mViewHodler.appOnly.setVisibility(mMoney.get(i).isPlatformActivePrice() ? View.VISIBLE : View.GONE);
                    //没有特价 促销活动
                    if (mMoney.get(i).getPromotionPriceApp().doubleValue() == 0 && mMoney.get(i).getActivePriceApp().doubleValue() == 0) {
                        mViewHodler.mMoney.setText(currency + PriceUtil.getDisplayPrice(mMoney.get(i).getSellPriceApp()));
                        mViewHodler.mTvIction.setVisibility(View.INVISIBLE);
                    } //特价存在 无闪购
                    else if (mMoney.get(i).getPromotionPriceApp().doubleValue() == 0) {
                        Double number = (mMoney.get(i).getMarketPrice() - mMoney.get(i).getActivePriceApp()) / mMoney.get(i).getMarketPrice() * 100;
                        if (number != 0) {
                            mViewHodler.mTvIction.setTextSize(12);
                            mViewHodler.mTvIction.setVisibility(View.VISIBLE);
                            mViewHodler.mTvIction.setText(Math.round(number) + "%\nOFF");
                            mViewHodler.mMoney.setText(currency + PriceUtil.getDisplayPrice(mMoney.get(i).getActivePriceApp()));
                        } else {
                            mViewHodler.mTvIction.setVisibility(View.INVISIBLE);
                            mViewHodler.mMoney.setText(currency + PriceUtil.getDisplayPrice(mMoney.get(i).getActivePriceApp()));
                        }
                    } else if (mMoney.get(i).getPromotionPriceApp().doubleValue() > 0) {
                        // A positive promotion price is labelled pre-sale when the pre-sale id is
                        // nonzero, otherwise flash sale; only the promotion price is displayed,
                        // followed by two spaces.
                        if (mMoney.get(i).getPreSaleID() != 0)
                            mViewHodler.mTvIction.setText("PRE\nSALE");
                        else
                            mViewHodler.mTvIction.setText("FLASHSALE");
                        mViewHodler.mTvIction.setTextSize(9);
                        mViewHodler.mTvIction.setVisibility(View.VISIBLE);

                        String Money = currency + PriceUtil.getDisplayPrice(mMoney.get(i).getPromotionPriceApp()) + "  ";
                        String Money2 = currency + PriceUtil.getDisplayPrice(mMoney.get(i).getMarketPrice());
                        String MoneyALL = Money + Money2;

                        SpannableStringBuilder builder = new SpannableStringBuilder(Money);
                        mViewHodler.mMoney.setText(builder);
                    } else {
                        mViewHodler.mTvIction.setVisibility(View.GONE);
                        mViewHodler.mMoney.setText(currency + PriceUtil.getDisplayPrice(mMoney.get(i).getActivePriceApp()));
                    }
                    // These writes change the model held in mDatas, so they stay after the row
                    // scrolls away; the discount mark comes from StringUtil.myPercent on the
                    // active and market prices.
                    listPageProductListBin.setSpuPrice(currency + PriceUtil.getDisplayPrice(mMoney.get(i).getActivePriceApp()));
                    listPageProductListBin.setMarketPrice(String.valueOf(mMoney.get(i).getMarketPrice()));
                    listPageProductListBin.setPromotionPrice(String.valueOf(mMoney.get(i).getPromotionPriceApp()));
                    listPageProductListBin.setDiscountMark(String.format("%s\nOFF", StringUtil.myPercent(mMoney.get(i).getActivePriceApp().doubleValue(), mMoney.get(i).getMarketPrice().doubleValue())));
                    break;
                }
            }
        }
        // Favorite state is reapplied on every bind because the icon view may be recycled from
        // another product.
        MongoDBSpuListModel.setFavorite(mViewHodler.mImageViewLike, listPageProductListBin.toMongo());
        return convertView;
    }


    //-----------------------内部类------------------------
    class ViewHodler {
        /**
         * Child views of one row, kept in the row's tag so findViewById runs only when a row is
         * first inflated.
         */
        ImageView mImage_item, mImageViewLike;
        TextView mTvIction;
        TextView mMoney;
        ImageView appOnly;
    }
}
