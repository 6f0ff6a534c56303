/*
 * Fixed, stateless parameter set for A128CBC-HS256 that ContentEncryptionAlgorithm reads to split
 * keys, run AES-CBC and build the HMAC tag; a single instance can be shared.
 */
package com.adyen.threeds2.internal.jose.encryption;

/**
 * Implementation of Authenticated Encryption with AES-CBC and HMAC-SHA.
 * <p>
 * Algorithm: <kbd>A128CBC-HS256</kbd>
 *
 */
class A128CbcHs256Encryption extends ContentEncryptionAlgorithm {

    @Override
    public String getAlgorithmName() {
        return "A128CBC-HS256";
    }

    @Override
    public String getKeyAlgorithm() {
        return "AES";
    }

    @Override
    public int getKeyBitLength() {
        // 256 bits is the whole composite key: CompositeKey splits its 32 bytes into a 16-byte MAC
        // key and a 16-byte AES key.
        return 256;
    }

    @Override
    public String getCipherTransformation() {
        return "AES/CBC/PKCS5PADDING";
    }

    @Override
    public int getIvLength() {
        return 16;
    }

    @Override
    public String getMacAlgorithm() {
        return "HmacSHA256";
    }

    @Override
    public int getTagLength() {
        // The 32-byte HMAC-SHA256 output is cut to its first 16 bytes.
        return 16;
    }
}
