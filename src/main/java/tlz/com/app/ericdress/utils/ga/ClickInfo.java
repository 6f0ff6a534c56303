/*
 * Holds the event names and parameter keys handed to EventUtil for click tracking. Names such as
 * SignIn go to pushClickEvent and are logged without parameters, while keys such as PRODUCT label
 * a value inside an event.
 */
package tlz.com.app.ericdress.utils.ga;

/**
 * Google Analytics的点击事件的常量
 */

public class ClickInfo {

    /**
     * Each name is sent unchanged by EventUtil.pushClickEvent, with only user_id added when a
     * login user is stored.
     */
    public static final String SignIn = "sign_in";
    public static final String SignOut = "sign_out";
    public static final String Register = "register";

    public static final String AddCart = "add_cart";

    public static final String CheckOut = "check_out";

    public static final String CheckOut_Again = "check_out_again";

    public static final String Search = "search";

    public static final String SHARE_PRODUCT = "share_product";

    public static final String ShareApp = "share_app";


    //Key
    public static final String PRODUCT = "product_id";

    public static final String PRODUCT_LIST_TYPE = "product_list_type";

    /**
     * PAYPAL and CREDIT_CARD hold the same strings as FBEventInfo.PaymentType.PAYPAL and
     * CREDIT_CARD.
     */
    public static final String PAYPAL = "paypal";

    public static final String CREDIT_CARD = "credit_card";

    public static final String CHECK_OUT_TYPE = "check_out_type";

    public static final String ChooseVerse = "choose_verse";

    //收藏
    public static final String BagLike = "bag_like";

    //清除
    public static final String BagRemove = "bag_remove";

    // 点击编辑
    public static final String BagEdit = "bag_edit";

    // 点击完成
    public static final String BagDone = "bag_done";

    /**
     * Same string as PRODUCT, which pushShareEvent uses as its parameter key, so both constants
     * name one analytics parameter.
     */
    public static final String LIKE_ITEM_PID = "product_id";

}
