package com.adyen.threeds2.internal.jose.encryption;

/**
 * Content Encryption Algorithm (`enc`) factory with supported cryptographic algorithms.
 *
 */
public class ContentEncryptionAlgorithms {

    public static final ContentEncryptionAlgorithm A128CBC_HS256 = new A128CbcHs256Encryption();

    /**
     * Returns the corresponding Content Encryption Algorithm for a given algorithm name.
     *
     * @throws IllegalArgumentException in case the given algorithm name is not supported.
     */
    public static ContentEncryptionAlgorithm forName(String algorithmName) {
        // Exact, case-sensitive match; null or any other name falls through to the exception. The
        // shared instance is returned.
        if (A128CBC_HS256.getAlgorithmName().equals(algorithmName)) {
            return A128CBC_HS256;
        }

        throw new IllegalArgumentException("Unsupported or invalid algorithm name.");
    }
}
