/*
 * Hashes a string's bytes in the platform default charset with MD5 and writes the 16-byte digest
 * as 32 lowercase hex characters. One method returns the middle 16 characters in uppercase, the
 * other the whole string. Any exception, including a null input, ends in an empty result.
 */
package com.eltera.tools.util;

import java.security.MessageDigest;

public class Md5Utils {
    /**
     * 获取MD5摘要中间16位的大写字符串
     *
     * @param md5String string to hash
     * @return hex characters 8 to 24 of the digest, uppercase
     */
    public static String md5Upper(String md5String) {
        String result = "";
        try {
            StringBuffer sb = new StringBuffer();
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(md5String.getBytes());
            byte messageDigest[] = digest.digest();
            for (int i = 0; i < messageDigest.length; i++) {
                // Java bytes are signed, so 0xFF reads as -1 and adding 256 gives 255, which
                // prints as "ff".
                int value = messageDigest[i];
                if (value < 0)
                    value += 256;
                // Pads a single-digit value, so 0x0A becomes "0a" and every byte takes two
                // characters.
                if (value < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(value));
            }
            // Characters 8 to 23 of the 32-character hex string are the hex of digest bytes 4 to
            // 11.
            result = sb.toString().substring(8, 24).toUpperCase();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 获取MD5摘要的字符串
     *
     * @param md5String string to hash
     * @return full hex digest, lowercase
     */
    public static String md5Lower(String md5String) {
        String result = "";
        try {
            StringBuffer sb = new StringBuffer();
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(md5String.getBytes());
            byte messageDigest[] = digest.digest();
            for (int i = 0; i < messageDigest.length; i++) {
                int value = messageDigest[i];
                if (value < 0)
                    value += 256;
                if (value < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(value));
            }
            // Integer.toHexString already writes lowercase, so the string comes back unchanged.
            result = sb.toString().toLowerCase();
        } catch (Exception e) {
        }
        return result;
    }
}
