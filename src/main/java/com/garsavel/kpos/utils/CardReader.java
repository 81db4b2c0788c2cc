/*
 * Reads card data from a USB serial adapter through CH34xUARTDriver. requestUsbPermission creates
 * the driver and stores the permission result, and open checks that result, initialises the UART,
 * starts ReadThread and applies the 9600 configuration. While connected is true, ReadThread reads
 * text, strips start and end markers and the prefix and suffix set in the ReadCardBean saved under
 * sp_read_card, and passes the result to listener. close clears connected and the driver, which
 * ends the read loop. stripAffixes applies the same prefix and suffix rules to text from
 * elsewhere.
 */
package com.garsavel.kpos.utils;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import cn.wch.ch34xuartdriver.CH34xUARTDriver;

import app.log.layout.MiscUtils;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.SelectTagBean;
import logging.AppLogger;

public final class CardReader {

    /**
     * sendPollCommand writes these bytes exactly as they are; nothing here builds or changes them.
     */
    public final byte[] pollCommand = new byte[]{0x1B, 0x5D};

    public ReadThread readThread = new ReadThread();
    /**
     * volatile because ReadThread checks it in its loop while open and close set it from another
     * thread; clearing it stops the loop at its next check.
     */
    public volatile boolean connected;
    public CH34xUARTDriver uartDriver;
    /**
     * Holds the result of ResumeUsbPermission; open goes on only when it is 0.
     */
    public int permissionState;

    public CardReadListener listener;

    /**
     * Returns content unchanged when bean is null or its card kind id is not "1". Otherwise the
     * first interceptMethods entry with isSelect set picks the mode. With none selected, select
     * stays "" and no case matches, so content comes back unchanged but is still logged.
     */
    public static String stripAffixes(ReadCardBean bean, String content) {
        if (bean == null || !TextUtils.equals("1", bean.currentCardKind.id)) {
            return content;
        }
        String select = "";
        for (SelectTagBean data : bean.interceptMethods) {
            if (data.isSelect) {
                select = data.id;
                break;
            }
        }
        switch (select) {
            // Mode "2" removes each affix only when it is present and non-empty: with prefix "AB"
            // and suffix "9", "AB1239" becomes "123", while "X1239" loses only the "9".
            case "2":
                if (content.startsWith(bean.pre_char) && !TextUtils.isEmpty(bean.pre_char)) {
                    content = content.substring(bean.pre_char.length());
                }
                if (content.endsWith(bean.suffix_char) && !TextUtils.isEmpty(bean.suffix_char)) {
                    content = content.substring(0, content.length() - bean.suffix_char.length());
                }
                break;
            case "3":
                // Mode "3" checks no match; content shorter than the prefix plus the suffix is left
                // as it is.
                if (content.length() < (TextUtils.isEmpty(bean.pre_char) ? 0 : bean.pre_char.length())
                        + (TextUtils.isEmpty(bean.suffix_char) ? 0 : bean.suffix_char.length())) {
                    break;
                }
                if (!TextUtils.isEmpty(bean.pre_char)) {
                    content = content.substring(bean.pre_char.length());
                }
                if (!TextUtils.isEmpty(bean.suffix_char)) {
                    content = content.substring(0, content.length() - bean.suffix_char.length());
                }
                break;
        }
        AppLogger.logWithPrefix("刷卡_扫_截取后---- ", content, "CardReadUtils");
        return content;
    }

    /**
     * True only when bean is non-null, its card kind id is "1" and its card type id is anything
     * but "0".
     */
    public static boolean isCardReadable(ReadCardBean bean) {
        return bean != null && TextUtils.equals("1", bean.currentCardKind.id) && !TextUtils.equals("0", bean.currentCardType.id);
    }

    /**
     * requestUsbPermission must run first, because uartDriver is used here without a null check. A
     * connection needs permissionState 0, ResumeUsbList returning 0, a non-null mDeviceConnection
     * and a successful UartInit. Every other path leaves connected false, and a -1 list result
     * also closes the device.
     */
    public void open() {
        if (permissionState == 0) {
            int resumeUsbList = uartDriver.ResumeUsbList();
            if (resumeUsbList == -1) {
                connected = false;
                uartDriver.CloseDevice();
                return;
            } else if (resumeUsbList == 0) {
                if (uartDriver.mDeviceConnection != null) {
                    if (!uartDriver.UartInit()) {
                        connected = false;
                        return;
                    }
                    connected = true;
                    if (readThread == null) {
                        // A Thread starts only once. After close() readThread is null, so a fresh
                        // one is created here.
                        readThread = new ReadThread();
                    }
                    // The thread starts before SetConfig is called, so its loop is already running
                    // when the 9600 configuration is applied.
                    readThread.start();
                    uartDriver.SetConfig(9600, (byte) 8, (byte) 1, (byte) 0, (byte) 0);
                    return;
                }
            }
        }
        connected = false;
    }

    /**
     * Does nothing unless connected; a negative WriteData result is only logged, not retried or
     * reported to the caller.
     */
    public void sendPollCommand() {
        if (!connected) {
            return;
        }
        byte[] data = pollCommand;
        int write = uartDriver.WriteData(data, data.length);
        if (write < 0) {
            MiscUtils.logValue("sendCmd---- ", write, "CardReadUtils");
        }
    }

    /**
     * connected is cleared first so the read loop stops, and uartDriver is set to null so a loop
     * that reads it next breaks. Because the driver is gone after this, requestUsbPermission must
     * run again before the next open.
     */
    public void close() {
        connected = false;
        if (uartDriver != null) {
            uartDriver.CloseDevice();
            sendPollCommand();
            uartDriver = null;
        }
        if (readThread != null) {
            readThread.interrupt();
            readThread = null;
        }
    }

    /**
     * Creates a new driver on every call and stores the permission result that open checks.
     */
    public void requestUsbPermission(Context context) {
        uartDriver = new CH34xUARTDriver((UsbManager) context.getSystemService(Context.USB_SERVICE), context, "cn.wch.wchusbdriver.USB_PERMISSION");
        permissionState = uartDriver.ResumeUsbPermission();
    }

    public interface CardReadListener {
        void onCardRead(String str);
    }

    /**
     * Runs while connected is true and reuses one 4096-byte buffer. Each read is decoded with the
     * default charset and trimmed. Empty text and the reply "rp" are dropped, and nothing is
     * delivered while listener is null.
     */
    public final class ReadThread extends Thread {
        @Override
        public final void run() {
            byte[] buffer = new byte[4096];
            while (connected) {
                // A local copy, so a close that sets the field to null in the meantime cannot
                // cause a null dereference in this pass.
                CH34xUARTDriver driver = uartDriver;
                if (driver == null) {
                    break;
                }
                int length = driver.ReadData(buffer, buffer.length);
                if (length > 0) {
                    String trim = new String(buffer, 0, length).trim();
                    AppLogger.logWithPrefix("read---- ", trim, "CardReadUtils");
                    if (listener != null && !TextUtils.isEmpty(trim) && !TextUtils.equals("rp", trim)) {
                        // The card settings are read again from SpUtils for every read, so a
                        // change takes effect on the next swipe. When the bean is null, the
                        // listener still receives an empty string.
                        ReadCardBean bean = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
                        String stripped = "";
                        if (bean != null) {
                            // Type "1" drops one leading "s" and one trailing "?": "s12345?"
                            // becomes "12345".
                            if (TextUtils.equals("1", bean.currentCardType.id)) {
                                if (trim.startsWith("s")) {
                                    trim = trim.substring(1);
                                }
                                if (trim.endsWith("?")) {
                                    trim = trim.substring(0, trim.length() - 1);
                                }
                            } else if (TextUtils.equals("2", bean.currentCardType.id)) {
                                if (trim.startsWith("s")) {
                                    trim = trim.substring(1);
                                }
                                // Type "2" cuts at the first "?", so "s123?456?" becomes "123".
                                int qIndex = trim.indexOf("?");
                                if (qIndex >= 0) {
                                    trim = trim.substring(0, qIndex);
                                }
                            }
                            AppLogger.logWithPrefix("刷卡_默认处理---- ", trim, "CardReadUtils");
                            // Unlike stripAffixes, this path checks no card kind: any non-empty
                            // type id applies the selected affix mode.
                            if (!TextUtils.isEmpty(bean.currentCardType.id)) {
                                String select = "";
                                for (SelectTagBean data : bean.interceptMethods) {
                                    if (data.isSelect) {
                                        select = data.id;
                                        break;
                                    }
                                }
                                switch (select) {
                                    case "3":
                                        // Mode "3" removes the affix lengths without checking that
                                        // they match: with prefix "00" and suffix "9", "ABC1239"
                                        // becomes "C123".
                                        if (trim.length() >= bean.pre_char.length() + bean.suffix_char.length()) {
                                            trim = trim.substring(bean.pre_char.length());
                                            trim = trim.substring(0, trim.length() - bean.suffix_char.length());
                                        }
                                        break;
                                    case "2":
                                        // There is no isEmpty guard here, but an empty affix
                                        // matches and strips nothing, so the result is the same as
                                        // in stripAffixes.
                                        if (trim.startsWith(bean.pre_char)) {
                                            trim = trim.substring(bean.pre_char.length());
                                        }
                                        if (trim.endsWith(bean.suffix_char)) {
                                            trim = trim.substring(0, trim.length() - bean.suffix_char.length());
                                        }
                                        break;
                                }
                                AppLogger.logWithPrefix("刷卡_截取后---- ", trim, "CardReadUtils");
                            }
                            stripped = trim;
                        }
                        listener.onCardRead(stripped);
                    }
                }
            }
        }
    }
}
