/*
 * Declares the fields of a cart calculation result: product, shipping, coupon, member and
 * duty-free amounts, coupon status codes, item count, weight and the cart item list. All fields
 * are private and the class declares no methods, so values can reach them only through reflection.
 * Every field starts at zero, false or an empty string, except ShopCartList, which starts null.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class ShopCartDoActiveResultModel
{
    private Double ProductTotalMoney = 0.00;
    private Double ProductDiscountMoney = 0.00;
    private Double ShippingPriceMoney = 0.00;
    private Double ShippingDiscountMoney = 0.00;
    private Double ShippingShortMoney = 0.00;
    private Double ShowShippingPrice = 0.00;
    private Double SpecialShippingPrice = 0.00;
    private Boolean ContainsSpecialShippingActive = Boolean.FALSE;
    private Double CouponReductionMoney = 0.00;
    private Double MemberReductionMoney = 0.00;
    private List<ShopCartInnerProductModel> ShopCartList = null;
    private Integer IsCoupon = 0;
    private Double CartTotalMoney = 0.00;
    private String CouponMessage ="";
    private Integer CouponType = 0;
    private Integer CouponID = 0;
    private Integer CouponState = 0;
    private Integer CouponMessageStatus = 0;
    private Double TotalDiscountMoney = 0.00;
    private Boolean IsRunShipActive = Boolean.FALSE;
    private String DutyFreeDescription = "";
    private Double DutyFreePrice = 0.00;
    private Double ItemCount = 0.00;
    private Double Weight = 0.00;

}
