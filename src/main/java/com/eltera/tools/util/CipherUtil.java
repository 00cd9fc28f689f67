/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding. Both directions build the
 * cipher the same way, so decrypt reverses encrypt only when it is given the same key string.
 */
package com.eltera.tools.util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of UTF-8 text, written as Base64. The AES key is the MD5 digest of the given key, so any key
 * works, the empty one included.
 */
public class CipherUtil {

    public static String encrypt(String plain, String key) throws Exception {
        // The output is padded up to the next 16-byte block, or to a whole extra block when the
        // input is already a multiple of 16; "abc" gives 16 bytes, which is 24 Base64 characters.
        byte[] data = getCipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes("UTF-8"));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decrypt(String cipherText, String key) throws Exception {
        // A different key or altered text can fail the padding check and throw.
        byte[] data = getCipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
        return new String(data, "UTF-8");
    }

    private static Cipher getCipher(int mode, String key) throws Exception {
        // The 16-byte MD5 digest gives an AES-128 key.
        byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
        return cipher;
    }
}
