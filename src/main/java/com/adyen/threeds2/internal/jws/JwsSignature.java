package com.adyen.threeds2.internal.jws;

import com.adyen.threeds2.internal.crypto.EncodedBytes;

/**
 * Represents a parsed JWS signature.
 */
public final class JwsSignature extends EncodedBytes {

    /**
     * Creates a signature by parsing a specified {@code String}.
     *
     * @param encoded the {@code String} with an encoded signature.
     */
    JwsSignature(final String encoded) {
        // Holds the raw decoded signature bytes. Nothing beyond decoding is checked here.
        super(encoded);
    }

}
