/*
 * Holds a device token, empty by default, together with the country and language codes of the
 * default locale, read once when each instance is built.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.util.Locale;

public class PushRequstModel extends BaseRequestModel {

    private String DeviceToken = "";
    /**
     * Locale values are captured at construction, so a later locale change does not reach an
     * existing instance; neither field has an accessor.
     */
    private String Country =  Locale.getDefault().getCountry();
    private String Language =  Locale.getDefault().getLanguage();

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }
}
