/*
 * Drives a card reader on a USB serial port: the constructor opens and configures the port, starts
 * a background read loop and writes cmdBytes; the loop cleans each text chunk according to the
 * reader settings saved as JSON under "sp_read_card" and passes the result to listener.
 * getInstance keeps one shared reader, so the port is opened once for the stored instance.
 * listener is a plain field the caller sets after getInstance; chunks read while it is null are
 * logged and dropped. The read loop runs only while opened is true.
 */
package com.garsavel.kpos.utils;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import app.log.layout.MiscUtils;
import cn.wch.ch34xuartdriver.CH34xUARTDriver;
import logging.AppLogger;
import app.reader.CardReaderHelper;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.SelectTagBean;

public final class CardReader2 {

    public static CardReader2 instance;
    public final byte[] cmdBytes = {0x1B, 0x5D};
    public CH34xUARTDriver driver;  //ch34x的 USB 转串口驱动
    /**
     * Set only in the constructor in this class; true means UartInit succeeded, and the read loop
     * ends once it is false.
     */
    public boolean opened;
    public ReadThread readThread;
    /**
     * Null until the caller assigns it; the read thread checks it for every chunk.
     */
    public CardReadListener listener;

    public CardReader2(Context context) {
        readThread = new ReadThread();

        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        driver = new CH34xUARTDriver(usbManager, context, "cn.wch.wchusbdriver.USB_PERMISSION");

        //ResumeUsbPermission 恢复Usb的权限
        if (driver.ResumeUsbPermission() == 0) {
            int result = driver.ResumeUsbList();    // ResumeUsbList枚举设备
            if (result == -1) {
                opened = false;
                driver.CloseDevice(); //关闭串口设备
            } else if (result == 0) {
                if (driver.mDeviceConnection != null) {
                    if (driver.UartInit()) { //UartInit调用成功，设置当前句柄为打开状态

                        opened = true;

                        if (readThread != null) {
                            readThread.start();
                        }

                        driver.SetConfig(9600, (byte) (8), (byte) (1), (byte) (0), (byte) (0));
                    } else {
                        opened = false;
                    }
                } else {
                    opened = false;
                }
            } else {
                opened = false;
            }
        } else {
            opened = false;
        }

        // Called whatever the outcome; sendCmd does nothing when the port did not open.
        sendCmd();
    }

    public void sendCmd() {
        if (opened) {
            int result = driver.WriteData(cmdBytes, cmdBytes.length);
            // A negative write result is only logged; there is no retry.
            if (result < 0) {
                MiscUtils.logMessage("sendCmd---- ", result, "CardReadUtils");
            }
        }
    }

    public final class ReadThread extends Thread {

        @Override
        public void run() {
            // One 4096-byte buffer is reused for every read, and each string is built only from
            // the first len bytes.
            byte[] bytes = new byte[4096];  //缓冲区 4K
            while (opened) {
                int len = driver.ReadData(bytes, 4096);
                if (len <= 0) {
                    continue;
                }

                //去除回车换行符
                String data = new String(bytes, 0, len).trim();
                AppLogger.logDebug("read---- ", data, "CardReadUtils");

                if (listener != null) {
                    // Empty chunks and the literal "rp" are skipped before any parsing.
                    if (TextUtils.isEmpty(data) || TextUtils.equals("rp", data)) {
                        continue;
                    }

                    //读卡处理
                    String cardNum = "";
                    // The settings are read again for each chunk, so a change takes effect on the
                    // next read; with no saved settings cardNum stays empty and the listener still
                    // receives "".
                    ReadCardBean readCardBean = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
                    if (readCardBean != null) {
                        // Type "1" drops a leading "s" and one trailing "?", so "s12345?" becomes
                        // "12345".
                        if (TextUtils.equals("1", readCardBean.currentCardType.id)) {
                            if (data.startsWith("s")) {
                                data = data.substring(1);  //去除开头s
                            }
                            if (data.endsWith("?")) {
                                data = data.substring(0, data.length() - 1);
                            }
                        } else if (TextUtils.equals("2", readCardBean.currentCardType.id)) {
                            if (data.startsWith("s")) {
                                data = data.substring(1);  //去除开头s
                            }
                            // Type "2" instead cuts at the first "?", so "s123?456?" becomes
                            // "123".
                            int index = data.indexOf("?");
                            if (index >= 0) {
                                data = data.substring(0, index);
                            }
                        }
                        AppLogger.logDebug("刷卡_默认处理---- ", data, "CardReadUtils");

                        if (!TextUtils.isEmpty(readCardBean.currentCardType.id)) {
                            //----截取字符类别----
                            String method_id = "";
                            // Only the first selected method counts; with none selected method_id
                            // stays empty and the default case leaves data unchanged.
                            for (SelectTagBean interceptMethod : readCardBean.interceptMethods) {
                                if (interceptMethod.isSelect) {
                                    method_id = interceptMethod.id;
                                    break;
                                }
                            }
                            switch (method_id) {
                                // Method "2" removes each end only when it matches, so with pre
                                // "AB" and suffix "C", "X1234C" becomes "X1234".
                                case "2":
                                    //删除首尾
                                    if (data.startsWith(readCardBean.pre_char)) {
                                        data = data.substring(readCardBean.pre_char.length());
                                    }
                                    if (data.endsWith(readCardBean.suffix_char)) {
                                        data = data.substring(0, data.length() - readCardBean.suffix_char.length());
                                    }
                                    break;
                                // Cuts both lengths without checking content; data shorter than
                                // pre_char plus suffix_char is left as it is. With pre "AB" and
                                // suffix "C", "AB1234C" gives "1234".
                                case "3":
                                    //保留中间
                                    if (data.length() >= readCardBean.pre_char.length() + readCardBean.suffix_char.length()) {
                                        data = data.substring(readCardBean.pre_char.length());
                                        data = data.substring(0, data.length() - readCardBean.suffix_char.length());
                                    }
                                    break;
                                default:
                                    break;
                            }

                            AppLogger.logDebug("刷卡_截取后---- ", data, "CardReadUtils");
                        }
                        cardNum = data;
                    }
                    listener.onCardRead(cardNum);
                }
            }
        }

    }

    /**
     * Double-checked creation locked on CardReaderHelper.class; only the first call's context is
     * used, and later calls return the existing reader.
     */
    public static CardReader2 getInstance(Context context) {
        if (instance == null) {
            synchronized (CardReaderHelper.class) {
                if (instance == null) {
                    instance = new CardReader2(context);
                }
            }
        }
        return instance;
    }

    /**
     * onCardRead runs on ReadThread, not on the main thread.
     */
    public interface CardReadListener {
        void onCardRead(String cardNum);
    }
}
