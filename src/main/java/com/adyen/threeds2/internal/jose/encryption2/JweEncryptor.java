/*
 * Sets up one content-encryption key and final header from a header and a recipient JWK, then uses
 * them for encrypt and decrypt. The constructor picks a branch by key management type. Symmetric
 * keys are used directly, ECDH-ES derives a key from a fresh P-256 sender pair and adds its public
 * key to the header, and RSA generates a random key and wraps it. encrypt produces a Jwe carrying
 * the stored header and encrypted key. decrypt reverses it with the same content key.
 */
package com.adyen.threeds2.internal.jose.encryption2;

import com.adyen.threeds2.internal.error.SdkErrorCode;
import com.adyen.threeds2.internal.jose.encryption.CompositeKey;
import com.adyen.threeds2.internal.jose.encryption.ContentEncryptionAlgorithm;
import com.adyen.threeds2.internal.jose.encryption.ContentEncryptionResult;
import com.adyen.threeds2.internal.jose.keymanagement.EcdhKeyManagement;
import com.adyen.threeds2.internal.jose.keymanagement.KeyManagementAlgorithm;
import com.adyen.threeds2.internal.jose.keymanagement.RsaKeyManagement;
import com.adyen.threeds2.internal.jose.keymanagement.SymmetricKeyManagement;
import com.adyen.threeds2.internal.crypto.EcCurve;
import com.adyen.threeds2.internal.jose.jwk.EcJwk;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKey;
import com.adyen.threeds2.internal.jose.jwk.RsaJwk;
import com.adyen.threeds2.internal.jose.jwk.SymmetricJwk;

import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public final class JweEncryptor {

    private final JweHeader header;
    /**
     * Key shared by every encrypt and decrypt call on this instance; it is fixed once the
     * constructor finishes.
     */
    private final CompositeKey contentEncryptionKey;
    /**
     * Empty for symmetric and ECDH-ES modes, and the RSA-wrapped key otherwise.
     */
    private final EncryptedKey encryptedKey;
    /**
     * Bytes of the final header, including any added epk, passed as additional authenticated data
     * on encryption.
     */
    private final byte[] aad;


    /**
     * The key type must match the header's key management algorithm. For ECDH the sender's
     * public key is added to the header as "epk". The header bytes are taken once here as AAD, so
     * the same encoded header must travel with the ciphertext.
     */
    public JweEncryptor(JweHeader header, JsonWebKey jwk) {
        // Handle key management.
        CompositeKey contentEncryptionKey;
        byte[] encryptedKey;

        final KeyManagementAlgorithm keyManagementAlgorithm = header.getAlgorithm();
        final ContentEncryptionAlgorithm contentEncryptionAlgorithm = header.getEncryption();
        // The instanceof chain decides the branch. Any other type, including null, falls through
        // to the error at the end.
        if (keyManagementAlgorithm instanceof SymmetricKeyManagement) {
            checkKeyType(jwk, SymmetricJwk.class);
            final byte[] keyBytes = ((SymmetricJwk) jwk).getKeyBytes();
            contentEncryptionKey = ((SymmetricKeyManagement) keyManagementAlgorithm).toCompositeKey(contentEncryptionAlgorithm, keyBytes);
            // A null here is turned into an empty EncryptedKey after the branches.
            encryptedKey = null; // No encryptedKey for Symmetric.
        } else if (keyManagementAlgorithm instanceof EcdhKeyManagement) {
            checkKeyType(jwk, EcJwk.class);
            final EcJwk receiverKey = (EcJwk) jwk;
            // A new ephemeral sender pair on P-256 is generated for each encryptor. Its private
            // key only feeds key derivation and is never stored.
            final EcJwk senderKey = new EcJwk(null, EcCurve.P256);

            // If configured by the header, fetch the additional data parameters for the key agreement algorithm.
            final JSONObject jsonHeader = header.parseJson();
            // Passing null as the default leaves apu and apv null when the header lacks them, so
            // derivation runs without party info.
            final String apu = jsonHeader.optString("apu", null);
            final String apv = jsonHeader.optString("apv", null);

            contentEncryptionKey = ((EcdhKeyManagement) keyManagementAlgorithm)
                    .deriveCompositeKey(contentEncryptionAlgorithm, receiverKey.getPublicKey(), senderKey.getPrivateKey(), apu, apv);
            // The receiver derives the same key from the sender's public key.
            try {
                // put mutates jsonHeader and returns it. The rebuilt header therefore keeps every
                // original parameter plus epk, while buildHeader rewrites alg and enc from the
                // algorithms.
                header = new JweHeader(keyManagementAlgorithm, contentEncryptionAlgorithm, jsonHeader.put("epk", senderKey.toJson()));
            } catch (JSONException e) {
                throw SdkErrorCode.INVALID_JSON.toException(e);
            }

            encryptedKey = null; // No encryptedKey for ECDH-ES.
        } else if (keyManagementAlgorithm instanceof RsaKeyManagement) {
            checkKeyType(jwk, RsaJwk.class);
            final RsaJwk receiverKey = (RsaJwk) jwk;
            final RsaKeyManagement rsaKeyManagement = (RsaKeyManagement) keyManagementAlgorithm;

            // A fresh random content key is made per encryptor. Only its wrapped form under the
            // receiver's public key travels in the JWE.
            contentEncryptionKey = rsaKeyManagement.generateCompositeKey(contentEncryptionAlgorithm);
            encryptedKey = rsaKeyManagement.wrapKey(receiverKey.getPublicKey(), contentEncryptionKey);
        } else {
            // Reports the runtime class name, or "null", so the error says which algorithm type
            // was not handled.
            final String name = keyManagementAlgorithm != null ? keyManagementAlgorithm.getClass().getSimpleName() : "null";
            final String message = "Invalid KeyManagementAlgorithm: " + name + ".";
            throw SdkErrorCode.ACS_CONTENT_DECRYPTION_FAILURE.toException(message);
        }
        this.contentEncryptionKey = contentEncryptionKey;
        // This field is always non-null, because the EncryptedKey constructor maps a null array to
        // empty bytes.
        this.encryptedKey = new EncryptedKey(encryptedKey);

        // Handle content encryption metadata.
        this.header = header;
        // AAD must be taken after the ECDH branch replaces the header. Otherwise the authenticated
        // bytes would not match the header sent with the ciphertext.
        this.aad = header.getBytes();
    }


    /**
     * Fails with a decryption-failure error when jwk is null or of another class, naming both the
     * expected and the actual type.
     */
    private void checkKeyType(JsonWebKey jwk, Class<? extends JsonWebKey> expectedClass) {
        if (!expectedClass.isInstance(jwk)) {
            final String expected = expectedClass.getSimpleName();
            final String actual = jwk != null ? jwk.getClass().getSimpleName() : "null";
            final String message = String.format("Expected key of type %s, but got %s.", expected, actual);
            throw SdkErrorCode.ACS_CONTENT_DECRYPTION_FAILURE.toException(message);
        }
    }


    /**
     * Each call draws a new IV from the algorithm, so encrypting the same plaintext twice gives
     * different output under the same key.
     */
    public Jwe encrypt(byte[] plaintext) throws GeneralSecurityException {
        final ContentEncryptionAlgorithm contentEncryptionAlgorithm = header.getEncryption();
        final byte[] initializationVector = contentEncryptionAlgorithm.generateIv();
        final ContentEncryptionResult encryptionResult = contentEncryptionAlgorithm.encrypt(contentEncryptionKey, initializationVector, plaintext, aad);

        // Store the encrypted data in EncodedBytes types.
        final InitializationVector iv = new InitializationVector(initializationVector);
        final Ciphertext ciphertext = new Ciphertext(encryptionResult.getCiphertext());
        final AuthenticationTag tag = new AuthenticationTag(encryptionResult.getTag());

        return new Jwe(header, encryptedKey, iv, ciphertext, tag);
    }

    /**
     * The algorithm and key come from this encryptor, but the AAD is read from the incoming JWE's
     * own header. Its header bytes must therefore be exactly what was authenticated when it was
     * encrypted.
     */
    public byte[] decrypt(Jwe jwe) throws GeneralSecurityException {
        final ContentEncryptionAlgorithm contentEncryptionAlgorithm = header.getEncryption();

        // Extract the raw data from the jwe.
        final byte[] aad = jwe.getHeader().getBytes();
        final byte[] initializationVector = jwe.getIv().getBytes();
        final byte[] ciphertext = jwe.getCiphertext().getBytes();
        final byte[] tag = jwe.getTag().getBytes();

        return contentEncryptionAlgorithm.decrypt(contentEncryptionKey, initializationVector, ciphertext, aad, tag);
    }
}
