/*
 * Lists the device-data protocol versions, each with a version string and an active flag. The
 * device data generator builds data for each version that getActiveVersions returns and rejects
 * requests for inactive versions.
 */
package com.adyen.threeds2.internal.device;

import java.util.ArrayList;
import java.util.List;

public enum ProtocolVersion {
    V1_1("1.1", true);

    private final String mVersion;
    private final boolean mActive;

    ProtocolVersion(String version, boolean active) {
        this.mVersion = version;
        this.mActive = active;
    }

    /**
     * Builds a new list in declaration order on each call. With only V1_1, which is active, the
     * list holds one element.
     */
    public static List<ProtocolVersion> getActiveVersions() {
        List<ProtocolVersion> activeVersions = new ArrayList<>();
        for (ProtocolVersion protocolVersion : values()) {
            if (protocolVersion.isActive()) {
                activeVersions.add(protocolVersion);
            }
        }
        return activeVersions;
    }

    public String getVersion() {
        return mVersion;
    }

    public boolean isActive() {
        return mActive;
    }

    /**
     * DeviceParameters chooses which element set applies to this version.
     */
    public DeviceDataElementSet getDataElementSet() {
        return DeviceParameters.forDataVersion(this);
    }

    @Override
    public String toString() {
        // Prints the version string, e.g. "1.1", not the constant name.
        return mVersion;
    }
}
