package tlz.com.app.ericdress.mvvm.frame.constants;

/**
 * Http网络请求常量
 */

public class HttpStatusConstants {

    /**
     * Http请求成功代码
     */
    public static final int RESULT_OK = 0;
}
