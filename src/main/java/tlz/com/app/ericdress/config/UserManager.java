/*
 * Reads the logged-in user's details from stored preferences, and falls back to 0 or an empty
 * string when no user is stored. Each method fetches the stored user afresh, so results follow any
 * later change to it.
 */
package tlz.com.app.ericdress.config;

import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;

public class UserManager {

    public static boolean isLogin() {
        return SharedPreferencesUtil.getLoginUser() != null;
    }

    public static long getUserId() {
        LoginUser user = SharedPreferencesUtil.getLoginUser();
        // 0 is returned for a logged-out user; a stored user must carry user info, since it is
        // dereferenced without a check.
        return user != null ? user.getUserInfo().getID() : 0;
    }

    public static String getUserEmail() {
        String email = "";
        LoginUser user = SharedPreferencesUtil.getLoginUser();
        if (user != null) email = user.getUserInfo().getEmail();
        return email;
    }

    public static String getUserHeadImage() {
        String image = "";
        LoginUser user = SharedPreferencesUtil.getLoginUser();
        // Both the stored user and its extended info must be present, or the empty string is kept.
        if (user != null && user.getUserInfoExtend() != null)
            image = user.getUserInfoExtend().getHeadImage();
        return image;
    }

    public static String getUserName() {
        String userName = "";
        LoginUser user = SharedPreferencesUtil.getLoginUser();
        if (user != null && user.getUserInfoExtend() != null)
            userName = user.getUserInfoExtend().getLastName();
        return userName;
    }

    //是否验证promotion消息
    public static boolean isAuthMessage() {
        return (boolean) SharedPreferencesUtil.getData(AppContext.isAuthMessage, false);
    }
}
