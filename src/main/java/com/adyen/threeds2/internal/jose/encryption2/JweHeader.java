package com.adyen.threeds2.internal.jose.encryption2;

import com.adyen.threeds2.internal.error.SdkErrorCode;
import com.adyen.threeds2.internal.jose.encryption.ContentEncryptionAlgorithm;
import com.adyen.threeds2.internal.jose.encryption.ContentEncryptionAlgorithms;
import com.adyen.threeds2.internal.jose.keymanagement.KeyManagementAlgorithm;
import com.adyen.threeds2.internal.jose.keymanagement.KeyManagementAlgorithms;
import com.adyen.threeds2.internal.crypto.EncodedBytes;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The encoded header bytes double as AAD, so they must stay exactly as built or received.
 */
public final class JweHeader extends EncodedBytes {

    private final KeyManagementAlgorithm algorithm;
    private final ContentEncryptionAlgorithm encryption;

    /**
     * Builds a header from the given algorithms and encodes it.
     *
     * @param algorithm  The algorithm used during the key derivation process.
     * @param encryption The algorithm used to encrypt the contents.
     */
    public JweHeader(KeyManagementAlgorithm algorithm, ContentEncryptionAlgorithm encryption) {
        this(algorithm, encryption, null);
    }

    /**
     * Builds a header from the given algorithms and additional parameters and encodes it.
     *
     * @param algorithm  The algorithm used during the key derivation process.
     * @param encryption The algorithm used to encrypt the contents.
     * @param parameters Further parameters to pass along for the key derivation and decryption process on the other side.
     */
    public JweHeader(KeyManagementAlgorithm algorithm, ContentEncryptionAlgorithm encryption, JSONObject parameters) {
        // The JSON is built and encoded before the fields are set. The stored bytes are fixed from
        // here on.
        super(buildHeader(algorithm, encryption, parameters));
        this.algorithm = algorithm;
        this.encryption = encryption;
    }

    /**
     * Parses the provided encoded header.
     *
     * @param encodedString An encoded (raw) JweHeader.
     */
    JweHeader(String encodedString) {
        // "alg" and "enc" are required. Missing members or bad JSON throw
        // DEVICE_INFORMATION_ENCRYPTION_FAILURE.
        super(encodedString);
        try {
            final JSONObject header = new JSONObject(new String(getBytes()));
            this.algorithm = KeyManagementAlgorithms.forName(header.getString("alg"));
            this.encryption = ContentEncryptionAlgorithms.forName(header.getString("enc"));
        } catch (JSONException e) {
            throw SdkErrorCode.DEVICE_INFORMATION_ENCRYPTION_FAILURE.toException("Invalid JSON.", e);
        }
    }

    private static byte[] buildHeader(KeyManagementAlgorithm algorithm, ContentEncryptionAlgorithm encryption, JSONObject parameters) {
        try {
            final JSONObject header = new JSONObject();
            header.put("alg", algorithm.getAlgorithmName());
            header.put("enc", encryption.getAlgorithmName());
            if (parameters != null) {
                // Parameters are copied after alg and enc. Because each put replaces an earlier
                // value, a parameter with the same key overrides them in the encoded header.
                final Iterator<String> iterator = parameters.keys();
                while (iterator.hasNext()) {
                    final String key = iterator.next();
                    header.put(key, parameters.get(key));
                }
            }
            // These bytes become the header, so any change in key order or spacing changes the
            // AAD.
            return header.toString().getBytes();
        } catch (JSONException e) {
            throw SdkErrorCode.DEVICE_INFORMATION_ENCRYPTION_FAILURE.toException("Invalid JSON.", e);
        }
    }

    public KeyManagementAlgorithm getAlgorithm() {
        return algorithm;
    }

    public ContentEncryptionAlgorithm getEncryption() {
        return encryption;
    }

    /**
     * Re-parses the stored bytes on each call. Editing the returned object does not change the
     * header.
     */
    public JSONObject parseJson() {
        try {
            return new JSONObject(new String(getBytes()));
        } catch (JSONException e) {
            throw SdkErrorCode.DEVICE_INFORMATION_ENCRYPTION_FAILURE.toException("Invalid JSON.", e);
        }
    }
}
