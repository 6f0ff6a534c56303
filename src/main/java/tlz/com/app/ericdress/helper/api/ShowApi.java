/*
 * Declares the Retrofit contract the app uses to reach its shop web API, an OAuth token host and a
 * product-label service, with one method per HTTP call. A caller gets an implementation from
 * Retrofit.create, calls a method to get a Call, then runs it with execute() or enqueue(). The
 * interface holds no state of its own. Each Call can run only once, so a retry needs clone().
 * Request bodies are OkHttp RequestBody objects that the caller builds, so their content type
 * comes from how the caller made them. Every method yields Call<String>, so the Retrofit instance
 * needs a converter that can turn a response body into a String.
 */
package tlz.com.app.ericdress.helper.api;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Most paths here carry a scheme and host, and Retrofit then ignores the base URL the instance was
 * built with. Only scheme-less paths depend on that base URL. Retrofit checks these annotations
 * the first time each method is called, unless eager validation is on, so a malformed annotation
 * fails at that call rather than at compile time.
 */
public interface ShowApi {
    @Headers({"User-Agent:Mozilla/5.0"})
    @GET("https://label.tracker.example/api/Label/ProductList?siteId=11&sourceType=3&tag=label-home&size=20")
    Call<String> getProductIDs();

    /**
     * Same fixed query string as getProductIDs, but no User-Agent is set here, so the request
     * carries whatever agent the client or its interceptors supply. The size and other parameters
     * are part of the URL literal, so callers cannot change them per request.
     */
    @GET("https://label.tracker.example/api/Label/ProductList?siteId=11&sourceType=3&tag=label-home&size=20")
    Call<String> getCall();

    /**
     * 获取用户数据
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/UserCenter/GetUserCenter")
    Call<String> postGetUserCenter(@Body RequestBody request);

    //  获取登录用户信息
    @POST("https://webapi.shop.example/api/UserCenter/GetUserInfo")
    Call<String> postGetUserInfo(@Body RequestBody request);

    //  获取 App 起始信息
    @POST("https://webapi.shop.example/api/Publicize/GetStartPublicize")
    Call<String> postGetStartPublicize(@Body RequestBody request);

    //    获取头部广告图片信息
    @POST("https://webapi.shop.example/api/Publicize/GetNavPublicize")
    Call<String> getNavPubligcize(@Body RequestBody request);

    //    获取 NewIn 广告信息
    @POST("https://webapi.shop.example/api/Publicize/GetNewInPublicize")
    Call<String> getNewInPublicize(@Body RequestBody request);


    //    检查Email 是否存在
    @POST("https://webapi.shop.example/api/usercenter/CheckEmailAddress")
    Call<String> getCheckEmailAddress(@Body RequestBody request);


    //    获取推荐产品
    @POST("https://webapi.shop.example/api/product/GetRecommendProductList")
    Call<String> GetRecommendProductList(@Body RequestBody request);

    //    获取货币列表
    @GET("https://webapi.shop.example/api/Country/GetCurrencyList")
    Call<String> getCurrencyList();

    //    获取语言列表
    @GET("https://webapi.shop.example/api/Country/GetCultureList")
    Call<String> getLanguageList();

    //    获取优惠券总金额
    @GET("https://webapi.shop.example/api/Login/GetCouponTotalMoney")
    Call<String> getCouponTotalMoney();

    /**
     * 删除已保存的卡
     *
     * @param request
     * @return
     */
    @POST("/api/UserCenter/DeleteWorldPayCard/")
    Call<String> deleteCard(@Body RequestBody request);

    /**
     * Reads the saved-card list from the user-center path. postGetCardList reads from the
     * shop-cart path instead, so the two can return different data. The trailing slash is sent
     * exactly as written.
     */
    @POST("https://webapi.shop.example/api/UserCenter/GetWorldPayCardInfoList/")
    Call<String> GetCenterCardList(@Body RequestBody request);

    /**
     * Asks the server to create a coupon for the user described in the caller's body. The response
     * text is returned unparsed through the String converter.
     */
    @POST("https://webapi.shop.example/api/UserCenter/CreateUserCoupon")
    Call<String> CreateUserCoupon(@Body RequestBody request);

    /**
     * Returns the caller's own invite information. postGetInvitedUser and postInputInviteCode use
     * separate paths for the list of invited users and for applying a code.
     */
    @POST("https://webapi.shop.example/api/UserCenter/GetMyInviteInfo")
    Call<String> GetMyInviteInfo(@Body RequestBody request);

    /**
     * This method and getShopCartCount differ in name only by the case of the first letter, which
     * Java treats as distinct. They post to different paths (GetShopCartCount and
     * GetShopCartBuyCount), so a caller must choose the one whose count it needs.
     */
    @POST("https://webapi.shop.example/api/shopcart/GetShopCartCount")
    Call<String> GetShopCartCount(@Body RequestBody request);

    /**
     * Posts to GetShopCartBuyCount, not GetShopCartCount. The name mirrors GetShopCartCount above,
     * so a change to one does not affect the other.
     */
    @POST("https://webapi.shop.example/api/ShopCart/GetShopCartBuyCount")
    Call<String> getShopCartCount(@Body RequestBody request);


    /**
     * Although named post, this is a GET with no body parameter, so it sends no request body. The
     * trailing slash stays in the URL.
     */
    @GET("https://webapi.shop.example/api/country/GetAll/")
    Call<String> postGetAll();


    /**
     * 发送邮箱验证
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/usercenter/SendGDPRCheckEmail")
    Call<String> getSendGDPRCheckEmail(@Body RequestBody request);

    /**
     * 检查当前邮箱是否可以更换邮箱
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/usercenter/GetEmailCancelState")
    Call<String> httpEmailCancelState(@Body RequestBody request);


    /**
     * 检查Email 第二次
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/usercenter/PostGDPRSecondTime")
    Call<String> postGDPRSecondTime(@Body RequestBody request);

    /**
     * 绑定 Email
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/Login/BindUserEmail")
    Call<String> postBindEmial(@Body RequestBody request);


    /**
     * 数据发送
     *
     * @return
     */
    @POST("https://webapi.shop.example/api/usercenter/PostGDPRContent")
    Call<String> httpApplyData(@Body RequestBody request);


    /**
     * 订阅Email
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/UserCenter/BindUserSubEmail")
    Call<String> getBindUserSubEmail(@Body RequestBody request);


    @POST("api/LogisticsExpress/GetTrackInfo")
    Call<String> getWMSTrackInfo(@Body RequestBody request);

    /**
     * 取消删除绑定Email
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/usercenter/CheckUserCancelState")
    Call<String> postCheckUserCancelState(@Body RequestBody request);


    /**
     * 修改用户的信息
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/UserCenter/SettingUserInfo")
    Call<String> postUpateUserInfo(@Body RequestBody request);


    /**
     * Fetches orders that still have no review. postUserEnterReviewList fetches reviews already
     * written, so the two can be shown together as pending and done.
     */
    @POST("https://webapi.shop.example/api/UserCenter/GetUnReviewOrderList")
    Call<String> postGetAwaitingReview(@Body RequestBody request);

    //    用户中心评价列表
    @POST("https://webapi.shop.example/api/UserCenter/GetReviewList")
    Call<String> postUserEnterReviewList(@Body RequestBody request);

    /**
     * 获取订单列表数据
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/UserCenter/GetOrderList")
    Call<String> postOrderList(@Body RequestBody request);


    /**
     * Gets one order's detail. Which order it is comes only from the caller's body, since the URL
     * carries no identifier.
     */
    @POST("https://webapi.shop.example/api/UserCenter/GetOrderDetail")
    Call<String> postUserCenterGetOrderDetail(@Body RequestBody request);

    /**
     * Gets the message list. postGetMessageDetail and postSendMessage handle one message and a
     * reply, and all three take their identifiers from the body.
     */
    @POST("https://webapi.shop.example/api/UserCenter/GetMessageList")
    Call<String> postGetMessageList(@Body RequestBody request);

    //   添加关注商品或者取消关注
    @POST("https://webapi.shop.example/api/product/PostSpuShareOrGood")
    Call<String> postSpuShareOrGood(@Body RequestBody request);

    //    关注列表
    @POST("https://webapi.shop.example/api/usercenter/GetMyFavoriteList")
    Call<String> postGetMyFavoriteList(@Body RequestBody request);



    /**
     * Gets a single message. Like the list call, the message is chosen by fields in the request
     * body, not by the path.
     */
    @POST("https://webapi.shop.example/api/UserCenter/GetMessageDetail")
    Call<String> postGetMessageDetail(@Body RequestBody request);

    /**
     * Sends a message through the user-center API and returns the server's answer as text.
     */
    @POST("https://webapi.shop.example/api/UserCenter/SendMessage")
    Call<String> postSendMessage(@Body RequestBody request);

    /**
     * Lists the users the caller has invited. This differs from GetMyInviteInfo, which returns the
     * caller's own invite data.
     */
    @POST("https://webapi.shop.example/api/UserCenter/GetInviteUser")
    Call<String> postGetInvitedUser(@Body RequestBody request);

    //    使用邀请码
    @POST("https://webapi.shop.example/api/UserCenter/UseInviteCode")
    Call<String> postInputInviteCode(@Body RequestBody request);

    /**
     * The path is all lower case, unlike the mixed-case user-center paths nearby. Retrofit sends
     * it exactly as written.
     */
    @POST("https://webapi.shop.example/api/usercenter/getcouponlist")
    Call<String> postMyCouponList(@Body RequestBody request);

    /**
     * Reads favorites from UserCenter/GetUserFavoriteList. postGetMyFavoriteList uses
     * usercenter/GetMyFavoriteList, which is a separate endpoint.
     */
    @POST("https://webapi.shop.example/api/UserCenter/GetUserFavoriteList")
    Call<String> postGetUserFavoriteList(@Body RequestBody request);

    /**
     * Cancels an order named in the request body. Because a Call runs once, a retry after a
     * failure must clone it, and the server sees a second cancel request.
     */
    @POST("https://webapi.shop.example/api/UserCenter/CancelOrder")
    Call<String> postCancelOrder(@Body RequestBody request);


    /**
     * Sends the password change in the request body. What the body holds is decided by whoever
     * builds the RequestBody.
     */
    @POST("https://webapi.shop.example/api/UserCenter/ChangePassword")
    Call<String> postChangePassword(@Body RequestBody request);


    //    获取产品列表信息
    @POST("https://webapi.shop.example/api/ProductListData/GetProductList")
    Call<String> postGetProductlist(@Body RequestBody request);

    //    获取平台促销价格列表
    @POST("https://webapi.shop.example/api/price/GetPlatformPromotionPriceList")
    Call<String> pstGetPromotionPriceList(@Body RequestBody request);

    //    Bestseller 首页请求接口
    @POST("https://webapi.shop.example/api/BestSeller/GetListProduct")
    Call<String> postBestseller(@Body RequestBody request);

    /**
     * Posts to Publicize/GetListPublicize with a trailing slash. The NewIn banner data comes from
     * getNewInPublicize, which is a separate path.
     */
    @POST("https://webapi.shop.example/api/Publicize/GetListPublicize/")
    Call<String> postNewInPublicze(@Body RequestBody request);


    /**
     * Loads the home index data. postGetIndexNew targets GetIndexPublicize and httpGetHomeProduct
     * targets the index product list, so home content comes from several calls.
     */
    @POST("https://webapi.shop.example/api/Index/GetIndex")
    Call<String> postGetIndex(@Body RequestBody request);

    /**
     * Index/GetProductList is separate from ProductListData/GetProductList used by
     * postGetProductlist, even though the final path segment matches.
     */
    @POST("https://webapi.shop.example/api/Index/GetProductList")
    Call<String> httpGetHomeProduct(@Body RequestBody request);


    /**
     * app home page
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/Index/GetIndexPublicize")
    Call<String> postGetIndexNew(@Body RequestBody request);

    //    Flashsale 首页请求接口
    @POST("https://webapi.shop.example/api/flashsale/GetListProduct")
    Call<String> postGetListProduct(@Body RequestBody request);


    //    搜索产品列表
    @POST("https://webapi.shop.example/api/search/GetListProduct/")
    Call<String> postGetSearchListProduct(@Body RequestBody request);

    //    list 产品列表
    @POST("https://webapi.shop.example/api/list/getlistproduct/")
    Call<String> postListGetListProduct(@Body RequestBody request);

    //    newin
    @POST("https://webapi.shop.example/api/newin/GetListProduct/")
    Call<String> postapiGetListProduct(@Body RequestBody request);

    //    获取订单信息
    @POST("https://webapi.shop.example/api/shopcart/GetOrderInfo")
    Call<String> postgetOrderInfo(@Body RequestBody request);

    /**
     * The only form-encoded call here. Each map entry becomes one name=value field in an
     * application/x-www-form-urlencoded body sent to the OAuth host. Retrofit throws
     * IllegalArgumentException if the map is null or holds a null key or value, and an empty map
     * yields an empty form body.
     */
    @FormUrlEncoded
    @POST("https://oauth.shop.example/OAuth/Token")
    Call<String> getAccessToken(@FieldMap Map<String, String> param);

    //    第三方登录
    @POST("https://webapi.shop.example/api/login/thirdpartylogin")
    Call<String> postGetThirDpartyLogin(@Body RequestBody request);

    //   登录
    @POST("https://webapi.shop.example/api/login/login")
    Call<String> postGetLoginUser(@Body RequestBody request);

    //   注册帐户
    @POST("https://webapi.shop.example/api/login/register")
    Call<String> postGetRegisterUser(@Body RequestBody request);

    //   忘记密码
    @POST("https://webapi.shop.example/api/login/forgetpassword/")
    Call<String> postGetForgetPassrord(@Body RequestBody request);

    /**
     * Subscribes to a flash sale. getSubscript reads subscription state from
     * FlashSale/GetSubscriptionInfo.
     */
    @POST("https://webapi.shop.example/api/flashsale/Subscription")
    Call<String> flashSaleSubscript(@Body RequestBody request);

    //    获取购物中车详情
    @POST("https://webapi.shop.example/api/shopcart/LoadShopCartWindow")
    Call<String> postShopcartLoadShopCartWindow(@Body RequestBody request);

    //    删除购物车商品
    @POST("https://webapi.shop.example/api/shopcart/DeleteShopCart")
    Call<String> postDeleteShopCart(@Body RequestBody request);

    //    添加商品到购物车里面
    @POST("https://webapi.shop.example/api/shopcart/AddToShopCart")
    Call<String> postShopcartAddtoshopcart(@Body RequestBody request);

    //    添加商品到购物车
    @POST("https://webapi.shop.example/api/shopcart/AddToShopCart")
    Call<String> postAddToShopCart(@Body RequestBody request);

    //    变更商品数量
    @POST("https://webapi.shop.example/api/shopcart/ChangeAmount")
    Call<String> postChangeAmountShopCart(@Body RequestBody request);

    //    appPay
    @POST("https://webapi.shop.example/api/ShopCart/Adyen/")
    Call<String> postAdyen(@Body RequestBody request);

    /**
     * Posts to GetCardMUrl. The other reload calls use ReLoadPaymentWindow and paypal, so each
     * payment reload path has its own method.
     */
    @POST("https://webapi.shop.example/api/ShopCart/GetCardMUrl")
    Call<String> postReLoadPaymentCreditCard(@Body RequestBody request);

    //    获取购物车中已保存的卡
    @POST("https://webapi.shop.example/api/ShopCart/GetWorldPayCardInfoList/")
    Call<String> postGetCardList(@Body RequestBody request);

    /**
     * p 接口 APP 获取 String cache 信息
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/ShopCart/AdyenCacheKeys")
    Call<String> postAdyenCacheKeys(@Body RequestBody request);

    //    app worldPay
    @POST("https://webapi.shop.example/api/shopcart/WorldPay/")
    Call<String> postWorldPpay(@Body RequestBody request);

    //  APP WorldPay 测试
    @POST("https://webapi.shop.example/api/ShopCart/WorldPayTest/")
    Call<String> postWorldPay(@Body RequestBody request);

    //    appPay
    @POST("https://webapi.shop.example/api/shopcart/LoadPaymentWindow/")
    Call<String> postGetLoadPaymentWindow(@Body RequestBody request);

    //    reloadPayment
    @POST("https://webapi.shop.example/api/shopcart/ReLoadPaymentWindow")
    Call<String> postReLoadPaymentWindow(@Body RequestBody request);

    //    reloadPay
    @POST("https://webapi.shop.example/api/shopcart/paypal")
    Call<String> postReLoadPayment(@Body RequestBody request);

    //  appcreateOrder
    @POST("https://webapi.shop.example/api/shopcart/CreateOrder/")
    Call<String> postCreateOrder(@Body RequestBody request);

    //    添加地址之前检查地址是否存在
    @POST("https://webapi.shop.example/api/shopcart/IsExistAddress")
    Call<String> postIsExistAddress(@Body RequestBody request);

    //    获取地址列表
    @POST("https://webapi.shop.example/api/UserCenter/GetAddressList")
    Call<String> postBillingAddress(@Body RequestBody request);

    //    获取Account 中 billingAddress
    @POST("https://webapi.shop.example/api/shopcart/GetBillingAddress/")
    Call<String> postGetBillingAddress(@Body RequestBody request);

    /**
     * Edits an address through the shop-cart path. Deletion uses UserCenter/DeleteAddress, so
     * address changes span both API areas.
     */
    @POST("https://webapi.shop.example/api/shopcart/EditAddress/")
    Call<String> postEditAddress(@Body RequestBody request);

    //    addaddress
    @POST("https://webapi.shop.example/api/shopcart/AddAddress/")
    Call<String> postGetShopcartAddAddress(@Body RequestBody request);

    //    删除地址信息
    @POST("https://webapi.shop.example/api/UserCenter/DeleteAddress")
    Call<String> postDeleteAddress(@Body RequestBody request);

    /**
     * Loads addresses for the cart flow. postBillingAddress reads UserCenter/GetAddressList, a
     * separate endpoint.
     */
    @POST("https://webapi.shop.example/api/shopcart/LoadAddressList/")
    Call<String> postGetLoadAddressList(@Body RequestBody request);

    //    加载优惠券列表
    @POST("https://webapi.shop.example/api/shopcart/LoadCouponList/")
    Call<String> postLoadCouponList(@Body RequestBody request);

    //    使用优惠券
    @POST("https://webapi.shop.example/api/shopcart/UseCoupon/")
    Call<String> postGetUseCopon(@Body RequestBody request);


    //    获取省份信息
    @POST("https://webapi.shop.example/api/country/GetProvinceList/")
    Call<String> postGetProvinceList(@Body RequestBody request);

    //    om上传文件
    @Multipart
    @POST("https://webapi.shop.example/api/Upload/SaveUserUpLoadFiles")
    Call<String> postSaveUserUpLoadFiles(@Part List<MultipartBody.Part> parts);

    //om 上传 file
    @Multipart
    @POST("https://webapi.shop.example/api/Upload/SaveUserCenterUpLoadFiles")
    Call<String> postSaveUserCenterUpLoadFiles(@Part("user") RequestBody request, @Part MultipartBody.Part part);


    /**
     * Posts to the same URL as postSaveUserCenterUpLoadFiles, but builds the multipart body from a
     * map. Each key becomes a part name and each RequestBody becomes that part's content. Retrofit
     * rejects a null map, key or value with IllegalArgumentException.
     */
    @Multipart
    @POST("https://webapi.shop.example/api/Upload/SaveUserCenterUpLoadFiles")
    Call<String> postSaveReviewsUpLoadFiles(@PartMap Map<String, RequestBody> params);

    //   商品详情页面  接口
    @POST("https://webapi.shop.example/api/product/GetProductByPID/")
    Call<String> postGetProductBypid(@Body RequestBody request);

    /**
     * Although named get, this is a POST whose gallery identity travels in the request body.
     */
    @POST("https://webapi.shop.example/api/gallery/GetGalleryInfo")
    Call<String> getGalleryDetailInfo(@Body RequestBody request);

    //  商品详情页面   获取价格
    @POST("https://webapi.shop.example/api/price/GetSkuPromotionPrice")
    Call<String> postGetProductPrice(@Body RequestBody request);

    /**
     * 获取商城 buy 优惠券列表
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/List/GetCouponProductList")
    Call<String> loadCouponProductList(@Body RequestBody request);

    //    未登录关注商品信息
    @POST("https://webapi.shop.example/api/shopcart/EditFavorite")
    Call<String> postAddFavorite(@Body RequestBody request);

    //    弹窗 浏览最近历史
    @POST("https://webapi.shop.example/api/Product/RecordRecentBrowseAndCustomerRating")
    Call<String> postAddRecentHistory(@Body RequestBody request);

    /**
     * 商品详情页面获取 review Count
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/ProductReview/GetProductReviewCount")
    Call<String> getProdectReviewCount(@Body RequestBody request);

    /**
     * 添加评价
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/ProductReview/AddProductReview")
    Call<String> addReview(@Body RequestBody request);

    /**
     * 添加评价
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/ProductReview/AddProductReview")
    Call<String> poaAddProductReview(@Body RequestBody request);

    /**
     * 商品详情刷新获取 review 数据
     *
     * @param request
     * @return
     */
    @POST("https://webapi.shop.example/api/ProductReview/GetProductReviewList")
    Call<String> postProductReviewGetProductReviewList(@Body RequestBody request);

    /**
     * Posts to ProductReview/InitProductReview. Review counts, review lists and new reviews use
     * the other ProductReview paths, and addReview and poaAddProductReview share one URL.
     */
    @POST("https://webapi.shop.example/api/ProductReview/InitProductReview")
    Call<String> getProductReviewComfort(@Body RequestBody request);

    //   Leimu列表数据
    @POST("https://webapi.shop.example/api/leimu/getall/")
    Call<String> postLeiMu(@Body RequestBody request);

    //   获取调查图表
    @POST("https://webapi.shop.example/api/Product/GetSurveyChart")
    Call<String> getSurveyChart(@Body RequestBody request);

    //   获取包裹延迟信息
    @POST("https://webapi.shop.example/api/usercenter/GetPackageDelayInfo")
    Call<String> postPackageDelay(@Body RequestBody request);


    //   后台历史记录接口
    @POST("https://webapi.shop.example/api/Product/SpuUserRecentHistory")
    Call<String> postListPublicize(@Body RequestBody request);


    //   App 添加测试商品目录
    @POST("https://webapi.shop.example/api/Product/AddTestProductSubscription")
    Call<String> subscriptTextProduct(@Body RequestBody request);

    //   活动商品列表
    @POST("https://webapi.shop.example/api/List/GetActiveProductList")
    Call<String> loadActiveProductList(@Body RequestBody request);

    //   点击测试商品是否关注
    @POST("https://webapi.shop.example/api/Product/IsSubscription")
    Call<String> isTextProductSubscript(@Body RequestBody request);

    //    getsubscript
    @POST("https://webapi.shop.example/api/FlashSale/GetSubscriptionInfo")
    Call<String> getSubscript(@Body RequestBody request);

    //    get VideoList Publicize
    @POST("https://webapi.shop.example/api/Publicize/GetVideoListPublicize")
    Call<String> getVideoListPublicize(@Body RequestBody request);

    //    获取汇率
    @POST("https://webapi.shop.example/api/Price/GetRate")
    Call<String> getRate(@Body RequestBody request);


    //    Topic 优惠券数据
    @POST("https://webapi.shop.example/api/Topic/GetTopicCouponData")
    Call<String> getTopicCouponData(@Body RequestBody request);

    //    Topic 获取所有的Topic信息
    @POST("https://webapi.shop.example/api/Topic/GetActiveTempletData")
    Call<String> getTopic(@Body RequestBody request);

    //   flashSale
    @POST("https://webapi.shop.example/api/Publicize/GetPreFlashSalePublicize")
    Call<String> postPreFlashSalePublicize(@Body RequestBody request);

    //  app test
    @POST("https://192.168.4.57:4500/api/Upload/SaveUserUpLoadFiles")
    Call<String> postGetFlashSaleUpLoadFiles(@Body RequestBody request);

    //   flashSale
    @POST("https://webapi.shop.example/api/Publicize/GetFlashSalePublicize")
    Call<String> postGetFlashSalePublicize(@Body RequestBody request);

    //   flashsaleCombine
    @POST("https://webapi.shop.example/api/Publicize/GetFlashSaleCombinePublicize")
    Call<String> postFlashSaleCombinePublicize(@Body RequestBody request);

    //        get presale rule
    @POST("https://webapi.shop.example/api/presale/GetPresaleRule")
    Call<String> postPreSaleRule(@Body RequestBody request);

    //   get  preisclicklike
    @POST("https://webapi.shop.example/api/presale/GetUserProductPraise")
    Call<String> postPreIsClickLike(@Body RequestBody request);

    //   like
    @POST("https://webapi.shop.example/api/presale/AddProductPraise")
    Call<String> postPreLike(@Body RequestBody request);

    //   presale 商品列表
    @POST("https://webapi.shop.example/api/presale/GetPresaleProductList")
    Call<String> postPreSale(@Body RequestBody request);

    //添加收藏
    @POST("https://webapi.shop.example/api/Product/AddFavorite")
    Call<String> postAddMyFavorite(@Body RequestBody request);

    //删除收藏
    @POST("https://webapi.shop.example/api/Product/DeleteFavorite")
    Call<String> postDeleteMyFavorite(@Body RequestBody request);

    //    get MyLike Publicize
    @POST("https://webapi.shop.example/api/Publicize/GetMyLikePublicize")
    Call<String> postGetMyLikePublicize(@Body RequestBody request);

    //    post GalleryMain Like
    @POST("https://webapi.shop.example/api/Gallery/GetGoodListState")
    Call<String> postGalleryLike(@Body RequestBody request);

    //    post GalleryMain AddLike
    @POST("https://webapi.shop.example/api/gallery/PostGoodCount")
    Call<String> postGalleryGoodCount(@Body RequestBody request);

    //    get GalleryMain List
    @POST("https://webapi.shop.example/api/Gallery/GetGalleryList")
    Call<String> postGalleryMain(@Body RequestBody request);

    //    get Gallery List
    @POST("https://webapi.shop.example/api/Gallery/GetTopicArticleList")
    Call<String> getArticleTopicList(@Body RequestBody request);

    //    get VideoDetail
    @POST("https://webapi.shop.example/api/product/GetVideoDetail")
    Call<String> getVideoDetail(@Body RequestBody request);

    //    get LeiMuVideoList
    @POST("https://webapi.shop.example/api/list/GetProductVideoList")
    Call<String> getLeiMuVideoList(@Body RequestBody request);

    //    get ProductPreparingDelayTip
    @POST("https://webapi.shop.example/api/UserCenter/CheckHolidayTip")
    Call<String> getProductPreparingDelayTip(@Body RequestBody request);

    //    get HelpCenterData
    @POST("https://webapi.shop.example/api/HelpCenter/GetHelpCenterData")
    Call<String> postGetHelpCenterData(@Body RequestBody request);


    //      获取首单 App 优惠券信息
    @POST("https://webapi.shop.example/api/device/GetFirstOrderAppCouponInfo")
    Call<String> httpSearchCoupon(@Body RequestBody request);

    //    领取 App 优惠券
    @POST("https://webapi.shop.example/api/device/CollectAppCouponMapping")
    Call<String> httpPostCoupon(@Body RequestBody request);

    //    获取搜索推荐
    @POST("https://webapi.shop.example/api/Search/GetSearchRecommend")
    Call<String> getSearchRecommend(@Body RequestBody request);

    //    检查 Android 版本信息
    @POST("https://webapi.shop.example/api/Version/GetAndroidVersionInfo")
    Call<String> checkVersion(@Body RequestBody request);

    //    上传设备信息
    @POST("https://webapi.shop.example/api/device/CollectAndroid")
    Call<String> postUrlApiPush(@Body RequestBody request);

    //    标记消息已读
    @POST("https://webapi.shop.example/api/Device/OpenMessage")
    Call<String> setRead(@Body RequestBody request);
}
