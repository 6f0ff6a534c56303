package com.adyen.threeds2.internal.jose.encryption;

import com.adyen.threeds2.internal.error.SdkErrorCode;
import com.adyen.threeds2.internal.util.Base64Codec;
import com.adyen.threeds2.internal.jose.JoseAlgorithm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * JSON Web Encryption (JWE) Content Encryption Algorithm (`enc`).
 *
 */
public abstract class ContentEncryptionAlgorithm extends JoseAlgorithm {

    ContentEncryptionAlgorithm() {
    }

    private byte[] encodeBitLength(int bytesLength) {
        // Big-endian 64-bit bit count: 20 bytes gives 160, encoded as seven zero bytes followed by
        // 0xA0.
        return ByteBuffer.allocate(8).putLong(bytesLength * 8).array();
    }

    private byte[] performCipher(CompositeKey cek, int cipherMode, byte[] iv, byte[] input)
        throws GeneralSecurityException
    {
        SecretKey encryptionKey = cek.getEncryptionKey();
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        // A new Cipher per call, because Cipher objects hold state and the algorithm instances are
        // shared singletons.
        Cipher cipher = Cipher.getInstance(getCipherTransformation());
        cipher.init(cipherMode, encryptionKey, ivSpec, new SecureRandom());

        return cipher.doFinal(input);
    }

    private byte[] buildMacInput(byte[] aad, byte[] iv, byte[] ciphertext) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // MAC input is AAD, IV, ciphertext, then AL, with the AAD Base64-encoded and AL its
            // bit length. Both sides must build it identically or tags never match.
            byte[] encodedAad = Base64Codec.withCharset(Charset.forName("ASCII")).encode(aad);
            out.write(encodedAad);
            out.write(iv);
            out.write(ciphertext);
            out.write(encodeBitLength(encodedAad.length));
        } catch (IOException e) {
            // ByteArrayOutputStream does not throw here; the catch only satisfies the checked
            // signature of write(byte[]).
            throw SdkErrorCode.GENERIC.toException(e);
        }

        return out.toByteArray();
    }

    private byte[] computeTag(CompositeKey cek, byte[] iv, byte[] aad, byte[] ciphertext)
        throws GeneralSecurityException
    {
        byte[] macInput = buildMacInput(aad, iv, ciphertext);

        Mac mac = Mac.getInstance(getMacAlgorithm());
        mac.init(cek.getMacKey());
        mac.update(macInput);

        // Keeps the leading getTagLength() bytes of the full MAC output.
        byte[] tag = Arrays.copyOf(mac.doFinal(), getTagLength());

        return tag;
    }

    /**
     * Encrypt using the Content Encryption Key (CEK), the provided Initialization Vector (IV) and Additional
     * Authenticated Data (AAD).
     *
     * @param iv initialization vector (IV)
     * @param aad additional authenticated data (AAD)
     * @return the encryption result
     * @throws GeneralSecurityException  if an error occurred during the encryption process
     */
    public final ContentEncryptionResult encrypt(CompositeKey cek, byte[] iv, byte[] plaintext, byte[] aad)
        throws GeneralSecurityException
    {
        // The tag is computed over the ciphertext, so encryption has to come first.
        byte[] ciphertext = performCipher(cek, Cipher.ENCRYPT_MODE, iv, plaintext);
        byte[] tag = computeTag(cek, iv, aad, ciphertext);

        return new ContentEncryptionResult(iv, ciphertext, tag);
    }

    /**
     * Decrypt using the Content Encryption Key (CEK), the provided Initialization Vector (IV), Ciphertext, and
     * Additional Authenticated Data (AAD).
     *
     * @return the deciphered plaintext of the ciphertext
     * @throws GeneralSecurityException in case of error during the decryption process.
     */
    public final byte[] decrypt(
        CompositeKey cek, byte[] iv, byte[] ciphertext, byte[] aad, byte[] tag)
        throws GeneralSecurityException
    {
        byte[] computedTag = computeTag(cek, iv, aad, ciphertext);

        // A null tag or a tag of another length never matches.
        if (!Arrays.equals(tag, computedTag)) {
            throw new GeneralSecurityException("Authentication tag does not match.");
        }

        // Decryption runs only after the tag matches, so altered input fails before any padding is
        // checked.
        return performCipher(cek, Cipher.DECRYPT_MODE, iv, ciphertext);
    }

    /**
     * Return the algorithm used to generate the 'CompositeKey'.
     *
     */
    public abstract String getKeyAlgorithm();

    /**
     * Composite algorithm key bit-length like 256 for A128CBC-HS256.
     * <p>
     * Should be twice as much as the MAC algorithm's key length and byte-aligned.
     *
     */
    public abstract int getKeyBitLength();

    /**
     * Cipher algorithm and parameters (mode, padding, etc) for encryption and decryption.
     *
     */
    public abstract String getCipherTransformation();

    /**
     * Return Initialization Vector length.
     *
     */
    public abstract int getIvLength();

    /**
     * Algorithm Message Authentication Code calculation.
     *
     */
    public abstract String getMacAlgorithm();

    /**
     * Authentication tag length.
     *
     */
    public abstract int getTagLength();

    /**
     * Generate Initialization Vector.
     *
     */
    public final byte[] generateIv() {
        // Length follows getIvLength(), 16 bytes for A128CBC-HS256; each call returns new bytes.
        return new SecureRandom().generateSeed(getIvLength());
    }
}
