/*
 * Holds a login result: the core user record, its extended profile, a GDPR change message and a
 * flag for a first third-party login. getInstance does not build a LoginUser itself. It fetches
 * one through SharedPreferencesUtil.getLoginUser, keyed by AppContext.UserKey, and the rest of the
 * class only stores and returns values.
 */
package tlz.com.app.ericdress.models.ResultModel;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;

public class LoginUser extends BaseResultModel  {
    private LoginUserModel userInfo;
    private LoginUserExtend userInfoExtend;
    //GDPR变更消息
    private GDPRUpdateMessage gDPRUpdateMessage;
    /**
     * A non-static inner class, so each instance is bound to an enclosing LoginUser, and creating
     * one needs that outer object.
     */
    public  class   GDPRUpdateMessage{
        //变更时间
        private String ChangeTime;
        //变更内容
        private String ChangeContent;
        //全部变更内容
        private String AllContent;

        public String getChangeTime() {
            return ChangeTime;
        }

        public void setChangeTime(String changeTime) {
            ChangeTime = changeTime;
        }

        public String getChangeContent() {
            return ChangeContent;
        }

        public void setChangeContent(String changeContent) {
            ChangeContent = changeContent;
        }

        public String getAllContent() {
            return AllContent;
        }

        public void setAllContent(String allContent) {
            AllContent = allContent;
        }
    }
    //是否首次第三方登录 true表示是,false表示不是
    private boolean isFirstThirdLogin;


    public LoginUserExtend getUserInfoExtend() {
        return userInfoExtend;
    }

    public void setUserInfoExtend(LoginUserExtend userInfoExtend) {
        this.userInfoExtend = userInfoExtend;
    }

    public LoginUserModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginUserModel userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Nothing is cached in this class. Each call asks SharedPreferencesUtil again with the
     * application context and AppContext.UserKey, and returns whatever that call yields.
     */
    public static  LoginUser getInstance() {
        return SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey, "");
    }

    public GDPRUpdateMessage getgDPRUpdateMessage() {
        return gDPRUpdateMessage;
    }

    public void setgDPRUpdateMessage(GDPRUpdateMessage gDPRUpdateMessage) {
        this.gDPRUpdateMessage = gDPRUpdateMessage;
    }

    /**
     * Named with a get prefix rather than is, so JavaBeans naming derives the property
     * isFirstThirdLogin from this pair.
     */
    public boolean getIsFirstThirdLogin() {
        return isFirstThirdLogin;
    }

    public void setIsFirstThirdLogin(boolean isFirstThirdLogin) {
        this.isFirstThirdLogin = isFirstThirdLogin;
    }
}
