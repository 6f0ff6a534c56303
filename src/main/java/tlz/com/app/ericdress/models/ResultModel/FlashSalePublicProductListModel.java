/*
 * Holds one product shown in a flash-sale listing: identifiers, title, several price variants,
 * stock, one image and the sale's begin and end times, all behind plain accessors. A data-binding
 * adapter attached to the "flashSaleItem" layout attribute turns a bound view into a tap target.
 * The tap builds a ProductRequestModel from the item and opens ProductTerminalActivity with it.
 * Being Serializable lets whole items be passed in extras.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity;

/**
 * @查询全部闪购商品公示结果
 */

public class FlashSalePublicProductListModel implements Serializable {

    /**
     * SPUID is kept as text while PID, SKUID and the other ids are boxed Integers that may be
     * null.
     */
    String SPUID;
    Integer PID;
    Integer DetailId;
    Integer SKUID;
    Integer ProductType;
    Integer PriceFlashID;
    String Title;
    String TitleURL;
    String MarketPrice;
    String ActivePriceM;
    /**
     * The price fields mix types: some are doubles that default to 0.0, while the others are
     * Strings kept exactly as received.
     */
    double ActivePrice;
    double SellPrice;
    String ActivePriceApp;
    String PromotionPrice;
    double SellPriceM;
    String PromotionPriceM;
    double SellPriceApp;
    String PromotionPriceApp;
    String SpecificationText;
    Integer Stock;
    String Image;
    String EndTime;
    String BeginTime;

    /**
     * This flag starts false and is only read or written through its accessor pair. toString
     * leaves it out.
     */
    private boolean isPriceConverted = false;

    public boolean isPriceConverted() {
        return isPriceConverted;
    }

    public void setPriceConverted(boolean priceConverted) {
        isPriceConverted = priceConverted;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public Integer getPriceFlashID() {
        return PriceFlashID;
    }

    public void setPriceFlashID(Integer priceFlashID) {
        PriceFlashID = priceFlashID;
    }

    public String getSPUID() {
        return SPUID;
    }

    public void setSPUID(String SPUID) {
        this.SPUID = SPUID;
    }

    public Integer getPID() {
        return PID;
    }

    public void setPID(Integer PID) {
        this.PID = PID;
    }

    public Integer getDetailId() {
        return DetailId;
    }

    public void setDetailId(Integer detailId) {
        DetailId = detailId;
    }

    public Integer getSKUID() {
        return SKUID;
    }

    public void setSKUID(Integer SKUID) {
        this.SKUID = SKUID;
    }

    public Integer getProductType() {
        return ProductType;
    }

    public void setProductType(Integer productType) {
        ProductType = productType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTitleURL() {
        return TitleURL;
    }

    public void setTitleURL(String titleURL) {
        TitleURL = titleURL;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        MarketPrice = marketPrice;
    }

    public String getActivePriceM() {
        return ActivePriceM;
    }

    public void setActivePriceM(String activePriceM) {
        ActivePriceM = activePriceM;
    }

    public double getActivePrice() {
        return ActivePrice;
    }

    public void setActivePrice(double activePrice) {
        ActivePrice = activePrice;
    }

    public double getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(double sellPrice) {
        SellPrice = sellPrice;
    }

    public String getActivePriceApp() {
        return ActivePriceApp;
    }

    public void setActivePriceApp(String activePriceApp) {
        ActivePriceApp = activePriceApp;
    }

    public String getPromotionPrice() {
        return PromotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        PromotionPrice = promotionPrice;
    }

    public double getSellPriceM() {
        return SellPriceM;
    }

    public void setSellPriceM(double sellPriceM) {
        SellPriceM = sellPriceM;
    }

    public String getPromotionPriceM() {
        return PromotionPriceM;
    }

    public void setPromotionPriceM(String promotionPriceM) {
        PromotionPriceM = promotionPriceM;
    }

    public double getSellPriceApp() {
        return SellPriceApp;
    }

    public void setSellPriceApp(double sellPriceApp) {
        SellPriceApp = sellPriceApp;
    }

    public String getPromotionPriceApp() {
        return PromotionPriceApp;
    }

    public void setPromotionPriceApp(String promotionPriceApp) {
        PromotionPriceApp = promotionPriceApp;
    }

    public String getSpecificationText() {
        return SpecificationText;
    }

    public void setSpecificationText(String specificationText) {
        SpecificationText = specificationText;
    }

    public Integer getStock() {
        return Stock;
    }

    public void setStock(Integer stock) {
        Stock = stock;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and string fields are wrapped in single quotes so
        // empty values stay visible.
        return "FlashSalePublicProductListModel{" +
                "SPUID='" + SPUID + '\'' +
                ", PID=" + PID +
                ", DetailId=" + DetailId +
                ", SKUID=" + SKUID +
                ", ProductType=" + ProductType +
                ", PriceFlashID=" + PriceFlashID +
                ", Title='" + Title + '\'' +
                ", TitleURL='" + TitleURL + '\'' +
                ", MarketPrice='" + MarketPrice + '\'' +
                ", ActivePriceM='" + ActivePriceM + '\'' +
                ", ActivePrice=" + ActivePrice +
                ", SellPrice=" + SellPrice +
                ", ActivePriceApp='" + ActivePriceApp + '\'' +
                ", PromotionPrice='" + PromotionPrice + '\'' +
                ", SellPriceM=" + SellPriceM +
                ", PromotionPriceM='" + PromotionPriceM + '\'' +
                ", SellPriceApp=" + SellPriceApp +
                ", PromotionPriceApp='" + PromotionPriceApp + '\'' +
                ", SpecificationText='" + SpecificationText + '\'' +
                ", Stock=" + Stock +
                ", Image='" + Image + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", BeginTime='" + BeginTime + '\'' +
                '}';
    }

    /**
     * Data binding calls this whenever a view with app:flashSaleItem is bound, passing the view
     * and the bound item. The item is captured by the listener, so rebinding installs a new
     * listener with the new item.
     */
    @BindingAdapter({"flashSaleItem"})
    public static void flashSaleItem(View view, final FlashSalePublicProductListModel flashSalePublicProductListModel) {
        // setOnClickListener replaces any click listener the view already had.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转查看商品详情
                ProductRequestModel productRequestModel = new ProductRequestModel();
                Bundle bundle = new Bundle();
                productRequestModel.setSpuId(flashSalePublicProductListModel.getSPUID());
                // The culture id is read from ConfigManager at tap time, not at bind time, so a
                // change in that setting between binding and tapping is picked up.
                productRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
                // The platform value is a fixed string. It does not come from the item.
                productRequestModel.setPlatform("3");
                // Concatenating with "" turns a null PID into the text "null" instead of throwing.
                productRequestModel.setpId(flashSalePublicProductListModel.getPID() + "");
                // The request model travels in the Bundle under the key "productRequestModel", so
                // the opened screen must read it back with the same key.
                bundle.putSerializable("productRequestModel", productRequestModel);
                Intent intent = new Intent(view.getContext(), ProductTerminalActivity.class);
                intent.putExtras(bundle);
                // The IMAGES extra is sent only when an image exists. It is then a one-element
                // ArrayList built from the single Image string.
                if (flashSalePublicProductListModel.getImage() != null) {
                    ArrayList<String> images = new ArrayList<String>(Arrays.asList(flashSalePublicProductListModel.getImage()));
                    intent.putExtra("IMAGES", images);
                }
                // SPUID is sent a second time as its own extra, beside the copy inside the request
                // model.
                intent.putExtra("SPUID", flashSalePublicProductListModel.getSPUID());
                // The activity is started from the view's own context with no new-task flag, so
                // this relies on the view living inside an Activity.
                view.getContext().startActivity(intent);


                MongoDBSpuListModel mongoDBSpuListModel = new MongoDBSpuListModel();
                mongoDBSpuListModel.setPID(flashSalePublicProductListModel.getPID());
                try {
                    mongoDBSpuListModel.setSPUID(Integer.parseInt(flashSalePublicProductListModel.getSPUID()));
                } catch (NumberFormatException e) {
                    // SPUID is missing or not a plain integer; leave it unset
                }
                mongoDBSpuListModel.setImage(flashSalePublicProductListModel.getImage());
                mongoDBSpuListModel.setTitle(flashSalePublicProductListModel.getTitle());


            }
        });

    }


}
