/*
 * Holds the JWE encrypted key as EncodedBytes. A null string or array becomes an empty value, so
 * key modes without a wrapped key still give an empty segment.
 */
package com.adyen.threeds2.internal.jose.encryption2;

import com.adyen.threeds2.internal.crypto.EncodedBytes;

public final class EncryptedKey extends EncodedBytes {

    EncryptedKey(String encodedString) {
        super(encodedString == null ? "" : encodedString);
    }

    EncryptedKey(byte[] bytes) {
        super(bytes == null ? new byte[0] : bytes);
    }
}
