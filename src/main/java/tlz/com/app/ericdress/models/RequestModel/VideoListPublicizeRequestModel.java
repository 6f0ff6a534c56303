/*
 * Holds a login flag, false by default, and a culture id that an instance initializer sets to the
 * configured default culture when the object is built.
 */
package tlz.com.app.ericdress.models.RequestModel;

import tlz.com.app.ericdress.config.ConfigManager;

public class VideoListPublicizeRequestModel extends BaseRequestModel {
    private boolean isLogin;

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Named setLogin while the getter is isLogin, so bean-style tools see a property called login
     * rather than isLogin.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    public int getCultureId() {
        return cultureId;
    }

    public void setCultureId(int cultureId) {
        this.cultureId = cultureId;
    }

    private int cultureId ;
    {
        cultureId = ConfigManager.getDefaultCultureId();
    }

}
