package com.adyen.threeds2.internal.crypto;

import com.adyen.threeds2.internal.util.Base64Codec;

/**
 * Represents bytes that can be encoded and decoded to a String.
 */
public abstract class EncodedBytes {

    /**
     * A single codec shared by all instances.
     */
    private static final Base64Codec encoder = Base64Codec.getDefault();

    // A byte array with an internal state that should not be mutated externally.
    private final byte[] bytes;

    /**
     * Constructs a bytes object by decoding an encoded {@code String}.
     *
     * @param encoded a {@code String} with encoded bytes.
     */
    public EncodedBytes(final String encoded) {
        // getEncoder is overridable but runs inside this constructor, before subclass fields are
        // set. Overrides must not depend on instance state.
        bytes = getEncoder().decodeToBytes(encoded);
    }

    /**
     * Constructs a bytes object with decoded bytes.
     *
     * @param bytes the decoded bytes.
     */
    public EncodedBytes(final byte[] bytes) {
        // The clone means later changes to the caller's array do not reach this object. A null
        // array throws.
        this.bytes = bytes.clone();
    }

    /**
     * @return the decoded bytes.
     */
    public final byte[] getBytes() {
        // Each call returns a fresh copy, so callers cannot change the stored bytes.
        return bytes.clone();
    }

    /**
     * @return a {@code String} with the encoded bytes of this object.
     */
    public final String encode() {
        return getEncoder().encodeToString(bytes);
    }

    /**
     * @return the encoder to encode and decode bytes.
     */
    protected Base64Codec getEncoder() {
        return encoder;
    }

}
