/*
 * Reports one non-loopback IP address of the device, after checking that INTERNET and
 * ACCESS_NETWORK_STATE are declared and granted. readIpAddress enumerates the network interfaces,
 * reorders them by name and returns the first usable address it meets.
 */
package com.adyen.threeds2.internal.deviceinfo.environment;

import android.Manifest;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.PermissionCheckedProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class NetworkAddressProvider extends PermissionCheckedProvider {
    @Override
    public String getKey() {
        return "C010";
    }

    @Override
    protected List<String> requiredPermissions() {
        return Arrays.asList(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @Override
    protected Object readValue(final Context context) throws ProviderException {
        return readIpAddress(context);
    }

    /**
     * The first non-loopback address of the first interface wins, whether it is IPv4 or IPv6. If
     * no interface has one, UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED is thrown, as it is when
     * enumeration itself fails.
     */
    protected String readIpAddress(Context context) throws ProviderException {
        final List<NetworkInterface> networkInterfaces;
        try {
            networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
        } catch (SocketException e) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, e);
        }

        // Moves "dummy" interfaces behind the others.
        Collections.sort(networkInterfaces, (ni1, ni2) -> {
            final String name = ni2.getName();
            if (name.contains("dummy")) {
                return -1;
            } else {
                return 0;
            }
        });

        for (NetworkInterface networkInterface : networkInterfaces) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                if (!address.isLoopbackAddress()) {
                    final String hostAddress = address.getHostAddress();
                    // A colon appears only in the textual IPv6 form, so its absence marks an IPv4
                    // address, which is returned in dotted form unchanged.
                    final boolean isIPv4 = hostAddress.indexOf(':') < 0;

                    if (isIPv4) {
                        return hostAddress;
                    } else {
                        // Strips any scope suffix from '%' on and uppercases the rest; for
                        // example, an address ending in "%wlan0" loses those six characters and
                        // its hex letters become uppercase.
                        final int delimiter = hostAddress.indexOf('%');
                        return delimiter < 0 ? hostAddress.toUpperCase() : hostAddress.substring(0, delimiter).toUpperCase();
                    }
                }
            }
        }

        throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
    }
}
