/*
 * Holds a JWE authentication tag as EncodedBytes, built from either its encoded text segment or
 * the raw tag bytes.
 */
package com.adyen.threeds2.internal.jose.encryption2;

import com.adyen.threeds2.internal.crypto.EncodedBytes;

public final class AuthenticationTag extends EncodedBytes {

    AuthenticationTag(String encodedString) {
        super(encodedString);
    }

    AuthenticationTag(byte[] bytes) {
        super(bytes);
    }
}
