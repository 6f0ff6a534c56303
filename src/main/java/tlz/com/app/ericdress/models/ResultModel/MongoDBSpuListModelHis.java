/*
 * Holds one product list entry as a data-binding model, with prices kept as text. The spu, market
 * and promotion prices, the discount mark and the favorite flag raise property-change events
 * through notifyPropertyChanged when set through their bound setters. Most other fields are public
 * and have plain accessors, so they can be filled directly or by a JSON parser. toMongo and
 * getInstance convert between this class and MongoDBSpuListModel by serializing one with
 * JsonHelper and parsing the text with Gson into the other. This means the two classes share data
 * only through matching JSON property names.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.enums.EProduct_SPU_Modify_IsHot;
import tlz.com.app.ericdress.enums.EProduct_SPU_Modify_IsMutilColor;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.models.PMS.Product_FreightMode;
import tlz.com.app.ericdress.utils.business.PriceUtil;

public class MongoDBSpuListModelHis extends BaseResultModel {

    private Long id;
    /**
     * Type defaults to 0, but the full constructor overwrites it with whatever is passed,
     * including null.
     */
    private Integer Type = 0;
    private String spuPrice = "";// ;USD 实际价格
    private String marketPrice = "";// ;USD 市场价
    private String promotionPrice = "";// ;USD 促销价
    private String sellPriceApp = "";// ;只给APP使用,价格等级显示判断
    private Boolean MYFAVORITESTYPE = false;//收藏夹类型
    private Boolean BROWSINGHISTORYTYPE = false;//浏览历史类型
    private Boolean isFavorite = false;//是否收藏
    private String DiscountMark = "";//打折标志
    private String Image = "";
    /**
     * SPUID and PID are public and also have both Integer and String setters below.
     */
    public Integer SPUID = 0;
    public Integer PID = 0;
    public int Status = 0;
    public int Render = 0;
    public String DescriptionShort = "";
    public Integer Sort = 0;
    public Product_FreightMode FreightMode = null;
    public EProduct_SPU_Modify_IsHot IsHot = null;
    public String SourceType = null;
    public EProduct_SPU_Modify_IsMutilColor IsMutilColor = null;
    /**
     * Tells fastjson to read and write UpTime in the year/month/day hour:minute:second pattern
     * given; Gson, used in toMongo and getInstance, does not read this annotation.
     */
    @JSONField(format = "yyyy/MM/dd HH:mm:ss")
    public Date UpTime = null;
    public int[] LeiMuIds = null;
    /**
     * _LeiMuLeafIds and LeiMuLeafIds are two separate fields with their own accessors; setting one
     * never changes the other.
     */
    private int[] _LeiMuLeafIds = null;
    public int[] LeiMuLeafIds = null;
    public Integer CategoryID = 0;
    public Integer PackageWeight = 0;
    public Integer NetWeight = 0;
    public String Title = "";
    public String TitleURL = "";
    public Integer CultureID = 0;
    public String[] Images = null;
    public Integer Random = 0;
    @JSONField(format = "yyyy/MM/dd HH:mm:ss")
    public Date IntoTime = null;

    /**
     * appOnly, isLiked, rangeModels and PreSaleID are set by neither constructor, so they stay
     * false, false, null and 0 until assigned.
     */
    public boolean appOnly;
    public boolean isLiked;
    public List<ListSKUPriceModel.PreSalePriceRangeModel> rangeModels;
    public int PreSaleID;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Leaves every field at its declared initializer; when Gson builds an instance in getInstance,
     * it then overwrites only the fields present in the JSON.
     */
    public MongoDBSpuListModelHis() {

    }


    /**
     * Sets 25 fields; Render, FreightMode, IsHot, SourceType, IsMutilColor, LeiMuIds, both leaf-id
     * arrays, Images and the later public fields keep their declared defaults.
     */
    public MongoDBSpuListModelHis(Long id, Integer Type, String spuPrice, String marketPrice, String promotionPrice, String sellPriceApp, Boolean MYFAVORITESTYPE,Boolean BROWSINGHISTORYTYPE,Boolean isFavorite, String DiscountMark, String Image, Integer SPUID, Integer PID, int Status, String DescriptionShort, Integer Sort, Date UpTime, Integer CategoryID, Integer PackageWeight, Integer NetWeight, String Title, String TitleURL, Integer CultureID, Integer Random, Date IntoTime) {
        this.id = id;
        this.Type = Type;
        this.spuPrice = spuPrice;
        this.marketPrice = marketPrice;
        this.promotionPrice = promotionPrice;
        this.sellPriceApp = sellPriceApp;
        this.MYFAVORITESTYPE = MYFAVORITESTYPE;
        this.BROWSINGHISTORYTYPE = BROWSINGHISTORYTYPE;
        this.isFavorite = isFavorite;
        this.DiscountMark = DiscountMark;
        this.Image = Image;
        this.SPUID = SPUID;
        this.PID = PID;
        this.Status = Status;
        this.DescriptionShort = DescriptionShort;
        this.Sort = Sort;
        this.UpTime = UpTime;
        this.CategoryID = CategoryID;
        this.PackageWeight = PackageWeight;
        this.NetWeight = NetWeight;
        this.Title = Title;
        this.TitleURL = TitleURL;
        this.CultureID = CultureID;
        this.Random = Random;
        this.IntoTime = IntoTime;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer type) {
        Type = type;
    }

    public Boolean getMYFAVORITESTYPE() {
        return MYFAVORITESTYPE;
    }

    public void setMYFAVORITESTYPE(Boolean MYFAVORITESTYPE) {
        this.MYFAVORITESTYPE = MYFAVORITESTYPE;
    }

    public Boolean getBROWSINGHISTORYTYPE() {
        return BROWSINGHISTORYTYPE;
    }

    public void setBROWSINGHISTORYTYPE(Boolean BROWSINGHISTORYTYPE) {
        this.BROWSINGHISTORYTYPE = BROWSINGHISTORYTYPE;
    }

    @Bindable
    public Boolean getFavorite() {
        return isFavorite;
    }

    @Bindable
    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
        // Raises BR.favorite so bound views refresh. setIsFavorite writes the same field without
        // this event, so views bound to favorite keep the old value until something else notifies.
        notifyPropertyChanged(BR.favorite);
    }

    @Bindable
    public String getSpuPrice() {
        return spuPrice;
    }

    /**
     * 带 USD 前缀的格式化价格
     */
    public String getShownPrice() {

        // Builds the text before formatting it: a spuPrice of 12.5 becomes "USD 12.5" and is
        // passed to PriceUtil.formatPrice, while an empty spuPrice passes "USD ".
        return PriceUtil.formatPrice("USD " + spuPrice);
    }

    @Bindable
    public void setSpuPrice(String spuPrice) {
        this.spuPrice = spuPrice;
        notifyPropertyChanged(BR.spuPrice);
    }

    @Bindable
    public String getMarketPrice() {
        return marketPrice;
    }

    @Bindable
    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        notifyPropertyChanged(BR.marketPrice);
    }

    @Bindable
    public String getPromotionPrice() {
        return promotionPrice;
    }

    @Bindable
    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
        notifyPropertyChanged(BR.promotionPrice);
    }

    @Bindable
    public String getSellPriceApp() {
        return sellPriceApp;
    }

    @Bindable
    public void setSellPriceApp(String sellPriceApp) {
        this.sellPriceApp = sellPriceApp;
    }

    @Bindable
    public String getDiscountMark() {
        return DiscountMark;
    }

    @Bindable
    public void setDiscountMark(String discountMark) {
        DiscountMark = discountMark;
        notifyPropertyChanged(BR.discountMark);
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * Takes only the first entry, so [a.jpg, b.jpg] sets Image to a.jpg. A null or empty list
     * leaves Image unchanged rather than clearing it.
     */
    public void setImage(List<String> list) {
        if (list != null && list.size() != 0) {
            Image = list.get(0);
        }
    }

    public Integer getSPUID() {
        return SPUID;
    }

    public void setSPUID(Integer SPUID) {
        this.SPUID = SPUID;
    }

    /**
     * Parses the text into SPUID, so "123" gives 123. Null, "" or "12a" make Integer.parseInt
     * throw NumberFormatException, which is caught and printed, and SPUID keeps its previous
     * value.
     */
    public void setSPUID(String SPUID) {

        try {

            this.SPUID = Integer.parseInt(SPUID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Integer getPID() {
        return PID;
    }

    public void setPID(Integer PID) {
        this.PID = PID;
    }

    /**
     * Follows the same parse-or-keep rule as setSPUID(String): "45" sets PID to 45, and any text
     * Integer.parseInt rejects leaves PID as it was.
     */
    public void setPID(String PID) {

        try {

            this.PID = Integer.parseInt(PID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Bindable
    public int getStatus() {
        return Status;
    }
    @Bindable
    public void setStatus(int status) {
        Status = status;
    }


    public int getRender() {
        return Render;
    }

    public void setRender(int render) {
        Render = render;
    }


    public String getDescriptionShort() {
        return DescriptionShort;
    }

    public void setDescriptionShort(String descriptionShort) {
        DescriptionShort = descriptionShort;
    }


    public Integer getSort() {
        return Sort;
    }

    public void setSort(Integer sort) {
        Sort = sort;
    }

    public EProduct_SPU_Modify_IsHot getIsHot() {
        return IsHot;
    }

    public void setIsHot(EProduct_SPU_Modify_IsHot isHot) {
        IsHot = isHot;
    }

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public EProduct_SPU_Modify_IsMutilColor getIsMutilColor() {
        return IsMutilColor;
    }

    public void setIsMutilColor(EProduct_SPU_Modify_IsMutilColor isMutilColor) {
        IsMutilColor = isMutilColor;
    }

    public Product_FreightMode getFreightMode() {
        return FreightMode;
    }

    public void setFreightMode(Product_FreightMode freightMode) {
        FreightMode = freightMode;
    }

    public Date getUpTime() {
        return UpTime;
    }

    public void setUpTime(Date upTime) {
        UpTime = upTime;
    }

    public int[] getLeiMuIds() {
        return LeiMuIds;
    }

    public void setLeiMuIds(int[] leiMuIds) {
        LeiMuIds = leiMuIds;
    }

    public int[] get_LeiMuLeafIds() {
        return _LeiMuLeafIds;
    }

    public void set_LeiMuLeafIds(int[] _LeiMuLeafIds) {
        this._LeiMuLeafIds = _LeiMuLeafIds;
    }

    public int[] getLeiMuLeafIds() {
        return LeiMuLeafIds;
    }

    public void setLeiMuLeafIds(int[] leiMuLeafIds) {
        LeiMuLeafIds = leiMuLeafIds;
    }

    public Integer getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(Integer categoryID) {
        CategoryID = categoryID;
    }

    public Integer getPackageWeight() {
        return PackageWeight;
    }

    public void setPackageWeight(Integer packageWeight) {
        PackageWeight = packageWeight;
    }

    public Integer getNetWeight() {
        return NetWeight;
    }

    public void setNetWeight(Integer netWeight) {
        NetWeight = netWeight;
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

    public Integer getCultureID() {
        return CultureID;
    }

    public void setCultureID(Integer cultureID) {
        CultureID = cultureID;
    }

    public String[] getImages() {
        return Images;
    }

    public void setImages(String[] images) {
        Images = images;
    }

    public Integer getRandom() {
        return Random;
    }

    public void setRandom(Integer random) {
        Random = random;
    }

    public Date getIntoTime() {
        return IntoTime;
    }

    public void setIntoTime(Date intoTime) {
        IntoTime = intoTime;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getPreSaleID() {
        return PreSaleID;
    }

    public void setPreSaleID(int preSaleID) {
        PreSaleID = preSaleID;
    }

    public List<ListSKUPriceModel.PreSalePriceRangeModel> getRangeModels() {
        return rangeModels;
    }

    public void setRangeModels(List<ListSKUPriceModel.PreSalePriceRangeModel> rangeModels) {
        this.rangeModels = rangeModels;
    }

    /**
     * Copies this entry into a new MongoDBSpuListModel through a JSON round trip: JsonHelper turns
     * this object into text and Gson builds the target from it. Gson ignores keys that have no
     * matching field in the target, so such values are dropped. The result shares no objects with
     * this instance.
     */
    public MongoDBSpuListModel toMongo(){
        String json = JsonHelper.convertJsonToStr(this);
        MongoDBSpuListModel model =new Gson().fromJson(json, MongoDBSpuListModel.class);
        return model;
    }


    /**
     * Works the reverse way from toMongo: it serializes data with JsonHelper and parses the text
     * with Gson into a new instance. Fields missing from the JSON keep this class's declared
     * defaults; for example, Type stays 0.
     */
    public static MongoDBSpuListModelHis  getInstance(MongoDBSpuListModel data){
        String json = JsonHelper.convertJsonToStr(data);
        MongoDBSpuListModelHis model =new Gson().fromJson(json, MongoDBSpuListModelHis.class);
        return model;
    }

}
