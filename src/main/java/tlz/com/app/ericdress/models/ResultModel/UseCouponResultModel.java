/*
 * Carries coupon and cart amounts on top of the base result fields. Every amount, count and weight
 * is kept as a String exactly as set, and only CouponMessageStatus is numeric. Nothing here
 * computes or checks totals, so any relation between the parts and TotalDiscountMoney or
 * CartTotalMoney comes from whoever fills the object. The fields have no access modifier, so
 * classes in this package can read and write them without the accessors.
 */
package tlz.com.app.ericdress.models.ResultModel;

public class UseCouponResultModel extends BaseResultModel {

	/**
	 * This flag is a String, not a boolean, so its values are whatever the producer sends; it
	 * stays null until set.
	 */
	String IsExistCouponActie;

	public String getIsExistCouponActie() {
		return IsExistCouponActie;
	}

	public void setIsExistCouponActie(String isExistCouponActie) {
		IsExistCouponActie = isExistCouponActie;
	}

	/**
	 * Money amounts are Strings, so they keep whatever formatting was given and must be parsed
	 * before any arithmetic.
	 */
	String ProductTotalMoney; // 商品总金额

	public String getProductTotalMoney() {
		return ProductTotalMoney;
	}

	public void setProductTotalMoney(String productTotalMoney) {
		ProductTotalMoney = productTotalMoney;
	}

	String ProductDiscountMoney; // 商品优惠券优惠

	public String getProductDiscountMoney() {
		return ProductDiscountMoney;
	}

	public void setProductDiscountMoney(String productDiscountMoney) {
		ProductDiscountMoney = productDiscountMoney;
	}

	String ShippingPriceMoney;// 运费金额

	public String getShippingPriceMoney() {
		return ShippingPriceMoney;
	}

	public void setShippingPriceMoney(String shippingPriceMoney) {
		ShippingPriceMoney = shippingPriceMoney;
	}

	String ShippingDiscountMoney; // 运费减免

	public String getShippingDiscountMoney() {
		return ShippingDiscountMoney;
	}

	public void setShippingDiscountMoney(String shippingDiscountMoney) {
		ShippingDiscountMoney = shippingDiscountMoney;
	}

	String ShippingShortMoney; // 运费优惠券减免

	public String getShippingShortMoney() {
		return ShippingShortMoney;
	}

	public void setShippingShortMoney(String shippingShortMoney) {
		ShippingShortMoney = shippingShortMoney;
	}

	String ShowShippingPrice; // 运费显示

	public String getShowShippingPrice() {
		return ShowShippingPrice;
	}

	public void setShowShippingPrice(String showShippingPrice) {
		ShowShippingPrice = showShippingPrice;
	}

	String CouponReductionMoney; // 优惠券减免

	public String getCouponReductionMoney() {
		return CouponReductionMoney;
	}

	public void setCouponReductionMoney(String couponReductionMoney) {
		CouponReductionMoney = couponReductionMoney;
	}

	String MemberReductionMoney; // 会员减免

	public String getMemberReductionMoney() {
		return MemberReductionMoney;
	}

	public void setMemberReductionMoney(String memberReductionMoney) {
		MemberReductionMoney = memberReductionMoney;
	}

	String CartTotalMoney; // 购物车总字面总金额

	public String getCartTotalMoney() {
		return CartTotalMoney;
	}

	public void setCartTotalMoney(String cartTotalMoney) {
		CartTotalMoney = cartTotalMoney;
	}

	String CouponMessage; // 优惠券提示语

	public String getCouponMessage() {
		return CouponMessage;
	}

	public void setCouponMessage(String couponMessage) {
		CouponMessage = couponMessage;
	}

	/**
	 * This is the only primitive field, so it reads 0 rather than null when never set. A status of
	 * 0 therefore looks the same as a missing one.
	 */
	int CouponMessageStatus; // 优惠券提示语号

	public int getCouponMessageStatus() {
		return CouponMessageStatus;
	}

	public void setCouponMessageStatus(int couponMessageStatus) {
		CouponMessageStatus = couponMessageStatus;
	}

	/**
	 * This total is not derived from the reductions above; the setter stores the given string
	 * unchanged.
	 */
	String TotalDiscountMoney; // 总优惠金额

	public String getTotalDiscountMoney() {
		return TotalDiscountMoney;
	}

	public void setTotalDiscountMoney(String totalDiscountMoney) {
		TotalDiscountMoney = totalDiscountMoney;
	}

	String DutyFreeDescription; // 显示免税金额描述

	public String getDutyFreeDescription() {
		return DutyFreeDescription;
	}

	public void setDutyFreeDescription(String dutyFreeDescription) {
		DutyFreeDescription = dutyFreeDescription;
	}

	String DutyFreePrice; // 免税金额

	public String getDutyFreePrice() {
		return DutyFreePrice;
	}

	public void setDutyFreePrice(String dutyFreePrice) {
		DutyFreePrice = dutyFreePrice;
	}

	/**
	 * The count is also a String, so an empty or non-numeric value is accepted here and fails only
	 * where a caller parses it.
	 */
	String ItemCount; // 购物车商品数量

	public String getItemCount() {
		return ItemCount;
	}

	public void setItemCount(String itemCount) {
		ItemCount = itemCount;
	}

	/**
	 * The weight is kept as text with no unit or format check, like the other cart figures.
	 */
	String Weight; // 购物车重量

	public String getWeight() {
		return Weight;
	}

	public void setWeight(String weight) {
		Weight = weight;
	}

}
