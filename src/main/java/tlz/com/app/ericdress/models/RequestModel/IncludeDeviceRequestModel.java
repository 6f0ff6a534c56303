package tlz.com.app.ericdress.models.RequestModel;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Base of the requests that name the device to notify: the push token is fetched once per
 * instance, at construction, and deviceType is 1, as the other subscription requests send it.
 */
public class IncludeDeviceRequestModel extends BaseRequestModel {
    private String deviceToken = FirebaseInstanceId.getInstance().getToken();
    private int deviceType = 1;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
