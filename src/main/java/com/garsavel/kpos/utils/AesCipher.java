/*
 * Encrypts strings with AES in CBC mode with PKCS7 padding and returns Base64 text, and decrypt
 * reverses that. Both methods build a fresh Cipher from the shared key and iv fields, so those
 * must be set before either call.
 */
package com.garsavel.kpos.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    /**
     * Its bytes are the raw AES key, so they must number 16, 24 or 32, or cipher.init throws.
     */
    public String key = "";
    /**
     * Must give 16 bytes, the AES block size, because CBC needs an IV of exactly one block.
     */
    public String iv = "";
    public static AesCipher instance;

    /**
     * 加密算法
     */
    public String encrypt(String value) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec iv = new IvParameterSpec(this.iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(value.getBytes("utf-8"));
        // Base64.DEFAULT wraps the output into lines and ends it with a newline.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    /**
     * 解密算法，失败时返回 null
     */
    public String decrypt(String str) {
        String origin = null;
        try {
            byte[] raw = key.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            IvParameterSpec iv = new IvParameterSpec(this.iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] decryptedData = cipher.doFinal(Base64.decode(str, Base64.DEFAULT));
            origin= new String(decryptedData, "utf-8");
        } catch (Exception e) {
            // Any failure yields null instead of an exception, for example malformed Base64 input,
            // a key of the wrong length or a padding mismatch.
            return null;
        }
        return origin;
    }
}
