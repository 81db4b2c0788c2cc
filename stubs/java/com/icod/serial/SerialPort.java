/*
 * Stand-in for com.icod.serial.SerialPort (the serial port library that the printer I/O copy
 * com.briletro.print.io.SerialAPI uses; not served here, the real one opens the tty natively). This
 * one opens the file the caller names (a device node, a file or a named pipe) for reading and
 * writing; the baud rate and flow control are not applied to it. poll waits for input to arrive.
 */
package com.icod.serial;

import android.os.SystemClock;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SerialPort {

    private final File device;
    private final int baudrate;
    private final int flowControl;
    private RandomAccessFile file;
    private FileInputStream inputStream;
    private FileOutputStream outputStream;
    private int readFlag;

    public SerialPort(File device, int baudrate, int flowControl) throws SecurityException, IOException {
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("No read/write permission on " + device);
        }
        this.device = device;
        this.baudrate = baudrate;
        this.flowControl = flowControl;
    }

    public void open(int readMinSize) throws IOException {
        file = new RandomAccessFile(device, "rw");
        FileDescriptor fd = file.getFD();
        inputStream = new FileInputStream(fd);
        outputStream = new FileOutputStream(fd);
    }

    public FileInputStream getFileInputStream() {
        return inputStream;
    }

    /** Waits up to timeoutMs for input: -1 on timeout, -2 when the port can't be polled, else 1. */
    public int poll(int timeoutMs) {
        if (inputStream == null) {
            return -2;
        }
        long end = SystemClock.uptimeMillis() + timeoutMs;
        try {
            while (inputStream.available() <= 0) {
                if (SystemClock.uptimeMillis() >= end) {
                    return -1;
                }
                SystemClock.sleep(10);
            }
            return 1;
        } catch (IOException e) {
            return -2;
        }
    }

    public void setReadFlag(int flag) {
        this.readFlag = flag;
    }

    public int read(byte[] buf, int size) throws IOException {
        return inputStream.read(buf, 0, size);
    }

    public int write(byte[] buf, int size) throws IOException {
        outputStream.write(buf, 0, size);
        outputStream.flush();
        return size;
    }

    public void close() throws IOException {
        if (file != null) {
            file.close();
            file = null;
        }
    }
}
