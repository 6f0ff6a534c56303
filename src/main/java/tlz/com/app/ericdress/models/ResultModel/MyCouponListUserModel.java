/*
 * Holds a user's coupon list, an expiring-soon count, an invite count, a total, and a map of rules
 * from string keys to lists of strings. couponList and totalCount have package access plus
 * accessors, while the other fields are private.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.HashMap;
import java.util.List;

import tlz.com.app.ericdress.models.bean.PersonCenterCouponModel;

public class MyCouponListUserModel {
    List<PersonCenterCouponModel> couponList;
    private int expiredCount;//快过期优惠券数量
    private int inviteUserCount;//邀请用户因子
    private HashMap<String,List<String>> rate;//邀请规则
    /**
     * totalCount is a boxed Integer, so it stays null when never set, unlike expiredCount and
     * inviteUserCount, which default to 0.
     */
    Integer totalCount;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public List<PersonCenterCouponModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<PersonCenterCouponModel> couponList) {
        this.couponList = couponList;
    }

    public HashMap<String,List<String>> getRate() {
        return rate;
    }

    public void setRate(HashMap<String,List<String>> rate) {
        this.rate = rate;
    }

    public int getExpiredCount() {
        return expiredCount;
    }

    public void setExpiredCount(int expiredCount) {
        this.expiredCount = expiredCount;
    }

    public int getInviteUserCount() {
        return inviteUserCount;
    }

    public void setInviteUserCount(int inviteUserCount) {
        this.inviteUserCount = inviteUserCount;
    }
}
