package com.adyen.threeds2.internal.jose;

import com.adyen.threeds2.internal.crypto.SdkSetup;

/**
 * Base class of the JWE algorithms used with the `enc` and `alg` header parameters.
 *
 */
public abstract class JoseAlgorithm {

    static {
        // Runs once, before any subclass instance exists, because creating one initializes this
        // class first.
        SdkSetup.initialize();
    }

    /**
     * Returns the algorithm name used with JWE Headers `enc` and `alg` parameters.
     *
     */
    public abstract String getAlgorithmName();
}
