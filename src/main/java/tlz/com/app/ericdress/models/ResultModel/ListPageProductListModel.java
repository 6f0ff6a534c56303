/*
 * Holds one product entry of a list page, with most values kept as strings exactly as received,
 * and converts it into a MongoDBSpuListModel through toMongo. toMongo parses numeric strings with
 * getInt, turning missing or malformed ones into 0, and copies id lists into int arrays with
 * getArray, while text and price strings pass through unchanged. setPriceModel links an attached
 * price model back to this product by PID, so PID should be set before the price model is
 * attached. isDeleted derives a flag from Status alone.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.text.TextUtils;

import java.util.List;

public class ListPageProductListModel {

    public ListPageProductSpuIdsModel getPriceModel() {
        return priceModel;
    }

    public void setPriceModel(ListPageProductSpuIdsModel priceModel) {
        this.priceModel = priceModel;

        // The price model takes this product's current PID, so setPID must run first or it
        // receives null; the argument must not be null, since setPID is called on it.
        priceModel.setPID(getPID());
    }

    /**
     * Nothing here updates the attached model's PID if this product's PID changes later.
     */
    private ListPageProductSpuIdsModel priceModel;

    /**
     * Primitive, so it stays false until setFavorite is called; it is accessed as
     * isFavorite/setFavorite.
     */
    private boolean isFavorite;
    private String DisCount;
    private String Score;
    private String DocId;
    private String SaleCount;
    private String CustomerRatingCount;
    /**
     * Most ids, counts and flags here are Strings, not numbers; toMongo converts only the ones it
     * copies.
     */
    private String _id;
    private String SPUID;
    private String PID;
    private String Status;
    private String Render;
    private List<Integer> Platforms;
    private String DescriptionShort;
    private String Sort;
    private String IsHot;
    private String SourceType;
    private String IsMutilColor;
    private String UpTime;
    /**
     * LeiMuIds and LeiMuLeafIds stay List<Integer> here and become int arrays only in toMongo,
     * through getArray.
     */
    private List<Integer> LeiMuIds;
    private String NameValue;
    private String TitleNotAnalyzed;

    public String getLeiMuNameJSON() {
        return LeiMuNameJSON;
    }

    public void setLeiMuNameJSON(String leiMuNameJSON) {
        LeiMuNameJSON = leiMuNameJSON;
    }

    /**
     * Kept as raw text; nothing in this class parses it.
     */
    private String LeiMuNameJSON;
    private String DescriptionFull;
    private String Keys;
    private String Price;

    public String getKeys() {
        return Keys;
    }

    public void setKeys(String keys) {
        Keys = keys;
    }

    public String getDescriptionFull() {
        return DescriptionFull;
    }

    public void setDescriptionFull(String descriptionFull) {
        DescriptionFull = descriptionFull;
    }

    public String getNameValue() {
        return NameValue;
    }

    public void setNameValue(String nameValue) {
        NameValue = nameValue;
    }



    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(String saleCount) {
        SaleCount = saleCount;
    }

    public String getCustomerRatingCount() {
        return CustomerRatingCount;
    }

    public void setCustomerRatingCount(String customerRatingCount) {
        CustomerRatingCount = customerRatingCount;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getSPUID() {
        return SPUID;
    }

    public void setSPUID(String SPUID) {
        this.SPUID = SPUID;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRender() {
        return Render;
    }

    public void setRender(String render) {
        Render = render;
    }

    public List<Integer> getPlatforms() {
        return Platforms;
    }

    public void setPlatforms(List<Integer> platforms) {
        Platforms = platforms;
    }

    public String getDescriptionShort() {
        return DescriptionShort;
    }

    public void setDescriptionShort(String descriptionShort) {
        DescriptionShort = descriptionShort;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getIsHot() {
        return IsHot;
    }

    public void setIsHot(String isHot) {
        IsHot = isHot;
    }

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public String getIsMutilColor() {
        return IsMutilColor;
    }

    public void setIsMutilColor(String isMutilColor) {
        IsMutilColor = isMutilColor;
    }

    public String getUpTime() {
        return UpTime;
    }

    public void setUpTime(String upTime) {
        UpTime = upTime;
    }

    public List<Integer> getLeiMuIds() {
        return LeiMuIds;
    }

    public void setLeiMuIds(List<Integer> leiMuIds) {
        LeiMuIds = leiMuIds;
    }

    public List<Integer> getLeiMuLeafIds() {
        return LeiMuLeafIds;
    }

    public void setLeiMuLeafIds(List<Integer> leiMuLeafIds) {
        LeiMuLeafIds = leiMuLeafIds;
    }



    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public String getPackageWeight() {
        return PackageWeight;
    }

    public void setPackageWeight(String packageWeight) {
        PackageWeight = packageWeight;
    }

    public String getNetWeight() {
        return NetWeight;
    }

    public void setNetWeight(String netWeight) {
        NetWeight = netWeight;
    }

    public String getFreightMode() {
        return FreightMode;
    }

    public void setFreightMode(String freightMode) {
        FreightMode = freightMode;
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

    public String getCultureID() {
        return CultureID;
    }

    public void setCultureID(String cultureID) {
        CultureID = cultureID;
    }

    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> images) {
        Images = images;
    }

    public String getRandom() {
        return Random;
    }

    public void setRandom(String random) {
        Random = random;
    }

    private List<Integer> LeiMuLeafIds;
    private String CategoryID;
    private String PackageWeight;
    private String NetWeight;
    private String FreightMode;
    private String Title;
    private String TitleURL;
    private String CultureID;
    private List<String> Images;
    private String Random;
    private String IntoTime;


    public String getSpuPrice() {
        return spuPrice;
    }

    public void setSpuPrice(String spuPrice) {
        this.spuPrice = spuPrice;
    }

    /**
     * The price strings start empty rather than null, so toMongo passes an empty string when the
     * server sends none, unless a setter stored null.
     */
    private String spuPrice = "";

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    private String marketPrice = "";
    private String promotionPrice = "";

    public String getIntoTime() {
        return IntoTime;
    }

    public void setIntoTime(String intoTime) {
        IntoTime = intoTime;
    }

    public String getDiscountMark() {
        return DiscountMark;
    }

    public void setDiscountMark(String discountMark) {
        DiscountMark = discountMark;
    }

    private String DiscountMark;

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getDisCount() {
        return DisCount;
    }

    public void setDisCount(String disCount) {
        DisCount = disCount;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getDocId() {
        return DocId;
    }

    public void setDocId(String docId) {
        DocId = docId;
    }

    public String getTitleNotAnalyzed() {
        return TitleNotAnalyzed;
    }

    public void setTitleNotAnalyzed(String titleNotAnalyzed) {
        TitleNotAnalyzed = titleNotAnalyzed;
    }

    /**
     * Builds a new MongoDBSpuListModel on each call. CategoryID is written to the target's field
     * directly, while every other value goes through a setter; values this method doesn't copy,
     * such as Score or SaleCount, are dropped.
     */
    public MongoDBSpuListModel toMongo(){
        MongoDBSpuListModel model = new MongoDBSpuListModel();
        // Each numeric string goes through getInt, so a CategoryID of "12" becomes 12 while null,
        // "" or "abc" becomes 0, and the target can't tell a real 0 from a missing value.
        model.CategoryID=getInt(getCategoryID());
        model.setCultureID(getInt(getCultureID()));
        model.setLeiMuIds(getArray(getLeiMuIds()));
        model.setNetWeight(getInt(getNetWeight()));
        model.setPackageWeight(getInt((getPackageWeight())));
        model.setRandom(getInt(getRandom()));
        model.setSPUID(getInt(getSPUID()));
        model.setPID(getInt(getPID()));
        model.setSort(getInt(getSort()));
        model.setTitle(getTitle());
        model.setTitleURL(getTitleURL());
        model.set_LeiMuLeafIds(getArray(getLeiMuLeafIds()));
        model.setPromotionPrice(getPromotionPrice());
        model.setSpuPrice(getSpuPrice());
        model.setMarketPrice(getMarketPrice());
        model.setDiscountMark(getDiscountMark());
        // Images is copied into a new String array of the same size only when present; otherwise
        // the target's images are left as its constructor set them.
        if(getImages()!=null) {
            model.setImages(getImages().toArray(new String[getImages().size()]));
        }
        return model;
    }
    /**
     * Returns 0 for null or empty text and for anything Integer.parseInt rejects, such as "3.5", "
     * 7" or "3000000000", which exceeds the int range. Parse failures are printed as a stack trace
     * and never rethrown.
     */
    private int getInt(String str){
        int n = 0;
        if(TextUtils.isEmpty(str)==false){
            try{
                n = Integer.parseInt(str);
            }catch (Exception e){e.printStackTrace();}
        }
        return n;
    }
    /**
     * Returns a new int array: length 0 for null or empty input, otherwise each Integer unboxed in
     * order, so [4, 9] gives {4, 9}; a null element would throw NullPointerException while
     * unboxing.
     */
    private int[] getArray(List<Integer> ids){
        int have[];
        if(null == ids || ids.size() == 0)
            have = new int[0];
        else{
            have = new int[ids.size()];
            for(int i = 0; i < ids.size(); i ++)
                have[i] = ids.get(i);
        }
        return have;
    }

    public  boolean isDeleted() {
        // True only when Status is exactly the string "-3"; a null Status yields false because
        // equals is called on the literal.
        return "-3".equals(Status);
    }
}
