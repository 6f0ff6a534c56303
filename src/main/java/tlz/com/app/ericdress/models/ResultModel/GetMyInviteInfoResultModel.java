/*
 * Holds the result of an invite-info request. It carries a count of invited users and a list of
 * coupon entries, each a plain bean of ids, text, whole-number amounts and a usage window, on top
 * of whatever BaseResultModel carries. Every member here is a field with a getter and setter and
 * no logic, so no method depends on another or on the order of calls.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class GetMyInviteInfoResultModel extends BaseResultModel{

    /**
     * Primitive int, so it reads 0 until setInviteUserCount is called.
     */
    private int InviteUserCount;
    /**
     * Starts null until setInviteCouponList is called; the getter hands back the same list
     * reference that was stored, so changes made through it show up here too.
     */
    private List<InviteCouponListBean> InviteCouponList;

    public int getInviteUserCount() {
        return InviteUserCount;
    }

    public void setInviteUserCount(int InviteUserCount) {
        this.InviteUserCount = InviteUserCount;
    }

    public List<InviteCouponListBean> getInviteCouponList() {
        return InviteCouponList;
    }

    public void setInviteCouponList(List<InviteCouponListBean> InviteCouponList) {
        this.InviteCouponList = InviteCouponList;
    }

    /**
     * Static nested bean, so it can be created without an outer GetMyInviteInfoResultModel
     * instance; it has only private fields with matching accessors.
     */
    public static class InviteCouponListBean {

        private int ID;
        private int CouponID;
        private String CodeName;
        private String Instruction;
        /**
         * Value, DiscountType and MinShopCartMoney are ints, so they can't hold fractions, and
         * each reads 0 when unset.
         */
        private int Value;
        private int DiscountType;
        private int MinShopCartMoney;
        /**
         * The usage window is kept as raw strings; nothing here parses them or checks that the
         * begin time comes before the end time.
         */
        private String UseBeginTime;
        private String UseEndTime;
        private int OrderID;
        private int UserID;
        private int CultureID;
        private int Status;

        public int getMinShopCartMoney() {
            return MinShopCartMoney;
        }

        public void setMinShopCartMoney(int MinShopCartMoney) {
            this.MinShopCartMoney = MinShopCartMoney;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getCouponID() {
            return CouponID;
        }

        public void setCouponID(int CouponID) {
            this.CouponID = CouponID;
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

        public int getValue() {
            return Value;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }

        public int getDiscountType() {
            return DiscountType;
        }

        public void setDiscountType(int DiscountType) {
            this.DiscountType = DiscountType;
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

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getCultureID() {
            return CultureID;
        }

        public void setCultureID(int CultureID) {
            this.CultureID = CultureID;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }

}
