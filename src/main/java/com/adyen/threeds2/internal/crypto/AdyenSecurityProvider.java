package com.adyen.threeds2.internal.crypto;

import java.security.Provider;
import java.util.Locale;

/**
 * A {@link Provider} with additional algorithm implementations.
 */
public final class AdyenSecurityProvider extends Provider {

    // Declared before the instance so that it is set when the instance is constructed.
    private static final String providerDescription = String.format(
        Locale.US,
        "Adyen Security Provider v%f",
        1.0
    );

    /**
     * Created at class initialisation. Nothing here registers it with Security; callers must add
     * it or pass it explicitly.
     */
    public static final AdyenSecurityProvider instance = new AdyenSecurityProvider();

    private AdyenSecurityProvider() {
        // The description reads "Adyen Security Provider v1.000000", because %f prints six
        // decimals.
        super("ADY", 1.0, providerDescription);

        // Add RSA/PSS support.
        this.put(
            "Signature.SHA256withRSA/PSS",
            org.bouncycastle.jcajce.provider.asymmetric.rsa.PSSSignatureSpi.SHA256withRSA.class.getName()
        );
    }

}
