// Stands in for com.worldpay.cse.WorldpayCSE of the Worldpay CSE Android library (not served by any registry).
package com.worldpay.cse;

import android.util.Base64;

import com.worldpay.cse.exception.WPCSEException;
import com.worldpay.cse.exception.WPCSEInvalidCardData;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Client-side encryption of card data. The public key is given as "keySequence#exponentHex#
 * modulusHex". encrypt() validates the card and returns it as a JWE in compact form: the card
 * JSON is sealed with a fresh AES-256-GCM key, which is itself wrapped with the RSA public key
 * (RSA1_5); the key sequence travels in the header as "kid".
 */
public class WorldpayCSE {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int B64 = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    private final SecureRandom random = new SecureRandom();
    private String keySequence;
    private PublicKey publicKey;
    private String publicKeyError;

    public WorldpayCSE() {
    }

    /**
     * A malformed key is remembered as such; encrypt then fails with a WPCSEException.
     */
    public void setPublicKey(String key) {
        keySequence = null;
        publicKey = null;
        publicKeyError = null;
        String[] parts = key == null ? new String[0] : key.trim().split("#");
        if (parts.length != 3 || parts[0].isEmpty()) {
            publicKeyError = "Public key must be keySequence#exponent#modulus";
            return;
        }
        try {
            BigInteger exponent = new BigInteger(parts[1], 16);
            BigInteger modulus = new BigInteger(parts[2], 16);
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
            keySequence = parts[0];
        } catch (NumberFormatException | GeneralSecurityException e) {
            publicKeyError = "Invalid public key: " + e.getMessage();
        }
    }

    public String encrypt(WPCardData cardData) throws WPCSEInvalidCardData, WPCSEException {
        Set<Integer> errors = cardData.validate();
        if (!errors.isEmpty()) {
            throw new WPCSEInvalidCardData(errors);
        }
        if (publicKey == null) {
            throw new WPCSEException(publicKeyError != null ? publicKeyError : "No public key set");
        }
        try {
            JSONObject header = new JSONObject();
            header.put("alg", "RSA1_5");
            header.put("enc", "A256GCM");
            header.put("kid", keySequence);
            header.put("com.worldpay.apiVersion", "1.0");
            header.put("com.worldpay.libVersion", "1.0");
            header.put("com.worldpay.channel", "android");

            JSONObject payload = new JSONObject();
            payload.put("cardNumber", cardData.getCardNumber());
            if (cardData.getCvc() != null && cardData.getCvc().length() > 0) {
                payload.put("cvc", cardData.getCvc());
            }
            payload.put("cardHolderName", cardData.getCardHolderName());
            payload.put("expiryMonth", cardData.getExpiryMonth());
            payload.put("expiryYear", cardData.getExpiryYear());

            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256, random);
            SecretKey contentKey = generator.generateKey();

            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, publicKey, random);
            byte[] encryptedKey = rsa.doFinal(contentKey.getEncoded());

            byte[] iv = new byte[12];
            random.nextBytes(iv);
            String encodedHeader = b64(header.toString().getBytes(UTF_8));
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, contentKey, new GCMParameterSpec(128, iv));
            aes.updateAAD(encodedHeader.getBytes(UTF_8));
            byte[] sealed = aes.doFinal(payload.toString().getBytes(UTF_8));
            // The cipher appends the 16-byte tag to the ciphertext; JWE carries them apart.
            byte[] cipherText = new byte[sealed.length - 16];
            byte[] tag = new byte[16];
            System.arraycopy(sealed, 0, cipherText, 0, cipherText.length);
            System.arraycopy(sealed, cipherText.length, tag, 0, 16);

            return encodedHeader + "." + b64(encryptedKey) + "." + b64(iv) + "." + b64(cipherText) + "." + b64(tag);
        } catch (GeneralSecurityException | JSONException e) {
            throw new WPCSEException("Encryption failed", e);
        }
    }

    private static String b64(byte[] data) {
        return Base64.encodeToString(data, B64);
    }
}
