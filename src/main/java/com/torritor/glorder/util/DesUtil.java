/*
 * Encrypts and decrypts with single DES in ECB mode with PKCS5 padding, carrying the ciphertext as
 * Base64 text. The String overloads only convert their input and delegate to the byte-array
 * methods, which build the key and cipher anew on every call.
 */
package com.torritor.glorder.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtil {

    public static String encrypt(String key, String srcData) {
        return encrypt(key, srcData.getBytes());
    }

    public static String encrypt(String key, byte[] srcBytes) {
        try {
            // DESKeySpec uses the first 8 bytes of the key and throws when there are fewer. That
            // error, like any cipher error, is caught below and makes the method return null.
            DESKeySpec desKey = new DESKeySpec(key.getBytes());
            SecretKey securekey = SecretKeyFactory.getInstance("DES").generateSecret(desKey);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, securekey);
            byte[] resultBytes = cipher.doFinal(srcBytes);
            return Base64.encodeToString(resultBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decrypt(String key, String strData) {
        // Base64.decode sits outside the try, so malformed Base64 text throws to the caller
        // instead of giving null.
        return decrypt(key, Base64.decode(strData, Base64.DEFAULT));
    }

    public static String decrypt(String key, byte[] srcBytes) {
        try {
            DESKeySpec desKey = new DESKeySpec(key.getBytes());
            SecretKey securekey = SecretKeyFactory.getInstance("DES").generateSecret(desKey);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, securekey);
            byte[] resultBytes = cipher.doFinal(srcBytes);
            return new String(resultBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
