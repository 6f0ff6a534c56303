/*
 * Result model that extends BaseResultModel with two lists: coupon entries of the nested
 * TopicCouponListBean type and ad images as Ad_info_listViewModel. Both lists are plain references
 * and stay null until set. The nested bean is a flat holder of one coupon's values, with a getter
 * and setter for each field and no logic connecting them.
 */
package tlz.com.app.ericdress.models.resultbean;

import java.util.List;

import tlz.com.app.ericdress.models.ResultModel.Ad_info_listViewModel;
import tlz.com.app.ericdress.models.ResultModel.BaseResultModel;

public class TopicCouponResultModel extends BaseResultModel {

    /**
     * Getters return these lists themselves, so a caller that changes a returned list also changes
     * this model.
     */
    private List<TopicCouponListBean> TopicCouponList;
    private List<Ad_info_listViewModel> AdImgList;

    public List<TopicCouponListBean> getTopicCouponList() {
        return TopicCouponList;
    }

    public void setTopicCouponList(List<TopicCouponListBean> TopicCouponList) {
        this.TopicCouponList = TopicCouponList;
    }

    public List<Ad_info_listViewModel> getAdImgList() {
        return AdImgList;
    }

    public void setAdImgList(List<Ad_info_listViewModel> AdImgList) {
        this.AdImgList = AdImgList;
    }

    /**
     * Static nested, so entries exist without an outer TopicCouponResultModel and can be built one
     * by one.
     */
    public static class TopicCouponListBean {

        private int CouponID;
        private int CouponType;
        private int DiscountType;
        /**
         * Two forms of the amount sit side by side: Value as an int and DiscountValue as a String.
         * Neither is derived from the other here, so setting one leaves the other unchanged.
         */
        private int Value;
        private String DiscountValue;
        /**
         * Held as a double and 0.0 until set; the bean does no rounding.
         */
        private double MinShopCartMoney;
        private String URL;
        /**
         * Begin, end and create times stay as raw strings, so any ordering or expiry check needs
         * parsing by the caller.
         */
        private String UseBeginTime;
        private String UseEndTime;
        private int CultureID;
        private String CodeName;
        private String Instruction;
        private int ApplyMaxQuantity;
        private String CreateTime;
        private String Word;
        private String Src;
        /**
         * Sort and PositionID are ints defaulting to 0; nothing here orders the list by Sort.
         */
        private int Sort;
        private int PositionID;
        /**
         * Both flags default to false, so an entry never given them reads as neither invalid nor
         * received.
         */
        private boolean IsInvalid;
        private boolean IsReceived;

        /**
         * CouponType's accessors come first and use a lower-case parameter name, but they behave
         * like the others: they store or return the field as is.
         */
        public int getCouponType() {
            return CouponType;
        }

        public void setCouponType(int couponType) {
            CouponType = couponType;
        }

        public int getCouponID() {
            return CouponID;
        }

        public void setCouponID(int CouponID) {
            this.CouponID = CouponID;
        }

        public int getDiscountType() {
            return DiscountType;
        }

        public void setDiscountType(int DiscountType) {
            this.DiscountType = DiscountType;
        }

        public int getValue() {
            return Value;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }

        public String getDiscountValue() {
            return DiscountValue;
        }

        public void setDiscountValue(String DiscountValue) {
            this.DiscountValue = DiscountValue;
        }

        public double getMinShopCartMoney() {
            return MinShopCartMoney;
        }

        public void setMinShopCartMoney(double MinShopCartMoney) {
            this.MinShopCartMoney = MinShopCartMoney;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getUseBeginTime() {
            return UseBeginTime;
        }

        public void setUseBeginTime(String UseBeginTime) {
            this.UseBeginTime = UseBeginTime;
        }

        public String getUseEndTime() {
            return UseEndTime;
        }

        public void setUseEndTime(String UseEndTime) {
            this.UseEndTime = UseEndTime;
        }

        public int getCultureID() {
            return CultureID;
        }

        public void setCultureID(int CultureID) {
            this.CultureID = CultureID;
        }

        public String getCodeName() {
            return CodeName;
        }

        public void setCodeName(String CodeName) {
            this.CodeName = CodeName;
        }

        public String getInstruction() {
            return Instruction;
        }

        public void setInstruction(String Instruction) {
            this.Instruction = Instruction;
        }

        public int getApplyMaxQuantity() {
            return ApplyMaxQuantity;
        }

        public void setApplyMaxQuantity(int ApplyMaxQuantity) {
            this.ApplyMaxQuantity = ApplyMaxQuantity;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getWord() {
            return Word;
        }

        public void setWord(String Word) {
            this.Word = Word;
        }

        public String getSrc() {
            return Src;
        }

        public void setSrc(String Src) {
            this.Src = Src;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public int getPositionID() {
            return PositionID;
        }

        public void setPositionID(int PositionID) {
            this.PositionID = PositionID;
        }

        /**
         * Accessor names repeat the Is prefix of the field, giving isIsInvalid and isIsReceived
         * rather than isInvalid and isReceived.
         */
        public boolean isIsInvalid() {
            return IsInvalid;
        }

        public void setIsInvalid(boolean IsInvalid) {
            this.IsInvalid = IsInvalid;
        }

        public boolean isIsReceived() {
            return IsReceived;
        }

        public void setIsReceived(boolean IsReceived) {
            this.IsReceived = IsReceived;
        }
    }

}
