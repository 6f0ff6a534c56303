package tlz.com.app.ericdress.utils;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;

public class UserUtil {

    public static LoginUser getUser(){
        LoginUser loginUser= SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey,"");
        return loginUser;
    }
}
