/*
 * Static conversions with no shared state: packed BCD to and from numbers and digit strings, and
 * int or short to and from byte arrays in big-endian or little-endian order.
 */
package com.alrilor.driver.utils;

public class DataTypeHelper {
    public static class BCD {
        /**
         * Reads the first nSize bytes, two decimal digits per byte, most significant first: {0x12,
         * 0x34} with nSize 2 gives 12*100 + 34 = 1234.
         */
        public static long BCDToDec(byte[] bBcd, int nSize) {
            int k = 0;
            long sum = 0;

            for (int i = 0; i < nSize; i++) {
                k = Integer.valueOf((bBcd[i] >> 4) & 0x0F) * 10 + Integer.valueOf((bBcd[i]) & 0x0F);
                sum += k * Math.pow(100, nSize - 1 - i);
            }
            return sum;
        }
        /**
         * Fills from the last byte backwards, two digits at a time: 1234 with nSize 2 gives {0x12,
         * 0x34}. Digits beyond nSize*2 are dropped.
         */
        public static byte[] DecToBCD(int nValue, int nSize) {
            byte[] bBcd = new byte[nSize];
            int k = 0;
            for (int i = nSize - 1; i >= 0; i--) {
                k = nValue % 100;
                bBcd[i] = (byte) (((k / 10) << 4) + (k % 10 & 0x0F));
                nValue /= 100;
            }
            return bBcd;
        }

        /**
         * Writes two nibbles per byte as decimal numbers, then strips one leading "0": {0x01,
         * 0x23} becomes "0123" and then "123".
         */
        public static String bcd2Str(byte[] bytes) {
            StringBuffer temp = new StringBuffer(bytes.length * 2);

            for (int i = 0; i < bytes.length; i++) {
                temp.append((byte) ((bytes[i] & 0xf0) >>> 4));
                temp.append((byte) (bytes[i] & 0x0f));
            }
            return temp.toString().substring(0, 1).equalsIgnoreCase("0") ? temp
                    .toString().substring(1) : temp.toString();
        }

        public static byte[] str2Bcd(String asc) {
            int len = asc.length();
            int mod = len % 2;

            // An odd-length string gets a leading "0", so "123" is packed as "0123" into {0x01,
            // 0x23}.
            if (mod != 0) {
                asc = "0" + asc;
                len = asc.length();
            }

            byte abt[] = new byte[len];
            if (len >= 2) {
                len = len / 2;
            }


            byte bbt[] = new byte[len];
            abt = asc.getBytes();
            int j, k;

            for (int p = 0; p < asc.length() / 2; p++) {
                // Digits map to 0 to 9 and letters map from 10 upward, so "ab" and "AB" both pack
                // to 0xAB.
                if ((abt[2 * p] >= '0') && (abt[2 * p] <= '9')) {
                    j = abt[2 * p] - '0';
                } else if ((abt[2 * p] >= 'a') && (abt[2 * p] <= 'z')) {
                    j = abt[2 * p] - 'a' + 10;
                } else {
                    j = abt[2 * p] - 'A' + 10;
                }

                if ((abt[2 * p + 1] >= '0') && (abt[2 * p + 1] <= '9')) {
                    k = abt[2 * p + 1] - '0';
                } else if ((abt[2 * p + 1] >= 'a') && (abt[2 * p + 1] <= 'z')) {
                    k = abt[2 * p + 1] - 'a' + 10;
                } else {
                    k = abt[2 * p + 1] - 'A' + 10;
                }

                int a = (j << 4) + k;
                byte b = (byte) a;
                bbt[p] = b;
            }
            return bbt;
        }
    }
    // 大端（网络）字节序
    public static class BigEndian {

        /**
         * short是2字节
         */
        public static short bytesToShort(byte[] b) {
            // Reads b[0] as the high byte: {0x12, 0x34} gives 0x1234.
            short s;
            s = (short) (b[0] & 0xff);
            s = (short) (s << 8 | (short) (b[1] & 0xff));
            return s;
        }

        /**
         * int是4字节
         */
        public static int bytesToInt(byte[] b, int start) {
            // Reads four bytes from start with the first one highest: {0x12, 0x34, 0x56, 0x78}
            // gives 0x12345678.
            int l = 0;
            l |= (b[start] & 0xff) << 24;
            l |= (b[start + 1] & 0xff) << 16;
            l |= (b[start + 2] & 0xff) << 8;
            l |= b[start + 3] & 0xff;
            return l;
        }

        public static byte[] intToBytes(int res) {
            byte[] buff = new byte[4];
            buff[0] = (byte) ((res >> 24) & 0xff);
            buff[1] = (byte) ((res >> 16) & 0xff);
            buff[2] = (byte) ((res >> 8) & 0xff);
            buff[3] = (byte) (res & 0xff);
            return buff;
        }

        public static byte[] shortToBytes(short value) {
            int length = 2;

            byte[] result = new byte[length];

            // Index 0 gets the high byte: 0x1234 gives {0x12, 0x34}.
            for (int i = 0; i < length; i++) {
                result[1] = (byte) (value & 0xFF);
                result[0] = (byte) ((value >> 8) & 0xFF);
            }
            return result;
        }
    }

    // 小端字节序
    public static class LittleEndian {
        /**
         * Reads four bytes from start with the first one lowest: {0x78, 0x56, 0x34, 0x12} gives
         * 0x12345678.
         */
        public static int bytesToInt(byte[] b, int start) {
            int l = 0;
            l |= b[start] & 0xff;
            l |= (b[start + 1] & 0xff) << 8;
            l |= (b[start + 2] & 0xff) << 16;
            l |= (b[start + 3] & 0xff) << 24;
            return l;
        }
        /**
         * Index 0 gets the low byte: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
         */
        public static byte[] intToBytes(int res) {
            byte[] buff = new byte[4];
            buff[3] = (byte) ((res >> 24) & 0xff);
            buff[2] = (byte) ((res >> 16) & 0xff);
            buff[1] = (byte) ((res >> 8) & 0xff);
            buff[0] = (byte) (res & 0xff);
            return buff;
        }
    }
}
