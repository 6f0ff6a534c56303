/*
 * Holds JWE ciphertext as EncodedBytes, built from either its encoded text segment or the raw
 * encrypted bytes.
 */
package com.adyen.threeds2.internal.jose.encryption2;

import com.adyen.threeds2.internal.crypto.EncodedBytes;

public final class Ciphertext extends EncodedBytes {

    Ciphertext(String encodedString) {
        super(encodedString);
    }

    Ciphertext(byte[] bytes) {
        super(bytes);
    }
}
