/*
 * Base of the request models. Each new instance snapshots the app version, OS release, device ID,
 * current time, IP, device model, a platform code and the default culture, then attaches a user
 * model filled from the stored login user when one exists. Field initializers run before the
 * constructor body, and subclass field initializers run after both.
 */
package tlz.com.app.ericdress.models.RequestModel;

import android.os.Build;

import java.util.Date;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.DeviceUtil;
import tlz.com.app.ericdress.common.utils.PhoneUtil;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.helper.DateHelper;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;

public class BaseRequestModel {
    private String version =  DeviceUtil.getVersionName(Application.getContext());
    private String os =  "Android" + android.os.Build.VERSION.RELEASE;
    private String deviceId = PhoneUtil.getDeviceId(Application.getContext());
    /**
     * Taken when the object is constructed, so a model built early and used later still carries
     * its construction time.
     */
    private String requestTime = DateHelper.toStringYYYYMMDDHHMMSS(new Date(System.currentTimeMillis()));
    private String ip = PhoneUtil.getIPAddress(Application.getContext());
    private String deviceName = Build.MODEL;
    /**
     * Set to 1 for every instance, and this class has no setter for it.
     */
    private int devicePlatform = 1;
    private int CULTUREID = ConfigManager.getDefaultCultureId();
    /**
     * The constructor replaces this initial object through setUser, so only the constructor's user
     * reaches callers.
     */
    private UserLoginRequestModel user = new UserLoginRequestModel();

    public BaseRequestModel() {
        UserLoginRequestModel userLoginRequestModel = new UserLoginRequestModel();
        // When no login user is stored under AppContext.UserKey, loginUser is null and the model
        // keeps an empty UserLoginRequestModel.
        LoginUser loginUser = SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey, "");
        if (loginUser != null) {
            userLoginRequestModel.setUserID(loginUser.getUserInfo().getID());
            userLoginRequestModel.setEmail(loginUser.getUserInfo().getEmail());
            userLoginRequestModel.setUserType(loginUser.getUserInfo().getRegType());
            userLoginRequestModel.setUserRanks(loginUser.getUserInfo().getUserLevel());
            userLoginRequestModel.setInviteCode(loginUser.getUserInfo().getInviteCode());
        }
        setUser(userLoginRequestModel);
    }

    public UserLoginRequestModel getUser() {
        return user;
    }

    public void setUser(UserLoginRequestModel user) {
        this.user = user;
    }

    private String getDeviceName() {
        // Falls back to the plain string Android when Build.MODEL is null.
        String model = android.os.Build.MODEL;
        if (model == null) {
            model = "Android";
        }
        return model;
    }
}
