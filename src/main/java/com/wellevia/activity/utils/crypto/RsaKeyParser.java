/*
 * Turns a Base64 string holding an X.509 SubjectPublicKeyInfo encoding into an RSAPublicKey
 * through KeyFactory. Both checked key-factory failures are rethrown as a plain Exception with a
 * short message and the original as cause; malformed Base64 surfaces as IllegalArgumentException
 * from Base64.decode.
 */
package com.wellevia.activity.utils.crypto;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class RsaKeyParser {
    public static RSAPublicKey parsePublicKey(String rsaPublicKey) throws Exception {
        try {
            byte[] publicKeyBytes = Base64.decode(rsaPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法", e);
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法", e);
        }
    }
}
