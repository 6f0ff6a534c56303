package com.adyen.threeds2.internal.jose.keymanagement;

import com.adyen.threeds2.internal.jose.JoseAlgorithm;

/**
 * Key Management Algorithm - used to encrypt or derive the Content Encryption Key (CEK).
 * <p>
 * Uses the header parameter <kbd>alg</kbd>.
 *
 */
public abstract class KeyManagementAlgorithm extends JoseAlgorithm {

    /**
     * Package-private, so only subclasses in this package can be created.
     */
    KeyManagementAlgorithm() {
    }
}
