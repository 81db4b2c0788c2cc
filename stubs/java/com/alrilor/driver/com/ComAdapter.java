/*
 * Stand-in for ComAdapter of the card reader SDK (com.alrilor.driver.com), the serial port access
 * that the real SDK does natively: a handle is created, opened on a device path at a baud rate,
 * read and written with a timeout, cleared, closed and destroyed. This one opens the file the
 * caller names (a device node, a file or a named pipe) for reading and writing; the baud rate is
 * not applied. Reads and writes return 0 on success and a negative code otherwise.
 */
package com.alrilor.driver.com;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ComAdapter {

    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, RandomAccessFile[]> PORTS = new ConcurrentHashMap<>();

    public static long nativeCreate() {
        long handle = NEXT.getAndIncrement();
        PORTS.put(handle, new RandomAccessFile[1]);
        return handle;
    }

    public static void nativeDestroy(long handle) {
        Close(handle);
        PORTS.remove(handle);
    }

    public static int Open(long handle, String path, int baudRate) {
        RandomAccessFile[] slot = PORTS.get(handle);
        if (slot == null) {
            return -1;
        }
        try {
            slot[0] = new RandomAccessFile(path, "rw");
            return 0;
        } catch (IOException | SecurityException e) {
            return -2;
        }
    }

    public static int Close(long handle) {
        RandomAccessFile[] slot = PORTS.get(handle);
        if (slot == null || slot[0] == null) {
            return -1;
        }
        try {
            slot[0].close();
        } catch (IOException ignored) {
        }
        slot[0] = null;
        return 0;
    }

    /** Drops what is waiting to be read. */
    public static int Clear(long handle) {
        RandomAccessFile[] slot = PORTS.get(handle);
        if (slot == null || slot[0] == null) {
            return -1;
        }
        try {
            slot[0].seek(slot[0].length());
            return 0;
        } catch (IOException e) {
            return -2;
        }
    }

    /** Reads exactly length bytes, waiting up to timeout seconds for them. */
    public static int Read(long handle, byte[] buffer, int length, int timeout) {
        RandomAccessFile[] slot = PORTS.get(handle);
        if (slot == null || slot[0] == null) {
            return -1;
        }
        long end = System.currentTimeMillis() + timeout * 1000L;
        int read = 0;
        try {
            while (read < length) {
                int n = slot[0].read(buffer, read, length - read);
                if (n > 0) {
                    read += n;
                } else if (System.currentTimeMillis() >= end) {
                    return -3;
                } else {
                    Thread.sleep(10);
                }
            }
            return 0;
        } catch (IOException e) {
            return -2;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -3;
        }
    }

    public static int Write(long handle, byte[] data, int length, int timeout) {
        RandomAccessFile[] slot = PORTS.get(handle);
        if (slot == null || slot[0] == null) {
            return -1;
        }
        try {
            slot[0].write(data, 0, length);
            return 0;
        } catch (IOException e) {
            return -2;
        }
    }
}
