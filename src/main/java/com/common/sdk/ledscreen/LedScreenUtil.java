/*
 * Drives a serial-attached LED display through class-wide static state, so a process has one
 * display. openLedScreen opens the port at 2400 baud and sets flag to 0. After that, every command
 * goes through sendDataByte, which writes only while flag is 0 and the stream exists. Commands are
 * short byte sequences: clear, reset, baud change, indicator select, and an amount framed by a
 * head and tail. closeLedScreen sets flag back to -1 and releases the stream and port, so later
 * sends fail with -1 until the display is opened again.
 */
package com.common.sdk.ledscreen;

import android.util.Log;

import com.zenridex.tps550.api.serial.Serial;

import java.io.OutputStream;

public class LedScreenUtil {
    /**
     * The character_* values are the inputs switchCharacter maps to indicator codes 48 to 52.
     */
    public static final int character_collect_bill = 3;
    public static final int character_give_change = 4;
    public static final int character_none_bright = 0;
    public static final int character_total_price = 2;
    public static final int character_unit_price = 1;
    /**
     * -1 while closed or before any open, and 0 once openLedScreen has finished; sendDataByte
     * checks it before anything else.
     */
    private static int flag = -1;
    private static OutputStream outputStream;
    private static Serial serial;

    public static void clearAll() {
        // Sends the single byte 12; the send result is dropped, so a closed port fails silently.
        sendDataByte(new byte[]{12});
    }

    public static int closeLedScreen() {
        // Reset before closing anything, so sends are refused even if a close below throws and
        // this returns -1.
        flag = -1;
        try {
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (serial != null) {
                serial.close();
                serial = null;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Only the six listed strings are accepted, and anything else returns -1 without sending. A
     * null baud throws NullPointerException at the first equals.
     */
    public static int modifyBaud(String baud) {
        if (baud.equals("9600") || baud.equals("4800") || baud.equals("2400") || baud.equals("1200") || baud.equals("600") || baud.equals("300")) {
            // Baud rate code sent to the display
            byte value;
            int baudrate = Integer.valueOf(baud);
            if (baudrate != 300) {
                if (baudrate != 600) {
                    if (baudrate != 1200) {
                        if (baudrate != 2400) {
                            if (baudrate != 4800) {
                                if (baudrate != 9600) {
                                    value = (byte) 50;
                                } else {
                                    value = (byte) 48;
                                }
                            } else {
                                value = (byte) 49;
                            }
                        } else {
                            value = (byte) 50;
                        }
                    } else {
                        value = (byte) 51;
                    }
                } else {
                    value = (byte) 52;
                }
            } else {
                value = (byte) 53;
            }
            // Sends 2, 66 and the code, for example "4800" sends 2, 66, 49. The local port is not
            // reopened here, so it keeps the rate openLedScreen set. The result is 0 only when the
            // write succeeded.
            if (sendDataByte(new byte[]{(byte) 2, (byte) 66, value}) == 0) {
                return 0;
            }
            return -1;
        }
        return -1;
    }

    /**
     * If the Serial constructor or getOutputStream throws, the trace is printed and flag is left
     * unchanged, so a failed first open leaves sends returning -1.
     */
    public static void openLedScreen(String devPath) {
        try {
            int baudrate = 2400;
            serial = new Serial(devPath, baudrate, 0);
            outputStream = serial.getOutputStream();
            flag = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reset() {
        sendDataByte(new byte[]{(byte) 27, (byte) 64});
    }

    /**
     * Return codes: 0 for written, -1 when flag is not 0, -2 when there is no output stream, and
     * -3 when the write throws. Each successful write is logged as hex.
     */
    private static int sendDataByte(byte[] value) {
        if (flag != 0) {
            Log.d("tagg", "串口未打开");
            return -1;
        } else if (outputStream == null) {
            Log.d("tagg", "串口输出流未初始化");
            return -2;
        } else {
            try {
                outputStream.write(value);
                Log.d("tagg", "serial send >> " + toHexString(value));
                return 0;
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("tagg", "数据发送出错");
                return -3;
            }
        }
    }

    /**
     * The length limit allows one more character when a point is present, so "12345.67" (8) and
     * "12345678" (8) pass, while "123456789" (9) returns -1. A null value falls into the catch and
     * returns -1.
     */
    public static int showInputMoney(String value) {
        try {
            if (value.contains(".")) {
                if (value.length() > 9) {
                    return -1;
                }
            } else if (value.length() > 8) {
                return -1;
            }
            // ISO-8859-1 maps each character to one byte, so the byte count equals the length
            // checked above.
            byte[] temp = value.getBytes("ISO-8859-1");
            byte[] head = new byte[]{(byte) 27, (byte) 81, (byte) 65};
            byte[] tail = new byte[]{(byte) 13};
            // The head, amount and tail go as three separate writes whose codes are not checked. A
            // 0 return therefore means only that the length check and encoding passed.
            sendDataByte(head);
            sendDataByte(temp);
            sendDataByte(tail);
            return 0;
        } catch (Exception e) {
            Log.d("tagg", "金额转换出错");
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Maps 0 to 4 onto the codes 48 to 52, for example character_total_price (2) gives 50. Any
     * other value gives 48, the same as character_none_bright.
     */
    public static void switchCharacter(int character) {
        // Indicator code sent to the display; unknown values light none
        byte value;
        if (character == 0) {
            value = (byte) 48;
        } else if (character != 1) {
            if (character != 2) {
                if (character != 3) {
                    if (character != 4) {
                        value = (byte) 48;
                    } else {
                        value = (byte) 52;
                    }
                } else {
                    value = (byte) 51;
                }
            } else {
                value = (byte) 50;
            }
        } else {
            value = (byte) 49;
        }
        // Sent as 27, 115 and the code, and the send result is dropped.
        sendDataByte(new byte[]{(byte) 27, (byte) 115, value});
    }

    /**
     * Masking with 255 turns each signed byte into 0 to 255, and single digits are zero-padded.
     * For example {27, 64} gives "1B40", and null gives "".
     */
    private static String toHexString(byte[] ss) {
        if (ss == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < ss.length; i++) {
            String s = Integer.toHexString(ss[i] & 255);
            if (s.length() == 1) {
                buffer.append("0");
            }
            buffer.append(s.toUpperCase());
        }
        return buffer.toString();
    }
}
