package com.adyen.threeds2.internal.crypto;

import com.adyen.threeds2.internal.jose.crypto.SecurityProviders;

import java.security.Security;

/**
 * One-time setup of the cryptography the SDK relies on.
 */
public final class SdkSetup {

    private static boolean initialized;

    private SdkSetup() {
    }

    /**
     * Installs the SDK's security provider after the platform's ones, so that algorithms the
     * platform lacks, such as RSA-PSS on older Android versions, resolve by name. Later calls do
     * nothing.
     */
    public static synchronized void initialize() {
        if (!initialized) {
            if (Security.getProvider(SecurityProviders.PROVIDER.getName()) == null) {
                Security.addProvider(SecurityProviders.PROVIDER);
            }
            initialized = true;
        }
    }
}
