/*
 * Stand-in for HexDump of the card reader SDK's driver utilities (com.alrilor.driver.utils), missing
 * from its partial copy in src/main/java: hex text to bytes and back, and a readable dump for logs.
 */
package com.alrilor.driver.utils;

public class HexDump {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        return toHexString(data, 0, data.length);
    }

    public static String toHexString(byte[] data, int offset, int length) {
        char[] out = new char[length * 2];
        for (int i = 0; i < length; i++) {
            int b = data[offset + i] & 0xFF;
            out[i * 2] = DIGITS[b >>> 4];
            out[i * 2 + 1] = DIGITS[b & 0x0F];
        }
        return new String(out);
    }

    /** Hex digits, two per byte; an odd last digit is dropped. */
    public static byte[] hexStringToByteArray(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) ((Character.digit(hex.charAt(i * 2), 16) << 4) | Character.digit(hex.charAt(i * 2 + 1), 16));
        }
        return out;
    }

    /** The bytes as hex pairs separated by spaces, 16 to a line. */
    public static String dumpHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                out.append(i % 16 == 0 ? '\n' : ' ');
            }
            int b = data[i] & 0xFF;
            out.append(DIGITS[b >>> 4]).append(DIGITS[b & 0x0F]);
        }
        return out.toString();
    }
}
