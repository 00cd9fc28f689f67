/*
 * Undoes the Base64 layer, then XORs each byte in place with the key, repeated.
 */
package com.qihoo.freewifi;

import android.util.Base64;

/**
 * Decodes the protected part of an API answer: Base64 of the UTF-8 text XORed with the bytes of
 * the key, repeated.
 */
class ResponseDecoder {

    static String decode(String encoded, String key) throws Exception {
        byte[] data = Base64.decode(encoded, Base64.DEFAULT);
        byte[] keyBytes = key.getBytes("UTF-8");
        // Byte i uses key byte i % key length, so with a 3-byte key, byte 4 uses key byte 1.
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return new String(data, "UTF-8");
    }
}
