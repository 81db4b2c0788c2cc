/*
 * Stand-in for DataConversion of the tscale scale library (com.tscale.tsscale.utils), which the
 * scale driver copy com.torlafen uses to build and send its ASCII command frames: text to
 * hexadecimal digits and back, bytes to hexadecimal (two upper-case digits a byte, no separators).
 */
package com.tscale.tsscale.utils;

import java.nio.charset.StandardCharsets;

public class DataConversion {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String byteToHex(byte b) {
        return new String(new char[]{HEX[(b >> 4) & 0x0F], HEX[b & 0x0F]});
    }

    public static String encodeHexString(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    public static String stringToHexString(String text) {
        return encodeHexString(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    public static byte[] decodeHexString(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits: " + hex);
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
