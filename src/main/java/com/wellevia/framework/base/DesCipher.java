/*
 * Encrypts and decrypts byte arrays with DES, using a key derived from the password's bytes
 * through DESKeySpec and a SecretKeyFactory. Both methods build the key and the cipher the same
 * way, so decrypt reverses encrypt only when given the same password. encrypt catches every
 * failure, prints it and returns null. decrypt passes the checked crypto exceptions on to the
 * caller.
 */
package com.wellevia.framework.base;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Des加解密
 *
 */
public final class DesCipher {

    /**
     * 加密
     *
     * @param datasource 待加密数据
     * @param password   密钥
     * @return byte[]
     */
    public static byte[] encrypt(byte[] datasource, String password) {
        try {
            SecureRandom random = new SecureRandom();
            // DESKeySpec takes the first 8 bytes of the password in the platform default charset
            // and throws if there are fewer than 8, which makes encrypt return null.
            DESKeySpec desKey = new DESKeySpec(password.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(desKey);
            // Plain "DES" uses the provider's default mode and padding, which decrypt relies on
            // matching.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
            return cipher.doFinal(datasource);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解密
     *
     * @param src      待解密数据
     * @param password 密钥
     * @return byte[]
     * @throws InvalidKeyException 等加解密异常
     */
    public static byte[] decrypt(byte[] src, String password) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecureRandom random = new SecureRandom();
        DESKeySpec desKey = new DESKeySpec(password.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(desKey);
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, securekey, random);
        return cipher.doFinal(src);
    }
}
