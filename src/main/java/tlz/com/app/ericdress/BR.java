/*
 * Integer id constants, one per name, numbered in character-code order of the names. The 30 names
 * that start with an upper-case letter take 1 to 30, _all is fixed at 0, and the 88 names that
 * start with a lower-case letter take 31 to 118. No two constants share a value, so each id
 * identifies exactly one name. As compile-time constants they are copied into the code that uses
 * them, so changing a number only takes effect after every user is recompiled.
 */
package tlz.com.app.ericdress;

public class BR {
    /**
     * Upper-case letters sort before '_' and before lower-case letters, which is why this group
     * holds the lowest ids from 1 upward.
     */
    public static final int ActiveBean = 1;
    public static final int AdInfo = 2;
    public static final int ArticleTopicBean = 3;
    public static final int CheckEmailAddressResultModel = 4;
    public static final int ChildBean = 5;
    public static final int ColorDetailsModel = 6;
    public static final int ColorDetailsViewModel = 7;
    public static final int CouponBean = 8;
    public static final int CreditCardViewModel = 9;
    public static final int GalerryInfoModel = 10;
    public static final int HomeViewModel = 11;
    /**
     * Names are case-sensitive, so InToOrderTime here and inToOrderTime below are separate
     * constants, with ids 12 and 73.
     */
    public static final int InToOrderTime = 12;
    public static final int LikeViewModel = 13;
    public static final int MeViewModel = 14;
    public static final int MongoDBSpuListModel = 15;
    public static final int MongoModel = 16;
    public static final int OrderDetailModel = 17;
    public static final int OrderTrackDetailBean = 18;
    public static final int OrderTrackPackModel = 19;
    public static final int PayStatusViewModel = 20;
    public static final int ProductColorDetailsModel = 21;
    public static final int ProductReviewModel = 22;
    public static final int Required = 23;
    public static final int RequiredValue = 24;
    public static final int ReviewItem = 25;
    public static final int TopicCouponListBean = 26;
    public static final int UserCenterOrderMasterDetailModel = 27;
    public static final int UserReviewResultModel = 28;
    public static final int VideoBean = 29;
    public static final int VideoDetailBean = 30;
    /**
     * _all sits between the two groups in character order, but its value is 0 rather than 31, and
     * the next name continues from 30.
     */
    public static final int _all = 0;
    /**
     * The lower-case group begins here at 31, one past the last upper-case id, 30 for VideoBean.
     */
    public static final int adapter = 31;
    public static final int adapterClassName = 32;
    public static final int articleTopic = 33;
    public static final int articleTopicList = 34;
    public static final int awaitingCount = 35;
    public static final int bagCount = 36;
    public static final int bagViewModel = 37;
    public static final int bannerAdList = 38;
    public static final int cardDrawable = 39;
    public static final int cardHolderName = 40;
    public static final int cardNumber = 41;
    /**
     * Digits sort before letters, so cardNumber1 through cardNumber5 get 42 to 46, between
     * cardNumber at 41 and cardNumbers at 47.
     */
    public static final int cardNumber1 = 42;
    public static final int cardNumber2 = 43;
    public static final int cardNumber3 = 44;
    public static final int cardNumber4 = 45;
    public static final int cardNumber5 = 46;
    public static final int cardNumbers = 47;
    public static final int checked = 48;
    public static final int creditCardType = 49;
    public static final int currentImage = 50;
    /**
     * Ordering is by character code, not alphabet alone: 'I' (73) sorts before '_' (95), so
     * currentImage takes 50 and current_color takes 51.
     */
    public static final int current_color = 51;
    public static final int cvc = 52;
    public static final int desc = 53;
    public static final int detailmodel = 54;
    public static final int detailtitle = 55;
    public static final int disable = 56;
    public static final int discountMark = 57;
    public static final int drawable = 58;
    public static final int edit = 59;
    public static final int emptyTips = 60;
    public static final int expiryMonthYear = 61;
    public static final int favorite = 62;
    public static final int flashProductModel = 63;
    public static final int frag = 64;
    public static final int fragbagSpecial = 65;
    public static final int gallbean = 66;
    public static final int galleryBean = 67;
    public static final int galleryList = 68;
    public static final int imageId = 69;
    public static final int imageUrl = 70;
    public static final int imageViewModel = 71;
    /**
     * imageViewModel and imageViewModer differ only in their last letter, and 'l' sorts before
     * 'r', giving 71 and 72.
     */
    public static final int imageViewModer = 72;
    public static final int inToOrderTime = 73;
    public static final int innerModel = 74;
    public static final int invitedUser = 75;
    public static final int isFavorite = 76;
    public static final int isValidSku = 77;
    public static final int isVisible = 78;
    public static final int isbackground = 79;
    public static final int isonClickAddToBag = 80;
    public static final int lastPrice = 81;
    public static final int listProductModel = 82;
    /**
     * In mPaymentID the second character is upper-case 'P', which sorts before the 'a' of
     * marketPrice, so it takes 83 ahead of 84.
     */
    public static final int mPaymentID = 83;
    public static final int marketPrice = 84;
    public static final int materials = 85;
    public static final int middleAdList = 86;
    public static final int model = 87;
    public static final int mote = 88;
    public static final int orderDetailProductTotalCount = 89;
    public static final int orderState = 90;
    public static final int orderStateOperation = 91;
    public static final int orderStateShowStr = 92;
    public static final int orderTrackPackModelList = 93;
    public static final int priceBean = 94;
    public static final int priceSKU = 95;
    public static final int productListBean = 96;
    public static final int productSingleImgReviewsListModel = 97;
    public static final int productTerminalViewModel = 98;
    public static final int promotionPrice = 99;
    public static final int properties = 100;
    /**
     * The same rule places sKUColor and sKUSize, at 101 and 102, before select at 103.
     */
    public static final int sKUColor = 101;
    public static final int sKUSize = 102;
    public static final int select = 103;
    public static final int selectRequiredText = 104;
    public static final int sellPriceApp = 105;
    public static final int shopCartInnerProductModelListSize = 106;
    public static final int shopCartResultModel = 107;
    public static final int shopviewModel = 108;
    public static final int specialbagViewModel = 109;
    public static final int spuPrice = 110;
    public static final int status = 111;
    public static final int tagList = 112;
    public static final int text = 113;
    public static final int topicBean = 114;
    public static final int topicModel = 115;
    public static final int user = 116;
    public static final int viewModel = 117;
    /**
     * 118 is the highest id. A name added to the set would shift the numbers of every later name
     * in the order.
     */
    public static final int visiblePay = 118;
}
