package com.adyen.threeds2.internal.jose.encryption;

/**
 * What one content encryption produced: the IV it used, the ciphertext and the authentication
 * tag.
 */
public final class ContentEncryptionResult {

    private final byte[] iv;
    private final byte[] ciphertext;
    private final byte[] tag;

    ContentEncryptionResult(byte[] iv, byte[] ciphertext, byte[] tag) {
        this.iv = iv;
        this.ciphertext = ciphertext;
        this.tag = tag;
    }

    public byte[] getIv() {
        return iv;
    }

    public byte[] getCiphertext() {
        return ciphertext;
    }

    public byte[] getTag() {
        return tag;
    }
}
