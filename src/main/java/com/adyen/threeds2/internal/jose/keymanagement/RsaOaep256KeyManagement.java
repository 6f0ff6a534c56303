/*
 * RSA-OAEP-256 key management. generateCompositeKey draws a fresh random key of the content
 * algorithm's bit length and wraps it as a CompositeKey. wrapKey then encrypts a composite key
 * with an RSA public key, using OAEP with SHA-256 for both the digest and MGF1, so a caller
 * generates first and wraps second. The only state is one constant parameter spec. Every caught
 * checked JCA failure is rethrown as the DEVICE_INFORMATION_ENCRYPTION_FAILURE SDK error.
 */
package com.adyen.threeds2.internal.jose.keymanagement;

import com.adyen.threeds2.exception.SDKRuntimeException;
import com.adyen.threeds2.internal.error.SdkErrorCode;
import com.adyen.threeds2.internal.jose.encryption.CompositeKey;
import com.adyen.threeds2.internal.jose.encryption.ContentEncryptionAlgorithm;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * RSA OAEP SHA-256 Key Management algorithm by itself.
 * <p>
 * Generates a random composite key and wraps it with the given RSA public key.
 *
 */
final class RsaOaep256KeyManagement extends RsaKeyManagement {

    /**
     * The explicit spec sets MGF1 to SHA-256 as well and uses the default empty label, so the mask
     * function does not depend on provider defaults.
     */
    private static final OAEPParameterSpec OAEP_SHA256_PARAMS =
            new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);

    @Override
    public CompositeKey generateCompositeKey(ContentEncryptionAlgorithm encAlgorithm) {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(encAlgorithm.getKeyAlgorithm());
            // For A128CBC-HS256 this is 256 bits, a 32-byte key that CompositeKey splits into
            // 16-byte MAC and AES halves.
            keyGenerator.init(encAlgorithm.getKeyBitLength());
            SecretKey generatedKey = keyGenerator.generateKey();

            return new CompositeKey(generatedKey, encAlgorithm);
        } catch (NoSuchAlgorithmException e) {
            throw SdkErrorCode.DEVICE_INFORMATION_ENCRYPTION_FAILURE.toException(e);
        }
    }

    @Override
    public String getAlgorithmName() {
        return "RSA-OAEP-256";
    }

    @Override
    public byte[] wrapKey(RSAPublicKey key, CompositeKey compositeKey) throws SDKRuntimeException {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            cipher.init(Cipher.WRAP_MODE, key, OAEP_SHA256_PARAMS);

            // wrap encrypts the encoded form of the CompositeKey, which is the full key, so
            // unwrapping recovers both the MAC half and the encryption half.
            return cipher.wrap(compositeKey);
        } catch (NoSuchAlgorithmException e) {
            // Each checked failure maps to the same SDK error with the cause attached, so the
            // error code alone does not tell the causes apart.
            throw SdkErrorCode.DEVICE_INFORMATION_ENCRYPTION_FAILURE.toException(e);
        } catch (NoSuchPaddingException e) {
            throw SdkErrorCode.DEVICE_INFORMATION_ENCRYPTION_FAILURE.toException(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw SdkErrorCode.DEVICE_INFORMATION_ENCRYPTION_FAILURE.toException(e);
        } catch (InvalidKeyException e) {
            throw SdkErrorCode.DEVICE_INFORMATION_ENCRYPTION_FAILURE.toException(e);
        } catch (IllegalBlockSizeException e) {
            throw SdkErrorCode.DEVICE_INFORMATION_ENCRYPTION_FAILURE.toException(e);
        }
    }
}
