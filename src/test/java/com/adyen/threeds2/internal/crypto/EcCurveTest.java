/*
 * Checks the curve support and big-integer helpers: a key generated with the P-256 parameter spec
 * must satisfy the curve equation, curve names are looked up case-sensitively, and BigIntegers
 * converts between values and unsigned bytes with no sign byte.
 */
package com.adyen.threeds2.internal.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EcCurveTest {

    @Test
    public void p256KeysLieOnTheCurve() throws Exception {
        ECParameterSpec spec = EcCurve.fromApiName("P-256").getParameterSpec();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(spec);
        ECPoint w = ((ECPublicKey) generator.generateKeyPair().getPublic()).getW();
        BigInteger p = ((ECFieldFp) spec.getCurve().getField()).getP();
        BigInteger x = w.getAffineX();
        // Right-hand side of y² = x³ + ax + b mod p; a point generated from wrong parameters would
        // not match its y² below.
        BigInteger right = x.pow(3).add(spec.getCurve().getA().multiply(x)).add(spec.getCurve().getB()).mod(p);
        assertEquals(w.getAffineY().modPow(BigInteger.valueOf(2), p), right);
        try {
            // Lowercase "p-256" must be refused with IllegalArgumentException.
            EcCurve.fromApiName("p-256");
            fail("curve names are matched exactly");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void unsignedBytesDropOnlyTheSignByte() {
        // 255 in two's complement needs 00 FF; the unsigned form drops only that 00 and leaves FF,
        // while 127 and 0 have no sign byte and keep one byte each.
        assertArrayEquals(new byte[]{(byte) 0xFF}, BigIntegers.toUnsignedBytes(BigInteger.valueOf(255)));
        assertArrayEquals(new byte[]{0x7F}, BigIntegers.toUnsignedBytes(BigInteger.valueOf(127)));
        assertArrayEquals(new byte[]{0}, BigIntegers.toUnsignedBytes(BigInteger.ZERO));
        assertEquals(BigInteger.valueOf(255), BigIntegers.fromUnsignedBytes(new byte[]{(byte) 0xFF}));
    }
}
