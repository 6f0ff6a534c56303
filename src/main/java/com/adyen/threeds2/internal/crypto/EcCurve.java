package com.adyen.threeds2.internal.crypto;

import java.math.BigInteger;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/**
 * A {@code Curve} value identifies a specific set of domain parameters.
 */
public enum EcCurve {

    /**
     * The only supported curve; fromApiName rejects every other name.
     */
    P256(
        "P-256",
        new P256Params()
    );

    /**
     * Matching is exact and case-sensitive ("P-256"). Null matches nothing and also gets
     * IllegalArgumentException.
     */
    public static EcCurve fromApiName(final String curveName) {
        for (final EcCurve curve : values()) {
            if (curve.mApiName.equals(curveName)) return curve;
        }

        throw new IllegalArgumentException("Unsupported curve.");
    }

    // The curve name used in the JWK API.
    private final String mApiName;

    private final ECParameterSpec mECParameterSpec;

    /**
     * The parameter spec is built once per constant during enum initialisation and shared by all
     * key operations.
     */
    EcCurve(final String apiName, final ParameterSpecProvider parameterSpecProvider) {
        this.mApiName = apiName;
        this.mECParameterSpec = parameterSpecProvider.createParameterSpec();
    }

    public String getApiName() {
        return this.mApiName;
    }

    /**
     * Package-private, so only the crypto helpers build keys with these parameters.
     */
    ECParameterSpec getParameterSpec() {
        return this.mECParameterSpec;
    }

    private interface ParameterSpecProvider {
        ECParameterSpec createParameterSpec();
    }

    private static final class P256Params implements ParameterSpecProvider {

        @Override
        public ECParameterSpec createParameterSpec() {
            // Create the elliptic curve.
            //   - The 'prime' is the modulus of the prime field.
            //   - The 'field' is the finite prime field the curve is defined over.
            //   - The 'a' and 'b' are curve coefficients that define an equation 'y^2 = x^3 + a*x + b'.
            //   - The optional 'seed' is used to generate curve coefficients.
            final BigInteger prime = new BigInteger("FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFF", 16);
            final ECFieldFp field = new ECFieldFp(prime);
            // a equals prime - 3: the hex strings differ only in the last digit, F versus C.
            final BigInteger a = new BigInteger("FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFC", 16);
            final BigInteger b = new BigInteger("5AC635D8AA3A93E7B3EBBD55769886BC651D06B0CC53B0F63BCE3C3E27D2604B", 16);
            final BigInteger seed = new BigInteger("C49D360886E704936A6678E1139D26B7819F7E90", 16);
            final EllipticCurve curve = new EllipticCurve(field, a, b, seed.toByteArray());

            // Create the elliptic curve point generator.
            //   - [x,y] is the location of the generator on the elliptic curve.
            //   - The order of the generator is the smallest multiple 'n' with the property 'nG = O' (the point at infinity).
            final BigInteger x = new BigInteger("6B17D1F2E12C4247F8BCE6E563A440F277037D812DEB33A0F4A13945D898C296", 16);
            final BigInteger y = new BigInteger("4FE342E2FE1A7F9B8EE7EB4A7C0F9E162BCE33576B315ECECBB6406837BF51F5", 16);
            // The order n of the generator. With cofactor 1 below, it is also the number of points
            // on the curve.
            final BigInteger order = new BigInteger("FFFFFFFF00000000FFFFFFFFFFFFFFFFBCE6FAADA7179E84F3B9CAC2FC632551", 16);
            final java.security.spec.ECPoint generator = new ECPoint(x, y);

            // A cofactor of 1 means every point other than O is in the generator's subgroup.
            return new ECParameterSpec(curve, generator, order, 1 /* cofactor */);
        }

    }

}
