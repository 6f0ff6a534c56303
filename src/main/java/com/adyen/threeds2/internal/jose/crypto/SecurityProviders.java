package com.adyen.threeds2.internal.jose.crypto;

import com.adyen.threeds2.internal.crypto.AdyenSecurityProvider;

import java.security.Provider;

/**
 * The security provider that the JOSE algorithms ask for the implementations the platform may
 * lack.
 */
public final class SecurityProviders {

    public static final Provider PROVIDER = AdyenSecurityProvider.instance;

    private SecurityProviders() {
    }
}
