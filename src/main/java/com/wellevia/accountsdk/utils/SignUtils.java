/*
 * Provides MD5 hex digests and RSA signing and encryption. signMap and signParams each build a
 * canonical string of sorted key=value pairs joined by '&', dropping empty values. They pass that
 * string to rsaSignWithPrivateKey, which returns a Base64 SHA1WithRSA signature.
 * rsaEncryptWithPublicKey encrypts with PKCS#1 padding, splitting long input through
 * doFinalInBlocks. The signing and encryption methods catch any exception and return null instead
 * of throwing.
 */
package com.wellevia.accountsdk.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * SignUtils
 *
 * 签名工具类
 */
public class SignUtils {
    public static final String TAG = "n";
    // md5
    public static String md5(String data) {
        String s;
        try {
            byte btInput[] = data.getBytes("UTF-8");
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            StringBuilder builder = new StringBuilder(md.length * 2);

            for (byte byte0 : md) {
                int i = byte0 & 0xff;
                // Integer.toHexString drops leading zeros, so byte 0x0a gives "a" and is padded
                // here to "0a".
                if (i < 0x10) {
                    builder.append("0");
                }
                builder.append(Integer.toHexString(i));
            }
            s = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);

        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        return s;
    }

    // 如下是rsa签名的相关方法。
    public static final String DEFAULT_PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";
    public static final String SIGN_ALGORITHM = "SHA1WithRSA";

    /**
     * rsa签名
     *
     * @param privateKey privateKey
     * @param map        参数
     * @return String
     */
    public static String signMap(String privateKey, Map<String, String> map) {
        // Returns null for a null or empty map without signing. A null key falls back to
        // DEFAULT_PRIVATE_KEY.
        if (map == null || map.isEmpty()) {
            return null;
        }

        if (privateKey == null) {
            privateKey = DEFAULT_PRIVATE_KEY;
        }

        // Keys are sorted in natural String order, so the same map always yields the same string.
        // For example, {b=2, a=1, c=""} becomes "a=1&b=2"; c is skipped because its value is
        // empty, and null values are skipped the same way.
        List<String> keyList = new ArrayList<String>(map.keySet());
        Collections.sort(keyList);

        StringBuilder builder = new StringBuilder();

        for (String key : keyList) {
            if (!TextUtils.isEmpty(map.get(key))) {
                if (builder.length() > 0) {
                    builder.append("&");
                }
                builder.append(key);
                builder.append("=");
                builder.append(map.get(key));
            }
        }
        Logger2.debug(TAG, "srcStr:" + builder.toString());
        return rsaSignWithPrivateKey(builder.toString(), privateKey);
    }


    /**
     * rsa签名
     *
     * @param privateKey privateKey
     * @param params     参数(eg:md5Signature=HJGESYUIKJHHKJGH&a1=123&a2=345&a3=456)
     * @return String
     */
    public static String signParams(String privateKey, String params) {
        if (params == null || params.isEmpty()) {
            return null;
        }

        if (privateKey == null) {
            privateKey = DEFAULT_PRIVATE_KEY;
        }

        // Sorting compares whole "key=value" pieces, not keys alone; for example, "b=2&a=1"
        // becomes "a=1&b=2".
        String[] paramList = params.split("&");
        Arrays.sort(paramList);

        StringBuilder builder = new StringBuilder();

        for (String param : paramList) {
            // Only items[0] and items[1] are used. "a=" splits into one element and is skipped, as
            // is a piece with no '='. In "a=x=y" only "x" is kept as the value.
            String[] items = param.split("=");
            if (items.length > 1) {
                String key = items[0];
                String value = items[1];
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append("&");
                }
                builder.append(key);
                builder.append("=");
                builder.append(value);
            }

        }
        Logger2.debug(TAG, "srcStr:" + builder.toString());
        return rsaSignWithPrivateKey(builder.toString(), privateKey);
    }

    private final static int MAX_DECRYPT_BLOCK = 117;

    /**
     * Runs the cipher on chunks of at most 117 bytes, each with its own doFinal, and concatenates
     * the outputs. For example, 300 bytes are processed as 117, 117 and 66 bytes at offsets 0, 117
     * and 234. Input of 117 bytes or fewer takes a single doFinal call.
     */
    public static byte[] doFinalInBlocks(Cipher cipher, byte[] buffer) throws IOException, BadPaddingException, IllegalBlockSizeException {
        if (buffer.length <= MAX_DECRYPT_BLOCK) {
            return cipher.doFinal(buffer);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;

        while (offset < buffer.length) {
            int inputLen = (offset + 117 < buffer.length) ? 117 : buffer.length - offset;
            byte[] decryptedBlock = cipher.doFinal(buffer, offset, inputLen);
            out.write(decryptedBlock);
            offset += 117;
        }
        return out.toByteArray();
    }

    public static String rsaSignWithPrivateKey(String content, String privateKey) {
        String s = null;
        try {
            // The key must be Base64 of a PKCS#8 encoding. A malformed key throws here, the
            // exception is caught below, and the method returns null.
            byte[] keyBytes = Base64.decode(privateKey, 2);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey rsaprivateKey = keyFactory.generatePrivate(keySpec);

            Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(rsaprivateKey);
            signature.update(content.getBytes("UTF-8"));
            byte[] addressBytes = signature.sign();
            s = new String(Base64.encode(addressBytes, Base64.NO_WRAP), "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the content and the result at debug level whether or not signing succeeded.
        Logger2.debug(TAG, "rsaWithPrivateKey content :" + content + "\nresult is :" + s);
        return s;
    }

    /**
     * RSA公钥加密
     *
     * @param content   content
     * @param publicKey publicKey
     * @return String
     */
    public static String rsaEncryptWithPublicKey(String content, String publicKey) {
        try {
            // The key must be Base64 of an X.509 SubjectPublicKeyInfo encoding. Any failure here
            // or during encryption makes the method return null.
            X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(
                    Base64.decode(publicKey.getBytes("utf-8"), Base64.NO_WRAP));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey pubKey = (RSAPublicKey) keyFactory.generatePublic(pubKeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            byte[] address = content.getBytes("utf-8");
            // Each chunk is padded and encrypted on its own, so the output is the concatenation of
            // one ciphertext block per chunk.
            byte[] encryptedBytes = doFinalInBlocks(cipher, address);
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
