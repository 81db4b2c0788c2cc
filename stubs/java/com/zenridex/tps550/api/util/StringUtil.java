/*
 * Stand-in for part of the terminal SDK com.zenridex.tps550.api, whose partial copy in src/main/java lacks it: hex conversions of byte data, and the terminal models the copies compare
 * SystemUtil.getDeviceType() with (by ordinal).
 */
package com.zenridex.tps550.api.util;

public class StringUtil {

    public enum DeviceModelEnum {
        FFP2, TPS320, TPS350L, TPS350_4G, TPS360A, TPS360C, TPS360IC, TPS360U, TPS365, TPS390L, TPS390P,
        TPS390U, TPS450, TPS450C, TPS450CIC, TPS470, TPS510A, TPS510A_NHW, TPS510D, TPS510P, TPS573,
        TPS613, TPS716, TPS900, TPS900MB, TPS980P
    }

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    public static byte[] toBytes(String hex) {
        String s = hex.replace(" ", "");
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
