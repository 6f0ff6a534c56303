/*
 * Shows flash-sale products in a list, each row with an image, a title, a struck-through market
 * price, a chosen sale price and a countdown to the sale's end. Tapping a row opens the product
 * detail activity. Data comes in through setMessage, which stores both lists in the fragment
 * fields and posts to mHandler. The handler then either builds the adapter or gives the existing
 * one the new lists and notifies it. initView must run before initData, because initData sets the
 * adapter on the ListView that initView finds.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.custom.ctrl.CountTextView;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.models.ResultModel.FlashSalePublicProductListModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity;
import tlz.com.app.ericdress.utils.business.PriceUtil;

public class FlashSaleFragment extends NewInBaseFragment {
    /**
     * Product rows shown by the adapter; its count comes only from this list.
     */
    List<FlashSalePublicProductListModel> productList;
    /**
     * Second list handed to the adapter alongside productList; getView never reads it.
     */
    List<ListPageProductSpuIdsModel> mMoney;
    View mFragmentFlashSale;
    ListView mFlashListView;
    MyAdapter mMyAdapter;

    /**
     * Read once when the fragment is constructed, so a later currency change is not picked up by
     * this instance.
     */
    private String currency = PriceUtil.getCurrencySymbol();

    public static FlashSaleFragment getFlashSaleFragment() {
        return new FlashSaleFragment();
    }

    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the view is not built yet the message is dropped; the stored lists are still used
            // later when initData creates the adapter.
            if (mFlashListView!=null){
                if (mMyAdapter == null) {
                    mMyAdapter = new MyAdapter(productList,mMoney);
                    mFlashListView.setAdapter(mMyAdapter);
                }else{
                    // The adapter reads its own fields, so both must be swapped before notifying
                    // or the old data would be redrawn.
                    mMyAdapter.productList = productList;
                    mMyAdapter.list = mMoney;
                    mMyAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Stores both lists and posts a redraw. An existing adapter is given the new lists and
     * notified.
     */
    public void setMessage(List<FlashSalePublicProductListModel> list, List<ListPageProductSpuIdsModel> money){
        productList = list;
        mMoney = money;
        mHandler.sendEmptyMessage(0);
    }
    /**
     * Only stores the list, with no redraw. The else branch of initData only notifies, so this
     * list reaches an existing adapter only through a later handleMessage.
     */
    public void setProductList(List<FlashSalePublicProductListModel> list) {
        productList = list;
    }

    @Override
    public View initView() {
        mFragmentFlashSale = View.inflate(mContext, R.layout.fragment_flashsale, null);
        mFlashListView = (ListView) mFragmentFlashSale.findViewById(R.id.flash_gridview);
        return mFragmentFlashSale;
    }

    @Override
    public void initData() {
        // The first call creates the adapter from whatever lists were stored, possibly null, which
        // shows zero rows.
        if (mMyAdapter == null) {
            mMyAdapter = new MyAdapter(productList,mMoney);
            mFlashListView.setAdapter(mMyAdapter);
        }else{
            mMyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getScrollableView() {
        return mFlashListView;
    }

    public class MyAdapter extends BaseAdapter {
        List<FlashSalePublicProductListModel> productList;
        List<ListPageProductSpuIdsModel> list;
        public MyAdapter(List<FlashSalePublicProductListModel> list,List<ListPageProductSpuIdsModel> mList) {
            this.productList = list;
            this.list = mList;
        }
        @Override
        public int getCount() {
            // A null list yields an empty list view instead of an exception.
            return productList == null ? 0 : productList.size();
        }

        @Override
        public Object getItem(int position) {
            return productList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHodler mViewHodler;
            if (view == null) {
                mViewHodler = new ViewHodler();
                view = View.inflate(mContext, R.layout.fragment_flashsale_item, null);
                mViewHodler.mImageView = (ImageView) view.findViewById(R.id.iv_flashsale_item);
                mViewHodler.mTextView = (TextView) view.findViewById(R.id.tv_flashsale_text);
                mViewHodler.mMoneyText =(TextView) view.findViewById(R.id.tv_flashsale_money_text);
                mViewHodler.mBag=(TextView)view.findViewById(R.id.tv_flash_sale);
                mViewHodler.mCountTextView=(CountTextView)view.findViewById(R.id.count_view);
                mViewHodler.mMoney =(TextView) view.findViewById(R.id.tv_flashsale_money);
                view.setTag(mViewHodler);
            } else {
                mViewHodler = (ViewHodler) view.getTag();
            }

            // The same end time goes to the detail screen and to the row's countdown, so both show
            // the same deadline.
            final Date d1 = new Date(productList.get(i).getEndTime());
            // A listener is attached on every bind, so a recycled row always opens the product at
            // its current position i.
            view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转详情页
                            FlashSalePublicProductListModel product=productList.get(i);
                            ProductRequestModel prm=new ProductRequestModel();
                            Bundle mBundle=new Bundle();

                            // The request model carries the SPU id, the default culture id, a
                            // fixed platform value and the product id to the detail screen.
                            prm.setSpuId(product.getSPUID());
                            prm.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
                            prm.setPlatform("3");
                            prm.setpId(product.getPID().toString());

                            mBundle.putSerializable("productRequestModel", prm);
                            Intent mIntent = new Intent(mContext, ProductTerminalActivity.class);
                            mIntent.putExtras(mBundle);
                            mIntent.putExtra("stock",productList.get(i).getStock());
                            mIntent.putExtra("shoutDownTime",d1.getTime());
                            // getImage() is wrapped in an ArrayList only when it is non-null, so
                            // the IMAGES extra is absent for products without images.
                            if(productList.get(i).getImage()!=null){
                                ArrayList<String> imageList = new ArrayList<String>(Arrays.asList(productList.get(i).getImage()));
                                mIntent.putExtra("IMAGES", imageList);
                            }
                            mIntent.putExtra("SPUID", productList.get(i).getSPUID());

                            FlashSaleFragment.this.startActivity(mIntent);

                            MongoDBSpuListModel mongoDBSpuListModel=new MongoDBSpuListModel();
                            mongoDBSpuListModel.setPID(product.getPID());
                            try {
                                // A SPUID that is not a plain integer throws NumberFormatException
                                // here, and the catch leaves the field unset.
                                mongoDBSpuListModel.setSPUID(Integer.parseInt(product.getSPUID()));
                            } catch (NumberFormatException e) {
                                // SPUID is missing or not a plain integer; leave it unset
                            }
                            mongoDBSpuListModel.setImage(product.getImage());
                            mongoDBSpuListModel.setTitle(product.getTitle());
                        }
                    });

            // Striking through the market price marks it as the original price next to the sale
            // price.
            mViewHodler.mMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mViewHodler.mMoney.setText(currency+ PriceUtil.getDisplayPrice(productList.get(i).getMarketPrice()));

            //优先顺序是 促销价 优惠价 零售价
            if (Double.parseDouble(productList.get(i).getPromotionPriceApp())>0) {//首先展示促销价
                // Example: a promotion price of "0" and an active price of "59.9" fail the first
                // test and pass the second, so the active price is shown. The string prices go
                // through Double.parseDouble, so a non-numeric value throws.
                mViewHodler.mMoneyText.setText(currency+ PriceUtil.getDisplayPrice(productList.get(i).getPromotionPriceApp()));
            } else if (Double.parseDouble(productList.get(i).getActivePriceApp())>0) {
                mViewHodler.mMoneyText.setText(currency+ PriceUtil.getDisplayPrice(productList.get(i).getActivePriceApp()));
            } else if (productList.get(i).getSellPriceApp()>0) { //三个价格均不大于0时展示市场价
                mViewHodler.mMoneyText.setText(currency+ PriceUtil.getDisplayPrice(productList.get(i).getSellPriceApp()));
            }else {
                mViewHodler.mMoneyText.setText(currency+ PriceUtil.getDisplayPrice(productList.get(i).getMarketPrice()));
            }

            mViewHodler.mTextView.setText(productList.get(i).getTitle());


            // The row position is passed along with the image size constants to the image loader.
            GlideUtil.loadProductImage(mContext, productList.get(i).getImage(), GlideUtil.IMG_WIDTH_MIDDLE, GlideUtil.IMG_HEIGHT_MIDDLE, mViewHodler.mImageView, i);

            mViewHodler.mCountTextView.setShoutDownTime(d1.getTime());

            return view;
        }

        public class ViewHodler {
            ImageView mImageView;//大图
            TextView mTextView;//文字
            TextView mMoneyText;//推荐展示的价格
            TextView mMoney;//原价
            TextView mBag;
            CountTextView mCountTextView;
        }

    }
}
