/*
 * Holds one order for display: a master record with its line items, a shipping and billing address
 * and tracking entries, filled from JSON through fastjson key mappings and bound to views through
 * Android data binding. The three nested classes are inner, not static, so each instance belongs
 * to an outer model, and OrderDetailModel reads the outer shortSymbol to build its price text.
 * Several display getters put shortSymbol in front of an amount, and the constructor leaves it
 * null, so setShortSymbol has to run before those getters or their text starts with "null".
 * setOrderState is the one setter that updates other bindable state: it sets the pay visibility,
 * the operation label and, for state 20, the status text, and each of these fires its own
 * notification. A static binding adapter starts a countdown that ends seven days after a given
 * time.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.TimeUtil;
import tlz.com.app.ericdress.custom.ctrl.CountTextView;
import tlz.com.app.ericdress.models.resultbean.OrderTrack;

/**
 * Extends BaseObservable so that setters can call notifyPropertyChanged with generated BR ids.
 * Only the setters that make that call refresh bound views by themselves; the plain setters
 * further down just store the value.
 */
public class UserCenterOrderMasterDetailModel extends BaseObservable implements Serializable {

    private boolean VisiblePay = false;

    /**
     * The result comes from OrderState, not from the VisiblePay field: it is true only for state
     * 1, so state 0 or 20 gives false. OrderState is unboxed for the comparison. If
     * setOrderState(null) throws after storing the null, this getter throws as well.
     */
    @Bindable
    public boolean getVisiblePay() {
        return OrderState == 1;
    }

    /**
     * Fires visiblePay so that bound views call getVisiblePay again, and that getter reflects
     * OrderState at the moment of the call.
     */
    @Bindable
    public void setVisiblePay(boolean visiblePay) {
        VisiblePay = visiblePay;
        notifyPropertyChanged(BR.visiblePay);
    }

    private int SpecificationSkuId;

    public int getSpecificationSkuId() {
        return SpecificationSkuId;
    }

    public void setSpecificationSkuId(int specificationSkuId) {
        SpecificationSkuId = specificationSkuId;
    }

    /**
     * An inner, non-static class, so it can only be created with an enclosing model, and
     * getUnitPrice reads that model's shortSymbol. Java serialization follows the implicit outer
     * reference, so serializing a line item also writes its enclosing model.
     */
    public class OrderDetailModel implements Serializable {
        private Integer ID;
        private Integer OrderID;
        private Integer PID;
        private Integer SPUID;
        private Integer SKUID;
        private String ImageUrl;
        private String ProductSameImageUrl;
        private String Specifications;
        private Integer UnitSize;
        private String SpecificationCode;
        private String SPUTitle;
        private String SPUTitleURL;
        private String UnitPrice;
        private Integer BuyCount;
        private Integer CultureID;
        private String TotalPrice;
        private String DetailStateStr;
        private String LeaveMessage;
        private Integer OrderDetailState;
        @JSONField(name = "IsShowSoldOut")
        public Boolean ShowSoldOut;
        @JSONField(name = "IsDisputed")
        private Boolean Disputed;
        @JSONField(name = "IsShowGift")
        private Boolean ShowGift;
        @JSONField(name = "IsShowLeaveMessage")
        private Boolean ShowLeaveMessage;
        @JSONField(name = "IsShowMakeReview")
        private Boolean ShowMakeReview;
        @JSONField(name = "IsShowReceiptConfirmration")
        private Boolean ShowReceiptConfirmration;
        @JSONField(name = "IsShowEditMessage")
        private Boolean ShowEditMessage;
        /**
         * Tracking entries of type OrderTrack kept on each line item. They are separate from the
         * outer OrderTrackModel list, and the constructor leaves this list null.
         */
        private List<OrderTrack> OrderTracks;
        private String ExpressNo;
        @JSONField(name = "IsShowOutOfStock")
        public Boolean IsShowOutOfStock;
        @JSONField(name = "IsShowSoldOut")
        public Boolean IsShowSoldOut;
        @JSONField(name = "IsShowDispute")
        public Boolean ShowDispute;

        public String getExpressNo() {
            return ExpressNo;
        }

        public void setExpressNo(String expressNo) {
            ExpressNo = expressNo;
        }

        public List<OrderTrack> getOrderTracks() {
            return OrderTracks;
        }

        public void setOrderTracks(List<OrderTrack> orderTracks) {
            OrderTracks = orderTracks;
        }

        /**
         * Gives most fields a non-null default of 0, an empty string or false, including the
         * public fields declared further down. OrderTracks, ExpressNo and _LeiMuLeafIds stay null,
         * and OrderDetailSkuState is a primitive int that is already 0.
         */
        public OrderDetailModel() {
            ID = 0;
            OrderID = 0;
            PID = 0;
            SPUID = 0;
            SKUID = 0;
            ImageUrl = "";
            ProductSameImageUrl = "";
            Specifications = "";
            UnitSize = 0;
            SpecificationCode = "";
            SPUTitle = "";
            SPUTitleURL = "";
            UnitPrice = "";
            BuyCount = 0;
            CultureID = 0;
            TotalPrice = "";
            DetailStateStr = "";
            LeaveMessage = "";
            OrderDetailState = 0;
            ShowSoldOut = false;
            Disputed = false;
            ShowGift = false;
            ShowLeaveMessage = false;
            ShowMakeReview = false;
            ShowReceiptConfirmration = false;
            ShowEditMessage = false;
            IsShowOutOfStock = false;
            IsShowSoldOut = false;
            ShowDispute = false;
            ShowTitle = "";
            PriceFlashId = 0;
            PriceDailySpecialID = 0;
            ItemType = 0;
            LeiMuIds = "";
        }

        public Integer getID() {
            return ID;
        }

        public void setID(Integer ID) {
            this.ID = ID;
        }

        public Integer getOrderID() {
            return OrderID;
        }

        public void setOrderID(Integer orderID) {
            OrderID = orderID;
        }

        public Integer getPID() {
            return PID;
        }

        public void setPID(Integer PID) {
            this.PID = PID;
        }

        public Integer getSPUID() {
            return SPUID;
        }

        public void setSPUID(Integer SPUID) {
            this.SPUID = SPUID;
        }

        public Integer getSKUID() {
            return SKUID;
        }

        public void setSKUID(Integer SKUID) {
            this.SKUID = SKUID;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getProductSameImageUrl() {
            return ProductSameImageUrl;
        }

        public void setProductSameImageUrl(String productSameImageUrl) {
            ProductSameImageUrl = productSameImageUrl;
        }

        public String getSpecifications() {
            return Specifications;
        }

        public void setSpecifications(String specifications) {
            Specifications = specifications;
        }

        public Integer getUnitSize() {
            return UnitSize;
        }

        public void setUnitSize(Integer unitSize) {
            UnitSize = unitSize;
        }

        public String getSpecificationCode() {
            return SpecificationCode;
        }

        public void setSpecificationCode(String specificationCode) {
            SpecificationCode = specificationCode;
        }

        public String getSPUTitle() {
            return SPUTitle;
        }

        public void setSPUTitle(String SPUTitle) {
            this.SPUTitle = SPUTitle;
        }

        public String getSPUTitleURL() {
            return SPUTitleURL;
        }

        public void setSPUTitleURL(String SPUTitleURL) {
            this.SPUTitleURL = SPUTitleURL;
        }

        /**
         * Puts the enclosing model's shortSymbol in front of the stored price, so "$" and "12.50"
         * give "$12.50". While shortSymbol is unset the text begins with "null". Unlike
         * TotalPrice, the bare UnitPrice has no getter.
         */
        public String getUnitPrice() {
            return shortSymbol + UnitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            UnitPrice = unitPrice;
        }

        public Integer getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(Integer buyCount) {
            BuyCount = buyCount;
        }

        public Integer getCultureID() {
            return CultureID;
        }

        public void setCultureID(Integer cultureID) {
            CultureID = cultureID;
        }

        public String getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            TotalPrice = totalPrice;
        }

        public String getDetailStateStr() {
            return DetailStateStr;
        }

        public void setDetailStateStr(String detailStateStr) {
            DetailStateStr = detailStateStr;
        }

        public String getLeaveMessage() {
            return LeaveMessage;
        }

        public void setLeaveMessage(String leaveMessage) {
            LeaveMessage = leaveMessage;
        }

        public Integer getOrderDetailState() {
            return OrderDetailState;
        }

        public void setOrderDetailState(Integer orderDetailState) {
            OrderDetailState = orderDetailState;
        }

        public Boolean getIsShowSoldOut() {
            // The JSON key IsShowSoldOut is mapped to both fields, and the parser fills ShowSoldOut.
            return Boolean.TRUE.equals(IsShowSoldOut) || Boolean.TRUE.equals(ShowSoldOut);
        }

        /**
         * Writes only IsShowSoldOut. getIsShowSoldOut ORs this field with ShowSoldOut, so passing
         * false here does not clear the flag if ShowSoldOut is true.
         */
        public void setIsShowSoldOut(Boolean showSoldOut) {
            IsShowSoldOut = showSoldOut;
        }

        public Boolean getIsDisputed() {
            return Disputed;
        }

        public void setIsDisputed(Boolean disputed) {
            Disputed = disputed;
        }

        public Boolean getIsShowGift() {
            return ShowGift;
        }

        public void setIsShowGift(Boolean showGift) {
            ShowGift = showGift;
        }

        public Boolean getIsShowLeaveMessage() {
            return ShowLeaveMessage;
        }

        public void setIsShowLeaveMessage(Boolean showLeaveMessage) {
            ShowLeaveMessage = showLeaveMessage;
        }

        public Boolean getIsShowMakeReview() {
            return ShowMakeReview;
        }

        public void setIsShowMakeReview(Boolean showMakeReview) {
            ShowMakeReview = showMakeReview;
        }

        public Boolean getIsShowReceiptConfirmration() {
            return ShowReceiptConfirmration;
        }

        public void setIsShowReceiptConfirmration(Boolean showReceiptConfirmration) {
            ShowReceiptConfirmration = showReceiptConfirmration;
        }

        public Boolean getIsShowEditMessage() {
            return ShowEditMessage;
        }

        public void setIsShowEditMessage(Boolean showEditMessage) {
            ShowEditMessage = showEditMessage;
        }

        public Boolean getIsShowOutOfStock() {
            return IsShowOutOfStock;
        }

        public void setIsShowOutOfStock(Boolean isshowOutOfStock) {
            IsShowOutOfStock = isshowOutOfStock;
        }

        /**
         * Reads ShowSoldOut alone, so it can return false while getIsShowSoldOut returns true
         * because IsShowSoldOut is set.
         */
        public Boolean getShowSoldOut() {
            return ShowSoldOut;
        }

        public void setShowSoldOut(Boolean showSoldOut) {
            ShowSoldOut = showSoldOut;
        }

        public Boolean getIsShowDispute() {
            return ShowDispute;
        }

        public void setIsShowDispute(Boolean showDispute) {
            ShowDispute = showDispute;
        }

        public String getShowTitle() {
            return ShowTitle;
        }

        public void setShowTitle(String showTitle) {
            ShowTitle = showTitle;
        }

        public Integer getPriceFlashId() {
            return PriceFlashId;
        }

        public void setPriceFlashId(Integer priceFlashId) {
            PriceFlashId = priceFlashId;
        }

        public Integer getPriceDailySpecialID() {
            return PriceDailySpecialID;
        }

        public void setPriceDailySpecialID(Integer priceDailySpecialID) {
            PriceDailySpecialID = priceDailySpecialID;
        }

        public Integer getItemType() {
            return ItemType;
        }

        public void setItemType(Integer itemType) {
            ItemType = itemType;
        }

        public String getLeiMuIds() {
            return LeiMuIds;
        }

        public void setLeiMuIds(String leiMuIds) {
            LeiMuIds = leiMuIds;
        }

        public String get_LeiMuLeafIds() {
            return _LeiMuLeafIds;
        }

        public void set_LeiMuLeafIds(String _LeiMuLeafIds) {
            this._LeiMuLeafIds = _LeiMuLeafIds;
        }

        /**
         * These public fields are declared after their accessors, which Java allows. The
         * constructor has already set every one of them except _LeiMuLeafIds, which stays null
         * until set_LeiMuLeafIds runs.
         */
        public String ShowTitle;
        public Integer PriceFlashId;
        public Integer PriceDailySpecialID;
        public Integer ItemType;
        public String LeiMuIds;
        public String _LeiMuLeafIds;

        public int getOrderDetailSkuState() {
            return OrderDetailSkuState;
        }

        public void setOrderDetailSkuState(int orderDetailSkuState) {
            OrderDetailSkuState = orderDetailSkuState;
        }

        /**
         * A primitive int, so unlike the Integer fields above it can never be null. It is 0 until
         * setOrderDetailSkuState runs.
         */
        public int OrderDetailSkuState;
    }

    /**
     * Another inner class, holding the shipping and billing addresses as parallel Ship and Bill
     * fields. Nothing here copies one half into the other, so each side has to be filled on its
     * own.
     */
    public class OrderAddressModel implements Serializable {

        private Integer ShipID;
        private Integer BillID;
        private Integer OrderID;
        private Integer UserID;
        private String ShipFullName;
        private String ShipFirstName;
        private String ShipLastName;
        private String BillFullName;
        private Integer ShipCountryID;
        private Integer BillCountryID;
        private String ShipCountryName;
        private String BillCountryName;
        private String ShipPhone;
        private String BillPhone;
        private String ShipTaxID;
        private String BillTaxID;
        private String ShipProvince;
        private String BillProvince;
        private String ShipCity;
        private String BillCity;
        private String ShipAddress1;
        private String BillAddress1;
        private String ShipAddress2;
        private String BillAddress2;
        private String ShipPostCode;
        private String BillPostCode;

        public String getShipCountryAreaCode() {
            return ShipCountryAreaCode;
        }

        public void setShipCountryAreaCode(String shipCountryAreaCode) {
            ShipCountryAreaCode = shipCountryAreaCode;
        }

        public String getBillCountryAreaCode() {
            return BillCountryAreaCode;
        }

        public void setBillCountryAreaCode(String billCountryAreaCode) {
            BillCountryAreaCode = billCountryAreaCode;
        }

        /**
         * The constructor does not assign these two codes, so they are the only address fields
         * that stay null until their setters run.
         */
        private String ShipCountryAreaCode;
        private String BillCountryAreaCode;

        /**
         * Sets every ID to 0 and every text field to an empty string, so the address getters
         * return non-null values before any data arrives, apart from the two area codes.
         */
        public OrderAddressModel() {
            ShipID = 0;
            BillID = 0;
            OrderID = 0;
            UserID = 0;
            ShipFullName = "";
            ShipFirstName = "";
            ShipLastName = "";
            BillFullName = "";
            ShipCountryID = 0;
            BillCountryID = 0;
            ShipCountryName = "";
            BillCountryName = "";
            ShipPhone = "";
            BillPhone = "";
            ShipTaxID = "";
            BillTaxID = "";
            ShipProvince = "";
            BillProvince = "";
            ShipCity = "";
            BillCity = "";
            ShipAddress1 = "";
            BillAddress1 = "";
            ShipAddress2 = "";
            BillAddress2 = "";
            ShipPostCode = "";
            BillPostCode = "";
        }

        public Integer getShipID() {
            return ShipID;
        }

        public void setShipID(Integer shipID) {
            ShipID = shipID;
        }

        public Integer getBillID() {
            return BillID;
        }

        public void setBillID(Integer billID) {
            BillID = billID;
        }

        public Integer getOrderID() {
            return OrderID;
        }

        public void setOrderID(Integer orderID) {
            OrderID = orderID;
        }

        public Integer getUserID() {
            return UserID;
        }

        public void setUserID(Integer userID) {
            UserID = userID;
        }

        public String getShipFullName() {
            return ShipFullName;
        }

        public void setShipFullName(String shipFullName) {
            ShipFullName = shipFullName;
        }

        public String getShipFirstName() {
            return ShipFirstName;
        }

        public void setShipFirstName(String shipFirstName) {
            ShipFirstName = shipFirstName;
        }

        public String getShipLastName() {
            return ShipLastName;
        }

        public void setShipLastName(String shipLastName) {
            ShipLastName = shipLastName;
        }

        public String getBillFullName() {
            return BillFullName;
        }

        public void setBillFullName(String billFullName) {
            BillFullName = billFullName;
        }

        public Integer getShipCountryID() {
            return ShipCountryID;
        }

        public void setShipCountryID(Integer shipCountryID) {
            ShipCountryID = shipCountryID;
        }

        public Integer getBillCountryID() {
            return BillCountryID;
        }

        public void setBillCountryID(Integer billCountryID) {
            BillCountryID = billCountryID;
        }

        public String getShipCountryName() {
            return ShipCountryName;
        }

        public void setShipCountryName(String shipCountryName) {
            ShipCountryName = shipCountryName;
        }

        public String getBillCountryName() {
            return BillCountryName;
        }

        public void setBillCountryName(String billCountryName) {
            BillCountryName = billCountryName;
        }

        public String getShipPhone() {
            return ShipPhone;
        }

        public void setShipPhone(String shipPhone) {
            ShipPhone = shipPhone;
        }

        public String getBillPhone() {
            return BillPhone;
        }

        public void setBillPhone(String billPhone) {
            BillPhone = billPhone;
        }

        public String getShipTaxID() {
            return ShipTaxID;
        }

        public void setShipTaxID(String shipTaxID) {
            ShipTaxID = shipTaxID;
        }

        public String getBillTaxID() {
            return BillTaxID;
        }

        public void setBillTaxID(String billTaxID) {
            BillTaxID = billTaxID;
        }

        public String getShipProvince() {
            return ShipProvince;
        }

        public void setShipProvince(String shipProvince) {
            ShipProvince = shipProvince;
        }

        public String getBillProvince() {
            return BillProvince;
        }

        public void setBillProvince(String billProvince) {
            BillProvince = billProvince;
        }

        public String getShipCity() {
            return ShipCity;
        }

        public void setShipCity(String shipCity) {
            ShipCity = shipCity;
        }

        public String getBillCity() {
            return BillCity;
        }

        public void setBillCity(String billCity) {
            BillCity = billCity;
        }

        public String getShipAddress1() {
            return ShipAddress1;
        }

        public void setShipAddress1(String shipAddress1) {
            ShipAddress1 = shipAddress1;
        }

        public String getBillAddress1() {
            return BillAddress1;
        }

        public void setBillAddress1(String billAddress1) {
            BillAddress1 = billAddress1;
        }

        public String getShipAddress2() {
            return ShipAddress2;
        }

        public void setShipAddress2(String shipAddress2) {
            ShipAddress2 = shipAddress2;
        }

        public String getBillAddress2() {
            return BillAddress2;
        }

        public void setBillAddress2(String billAddress2) {
            BillAddress2 = billAddress2;
        }

        public String getShipPostCode() {
            return ShipPostCode;
        }

        public void setShipPostCode(String shipPostCode) {
            ShipPostCode = shipPostCode;
        }

        public String getBillPostCode() {
            return BillPostCode;
        }

        public void setBillPostCode(String billPostCode) {
            BillPostCode = billPostCode;
        }

    }

    /**
     * An order-level tracking entry. isFirst is not part of the constructor's defaults: it starts
     * false and only setFirst changes it.
     */
    public class OrderTrackModel implements Serializable {
        private boolean isFirst = false;
        private int OrderDetailID;
        private String TimeForOperation;
        private String Information;
        private String ExpressNo;
        private String Operator;


        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        /**
         * Sets the text fields to empty strings; OrderDetailID is a primitive int and stays 0
         * until setOrderDetailID runs.
         */
        public OrderTrackModel() {
            TimeForOperation = "";
            Information = "";
            ExpressNo = "";
            Operator = "";
        }

        public String getExpressNo() {
            return ExpressNo;
        }

        public void setExpressNo(String ExpressNo) {
            this.ExpressNo = ExpressNo;
        }

        public int getOrderDetailID() {
            return OrderDetailID;
        }

        public void setOrderDetailID(int orderDetailID) {
            OrderDetailID = orderDetailID;
        }

        public String getInformation() {
            return Information;
        }

        public void setInformation(String information) {
            Information = information;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String operator) {
            Operator = operator;
        }

        public String getTimeForOperation() {
            return TimeForOperation;
        }

        public void setTimeForOperation(String timeForOperation) {
            TimeForOperation = timeForOperation;
        }

        /**
         * Passes TimeForOperation to TimeUtil with the two date patterns and returns what it gives
         * back. Any Exception from the call is printed and swallowed, and the method then returns
         * the empty string it started with, so callers get text and never the exception.
         */
        public String getShowNewTime() {
            String timeForOperation = "";
            try {
                timeForOperation = TimeUtil.getTimeFromFormat(getTimeForOperation(), "MM-dd-yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return timeForOperation;
        }
    }


    /**
     * The null initializers run first and the constructor then replaces them with empty lists and
     * an empty address. A new model therefore has non-null collections until a setter stores null.
     */
    private List<OrderDetailModel> OrderDetails = null;
    private OrderAddressModel OrderAddressInfo = null;
    private List<OrderTrackModel> OrderTracks = null;
    private Integer ID;
    private String OrderID;
    private Integer UserID;

    @Bindable
    public String getInToOrderTime() {
        return InToOrderTime;
    }

    /**
     * Stores the value without notifyPropertyChanged, so a view bound to getInToOrderTime does not
     * update until something else causes a refresh.
     */
    @Bindable
    public void setInToOrderTime(String inToOrderTime) {
        InToOrderTime = inToOrderTime;
    }

    @Bindable
    private String InToOrderTime;
    private String OrderPayTime;
    private String CurrencyName;
    private String CurrencySign;
    private Long CurrencyRate;
    private String TaxReturnPrice;
    private String RealCurrentPayPrice;
    private String OriginalProductTotalPrice;
    private String Discount;
    private String DispatcherName;
    private String PaymentName;
    private String RealCurrentShippingPayPrice;
    private Integer OrderState;
    private String OrderStateShowStr;
    private String Culture;
    private Integer OrderSKUState;
    private String PayBtnShowText;
    /**
     * Text for the order's operation action. The constructor does not set it, so it stays null
     * until setOrderState or its own setter runs. setOrderState writes the cancel-order string for
     * state 1 and an empty string otherwise.
     */
    private String orderStateOperation;

    @Bindable
    public String getOrderStateOperation() {
        return orderStateOperation;
    }

    /**
     * Notifies orderStateOperation each time it is called, including the calls made from inside
     * setOrderState.
     */
    @Bindable
    public void setOrderStateOperation(String orderStateOperation) {
        this.orderStateOperation = orderStateOperation;
        notifyPropertyChanged(BR.orderStateOperation);

    }

    /**
     * These are the same Is-prefixed key mappings as on the line items, applied to flags that
     * cover the whole order. The constructor sets each one to false.
     */
    @JSONField(name = "IsDisputed")
    private Boolean Disputed;
    @JSONField(name = "IsShowContinueBuy")
    private Boolean ShowContinueBuy;
    @JSONField(name = "IsShowViewDetail")
    private Boolean ShowViewDetail;
    @JSONField(name = "IsShowCancelOrder")
    private Boolean ShowCancelOrder;
    @JSONField(name = "IsShowPayNow")
    private Boolean ShowPayNow;
    @JSONField(name = "IsShowReceiptConfirmration")
    private Boolean ShowReceiptConfirmration;
    @JSONField(name = "IsShowOperationTr")
    private Boolean ShowOperationTr;
    @JSONField(name = "IsShowEditAddress")
    private Boolean ShowEditAddress;
    @JSONField(name = "IsShowDispute")
    private Boolean ShowDispute;
    @JSONField(name = "IsShowDutyDrawBack")
    private Boolean ShowDutyDrawBack;
    @JSONField(name = "IsFastPaypal")
    private Boolean FastPaypal;
    @JSONField(name = "IsPromotionPriceOverdue")
    private Boolean PromotionPriceOverdue;

    /**
     * The prefix that every shown amount in this model and its line items uses. It is not bound,
     * so changing it fires no notification, and text that views have already read is not
     * refreshed.
     */
    public String getShortSymbol() {
        return shortSymbol;
    }

    public void setShortSymbol(String shortSymbol) {
        this.shortSymbol = shortSymbol;
    }

    private String shortSymbol;

    @Bindable
    public int getOrderDetailProductTotalCount() {
        return OrderDetailProductTotalCount;
    }

    /**
     * Stores the count and notifies orderDetailProductTotalCount, so a view bound to the total
     * updates right away.
     */
    public void setOrderDetailProductTotalCount(int orderDetailProductTotalCount) {
        OrderDetailProductTotalCount = orderDetailProductTotalCount;
        notifyPropertyChanged(BR.orderDetailProductTotalCount);
    }

    private int OrderDetailProductTotalCount;

    /**
     * Assigns OrderState directly instead of through setOrderState, so a new model has state 0
     * while orderStateOperation is still null and no notification has fired. shortSymbol and
     * orderTrackPackModelList are also left null.
     */
    public UserCenterOrderMasterDetailModel() {
        ID = 0;
        OrderID = "";
        UserID = 0;
        InToOrderTime = "";
        OrderPayTime = "";
        CurrencyName = "";
        CurrencySign = "";
        CurrencyRate = 0l;
        TaxReturnPrice = "";
        RealCurrentPayPrice = "";
        OriginalProductTotalPrice = "";
        Discount = "";
        DispatcherName = "";
        PaymentName = "";
        RealCurrentShippingPayPrice = "";
        OrderState = 0;
        OrderStateShowStr = "";
        Culture = "";
        OrderSKUState = 0;
        PayBtnShowText = "";
        Disputed = false;
        ShowContinueBuy = false;
        ShowViewDetail = false;
        ShowCancelOrder = false;
        ShowPayNow = false;
        ShowReceiptConfirmration = false;
        ShowOperationTr = false;
        ShowEditAddress = false;
        ShowDispute = false;
        ShowDutyDrawBack = false;
        FastPaypal = false;
        PromotionPriceOverdue = false;

        OrderDetails = new ArrayList<OrderDetailModel>();
        OrderAddressInfo = new OrderAddressModel();
        OrderTracks = new ArrayList<OrderTrackModel>();
    }

    public String getPayBtnShowText() {
        return PayBtnShowText;
    }

    public void setPayBtnShowText(String payBtnShowText) {
        PayBtnShowText = payBtnShowText;
    }

    /**
     * Null until setOrderTrackPackModelList runs, which stores the list as given and notifies the
     * bound property.
     */
    private ArrayList<OrderTrackPackModel> orderTrackPackModelList;

    @Bindable
    public ArrayList<OrderTrackPackModel> getOrderTrackPackModelList() {
        return orderTrackPackModelList;
    }

    public void setOrderTrackPackModelList(ArrayList<OrderTrackPackModel> orderTrackPackModelList) {
        this.orderTrackPackModelList = orderTrackPackModelList;
        notifyPropertyChanged(BR.orderTrackPackModelList);
    }

    /**
     * Returns true when any line item has ItemType 6. The list of types only grows, so once a 6
     * has been added every later pass keeps the flag true. For types [1, 6, 2] the passes give
     * false, true, true. An empty OrderDetails list gives false, and a null one throws when the
     * loop starts.
     */
    public boolean IsShowPresaleInfo() {
        ArrayList<Integer> itemTypeList = new ArrayList<Integer>();
        boolean isShowPresaleInfo = false;
        for (UserCenterOrderMasterDetailModel.OrderDetailModel orderDetailModel : OrderDetails) {
            // contains(6) boxes to Integer 6 and compares with equals, so a null ItemType can be
            // added to the list without breaking the check.
            itemTypeList.add(orderDetailModel.getItemType());
            if (itemTypeList.contains(6)) {
                isShowPresaleInfo = true;
            } else {
                isShowPresaleInfo = false;
            }
        }
        return isShowPresaleInfo;
    }


    /**
     * Built from the numeric ID rather than from the OrderID string: ID 1024 gives "1024" and a
     * null ID gives an empty string. The value passed to setOrderID is kept in the OrderID field
     * and is not returned here.
     */
    public String getOrderID() {
        if (ID != null) {
            return ID.toString();
        }
        return "";
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public List<OrderDetailModel> getOrderDetails() {
        return OrderDetails;
    }

    public void setOrderDetails(List<OrderDetailModel> orderDetails) {
        OrderDetails = orderDetails;
    }

    public OrderAddressModel getOrderAddressInfo() {
        return OrderAddressInfo;
    }

    public void setOrderAddressInfo(OrderAddressModel orderAddressInfo) {
        OrderAddressInfo = orderAddressInfo;
    }

    public List<OrderTrackModel> getOrderTracks() {
        return OrderTracks;
    }

    public void setOrderTracks(List<OrderTrackModel> orderTracks) {
        OrderTracks = orderTracks;
    }

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        UserID = userID;
    }

    public String getOrderPayTime() {
        return OrderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        OrderPayTime = orderPayTime;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }

    public String getCurrencySign() {
        return CurrencySign;
    }

    public void setCurrencySign(String currencySign) {
        CurrencySign = currencySign;
    }

    public Long getCurrencyRate() {
        return CurrencyRate;
    }

    public void setCurrencyRate(Long currencyRate) {
        CurrencyRate = currencyRate;
    }

    public String getTaxReturnPrice() {
        return TaxReturnPrice;
    }

    public void setTaxReturnPrice(String taxReturnPrice) {
        TaxReturnPrice = taxReturnPrice;
    }

    public String getRealCurrentPayPrice() {
        return RealCurrentPayPrice;
    }

    /**
     * Gives the same text as showRealCurrentPayPrice: shortSymbol followed by the raw paid amount.
     */
    public String getShowPayPrice() {
        return shortSymbol + RealCurrentPayPrice;
    }

    public String getShowPayListPrice() {

        // A getter with a side effect: a null or empty CurrencySign is replaced by one space. The
        // text returned below uses shortSymbol and not CurrencySign.
        if (TextUtils.isEmpty(CurrencySign)) {
            CurrencySign = " ";
        }
        // Joins the total label from resources, a space, the symbol and the amount. With label L,
        // symbol "$" and amount "30.00" the result is L + " $30.00".
        return StringUtil.getString(R.string._total) + " " + shortSymbol + RealCurrentPayPrice;
    }

    public void setRealCurrentPayPrice(String realCurrentPayPrice) {
        RealCurrentPayPrice = realCurrentPayPrice;
    }

    public String getShownOriginalProductTotalPrice() {
        return shortSymbol + OriginalProductTotalPrice;
    }

    public String getOriginalProductTotalPrice() {
        return OriginalProductTotalPrice;
    }

    public void setOriginalProductTotalPrice(String originalProductTotalPrice) {
        OriginalProductTotalPrice = originalProductTotalPrice;
    }

    /**
     * A minus sign goes in front of the symbol, so "$" and "5.00" give "-$5.00". Discount has to
     * be stored without its own sign or the text shows two minus signs.
     */
    public String getShownDiscount() {
        return "-" + shortSymbol + Discount;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getDispatcherName() {
        return DispatcherName;
    }

    public void setDispatcherName(String dispatcherName) {
        DispatcherName = dispatcherName;
    }

    public String getPaymentName() {
        return PaymentName;
    }

    public void setPaymentName(String paymentName) {
        PaymentName = paymentName;
    }

    public String getRealCurrentShippingPayPrice() {
        return RealCurrentShippingPayPrice;
    }

    /**
     * The symbol goes in front of the raw shipping amount. An empty amount gives the symbol alone,
     * and an unset symbol gives the text "null".
     */
    public String getShownRealCurrentShippingPayPrice() {
        return shortSymbol + RealCurrentShippingPayPrice;
    }

    public String showRealCurrentPayPrice() {
        return shortSymbol + RealCurrentPayPrice;
    }

    public void setRealCurrentShippingPayPrice(String realCurrentShippingPayPrice) {
        RealCurrentShippingPayPrice = realCurrentShippingPayPrice;
    }

    @Bindable
    public Integer getOrderState() {
        return OrderState;
    }

    /**
     * Stores the state, then derives the operation label and pay visibility from it. State 1 gets
     * the cancel-order label and a visible pay action. State 20 gets the canceled show text, hides
     * pay and clears the label. Any other state hides pay, clears the label and leaves
     * OrderStateShowStr as it was. The state notification fires last, after the dependent properties have already
     * been updated. A null argument throws when the comparison unboxes it.
     */
    @Bindable
    public void setOrderState(Integer orderState) {
        OrderState = orderState;
        if (OrderState == 1) {
            this.setOrderStateOperation(StringUtil.getString(R.string.cancel_order));
            setVisiblePay(true);
        } else if (orderState == 20) {
            setOrderStateShowStr(StringUtil.getString(R.string.canceled));
            setVisiblePay(false);
            setOrderStateOperation("");
        } else {
            setVisiblePay(false);
            setOrderStateOperation("");
        }
        notifyPropertyChanged(BR.orderState);
    }

    @Bindable
    public String getOrderStateShowStr() {
        return OrderStateShowStr;
    }

    /**
     * setOrderState calls this only for state 20. For every other state the text stays whatever
     * was stored here last.
     */
    @Bindable
    public void setOrderStateShowStr(String orderStateShowStr) {
        OrderStateShowStr = orderStateShowStr;
        notifyPropertyChanged(BR.orderStateShowStr);
    }

    public String getCulture() {
        return Culture;
    }

    public void setCulture(String culture) {
        Culture = culture;
    }

    public Integer getOrderSKUState() {
        return OrderSKUState;
    }

    public void setOrderSKUState(Integer orderSKUState) {
        OrderSKUState = orderSKUState;
    }

    public Boolean getIsDisputed() {
        return Disputed;
    }

    public void setIsDisputed(Boolean disputed) {
        Disputed = disputed;
    }

    public Boolean getIsShowContinueBuy() {
        return ShowContinueBuy;
    }

    public void setIsShowContinueBuy(Boolean showContinueBuy) {
        ShowContinueBuy = showContinueBuy;
    }

    public Boolean getIsShowViewDetail() {
        return ShowViewDetail;
    }

    public void setIsShowViewDetail(Boolean showViewDetail) {
        ShowViewDetail = showViewDetail;
    }

    public Boolean getIsShowCancelOrder() {
        return ShowCancelOrder;
    }

    public void setIsShowCancelOrder(Boolean showCancelOrder) {
        ShowCancelOrder = showCancelOrder;
    }

    public Boolean getIsShowPayNow() {
        return ShowPayNow;
    }

    public void setIsShowPayNow(Boolean showPayNow) {
        ShowPayNow = showPayNow;
    }

    public Boolean getIsShowReceiptConfirmration() {
        return ShowReceiptConfirmration;
    }

    public void setIsShowReceiptConfirmration(Boolean showReceiptConfirmration) {
        ShowReceiptConfirmration = showReceiptConfirmration;
    }

    public Boolean getIsShowOperationTr() {
        return ShowOperationTr;
    }

    public void setIsShowOperationTr(Boolean showOperationTr) {
        ShowOperationTr = showOperationTr;
    }

    public Boolean getIsShowEditAddress() {
        return ShowEditAddress;
    }

    public void setIsShowEditAddress(Boolean showEditAddress) {
        ShowEditAddress = showEditAddress;
    }

    public Boolean getIsShowDispute() {
        return ShowDispute;
    }

    public void setIsShowDispute(Boolean showDispute) {
        ShowDispute = showDispute;
    }

    public Boolean getIsShowDutyDrawBack() {
        return ShowDutyDrawBack;
    }

    public void setIsShowDutyDrawBack(Boolean showDutyDrawBack) {
        ShowDutyDrawBack = showDutyDrawBack;
    }

    /**
     * Like the other flags here, it is false from the constructor until JSON or this setter
     * changes it. Because it is a Boolean object, a setter call can also store null.
     */
    public Boolean getIsFastPaypal() {
        return FastPaypal;
    }

    public void setIsFastPaypal(Boolean fastPaypal) {
        FastPaypal = fastPaypal;
    }

    public Boolean getIsPromotionPriceOverdue() {
        return PromotionPriceOverdue;
    }


    public void setIsPromotionPriceOverdue(Boolean promotionPriceOverdue) {
        PromotionPriceOverdue = promotionPriceOverdue;
    }

    /**
     * Picks the label that getDoContent returns. The constructor does not touch it, so it starts
     * false and gives the pay label.
     */
    public boolean isReview = false;

    /**
     * Chooses one of two resource strings through StringUtil: the evaluate text when isReview is
     * true, and the proceed-to-pay text otherwise.
     */
    public String getDoContent() {
        if (isReview)
            return StringUtil.getString(R.string.to_evaluate);
        else
            return StringUtil.getString(R.string.proceed_to_pay);

    }

    /**
     * A static data-binding adapter, so a layout attribute named setOverTime on a CountTextView
     * calls it with the view and the bound text.
     */
    @BindingAdapter("setOverTime")
    public static void setOverTime(final CountTextView countTextView, String time) {
        // A null or empty time does nothing. No listener is set and no countdown starts, so the
        // view keeps its earlier countdown and visibility.
        if (!TextUtils.isEmpty(time)) {
            // When the countdown reaches its end the listener hides the view with GONE, which also
            // removes its space from the layout.
            countTextView.setShoutDownListener(new CountTextView.OnShoutDownListener() {
                @Override
                public void onShoutDown() {
                    countTextView.setVisibility(View.GONE);
                }
            });
            Date endDate = TimeUtil.StrToDate(time);
            // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, which is seven days and still fits in int
            // arithmetic. Adding it to the long from getTime gives the end instant, so a time
            // parsed to instant T counts down to T plus seven days.
            countTextView.setShoutDownTime((endDate.getTime() + 7 * 24 * 60 * 60 * 1000));
        }
    }


}
