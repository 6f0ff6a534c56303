/*
 * Models a compact-serialized JWE as five parts: header, encrypted key, IV, ciphertext and tag.
 * parse splits the dotted text into these wrappers, and serialize joins their encodings back with
 * dots in the same order.
 */
package com.adyen.threeds2.internal.jose.encryption2;

import com.adyen.threeds2.internal.error.SdkErrorCode;

import java.util.Locale;

public final class Jwe {

    private final JweHeader header;
    private final EncryptedKey encryptedKey;
    private final InitializationVector iv;
    private final Ciphertext ciphertext;
    private final AuthenticationTag tag;

    Jwe(JweHeader header, EncryptedKey encryptedKey, InitializationVector iv, Ciphertext ciphertext, AuthenticationTag tag) {
        this.header = header;
        this.encryptedKey = encryptedKey;
        this.iv = iv;
        this.ciphertext = ciphertext;
        this.tag = tag;
    }

    public static Jwe parse(String encodedString) {
        // String.split drops trailing empty strings but keeps inner ones. So "h..iv.ct.tag" gives
        // five parts with an empty key, while an empty final tag gives only four parts.
        final String[] parts = encodedString.split("\\.");
        if (parts.length != 5) {
            // Any count other than five is rejected here, before any segment is decoded.
            throw SdkErrorCode.RESPONSE_DECRYPTION_FAILURE.toException("JsonWebEncryption has an invalid length (" + parts.length + ").");
        }

        final JweHeader header = new JweHeader(parts[0]);
        final EncryptedKey encryptedKey = new EncryptedKey(parts[1]);
        final InitializationVector iv = new InitializationVector(parts[2]);
        final Ciphertext ciphertext = new Ciphertext(parts[3]);
        final AuthenticationTag tag = new AuthenticationTag(parts[4]);

        return new Jwe(header, encryptedKey, iv, ciphertext, tag);
    }


    public JweHeader getHeader() {
        return header;
    }

    public InitializationVector getIv() {
        return iv;
    }

    public Ciphertext getCiphertext() {
        return ciphertext;
    }

    public AuthenticationTag getTag() {
        return tag;
    }

    public String serialize() {
        // Locale.US keeps the formatting of the dotted output independent of the device locale.
        return String.format(Locale.US, "%s.%s.%s.%s.%s", header.encode(), encryptedKey.encode(), iv.encode(), ciphertext.encode(), tag.encode());
    }
}
