package com.adyen.threeds2.internal.crypto;

import com.adyen.threeds2.internal.error.SdkErrorCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Implementation of the Concat Key Derivation Function per NIST 800-56A.
 */
public final class ConcatKdf {

    /**
     * Derives a key based on the given shared secret and included data.
     *
     * @param sharedSecret          the shared secret.
     * @param encryptionKeySize     the size of the derived key in bits.
     * @param keyAgreementAlgorithm the key agreement algorithm identifier.
     * @param partyUInfo            the party U information.
     * @param partyVInfo            the party V information.
     * @return the derived secret
     */
    public static byte[] deriveKey(
            final byte[] sharedSecret,
            final int encryptionKeySize,
            final String keyAgreementAlgorithm,
            final String partyUInfo,
            final String partyVInfo
    ) {
        // A single round with counter 1 produces one 32-byte SHA-256 block. Key sizes up to 256
        // bits are taken from it.
        final byte[] counter = intToBytes(1);
        final byte[] keyAgreement = lengthPrefixedBytes(keyAgreementAlgorithm);
        final byte[] partyU = lengthPrefixedBytes(partyUInfo);
        final byte[] partyV = lengthPrefixedBytes(partyVInfo);
        // The key size is given in bits as a big-endian int: 128 becomes 00 00 00 80.
        final byte[] keySize = intToBytes(encryptionKeySize);
        final byte[] suppPrivInfo = new byte[0];

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // The order is fixed: counter, shared secret, algorithm, PartyU, PartyV, key size,
            // private info. Reordering changes the key, and the other party then derives a
            // different one.
            baos.write(counter);
            baos.write(sharedSecret);
            baos.write(keyAgreement);
            baos.write(partyU);
            baos.write(partyV);
            baos.write(keySize);
            baos.write(suppPrivInfo);
        } catch (final IOException e) {
            // write(byte[]) is declared on OutputStream with IOException, so the catch is required
            // to compile.
            throw SdkErrorCode.GENERIC.toException(e);
        }

        final MessageDigest hash;
        try {
            hash = MessageDigest.getInstance("SHA-256");
        } catch (final NoSuchAlgorithmException e) {
            throw SdkErrorCode.GENERIC.toException(e);
        }
        hash.update(baos.toByteArray());

        final byte[] digest = hash.digest();
        // Bits become bytes: 128 / 8 keeps the first 16 digest bytes.
        return Arrays.copyOf(digest, encryptionKeySize / Byte.SIZE);
    }

    private static byte[] intToBytes(final int i) {
        // ByteBuffer is big-endian by default: 1 becomes 00 00 00 01.
        return ByteBuffer.allocate(Integer.BYTES).putInt(i).array();
    }

    private static byte[] lengthPrefixedBytes(final String string) {
        // A null value is encoded like an empty one, as the 4-byte prefix 00 00 00 00 with no
        // data.
        final String utf8String = string == null ? "" : string;
        final byte[] utf8Bytes = utf8String.getBytes(StandardCharsets.UTF_8);
        // Length-prefixed as in the Concat KDF: "A128GCM" becomes 00 00 00 07 followed by its 7
        // bytes.
        return ByteBuffer
                .allocate(utf8Bytes.length + Integer.BYTES)
                .putInt(utf8Bytes.length)
                .put(utf8Bytes)
                .array();
    }

}
