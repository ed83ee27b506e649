package crypto;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3次Des加密解密.
 */
public class TripleDesCipher {

    private static final String DEFAULT_IV = "01234567";

    private static final String CHARSET_NAME = "utf-8";

    /**
     * 3次Des加密.
     * @param iv 向量
     * @param encryptKey 加密密钥
     * @param plainText 明文
     * @return 密文
     * @throws Exception 各种异常
     */
    public static String encrypt(String iv, String encryptKey, String plainText)
            throws Exception {

        DESedeKeySpec keySpec = new DESedeKeySpec(encryptKey.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey key = keyFactory.generateSecret(keySpec);

        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));
        byte[] encryptedData = cipher.doFinal(plainText.getBytes(CHARSET_NAME));
        return Base64Codec.encode(encryptedData);
    }


    /**
     * 3次Des加密.
     * @param encryptKey 加密密钥
     * @param plainText 明文
     * @return 密文
     * @throws Exception 各种异常
     */
    public static String encrypt(String encryptKey, String plainText) throws Exception {

        return encrypt(DEFAULT_IV, encryptKey, plainText);
    }

    /**
     * 3次Des解密.
     * @param iv 向量
     * @param encryptKey 加密密钥
     * @param cryptData 密文
     * @return 明文
     * @throws Exception 各种异常
     */
    public static String decrypt(String iv, String encryptKey, String cryptData)
            throws Exception {

        DESedeKeySpec keySpec = new DESedeKeySpec(encryptKey.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey key = keyFactory.generateSecret(keySpec);

        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));
        byte[] encryptedData = Base64Codec.decode(cryptData);
        byte[] plainData = cipher.doFinal(encryptedData);

        return new String(plainData, CHARSET_NAME);
    }

    /**
     * 3次Des解密.
     * @param encryptKey 加密密钥
     * @param cryptData 密文
     * @return 明文
     * @throws Exception 各种异常
     */
    public static String decrypt(String encryptKey, String cryptData) throws Exception {

        return decrypt(DEFAULT_IV, encryptKey, cryptData);
    }

}
