package com.adyen.threeds2.internal.crypto;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Helper methods for {@link BigInteger}.
 */
public class BigIntegers {

    /**
     * Returns a {@link BigInteger} with a specified magnitude as an unsigned byte array. The specified byte array is
     * interpreted as the unsigned magnitude used to create the big integer with a positive sign.
     *
     * @param magnitude the unsigned magnitude used to create the big integer.
     * @return the big integer.
     * @see BigInteger#BigInteger(int, byte[])
     */
    public static BigInteger fromUnsignedBytes(final byte[] magnitude) {
        // Signum 1 keeps the top bit from acting as a sign: {0xFF} gives 255, not -1. An empty
        // array gives zero.
        return new BigInteger(1 /* positive signum */, magnitude);
    }

    /**
     * Returns a signed {@link BigInteger} as an <i>unsigned</i> byte array.
     *
     * @param bigInteger the big integer to be converted to an unsigned byte array. Must not be negative.
     * @return the unsigned magnitude of the big integer.
     * @throws IllegalArgumentException if the bigInteger is negative.
     */
    public static byte[] toUnsignedBytes(final BigInteger bigInteger) {
        if (bigInteger.signum() < 0) {
            throw new IllegalArgumentException("Cannnot convert a negative BigInteger to an unsigned magnitude byte array.");
        }

        // Big integers automatically add the signum sign bit to their smallest backing byte array (as well as for all
        // bytes after). This reduces the maximum value of the smallest backing byte array from 255 to 127, so the final
        // bit effectively indicates the signum. However if there are no bits left, padding with a leading zero byte
        // is added to accommodate the sign bit, which can result in an unsigned byte array with a leading zero. This
        // zero byte needs to be removed for an unsigned array.
        final byte[] signedArray = bigInteger.toByteArray();
        // A bit length that is a multiple of 8 fills the top byte, so toByteArray prepends a 0x00
        // sign byte. For example, 255 has bitLength 8 and {0x00,0xFF} becomes {0xFF}, while 127
        // has bitLength 7 and stays {0x7F}.
        final boolean hasByteLeft = bigInteger.bitLength() % 8 == 0;
        // The length check keeps zero as {0x00}: its bitLength is 0, which passes the modulo test.
        final boolean unsignedHasLeadingZero = hasByteLeft && signedArray[0] == 0 && signedArray.length > 1;
        if (unsignedHasLeadingZero) {
            return Arrays.copyOfRange(signedArray, 1, signedArray.length);
        } else {
            return signedArray;
        }
    }

}
