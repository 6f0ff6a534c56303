/*
 * Holds one item of an awaiting-review list: order and product ids, bought count, price with
 * currency symbols, stock state flags, and review and reply fields. Plain getters and setters
 * carry the data. The static converter at the end turns a list of these items into order-list
 * models so the same order views can show them. It makes one model per item, each with a single
 * order detail and the review flag set.
 */
package tlz.com.app.ericdress.models.bean;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;

public class AwaitingReviewBean {

    private String RequiredText;
    private int BuyCount;
    private int OrderMasterId;
    private int OrderDetailId;
    private String ProductSameImageUrl;
    private String CurrencyName;
    private String CurrencySign;
    private String ShortSymbol;
    private int OrderDetailSkuState;
    private boolean IsShowSoldOut;
    private int ID;
    private int PID;
    private int SpuID;
    private double Price;
    private String SpuImageUrl;
    /**
     * ProductUrl and the other fields typed Object below hold whatever value was stored, so
     * callers must check or cast the runtime type before use.
     */
    private Object ProductUrl;
    private String SpuTitle;

    public int getSkuID() {
        return SkuID;
    }

    public void setSkuID(int skuID) {
        SkuID = skuID;
    }

    /**
     * Declared after its accessors, which Java allows anywhere in the class body; the converter
     * copies it into the model's specification SKU id.
     */
    private int SkuID;


    public Object getSpuTitleURL() {
        return SpuTitleURL;
    }

    public void setSpuTitleURL(Object spuTitleURL) {
        SpuTitleURL = spuTitleURL;
    }

    private Object SpuTitleURL;
    private String IntoTime;
    private Object IntoTimeStr;
    private String ReplayTime;
    private Object ReplayTimeStr;
    private Object Content;
    private Object ReplayName;
    private Object ReplayContent;
    private boolean IsShowReplayContent;
    private int ReviewLevel;
    /**
     * The wildcard lets the setter take a list of any element type, while reads only see elements
     * as Object.
     */
    private List<?> ReviewsImage;

    public String getRequiredText() {
        return RequiredText;
    }

    public void setRequiredText(String RequiredText) {
        this.RequiredText = RequiredText;
    }

    public int getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(int BuyCount) {
        this.BuyCount = BuyCount;
    }

    /**
     * The converter uses this value, not ID, as the ID of each produced order model.
     */
    public int getOrderMasterId() {
        return OrderMasterId;
    }

    public void setOrderMasterId(int OrderMasterId) {
        this.OrderMasterId = OrderMasterId;
    }

    public int getOrderDetailId() {
        return OrderDetailId;
    }

    public void setOrderDetailId(int OrderDetailId) {
        this.OrderDetailId = OrderDetailId;
    }

    public String getProductSameImageUrl() {
        return ProductSameImageUrl;
    }

    public void setProductSameImageUrl(String ProductSameImageUrl) {
        this.ProductSameImageUrl = ProductSameImageUrl;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public void setCurrencyName(String CurrencyName) {
        this.CurrencyName = CurrencyName;
    }

    public String getCurrencySign() {
        return CurrencySign;
    }

    public void setCurrencySign(String CurrencySign) {
        this.CurrencySign = CurrencySign;
    }

    public String getShortSymbol() {
        return ShortSymbol;
    }

    public void setShortSymbol(String ShortSymbol) {
        this.ShortSymbol = ShortSymbol;
    }

    public int getOrderDetailSkuState() {
        return OrderDetailSkuState;
    }

    public void setOrderDetailSkuState(int OrderDetailSkuState) {
        this.OrderDetailSkuState = OrderDetailSkuState;
    }

    /**
     * The converter passes this to the detail model's setShowSoldOut, together with
     * OrderDetailSkuState.
     */
    public boolean isIsShowSoldOut() {
        return IsShowSoldOut;
    }

    public void setIsShowSoldOut(boolean IsShowSoldOut) {
        this.IsShowSoldOut = IsShowSoldOut;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public int getSpuID() {
        return SpuID;
    }

    public void setSpuID(int SpuID) {
        this.SpuID = SpuID;
    }

    /**
     * The converter turns this double into text through string concatenation, so 12.5 becomes
     * "12.5" and 20 becomes "20.0".
     */
    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    /**
     * The converter uses this URL, not ProductSameImageUrl, as the detail model's product image.
     */
    public String getSpuImageUrl() {
        return SpuImageUrl;
    }

    public void setSpuImageUrl(String SpuImageUrl) {
        this.SpuImageUrl = SpuImageUrl;
    }

    public Object getProductUrl() {
        return ProductUrl;
    }

    public void setProductUrl(Object ProductUrl) {
        this.ProductUrl = ProductUrl;
    }

    public String getSpuTitle() {
        return SpuTitle;
    }

    public void setSpuTitle(String SpuTitle) {
        this.SpuTitle = SpuTitle;
    }

    public String getIntoTime() {
        return IntoTime;
    }

    public void setIntoTime(String IntoTime) {
        this.IntoTime = IntoTime;
    }

    public Object getIntoTimeStr() {
        return IntoTimeStr;
    }

    public void setIntoTimeStr(Object IntoTimeStr) {
        this.IntoTimeStr = IntoTimeStr;
    }

    public String getReplayTime() {
        return ReplayTime;
    }

    public void setReplayTime(String ReplayTime) {
        this.ReplayTime = ReplayTime;
    }

    public Object getReplayTimeStr() {
        return ReplayTimeStr;
    }

    public void setReplayTimeStr(Object ReplayTimeStr) {
        this.ReplayTimeStr = ReplayTimeStr;
    }

    public Object getContent() {
        return Content;
    }

    public void setContent(Object Content) {
        this.Content = Content;
    }

    public Object getReplayName() {
        return ReplayName;
    }

    public void setReplayName(Object ReplayName) {
        this.ReplayName = ReplayName;
    }

    public Object getReplayContent() {
        return ReplayContent;
    }

    public void setReplayContent(Object ReplayContent) {
        this.ReplayContent = ReplayContent;
    }

    public boolean isIsShowReplayContent() {
        return IsShowReplayContent;
    }

    public void setIsShowReplayContent(boolean IsShowReplayContent) {
        this.IsShowReplayContent = IsShowReplayContent;
    }

    public int getReviewLevel() {
        return ReviewLevel;
    }

    public void setReviewLevel(int ReviewLevel) {
        this.ReviewLevel = ReviewLevel;
    }

    public List<?> getReviewsImage() {
        return ReviewsImage;
    }

    public void setReviewsImage(List<?> ReviewsImage) {
        this.ReviewsImage = ReviewsImage;
    }

    /**
     * Builds a new list with one order model per bean, in input order; a null input gives an empty
     * list, never null. Only the fields copied below reach the result, so values such as Content,
     * ReviewLevel, OrderDetailId or the currency name are dropped. For example, a bean with
     * OrderMasterId 7, BuyCount 2 and Price 30.0 yields a model with ID 7, product total count 2,
     * pay price "30.0" and one detail entry.
     */
    public static List<UserCenterOrderMasterDetailModel> getUserCenterOrderMasterDetailModels(List<AwaitingReviewBean> userCenterOrderMasterDetailModels) {
        List<UserCenterOrderMasterDetailModel> detailModels = new ArrayList<>();
        // A null element inside a non-null list is not skipped; its first getter call would throw
        // NullPointerException.
        if (userCenterOrderMasterDetailModels != null) {
            for (AwaitingReviewBean reviewBean : userCenterOrderMasterDetailModels) {
                UserCenterOrderMasterDetailModel masterDetailModel = new UserCenterOrderMasterDetailModel();
                masterDetailModel.setID(reviewBean.getOrderMasterId());
                // Every model gets the same state text, read from the await_review string resource
                // through StringUtil.
                masterDetailModel.setOrderStateShowStr(StringUtil.getString(R.string.await_review));
                // OrderDetailModel is an inner class, so it must be created through an existing
                // master model instance with the qualified new syntax.
                UserCenterOrderMasterDetailModel.OrderDetailModel detailModel = masterDetailModel.new OrderDetailModel();
                detailModel.setPID(reviewBean.getPID());
                detailModel.setSPUID(reviewBean.getSpuID());
                detailModel.setProductSameImageUrl(reviewBean.getSpuImageUrl());
                detailModel.setShowSoldOut(reviewBean.isIsShowSoldOut());
                detailModel.setOrderDetailSkuState(reviewBean.getOrderDetailSkuState());
                // A fresh single-element list per model keeps each order's details separate from
                // the others.
                List<UserCenterOrderMasterDetailModel.OrderDetailModel> details = new ArrayList<>();
                details.add(detailModel);
                masterDetailModel.setOrderDetails(details);
                masterDetailModel.setOrderDetailProductTotalCount(reviewBean.getBuyCount());
                masterDetailModel.setShortSymbol(reviewBean.getShortSymbol());
                masterDetailModel.setRealCurrentPayPrice("" + reviewBean.getPrice());
                // These two flags are set for every converted model regardless of the bean's own
                // values; isReview is assigned directly as a field rather than through a setter.
                masterDetailModel.setIsShowPayNow(true);
                masterDetailModel.isReview = true;
                masterDetailModel.setSpecificationSkuId(reviewBean.getSkuID());
                detailModels.add(masterDetailModel);
            }
        }
        return detailModels;

    }
}
