/*
 * Encrypts and decrypts byte arrays with the DES cipher, using a key built from a string's bytes.
 * Both methods build the key and cipher the same way, so encrypt's output is read back by decrypt
 * with the same key string. encrypt catches every failure and returns null, while decrypt passes
 * its checked crypto exceptions to the caller.
 */
package app.core.base;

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

public final class DesCrypto {
    public static byte[] encrypt(byte[] src, String key) {

        try {
            SecureRandom secureRandom = new SecureRandom();
            // DESKeySpec uses the first 8 bytes of the key string in the platform default charset,
            // and a key shorter than 8 bytes throws InvalidKeyException.
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
            // With only the algorithm name, the provider's default mode and padding are used, and
            // they must match between encrypt and decrypt.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, secureRandom);
            return cipher.doFinal(src);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // This is reached only after a failure has been printed, so callers must check for null.
        return null;
    }

    public static byte[] decrypt(byte[] src, String key) throws InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        SecureRandom secureRandom = new SecureRandom();
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, secureRandom);
        // A wrong key or corrupted input usually shows up here as BadPaddingException from
        // doFinal.
        return cipher.doFinal(src);
    }
}
