/*
 * Encrypts a UTF-8 string with an RSA public key in PKCS#1 v1.5 mode and returns Base64 text.
 * Input longer than one block is cut into fixed-size chunks, each chunk is encrypted separately,
 * and the cipher blocks are joined in order.
 */
package com.wellevia.activity.utils.crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class RsaEncrypt {

    public static String encrypt(String data, String rsaPublicKey) throws Exception {
        RSAPublicKey rsaPublicKey2 = RsaKeyParser.parsePublicKey(rsaPublicKey);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey2);
        // 117 bytes is the PKCS#1 v1.5 plaintext limit for a 1024-bit (128-byte) modulus: 128
        // minus 11 bytes of padding.
        byte[] bytes = RsaEncrypt.doFinalInChunks(cipher, data.getBytes("UTF-8"), 117);
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Each doFinal call completes and resets the cipher, so one initialized cipher can encrypt
     * chunk after chunk. For example, 300 input bytes with chunkSize 117 give chunks of 117, 117
     * and 66 bytes and three cipher blocks, each the size of the modulus.
     */
    public static byte[] doFinalInChunks(Cipher cipher, byte[] inputData, int chunkSize) throws IOException,
            BadPaddingException, IllegalBlockSizeException {
        if (inputData.length <= chunkSize) {
            return cipher.doFinal(inputData);
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        for (int offset = 0; offset < inputData.length; offset += chunkSize) {
            int remaining = inputData.length - offset;
            // The last chunk takes whatever is left, e.g. 66 bytes at offset 234 of a 300-byte
            // input.
            int currentChunkSize = (remaining > chunkSize) ? chunkSize : remaining;
            byte[] chunkResult = cipher.doFinal(inputData, offset, currentChunkSize);
            outputStream.write(chunkResult);
        }
        return outputStream.toByteArray();
    }

}
