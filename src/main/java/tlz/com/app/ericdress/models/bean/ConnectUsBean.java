/*
 * Carries one contact entry: an int icon value plus a channel name and a second display name.
 * These are set either all at once through the full constructor or one by one through setters.
 */
package tlz.com.app.ericdress.models.bean;

public class ConnectUsBean {
    private int iconConnectUs;
    private String connectChannelName, connectUsEricName;

    public ConnectUsBean(int iconConnectUs, String connectChannelName, String connectUsEricName) {
        this.iconConnectUs = iconConnectUs;
        this.connectChannelName = connectChannelName;
        this.connectUsEricName = connectUsEricName;
    }

    /**
     * Leaves the icon at 0 and both names null until the setters run.
     */
    public ConnectUsBean() {
    }

    public int getIconConnectUs() {
        return iconConnectUs;
    }

    public void setIconConnectUs(int iconConnectUs) {
        this.iconConnectUs = iconConnectUs;
    }

    public String getConnectChannelName() {
        return connectChannelName;
    }

    public void setConnectChannelName(String connectChannelName) {
        this.connectChannelName = connectChannelName;
    }

    public String getConnectUsEricName() {
        return connectUsEricName;
    }

    public void setConnectUsEricName(String connectUsEricName) {
        this.connectUsEricName = connectUsEricName;
    }
}
