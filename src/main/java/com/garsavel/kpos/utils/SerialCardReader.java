package com.garsavel.kpos.utils;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import cn.wch.ch34xuartdriver.CH34xUARTDriver;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.bean.ReadCardBean;

/**
 * The magnetic card reader on a CH34x USB serial adapter, shared by the screens that take a card
 * swipe. It opens the adapter when first asked for and hands each swiped card number, cut as the
 * card-reading settings say, to the listener of the screen in front.
 */
public final class SerialCardReader {

    public static SerialCardReader instance;

    public CardReadListener listener;
    public CH34xUARTDriver driver;
    public volatile boolean running;
    public Thread readThread;

    private SerialCardReader(Context context) {
        driver = new CH34xUARTDriver((UsbManager) context.getSystemService(Context.USB_SERVICE), context, "cn.wch.wchusbdriver.USB_PERMISSION");
        // Reading starts only with the permission granted and a device that takes the UART setup.
        if (driver.ResumeUsbPermission() == 0 && driver.ResumeUsbList() == 0 && driver.mDeviceConnection != null && driver.UartInit()) {
            driver.SetConfig(9600, (byte) 8, (byte) 1, (byte) 0, (byte) 0);
            running = true;
            readThread = new Thread(this::readLoop);
            readThread.start();
        }
    }

    public static synchronized SerialCardReader getInstance(Context context) {
        if (instance == null) {
            instance = new SerialCardReader(context.getApplicationContext());
        }
        return instance;
    }

    public final void readLoop() {
        byte[] buffer = new byte[4096];
        while (running && driver != null) {
            int length = driver.ReadData(buffer, buffer.length);
            if (length > 0) {
                String content = new String(buffer, 0, length).trim();
                if (listener != null && !TextUtils.isEmpty(content)) {
                    ReadCardBean bean = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
                    listener.onCardRead(CardReader.stripAffixes(bean, content));
                }
            }
        }
    }

    public void release() {
        running = false;
    }

    public interface CardReadListener {
        void onCardRead(String cardNo);
    }
}
