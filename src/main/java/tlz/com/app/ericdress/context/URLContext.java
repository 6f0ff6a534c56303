/*
 * Gathers the web endpoints the app calls as interface constants, so every field is implicitly
 * public, static and final. Most full URLs are built at compile time by joining PROTOCOL_HTTP,
 * DOMAIN_API and a path. A second group holds bare paths that repeat many of those same paths for
 * code that supplies its own host. A few entries are complete literals or format strings that need
 * arguments before use.
 */
package tlz.com.app.ericdress.context;

public interface URLContext {
    /**
     * Compile-time switch; because it is a constant, the conditional in TEST below is resolved
     * when the class compiles, giving an empty string while it stays false.
     */
    boolean isTest = false;

    /**
     * Scheme prefix shared by every URL built as PROTOCOL_HTTP + DOMAIN_API + path; it already
     * ends in the double slash, so the domain is appended with no separator.
     */
    String PROTOCOL_HTTP = "https://";

    /**
     * Host only, with no scheme and no trailing slash; each path joined to it must begin with '/'.
     */
    String DOMAIN_API = "webapi.shop.example";//正式API前缀
    /**
     * Evaluates to "dev." (a host label with its dot) when isTest is true, and to an empty string
     * otherwise.
     */
    String TEST = isTest ? "dev" + "." : "";
    String DOMAIN_OAUTH = "oauth.shop.example";

    /**
     * Writes the scheme as its own literal rather than through PROTOCOL_HTTP, so it keeps https
     * even if that constant changes; it ends in '/', unlike DOMAIN_OAUTH, so a path joined to it
     * should not begin with another slash.
     */
    String BASEURL_OAUTH = "https://" + DOMAIN_OAUTH + "/";
    /**
     * Token endpoint on the OAuth host, built from the same parts as BASEURL_OAUTH plus the fixed
     * OAuth/Token path.
     */
    String URL_OAUTH = PROTOCOL_HTTP + DOMAIN_OAUTH + "/" + "OAuth/Token";

    /**
     * Full API URLs follow; since every part is a constant, each concatenation is folded into one
     * string when compiled, and classes that read these fields get the value copied in, so they
     * must be recompiled after a change.
     */
    String URL_API_GET_USERFAVORITELIST = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/GetUserFavoriteList";//文章收藏列表
    String URL_API_GET_PACKAGE_DELAY = PROTOCOL_HTTP + DOMAIN_API + "/api/usercenter/GetPackageDelayInfo";//运营商发货延迟
    String URL_API_GET_TOPIC = PROTOCOL_HTTP + DOMAIN_API + "/api/Topic/GetActiveTempletData";//获取Topic页面的具体内容
    String URL_API_TOPIC_COUPON_DATA = PROTOCOL_HTTP + DOMAIN_API + "/api/Topic/GetTopicCouponData";//获取Topic页面的优惠券数据
    String URL_API_COLLECTAPPCOUPONMAPPING = PROTOCOL_HTTP + DOMAIN_API + "/api/device/CollectAppCouponMapping";//收集App优惠券映射
    String URL_API_HOME_PRODUCT = PROTOCOL_HTTP + DOMAIN_API + "/api/Index/GetProductList";//重点推荐
    String URL_API_GETNEWINPUBLICIZE = PROTOCOL_HTTP + DOMAIN_API + "/api/Publicize/GetNewInPublicize";//新品推荐
    /**
     * Paths ending in '/' keep that slash in the final URL; anything a caller appends goes
     * straight after it, for example a segment "5" gives .../getall/5.
     */
    String URL_API_LEIMU_GETALL = PROTOCOL_HTTP + DOMAIN_API + "/api/leimu/getall/";//所有分类接口
    String URL_API_LIST_GET_LIST_PRODUCT = PROTOCOL_HTTP + DOMAIN_API + "/api/list/getlistproduct/";//分类商品列表
    String URL_API_GAT_LIST_PRODUCT = PROTOCOL_HTTP + DOMAIN_API + "/api/newin/GetListProduct/";//新品商品列表
    String URL_API_BEST_SELLER = PROTOCOL_HTTP + DOMAIN_API + "/api/BestSeller/GetListProduct";//畅销商品列表
    String URL_API_COUPON_PRODUCT_LIST = PROTOCOL_HTTP + DOMAIN_API + "/api/List/GetCouponProductList";//优惠券商品列表
    String URL_API_GET_COUPON_LIST = PROTOCOL_HTTP + DOMAIN_API + "/api/usercenter/getcouponlist";//获取优惠券列表
    String URL_API_CREATE_USER_COUPON = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/CreateUserCoupon";//领取用户优惠券
    String URL_API_GETESSAGELIST = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/GetMessageList";//站内信
    String URL_API_GETMESSAGEDETAIL = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/GetMessageDetail";//站内信
    String URL_API_SENDMESSAGE = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/SendMessage";//站内信
    String URL_API_PUSH = PROTOCOL_HTTP + DOMAIN_API + "/api/device/CollectAndroid";//注册推送
    String URL_API_INDEX_GETSTARTPUBLICIZE = PROTOCOL_HTTP + DOMAIN_API + "/api/Publicize/GetStartPublicize";//启动页广告
    String URL_API_LIST_PUBLICIZE = PROTOCOL_HTTP + DOMAIN_API + "/api/Publicize/GetListPublicize/";//够新推荐
    String URL_API_THIR_DPARTY_LOGIN = PROTOCOL_HTTP + DOMAIN_API + "/api/login/thirdpartylogin";//第三方登陆
    String URL_API_LOGIN_USER = PROTOCOL_HTTP + DOMAIN_API + "/api/login/login";//个人登陆
    String URL_API_GET_LOGIN_REGISTER = PROTOCOL_HTTP + DOMAIN_API + "/api/login/register";//个人注册
    String URL_API_FORGET_PASSWORD = PROTOCOL_HTTP + DOMAIN_API + "/api/login/forgetpassword/";//忘记密码,重置密码
    String URL_API_SAVEUSER_HEAD_UPLOAD = PROTOCOL_HTTP + DOMAIN_API + "/api/Upload/SaveUserUpLoadFiles";//用户头像上传
    String URL_API_SAVEUSER_CENTERU_UPLOAD = PROTOCOL_HTTP + DOMAIN_API + "/api/Upload/SaveUserCenterUpLoadFiles";//用户中心上传图片上传
    String URL_API_GET_USER_INFO = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/GetUserInfo";//获取用户信息
    String URL_API_GETMYINVITEINFO = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/GetMyInviteInfo";//获取我的邀请信息
    String URL_API_SETTING_USERINFO = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/SettingUserInfo";//用户信息设置-昵称+头像
    String URL_API_CHANGEPASSWORD = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/ChangePassword";//修改密码
    String URL_API_BIND_USER_SUB_EMAIL = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/BindUserSubEmail";//绑定订阅邮箱
    String URL_API_APP_BIND_EMAIL = PROTOCOL_HTTP + DOMAIN_API + "/api/Login/BindUserEmail";//app绑定邮箱
    String URL_API_APP_SET_READ = PROTOCOL_HTTP + DOMAIN_API + "/api/Device/OpenMessage";//打开消息
    String URL_API_PREPARING_DELAY_TIP = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/CheckHolidayTip";//验证当前时间节假日
    String URL_API_APP_SURVEY_PICTURE = PROTOCOL_HTTP + DOMAIN_API + "/api/Product/GetSurveyChart";//获取调查图
    String URL_API_GETHELPCENTER_DATA = PROTOCOL_HTTP + DOMAIN_API + "/api/HelpCenter/GetHelpCenterData";//help center内容
    String URL_API_APP_PRE_SALE = PROTOCOL_HTTP + DOMAIN_API + "/api/presale/GetPresaleProductList";//预售商品列表
    String URL_API_APP_PRE_IS_CLICK_LIKE = PROTOCOL_HTTP + DOMAIN_API + "/api/presale/GetUserProductPraise";//预售是否点赞过
    String URL_API_APP_PRE_RULE = PROTOCOL_HTTP + DOMAIN_API + "/api/presale/GetPresaleRule";//预售规则
    String URL_API_APP_PRE_LIKE = PROTOCOL_HTTP + DOMAIN_API + "/api/presale/AddProductPraise";//预售点赞接口
    String URL_API_APP_REVIEW = PROTOCOL_HTTP + DOMAIN_API + "/api/ProductReview/AddProductReview";//评论
    /**
     * Same path as URL_API_APP_REVIEW just above; both constants resolve to one identical URL.
     */
    String URL_API_GET_ADDPRODUCT_REVIEW = PROTOCOL_HTTP + DOMAIN_API + "/api/ProductReview/AddProductReview";//添加商品评论
    String URL_API_APP_CHECK_VERSION = PROTOCOL_HTTP + DOMAIN_API + "/api/Version/GetAndroidVersionInfo";//获取最新版本号
    String URL_API_FLASHSALE_GETLISTPRODUCT = PROTOCOL_HTTP + DOMAIN_API + "/api/flashsale/GetListProduct";//获取flash详情页列表
    String URL_API_FLASH_SALE_SUBSCRIPT = PROTOCOL_HTTP + DOMAIN_API + "/api/flashsale/Subscription";//flash订阅接口
    String URL_API_GET_SUBSCRIPT = PROTOCOL_HTTP + DOMAIN_API + "/api/FlashSale/GetSubscriptionInfo";//flash信息获取^获取订阅信息
    String URL_API_GET_FLASH_SALEPUBLICIZE = PROTOCOL_HTTP + DOMAIN_API + "/api/Publicize/GetFlashSalePublicize";//flash信息获取^活动时间区间
    String URL_API_GET_NAV_PUBLICIZE = PROTOCOL_HTTP + DOMAIN_API + "/api/Publicize/GetNavPublicize";//底部tab切换广告位
    String URL_API_GET_MYLIKE_PUBLICIZE = PROTOCOL_HTTP + DOMAIN_API + "/api/Publicize/GetMyLikePublicize";//MyLike,推品广告位
    String URL_API_VIDEO_PUBLICIZE = PROTOCOL_HTTP + DOMAIN_API + "/api/Publicize/GetVideoListPublicize";//视频广告位
    String URL_API_INDEX_GETINDEX = PROTOCOL_HTTP + DOMAIN_API + "/api/Index/GetIndex";//首页获取数据
    String URL_API_INDEX_GETINDEX_NEW = PROTOCOL_HTTP + DOMAIN_API + "/api/Index/GetIndexPublicize";//首页新获取数据
    String URL_API_GETFLASHSALE_COMBINE_PUBLICIZE = PROTOCOL_HTTP + DOMAIN_API + "/api/Publicize/GetFlashSaleCombinePublicize";//获取活动页组合广告位
    /**
     * Identical value to URL_API_FLASHSALE_GETLISTPRODUCT; changing one path leaves the other as
     * it was.
     */
    String URL_API_GETLIST_PRODUCT = PROTOCOL_HTTP + DOMAIN_API + "/api/flashsale/GetListProduct";//flash信息详情列表
    String URL_API_GETPROVINCE_LIST = PROTOCOL_HTTP + DOMAIN_API + "/api/country/GetProvinceList/";//获取省份数据
    String URL_API_GET_CARD_LIST = PROTOCOL_HTTP + DOMAIN_API + "/api/ShopCart/GetWorldPayCardInfoList/";//获取订单支付的卡列表
    String URL_API_LOAD_ADDRESS_LIST = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/LoadAddressList/";//获取Billing地址列表
    String URL_API_GET_BILLNG_ADDRESS = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/GetBillingAddress/";//获取支付界面获取Billing地址
    /**
     * Differs from URL_API_LOAD_ADDRESS_LIST and URL_API_GET_BILLNG_ADDRESS: this path sits under
     * UserCenter and has no trailing slash.
     */
    String URL_API_GET_BILLING_ADDRESS = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/GetAddressList";//获取账户中心Billing地址列表
    String URL_API_SHOPCART_ADDADDRESS = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/AddAddress/";//添加新地址
    String URL_API_EDIT_ADDRESS = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/EditAddress/";//地址编辑
    String URL_API_LOAD_COUPON_LIST = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/LoadCouponList/";//获取优惠券列表
    String URL_API_LOAD_PAY_MENT_WINDOW = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/LoadPaymentWindow/";//获取可用的支付方法
    String URL_API_USE_COUPON = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/UseCoupon/";//获取优惠券信息——未计算价格，会员的新优惠券
    String URL_API_CREATE_ORDER = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/CreateOrder/";//生成订单
    /**
     * A bare-path twin, WORLD_PAY, holds the same path further down; the two must be edited
     * together to stay in step.
     */
    String URL_API_WORLD_PAY = PROTOCOL_HTTP + DOMAIN_API + "/api/ShopCart/WorldPayTest/";//WorldPayTest
    String URL_API_USERCENTER_CANCELORDER = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/CancelOrder";//取消订单
    String URL_API_GET_CARD_LIST_CENTER = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/GetWorldPayCardInfoList/";//获取账户中心Worldpay中的卡信息
    String URL_API_CARD_UNBIND = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/DeleteWorldPayCard/";//删除Worldpay中的卡信息
    String URL_API_ADD_RECENT_HISTORY = PROTOCOL_HTTP + DOMAIN_API + "/api/Product/RecordRecentBrowseAndCustomerRating";//添加User recent history记录
    String URL_API_GET_RECENT_HISTORY = PROTOCOL_HTTP + DOMAIN_API + "/api/Product/SpuUserRecentHistory";//获取User recent history记录
    String URL_API_USER_ENTER_REVIEWLIST = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/GetReviewList";//获取UserCenter评论列表
    String URL_API_ORDER_STATUS = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/GetOrderStatusDetail";//获取物流详情
    String URL_API_GET_AWAITING_REVIEW = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/GetUnReviewOrderList";//获取待评论订单列表
    String URL_API_GET_PROMOTION_PRICE_LIST = PROTOCOL_HTTP + DOMAIN_API + "/api/price/GetPlatformPromotionPriceList";//获取Promotion列表
    String URL_API_GET_ALL = PROTOCOL_HTTP + DOMAIN_API + "/api/country/GetAll/";//获取可用国家列表
    String URL_API_SIGNUP_COUPON = PROTOCOL_HTTP + DOMAIN_API + "/api/Login/GetCouponTotalMoney";//注册优惠
    /**
     * Qualifies the parts with the interface name, which yields the same value as the unqualified
     * form used elsewhere.
     */
    String URL_API_PRICE_GETSKUPROMOTIONPRICE = URLContext.PROTOCOL_HTTP + URLContext.DOMAIN_API + "/api/price/GetSkuPromotionPrice";//获取SKU促销价
    String URL_API_SHOPCART_ADEYN_CACHE_KEYS = PROTOCOL_HTTP + DOMAIN_API + "/api/ShopCart/AdyenCacheKeys";//Adyen支付上传成功服务器成功获取
    String URL_API_GET_CHECK_EMAIL_ADDRESS = PROTOCOL_HTTP + DOMAIN_API + "/api/usercenter/CheckEmailAddress";//Gdpr 验证邮箱
    String URL_API_SEND_GDPR_CHECK_EMAIL = PROTOCOL_HTTP + DOMAIN_API + "/api/usercenter/SendGDPRCheckEmail";//Gdpr 发送验证邮件
    String URL_API_GET_MYFAVORITELIST = PROTOCOL_HTTP + DOMAIN_API + "/api/usercenter/GetMyFavoriteList";//Gdpr 我的喜欢列表
    String URL_API_APPLY_DATA = PROTOCOL_HTTP + DOMAIN_API + "/api/usercenter/PostGDPRContent";//Gdpr 我的邮箱提交数据
    /**
     * The name breaks the URL_API_ pattern, but the value is built the same way; GDPRSecondTime
     * below is its bare path.
     */
    String PostGDPRSecondTime = PROTOCOL_HTTP + DOMAIN_API + "/api/usercenter/PostGDPRSecondTime";
    String URL_API_UP_REVIEW_IMG = PROTOCOL_HTTP + DOMAIN_API + "/api/Upload/SaveReviewsUpLoadFiles";//上传评论图片
    String URL_API_GET_INVITED_USER = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/GetInviteUser";//获取被邀请用户
    String URL_API_INPUT_INVITE_CODE = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/UseInviteCode";//输入邀请码
    String URL_API_GET_DELETE_ADDRESS = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/DeleteAddress";//删除地址
    /**
     * Not the same endpoint as URL_API_GET_SHOPCART_COUNT, which calls GetShopCartBuyCount.
     */
    String URL_API_SHOPCART_GETSHOPCARTCOUNT = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/GetShopCartCount";//获取购物车数量
    String URL_API_ADD_MYFAVORITE = PROTOCOL_HTTP + DOMAIN_API + "/api/Product/AddFavorite";//添加到喜欢列表
    String URL_API_DELETE_MYFAVORITE = PROTOCOL_HTTP + DOMAIN_API + "/api/Product/DeleteFavorite";//删除喜欢列表
    String URL_API_SHOPCART_ISEXISTADDRESS = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/IsExistAddress";
    String URL_API_SHOPCART_LOADSHOPCARTWINDOW = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/LoadShopCartWindow";
    String URL_API_SHOPCART_DeleteShopCart = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/DeleteShopCart";
    String URL_API_SHOPCART_CHANGEAMOUNT = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/ChangeAmount";
    /**
     * Bare paths from here on carry no scheme or host and start with '/'. They join cleanly to a
     * host-only prefix such as PROTOCOL_HTTP + DOMAIN_API, while a prefix ending in '/', like
     * BASEURL_OAUTH, would give a doubled slash. Most repeat the path of a full URL above (this
     * one matches URL_API_LOGIN_USER), so a path change has to be made in both places.
     */
    String LOGIN_USER = "/api/login/login";
    /**
     * Matches URL_API_GAT_LIST_PRODUCT, keeping its trailing slash.
     */
    String GAT_LIST_PRODUCT = "/api/newin/GetListProduct/";//newIn列表
    String GET_ALL = "/api/country/GetAll/";//获取可用国家列表
    String CREATE_ORDER = "/api/shopcart/CreateOrder/";//生成订单
    String GET_PROMOTION_PRICE_LIST = "/api/price/GetPlatformPromotionPriceList";//获取Promotion
    /**
     * Matches URL_API_GET_SEARCH_LIST_PRODUCT near the end of the interface.
     */
    String GET_SEARCH_LIST_PRODUCT = "/api/search/GetListProduct/";//搜索列表
    String FORGET_PASSWORD = "/api/login/forgetpassword/";//忘记密码,重置密码
    String WORLD_PAY = "/api/ShopCart/WorldPayTest/";//WorldPayTest
    String EDIT_ADDRESS = "/api/shopcart/EditAddress/";//地址编辑
    String LOAD_PAY_MENT_WINDOW = "/api/shopcart/LoadPaymentWindow/";//获取可用的支付方法
    String GET_CARD_LIST = "/api/ShopCart/GetWorldPayCardInfoList/";//获取订单支付的卡列表
    /**
     * Path of PostGDPRSecondTime.
     */
    String GDPRSecondTime = "/api/usercenter/PostGDPRSecondTime";
    String LIST_PUBLICIZE = "/api/Publicize/GetListPublicize/";//够新推荐
    String LOAD_ADDRESS_LIST = "/api/shopcart/LoadAddressList/";//获取Billing地址列表
    String GET_BILLNG_ADDRESS = "/api/shopcart/GetBillingAddress/";//获取Billing地址
    String GET_CARD_LIST_CENTER = "/api/UserCenter/GetWorldPayCardInfoList/";//获取账户中心Worldpay中的卡信息
    String CARD_UNBIND = "/api/UserCenter/DeleteWorldPayCard/";//删除Worldpay中的卡信息
    /**
     * Matches URL_API_GETPROVINCE_LIST, trailing slash included.
     */
    String GET_PROVINCE_LIST = "/api/country/GetProvinceList/";//获取省份数据
    String LOGIN_REGISTER = "/api/login/register";//个人注册
    String THIR_DPARTY_LOGIN = "/api/login/thirdpartylogin";//第三方登陆
    String LOAD_COUPON_LIST = "/api/shopcart/LoadCouponList/";//获取优惠券列表
    String SHOPCART_ADDADDRESS = "/api/shopcart/AddAddress/";//添加新地址
    /**
     * Matches URL_API_USE_COUPON; like most paths in this group, it ends in '/'.
     */
    String USE_COUPON = "/api/shopcart/UseCoupon/";//获取优惠券信息——未计算价格，会员的新优惠券
    /**
     * Full URLs resume here with the shared prefix.
     */
    String URL_API_SEARCHCOUPON = PROTOCOL_HTTP + DOMAIN_API + "/api/device/GetFirstOrderAppCouponInfo";//获取首次购买优惠券信息
    /**
     * Complete literal on its own host with a fixed query string; because '?' is already present,
     * any extra parameter must be appended starting with '&'.
     */
    String URL_GET_PRODUCTIDS = "https://label.catalog.example/api/Label/ProductList?siteId=11&sourceType=3&tag=label-home&size=20";
    /**
     * Format string for String.format with two %s slots: the first takes the API key, the second
     * the typed text. Formatting does no escaping, so the input must be URL-encoded first, or a
     * space or '&' in it would break the query.
     */
    String GOOGLE_PLACE_API = "https://maps.googleapis.com/maps/api/place/autocomplete/json?language=en&key=%s&input=%s";//Google地址自动补全
    /**
     * Format string with one %d slot, e.g. String.format(SIZE_LIST_BASE_URL, 12) gives a URL
     * ending in /app/size-12/; a non-integer argument throws IllegalFormatConversionException.
     */
    String SIZE_LIST_BASE_URL = "https://m.shop.example/app/size-%d/";//尺码表页面
    /**
     * The tracking base ends in '/', which is why WMS_TRACK_INFO_URL starts without one: joining
     * the two yields a single slash before api.
     */
    String WMS_TRACK_BASE_URL = "https://apiwms.warehouse.example/";//物流跟踪服务
    String WMS_TRACK_INFO_URL = "api/LogisticsExpress/GetTrackInfo";//获取物流跟踪信息
    String URL_API_SHOPCART_ADDFAVORITE = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/EditFavorite";//编辑收藏
    /**
     * Full literal that does not use PROTOCOL_HTTP or DOMAIN_API, so switching those leaves this
     * one unchanged; its path is the same upload path as URL_API_SAVEUSER_HEAD_UPLOAD.
     */
    String URL_API_SHOPCART_GETSHOPCARTCOUNTs = "https://192.168.4.57:4500/api/Upload/SaveUserUpLoadFiles";
    String URL_API_SHOPCART_GETORDERINFO = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/GetOrderInfo";//获取订单信息
    String URL_API_USERCENTER_GETUSERCENTER = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/GetUserCenter";//个人中心首页  全部
    String URL_API_USERCENTER_GETORDERDETAIL = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/GetOrderDetail";//订单详情
    String URL_API_GETORDERLIST = PROTOCOL_HTTP + DOMAIN_API + "/api/UserCenter/GetOrderList";//订单列表
    String URL_API_VIDEO_LIST = PROTOCOL_HTTP + DOMAIN_API + "/api/list/GetProductVideoList";//视频商品列表
    String URL_API_VIDEO_DETAIL = PROTOCOL_HTTP + DOMAIN_API + "/api/product/GetVideoDetail";//Video界面
    String URL_API_VIDEO_LIKE = PROTOCOL_HTTP + DOMAIN_API + "/api/product/PostSpuShareOrGood";//Video点赞
    String URL_API_PRODUCT_GETSUBTITLE = PROTOCOL_HTTP + DOMAIN_API + "/api/product/GetSubTitle";//副标题
    String URI_API_GET_PREFLASH_SALE_PUBLICIZE = PROTOCOL_HTTP + DOMAIN_API + "/api/Publicize/GetPreFlashSalePublicize";//获取预售广告宫格
    String URL_API_ARTICLE_TOPIC = PROTOCOL_HTTP + DOMAIN_API + "/api/Gallery/GetTopicArticleList";//获取话题文章列表
    String URL_API_GET_REVIEW_COUNT = PROTOCOL_HTTP + DOMAIN_API + "/api/ProductReview/GetProductReviewCount";//获取评论数
    String URL_API_ADD_TEXT_PRODUCT_SUBSCRIPT = PROTOCOL_HTTP + DOMAIN_API + "/api/Product/AddTestProductSubscription";//加入Test product订阅
    String URL_API_IS_TEXT_PRODUCT_SUBSCRIPT = PROTOCOL_HTTP + DOMAIN_API + "/api/Product/IsSubscription";//是否订阅
    String URL_API_CHECKUSERCANCELSTATE = PROTOCOL_HTTP + DOMAIN_API + "/api/usercenter/CheckUserCancelState";//检查用户注销状态
    String URL_API_GALLERY_MAIN = PROTOCOL_HTTP + DOMAIN_API + "/api/Gallery/GetGalleryList";//发现主页
    String URL_API_GALLERY_DETAIL = PROTOCOL_HTTP + DOMAIN_API + "/api/gallery/GetGalleryInfo";//文章详情
    String URL_API_GALLERY_LIKE = PROTOCOL_HTTP + DOMAIN_API + "/api/Gallery/GetGoodListState";//文章点赞状态
    String URL_API_GALLERY_POST_LIKE = PROTOCOL_HTTP + DOMAIN_API + "/api/gallery/PostGoodCount";//文章点赞
    String URL_API_PRODUCTREVIEW_COMFORT = PROTOCOL_HTTP + DOMAIN_API + "/api/ProductReview/InitProductReview";//初始化商品评论
    String URL_API_PRODUCTREVIEW_GETPRODUCTREVIEWLIST = PROTOCOL_HTTP + DOMAIN_API + "/api/ProductReview/GetProductReviewList";//获取商品评论列表
    String URL_API_ACTIVE_PRODUCT_LIST = PROTOCOL_HTTP + DOMAIN_API + "/api/List/GetActiveProductList";//flashsale list 商品
    String URL_API_GET_RELOAD_PAYMENT_PAYMENT = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/paypal";//PayPal支付
    String URL_API_GET_RELOAD_PAYMENT_WINDOW = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/ReLoadPaymentWindow";//重新加载支付方法
    String URL_API_GET_RELOAD_PAYMENT_PAYMENT_CREDIT_CARD = PROTOCOL_HTTP + DOMAIN_API + "/api/ShopCart/GetCardMUrl";//获取信用卡支付地址
    String URL_API_GET_CURRENCY_LIST = PROTOCOL_HTTP + DOMAIN_API + "/api/Country/GetCurrencyList";//获取币种列表
    String URL_API_GET_LANGUAGE_LIST = PROTOCOL_HTTP + DOMAIN_API + "/api/Country/GetCultureList";//获取语言列表
    String URL_API_GET_RATE = PROTOCOL_HTTP + DOMAIN_API + "/api/Price/GetRate";//获取汇率
    String URL_API_GET_PRODUCTLIST = PROTOCOL_HTTP + DOMAIN_API + "/api/ProductListData/GetProductList";//获取商品列表
    String URL_API_GET_SEARCH_RECOMMEND = PROTOCOL_HTTP + DOMAIN_API + "/api/Search/GetSearchRecommend";//获取推荐数据
    String URL_API_GET_PRODUCT_BYPID = PROTOCOL_HTTP + DOMAIN_API + "/api/product/GetProductByPID/";//根据PID获取商品信息
    String URL_API_GET_RECOMMEND_PRODUCTLIST = PROTOCOL_HTTP + DOMAIN_API + "/api/product/GetRecommendProductList";//获取推荐数据
    /**
     * Different path from URL_API_SHOPCART_GETSHOPCARTCOUNT above; the two counts come from
     * separate endpoints.
     */
    String URL_API_GET_SHOPCART_COUNT = PROTOCOL_HTTP + DOMAIN_API + "/api/ShopCart/GetShopCartBuyCount";//获取商品在线个数
    String URL_API_SHOPCART_ADDTOSHOPCART = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/AddToShopCart";//加入购物车
    /**
     * This and the next payment URL end in '/', unlike URL_API_SHOPCART_ADEYN_CACHE_KEYS, which
     * has no trailing slash.
     */
    String URL_API_SHOPCART_ADEYN = PROTOCOL_HTTP + DOMAIN_API + "/api/ShopCart/Adyen/";//Adyen支付
    String URL_API_SHOPCART_WORLDPAY = PROTOCOL_HTTP + DOMAIN_API + "/api/shopcart/WorldPay/";//worldPay信用卡支付
    /**
     * Full form of GET_SEARCH_LIST_PRODUCT; both carry the trailing slash.
     */
    String URL_API_GET_SEARCH_LIST_PRODUCT = PROTOCOL_HTTP + DOMAIN_API + "/api/search/GetListProduct/";//搜索的商品列表
    /**
     * Path uses lowercase usercenter while others use UserCenter; each constant keeps its own
     * casing, so copy paths exactly as written.
     */
    String URL_API_GET_EMAIL_CANCEL_STATE = PROTOCOL_HTTP + DOMAIN_API + "/api/usercenter/GetEmailCancelState";//获取邮箱订阅状态

}
