/*
 * Keeps one lazily created, shared serial connection for printing. getInstance builds it under a
 * class lock. open closes any existing port before opening the given device at the given baud
 * rate. On success it stores the output stream and sets connected to true; if opening throws,
 * connected is set to false.
 */
package com.garsavel.kpos.print;

import android_serialport_api.SerialPort;

import com.welterex.common.commonutils.LogUtils2;

import java.io.File;
import java.io.OutputStream;

public final class CustomSerialPrinter {
    public static CustomSerialPrinter instance;
    public boolean connected = false;
    public SerialPort mSerialPort = null;
    public OutputStream mOutputStream;

    public static CustomSerialPrinter getInstance() {
        if (instance == null) {
            synchronized(CustomSerialPrinter.class) {
                if (instance == null) {
                    instance = new CustomSerialPrinter();
                }
            }
        }

        return instance;
    }

    public final void open(int baudRate, String devName) {
        // Closing the previous port first means a second call to open replaces the connection
        // instead of leaving the old port open.
        SerialPort serialPort = mSerialPort;
        if (serialPort != null) {
            serialPort.close();
            mSerialPort = null;
        }

        try {
            mSerialPort = new SerialPort(new File(devName), baudRate, 0);
            mOutputStream = mSerialPort.getOutputStream();
            connected = true;
            LogUtils2.logWithTag("打开打印串口", "");
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }

    }
}
