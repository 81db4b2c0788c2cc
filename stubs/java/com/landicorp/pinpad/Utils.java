/*
 * Stand-in for Utils of Landi's PIN pad API (com.landicorp.pinpad), missing from its partial copy
 * in src/main/java: the byte layout helpers the copies build their records with (numbers in
 * little-endian order, the parts joined in turn) and their dump helpers.
 */
package com.landicorp.pinpad;

import android.util.Log;

import java.util.List;

public class Utils {

    public static byte[] getBytes(byte value) {
        return new byte[]{value};
    }

    public static byte[] getBytes(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static byte[] getBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] sysCopy(List<byte[]> parts) {
        int len = 0;
        for (byte[] p : parts) {
            len += p.length;
        }
        byte[] out = new byte[len];
        int pos = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, pos, p.length);
            pos += p.length;
        }
        return out;
    }

    public static String getIndentStr(int indent) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Math.min(indent, 16); i++) {
            sb.append('\t');
        }
        return sb.toString();
    }

    public static void dumpByteArray(String tag, byte[] array, int indentLevel) {
        String indent = getIndentStr(indentLevel);
        if (array == null) {
            Log.d(tag, indent + "null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : array) {
            sb.append(String.format("0x%02x, ", b));
        }
        Log.d(tag, indent + sb);
    }
}
