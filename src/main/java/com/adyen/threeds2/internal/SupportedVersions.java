package com.adyen.threeds2.internal;

import java.util.Collections;
import java.util.List;

/**
 * The EMV 3-D Secure protocol versions the SDK speaks.
 */
public final class SupportedVersions {

    private static final List<String> VERSIONS = Collections.singletonList("2.1.0");

    private SupportedVersions() {
    }

    public static List<String> getSupportedVersions() {
        return VERSIONS;
    }

    /**
     * The newest supported version.
     */
    public static String getLatestVersion() {
        return VERSIONS.get(VERSIONS.size() - 1);
    }

    public static boolean isSupported(String messageVersion) {
        return VERSIONS.contains(messageVersion);
    }
}
