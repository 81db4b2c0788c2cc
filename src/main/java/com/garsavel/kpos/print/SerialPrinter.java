/*
 * Keeps one lazily created, shared connection to the fixed serial device /dev/ttyS3 at 9600 baud.
 * Once a port exists, open does nothing. Otherwise it opens the port, stores its output stream and
 * sets connected according to whether opening threw.
 */
package com.garsavel.kpos.print;

import android_serialport_api.SerialPort;
import android_serialport_api.SerialPortFinder;

import java.io.File;
import java.io.OutputStream;

public final class SerialPrinter {
    public static SerialPrinter instance;
    public boolean connected = false;
    public SerialPort mSerialPort = null;
    public OutputStream mOutputStream;

    public static SerialPrinter getInstance() {
        if (instance == null) {
            synchronized(SerialPrinter.class) {
                if (instance == null) {
                    instance = new SerialPrinter();
                }

            }
        }

        return instance;
    }

    public final void open() {
        // A failed attempt leaves mSerialPort null, so the next call retries, while a successful
        // port is kept for every later call.
        if (mSerialPort == null) {
            try {
                new SerialPortFinder();
                String devPath = "/dev/ttyS3";
                int flags = 0;
                mSerialPort = new SerialPort(new File(devPath), 9600, flags);
                mOutputStream = mSerialPort.getOutputStream();
                connected = true;
            } catch (Exception e) {
                connected = false;
                e.printStackTrace();
            }
        }

    }
}
