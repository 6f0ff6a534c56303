// Stand-in for the shop's web API, on loopback: an app installation (push token, read push
// messages, its first-order coupon), in its in-memory store.
package shopserver.store;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Device {
    /** The device id the app sends (user.Guid / deviceId). */
    public final String id;
    public String pushToken = "";
    public String country = "";
    public String language = "";
    public long registeredAt;
    /** Ids of push messages opened on this device. */
    public final Set<Integer> readMessages = new LinkedHashSet<>();
    /** The first-order app coupon this device collected from a push, 0 for none. */
    public int appCouponId;
    public long appCouponIssuedAt;

    public Device(String id) {
        this.id = id;
    }
}
