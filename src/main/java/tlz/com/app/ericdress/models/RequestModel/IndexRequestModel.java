/*
 * Carries a LeiMu ID and a culture ID for the index request, and reports login state from shared
 * preferences.
 */
package tlz.com.app.ericdress.models.RequestModel;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.context.AppContext;

public class IndexRequestModel extends BaseRequestModel {

    private Boolean IsLogin = false;

    /**
     * Computed on each call rather than stored: true whenever SharedPreferencesUtil returns a
     * non-null object for AppContext.UserKey, otherwise false.
     */
    public Boolean getLogin() {
        Object objIsLogin = SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey, "");
        if (objIsLogin != null) {
            return true;
        } else {
            return false;
        }
    }


    private int LeiMuID;

    public void setLeiMuID(int leiMuID) {
        LeiMuID = leiMuID;
    }

    private Integer CultureID = ConfigManager.getDefaultCultureId();

    public Integer getCultureID() {
        return CultureID;
    }

    public void setCultureID(Integer cultureID) {
        CultureID = cultureID;
    }
}
