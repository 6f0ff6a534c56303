package com.adyen.threeds2.internal.jose.keymanagement;

/**
 * Key Management Algorithm factory with supported cryptographic algorithms.
 * <p>
 * Uses the header parameter <kbd>alg</kbd>.
 *
 */
public final class KeyManagementAlgorithms {

    public static final SymmetricKeyManagement DIRECT = new DirectKeyManagement();

    public static final EcdhKeyManagement ECDH_ES = new EcdhEsKeyManagement();

    public static final RsaKeyManagement RSA_OAEP_256 = new RsaOaep256KeyManagement();

    /**
     * Returns the corresponding Key Management Algorithm for a given algorithm name.
     *
     * @throws IllegalArgumentException in case the given algorithm name is not supported.
     */
    public static KeyManagementAlgorithm forName(String algorithmName) {
        // Checked in fixed order with exact, case-sensitive names; null matches none and throws.
        // Callers get the shared instance typed as the base class and must cast to use it.
        if (DIRECT.getAlgorithmName().equals(algorithmName)) {
            return DIRECT;
        }

        if (ECDH_ES.getAlgorithmName().equals(algorithmName)) {
            return ECDH_ES;
        }

        if (RSA_OAEP_256.getAlgorithmName().equals(algorithmName)) {
            return RSA_OAEP_256;
        }

        throw new IllegalArgumentException("Unsupported or invalid algorithm name.");
    }
}
