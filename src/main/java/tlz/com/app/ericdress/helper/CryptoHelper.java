/*
 * Encrypts text or bytes with an RSA public key and decrypts them with the matching private key,
 * both keys given as Base64 strings. The String overloads convert with UTF-8 and Base64 and then
 * call the byte-array overloads. Those parse the key, set up a PKCS#1 cipher, run it over the data
 * in fixed-size chunks and join the results. The Base64 text from encryptByPublicKey(String,
 * String) is the input decryptByPrivateKey(String, String) expects.
 */
package tlz.com.app.ericdress.helper;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class CryptoHelper {
	
	 /** 
     * 加密数据最大长度 
     */  
    private static final int MAX_ENCRYPT_BLOCK = 117;  
    /** 
     * 解密数据最大长度 
     */  
    private static final int MAX_DECRYPT_BLOCK = 128;
    
    public static final String KEY_ALGORITHM = "RSA";
    /**
     * ECB chains nothing here, so each chunk becomes an independent RSA block, and both methods
     * below loop over the chunks themselves.
     */
    public static final String CIPHER = "RSA/ECB/PKCS1Padding";

    

	   /** 
     * 公钥加密 
     *  
     * @param plainData 
     * @param publicKey 
     * @return
     * @throws Exception
     */  
    public static String encryptByPublicKey(String plainData, String publicKey) throws Exception {
    	// Base64.DEFAULT inserts line breaks into long output, and the decode in
    	// decryptByPrivateKey accepts them, so the text round-trips.
    	return Base64.encodeToString(encryptByPublicKey(plainData.getBytes(Charset.forName("UTF-8")), publicKey), Base64.DEFAULT);
    }
	   /** 
     * 公钥加密 
     *  
     * @param plainDatas 
     * @param publicKey 
     * @return
     * @throws Exception
     */  
    public static byte[] encryptByPublicKey(byte[] plainDatas, String publicKey) throws Exception {  
        // 对公钥解密  
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);  
        // 取公钥  
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);  
        // The key string must be Base64 of a DER X.509 SubjectPublicKeyInfo; anything else makes
        // generatePublic throw, and the exception reaches the caller.
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);  
        Key key = keyFactory.generatePublic(x509KeySpec);  
        // 对数据加密  
        Cipher cipher = Cipher.getInstance(CIPHER);  
        cipher.init(Cipher.ENCRYPT_MODE, key);  
        // 加密时超过117字节就报错。为此采用分段加密的办法来加密  
	        int inputLen = plainDatas.length;
	        int offSet = 0;
	        byte[] cache;
	        int i = 0;
	        try (ByteArrayOutputStream out = new ByteArrayOutputStream()){
	            // Each pass encrypts at most 117 bytes, and doFinal resets the cipher so it can be
	            // reused for the next chunk. Example: 300 bytes split into 0–116, 117–233 and
	            // 234–299; with a 1024-bit key each chunk gives a 128-byte block, 384 bytes in
	            // all. Empty input skips the loop and returns an empty array.
	            while (inputLen - offSet > 0) {
	                if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
	                    cache = cipher.doFinal(plainDatas, offSet, MAX_ENCRYPT_BLOCK);
	                } else {
	                    cache = cipher.doFinal(plainDatas, offSet, inputLen - offSet);
	                }
	                out.write(cache, 0, cache.length);
	                i++;
	                offSet = i * MAX_ENCRYPT_BLOCK;
	            }
	            return out.toByteArray();
        }
    }  
	   /** 
     * 私钥解密 
     *  
     * @param encryptedData 
     * @param privateKey 
     * @return
     * @throws Exception
     */  
    public static String decryptByPrivateKey(String encryptedData, String privateKey) throws Exception {
    	return new String(decryptByPrivateKey(Base64.decode(encryptedData, Base64.DEFAULT), privateKey), Charset.forName("UTF-8"));
    }
	   /** 
     * 私钥解密 
     *  
     * @param encryptedDatas 
     * @param privateKey 
     * @return
     * @throws Exception
     */  
    public static byte[] decryptByPrivateKey(byte[] encryptedDatas, String privateKey) throws Exception {  
        // 对密钥解密  
        byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);  
   
        // 取得私钥  
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);  
        // The key string must be Base64 of a PKCS#8 encoding, or generatePrivate throws.
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);  
        Key privateK = keyFactory.generatePrivate(pkcs8KeySpec);  
   
        // 对数据解密  
        Cipher cipher = Cipher.getInstance(CIPHER);  
        cipher.init(Cipher.DECRYPT_MODE, privateK);  
   
        // 因为RSA加密后的内容，会比之前的加密前的内容要大，所以这里需要分段解密  
        int inputLen = encryptedDatas.length;
        int offSet = 0;
        byte[] cache;
        int i = 0;
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()){
            // Ciphertext is cut into 128-byte pieces, so this reverses encryptByPublicKey only
            // when every encrypted block is 128 bytes. The 384 bytes from the example above split
            // into three blocks and decrypt back to 117, 117 and 66 bytes.
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                    cache = cipher.doFinal(encryptedDatas, offSet, MAX_DECRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(encryptedDatas, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * MAX_DECRYPT_BLOCK;
            }
            return out.toByteArray();
        }
    }  
}
