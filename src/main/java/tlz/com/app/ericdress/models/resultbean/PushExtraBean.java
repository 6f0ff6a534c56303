/*
 * Flat holder for the extra values of a push message. It holds coupon data in a system group and a
 * manual group of parallel fields, an order reminder type, a landing page target, two flags and a
 * currency map. No method checks or links the fields; each accessor reads or writes a single
 * field, so consistency between CouponType and the two coupon groups is not enforced here.
 */
package tlz.com.app.ericdress.models.resultbean;

import java.util.HashMap;
import java.util.List;

public class  PushExtraBean {
    private int CouponType; //优惠券类型
    /**
     * Nothing here rejects values outside the three listed, and an unset field reads 0.
     */
    private int OrderPushType; //1订单超多少天提醒(单品),2订单超多少天提醒(组合),3提交未付款提醒

    private boolean IsBindUser; //是否绑定用户
    private String BindUser; //绑定邮箱或者手机号
    private String IssueTime; //发放日期

    /**
     * The system group and the manual group below have the same five kinds of field: descriptions
     * and names as String, IDs, discount types and values as int.
     */
    private String SystemCouponDesc; //系统优惠券标识集合
    private int SystemCouponID; //优惠券ID
    private String SystemCouponName; //系统优惠券名称
    private int SystemCouponDiscountType; //系统优惠劵折扣类型
    private int SystemCouponValue; //系统优惠劵值

    private String ManualCouponDesc; //手工发放标识集合
    private int ManualCouponID; //优惠券ID
    private String ManualCouponName; //手工优惠券名称
    private int ManualCouponDiscountType; //手工优惠劵折扣类型
    private int ManualCouponValue; //手工优惠劵值

    private String LandUrl; //落地页地址
    /**
     * An unset ContentID reads 0, the same as an explicit 0.
     */
    private int ContentID; //落地页内容ID
    /**
     * IsUse and IsHaveCouponInfo default to false when never set.
     */
    private boolean IsUse;
    private boolean IsHaveCouponInfo;
    //汇率相关信息
    private HashMap<String,List<String>> BaseCurrency;

    public int getCouponType() {
        return CouponType;
    }

    public void setCouponType(int couponType) {
        CouponType = couponType;
    }

    public int getOrderPushType() {
        return OrderPushType;
    }

    public void setOrderPushType(int orderPushType) {
        OrderPushType = orderPushType;
    }

    /**
     * Boolean accessors drop the Is prefix, giving isBindUser and setBindUser(boolean) for
     * IsBindUser.
     */
    public boolean isBindUser() {
        return IsBindUser;
    }

    public void setBindUser(boolean bindUser) {
        IsBindUser = bindUser;
    }

    public String getBindUser() {
        return BindUser;
    }

    /**
     * Overloads setBindUser: a String argument sets BindUser and a boolean sets IsBindUser. The
     * choice is made at compile time by argument type, so setBindUser(true) and setBindUser("x")
     * touch different fields.
     */
    public void setBindUser(String bindUser) {
        BindUser = bindUser;
    }

    public String getIssueTime() {
        return IssueTime;
    }

    public void setIssueTime(String issueTime) {
        IssueTime = issueTime;
    }

    public String getSystemCouponDesc() {
        return SystemCouponDesc;
    }

    public void setSystemCouponDesc(String systemCouponDesc) {
        SystemCouponDesc = systemCouponDesc;
    }

    public int getSystemCouponID() {
        return SystemCouponID;
    }

    public void setSystemCouponID(int systemCouponID) {
        SystemCouponID = systemCouponID;
    }

    public String getManualCouponDesc() {
        return ManualCouponDesc;
    }

    public void setManualCouponDesc(String manualCouponDesc) {
        ManualCouponDesc = manualCouponDesc;
    }

    public int getManualCouponID() {
        return ManualCouponID;
    }

    public void setManualCouponID(int manualCouponID) {
        ManualCouponID = manualCouponID;
    }

    public String getManualCouponName() {
        return ManualCouponName;
    }

    public void setManualCouponName(String manualCouponName) {
        ManualCouponName = manualCouponName;
    }

    public String getLandUrl() {
        return LandUrl;
    }

    public void setLandUrl(String landUrl) {
        LandUrl = landUrl;
    }

    public int getContentID() {
        return ContentID;
    }

    public void setContentID(int contentID) {
        ContentID = contentID;
    }

    public boolean isUse() {
        return IsUse;
    }

    public void setUse(boolean use) {
        IsUse = use;
    }

    public boolean isHaveCouponInfo() {
        return IsHaveCouponInfo;
    }

    public void setHaveCouponInfo(boolean haveCouponInfo) {
        IsHaveCouponInfo = haveCouponInfo;
    }

    public String getSystemCouponName() {
        return SystemCouponName;
    }

    public void setSystemCouponName(String systemCouponName) {
        SystemCouponName = systemCouponName;
    }

    public int getSystemCouponDiscountType() {
        return SystemCouponDiscountType;
    }

    public void setSystemCouponDiscountType(int systemCouponDiscountType) {
        SystemCouponDiscountType = systemCouponDiscountType;
    }

    public int getSystemCouponValue() {
        return SystemCouponValue;
    }

    public void setSystemCouponValue(int systemCouponValue) {
        SystemCouponValue = systemCouponValue;
    }

    public int getManualCouponDiscountType() {
        return ManualCouponDiscountType;
    }

    public void setManualCouponDiscountType(int manualCouponDiscountType) {
        ManualCouponDiscountType = manualCouponDiscountType;
    }

    public int getManualCouponValue() {
        return ManualCouponValue;
    }

    public void setManualCouponValue(int manualCouponValue) {
        ManualCouponValue = manualCouponValue;
    }

    public HashMap<String, List<String>> getBaseCurrency() {
        return BaseCurrency;
    }

    public void setBaseCurrency(HashMap<String, List<String>> baseCurrency) {
        BaseCurrency = baseCurrency;
    }
}
