/*
 * Holds one shared verifier per supported algorithm and looks them up by their exact JOSE name.
 */
package com.adyen.threeds2.internal.jose.signature;

public final class SignatureAlgorithms {

    public static final SignatureAlgorithm PS256 = new PS256Verifier();
    public static final SignatureAlgorithm ES256 = new ES256Verifier();

    public static SignatureAlgorithm forName(final String name) {
        SignatureAlgorithm signatureAlgorithm;
        // Matching is exact and case-sensitive. A null or unknown name fails every equals check
        // and throws IllegalArgumentException.
        if (PS256.getAlgorithmName().equals(name)) {
            signatureAlgorithm = PS256;
        } else if (ES256.getAlgorithmName().equals(name)) {
            signatureAlgorithm = ES256;
        } else {
            throw new IllegalArgumentException("Unsupported or invalid algorithm name.");
        }
        return signatureAlgorithm;
    }
}
