/*
 * Stand-in for part of the terminal SDK com.zenridex.tps550.api, whose partial copy in src/main/java lacks it: a serial port. This one opens the file the caller names (a device node, a file or a named
 * pipe) for reading and writing; the baud rate and flags are not applied to it.
 */
package com.zenridex.tps550.api.serial;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class Serial {

    private final RandomAccessFile file;
    private final FileInputStream inputStream;
    private final FileOutputStream outputStream;

    public Serial(String device, int baudrate, int flags) throws SecurityException, IOException {
        File f = new File(device);
        if (!f.canRead() || !f.canWrite()) {
            throw new SecurityException("No read/write permission on " + device);
        }
        file = new RandomAccessFile(f, "rw");
        FileDescriptor fd = file.getFD();
        inputStream = new FileInputStream(fd);
        outputStream = new FileOutputStream(fd);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() {
        try {
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
