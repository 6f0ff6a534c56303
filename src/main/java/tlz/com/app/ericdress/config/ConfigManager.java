package tlz.com.app.ericdress.config;

import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;

/**
 * The culture (site language) the user chose in settings, as the requests and the locale use it.
 */
public class ConfigManager {

    /**
     * The chosen language's id, or the default English id when none was chosen.
     */
    public static int getDefaultCultureId() {
        return (int) SharedPreferencesUtil.getData(AppContext.LanguageId, AppContext.DefaultLanguageId);
    }

    /**
     * The chosen language's code, such as "EN" or "DE".
     */
    public static String getDefaultCultureCode() {
        return (String) SharedPreferencesUtil.getData(AppContext.LanguageCode, AppContext.DefaultLanguageCode);
    }
}
