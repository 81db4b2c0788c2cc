package com.garsavel.kpos.utils;

import android.app.Activity;

import android_serialport_api.SerialPort;

import cardui.BaseNfcActivity;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds one serial port and one reader thread that forwards values ending in a carriage return to
 * listener.
 */
public final class SerialPortManager {
    public static SerialPortManager instance;
    public SerialDataListener listener;
    public InputStream inputStream;
    public SerialPort serialPort = null;
    public SerialReadThread readThread;

    public interface SerialDataListener {
    }

    public static SerialPortManager getInstance() {
        if (instance == null) {
            instance = new SerialPortManager();
        }
        return instance;
    }

    /**
     * Reopening closes the previous port first. If opening fails, the exception is only printed
     * and inputStream stays null.
     */
    public final synchronized void open(int baudRate, String devicePath) {
        if (this.serialPort != null) {
            this.serialPort.close();
            this.serialPort = null;
        }
        if (this.inputStream != null) {
            this.inputStream = null;
        }
        try {
            this.serialPort = new SerialPort(new File(devicePath), baudRate, 0);
            this.serialPort.getOutputStream();
            this.inputStream = this.serialPort.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new reader thread is started on each open and the previous one is stopped.
        if (this.readThread != null) {
            this.readThread.interrupt();
        }
        this.readThread = new SerialReadThread();
        this.readThread.start();
    }

    public final class SerialReadThread extends Thread {
        private final StringBuilder pending = new StringBuilder();

        @Override
        public final void run() {
            SerialPortManager serialPortManager = SerialPortManager.this;
            super.run();
            while (!isInterrupted()) {
                try {
                    // At most 64 bytes are read per call, so a longer value arrives in pieces.
                    // Pieces are collected until one ends in "\r", then the whole value is forwarded.
                    byte[] buffer = new byte[64];
                    // The thread ends when no stream is open or a newer open replaced it.
                    InputStream in;
                    synchronized (serialPortManager) {
                        if (isInterrupted() || serialPortManager.inputStream == null) {
                            return;
                        }
                        in = serialPortManager.inputStream;
                    }
                    int read = in.read(buffer);
                    // Empty reads and chunks whose first byte is zero are dropped.
                    if (read > 0 && buffer[0] != 0) {
                        String buffered = pending.append(new String(buffer, 0, read)).toString();
                        // A carriage return ends a scanned value; forward it as an Enter key
                        if (buffered.endsWith("\r")) {
                            pending.setLength(0);
                            String scanned = buffered.replace("\r", "Enter");
                            SerialDataListener serialDataListener = serialPortManager.listener;
                            if (serialDataListener != null) {
                                Activity activity = (BaseNfcActivity) serialDataListener;
                                activity.runOnUiThread(new DispatchRunnable(29, activity, scanned));
                            }
                        }
                    }
                } catch (IOException e) {
                    // Any read error ends the thread.
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
