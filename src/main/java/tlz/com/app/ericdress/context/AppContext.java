/*
 * Holds setting constants: lookup key strings, such as the isAuthMessage key UserManager passes to
 * the preferences store, sit beside values named as defaults.
 */
package tlz.com.app.ericdress.context;

public class AppContext {
    /**
     * These fields are public static but not final, so any code can reassign them; only the arrays
     * and request codes below are final.
     */
    public static String UserKey = "userMessage";
    public static String isAuthMessage = "isAuthMessage";
    public static Integer Platform = 3;

    public static String CURRENCY_NAME = "currency_name";//币种
    public static String CURRENCY_DEFAULT_NAME = "USD";//默认是USD(美元)
    public static String CURRENCY_JAPANESE = "JPY";
    public static String CURRENCY_JAPANESE_SYMBOL = "J￥"; //日元符号


    public static String CURRENCY_SYMBOL = "currency_symbol";//币种符号
    public static String CURRENCY_DEFAULT_SYMBOL = "US$";

    public static String LanguageId = "languageId";//语言ID
    public static int DefaultLanguageId = 1;//默认英文
    public static String LanguageName = "languageName";//语言名称
    public static String DefaultLanguageName = "English";//默认英文
    public static String LanguageCode = "languageCode";//语言代码
    public static String DefaultLanguageCode = "EN";//默认英文

    public static String DEFAULT_USER_READ_INVITE_GUIDE = "default_user_read_invite_guide";

    public static String Key_userType = String.valueOf(0);

    /**
     * final fixes the array reference only; its elements can still be changed.
     */
    public static final int[] CategoryIDs = {141, 142, 143, 61};
    public static final int[] HairCategoryIDs = {426, 480, 481, 482, 484, 483, 428, 429, 430, 1145, 427, 485};

    /**
     * Distinct request codes; a new one must not reuse 1001 or 1002.
     */
    public static final class ACTIVITY_CODE {
        public static final int CHOOSE_CURRENCY_REQUEST_CODE = 1001;
        public static final int CHOOSE_LANGUAGE_REQUEST_CODE = 1002;
    }


}
