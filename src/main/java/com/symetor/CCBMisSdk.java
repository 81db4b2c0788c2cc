/*
 * Static helpers built on Hutool's SM2, SM3 and SM4 support. They generate an SM2 key pair as hex
 * text, and encrypt or decrypt UTF-8 strings with SM4 using a key passed through KeyCodec. They
 * also digest data followed by a key with SM3, and decrypt or sign with an SM2 private key.
 */
package com.symetor;

import app.log.layout.MiscUtils;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.HexUtil;
import cn.hutool.core.util.StrUtil;
import com.symetor.crypto.KeyCodec;
import cn.hutool.crypto.KeyUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.SmUtil;

import java.security.KeyPair;

public class CCBMisSdk {
    public static String CCBMisSdk_PPKeyGen() {
        KeyPair generateKeyPair = KeyUtil.generateKeyPair("SM2");
        // Each key's standard encoding is hex-encoded and placed between the literal fragments
        // given to concat5.
        return MiscUtils.concat5("{\"publicKey\":\"", String.valueOf(HexUtil.encodeHex(generateKeyPair.getPublic().getEncoded())), "\",\"privateKey\":\"", String.valueOf(HexUtil.encodeHex(generateKeyPair.getPrivate().getEncoded())), "\"}");
    }

    public static String CCBMisSdk_DataEncrypt(String data, String key) {
        // The output of KeyCodec.decode is read as hex to form the SM4 key bytes, and the
        // ciphertext comes back as hex.
        return SmUtil.sm4(HexUtil.decodeHex(KeyCodec.getInstance().decode(key))).encryptHex(data, CharsetUtil.CHARSET_UTF_8);
    }

    public static String CCBMisSdk_DataDecrypt(String data, String key) {
        String keyHex = KeyCodec.getInstance().decode(key);
        return SmUtil.sm4(HexUtil.decodeHex(keyHex)).decryptStr(data, CharsetUtil.CHARSET_UTF_8);
    }

    public static String CCBMisSdk_DataSign(String data, String key) {
        // The key is appended to the data before hashing; for example, data "a" with key "b"
        // digests the string "ab".
        return SmUtil.sm3(data + key);
    }

    public static String CCBMisSdk_KeyDecrypt(String ciphertextHex, String privateKey) {
        return StrUtil.utf8Str(SmUtil.sm2(HexUtil.decodeHex(privateKey), (byte[]) null).decrypt(ciphertextHex, KeyType.PrivateKey));
    }

    public static String CCBMisSdk_KeySign(String data, String privateKey) {
        // signHex expects hex input, so the data string is hex-encoded first.
        return SmUtil.sm2(privateKey, null).signHex(HexUtil.encodeHexStr(data));
    }
}
