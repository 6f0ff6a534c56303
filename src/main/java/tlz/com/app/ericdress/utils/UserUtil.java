/*
 * Reads the stored logged-in user from shared preferences under AppContext.UserKey, using the
 * application context and an empty default.
 */
package tlz.com.app.ericdress.utils;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;

public class UserUtil {

    public static LoginUser getUser(){
        return SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey,"");
    }
}
