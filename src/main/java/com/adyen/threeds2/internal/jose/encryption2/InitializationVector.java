/*
 * Holds a JWE initialization vector as EncodedBytes, built from either its encoded text segment or
 * raw bytes.
 */
package com.adyen.threeds2.internal.jose.encryption2;

import com.adyen.threeds2.internal.crypto.EncodedBytes;

public final class InitializationVector extends EncodedBytes {

    InitializationVector(String encodedString) {
        super(encodedString);
    }

    InitializationVector(byte[] bytes) {
        super(bytes);
    }
}
