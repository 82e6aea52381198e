/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 */
package cn.com.dalbeno.commonlib.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static String encode(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("md5");
            byte[] result = digest.digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // Masks the signed byte to 0–255, e.g. -1 becomes 255 and prints as "ff".
                int number = b & 0xff;
                String hex = Integer.toHexString(number);
                // Pads single-digit values so each byte gives two characters, e.g. 10 gives "a",
                // written as "0a".
                if (hex.length() == 1) {
                    sb.append("0" + hex);
                } else {
                    sb.append(hex);
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
