/*
 * Blocking byte queue over a LocalByteBuffer. Every method holds one ReentrantLock. get waits on
 * notEmpty until enough bytes are readable, put waits on notFull while no space is left, and each
 * signals the other's condition after it moves data.
 */
package com.alrilor.driver.utils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class BoundedBuffer {
    private LocalByteBuffer BufferCache;
    private final ReentrantLock lock;
    private final Condition notEmpty;
    private final Condition notFull;

    public BoundedBuffer(int readBlockLen) {
        // The argument is only checked to be positive; the buffer size is 4096 either way.
        if (readBlockLen <= 0)
            throw new IllegalArgumentException();
        BufferCache = new LocalByteBuffer(4096);
        lock = new ReentrantLock();
        notEmpty = lock.newCondition();
        notFull = lock.newCondition();
    }

    public int available() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return BufferCache.readableBytes();
        } finally {
            lock.unlock();
        }
    }

    public void clear() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            BufferCache.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns false when timeout runs out before getlen bytes are readable; timeout 0 does not
     * wait at all. Interrupts while locking or waiting throw InterruptedException.
     */
    public boolean get(int getlen, byte[] data, long timeout, TimeUnit unit) throws InterruptedException {
        long nanos = unit.toNanos(timeout);
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            while (BufferCache.readableBytes() < getlen) {
                if (nanos <= 0)
                    return false;
                // awaitNanos returns the time left, and the loop re-checks the count after every
                // wakeup.
                nanos = notEmpty.awaitNanos(nanos);
            }
            BufferCache.readBytes(data);
            notFull.signal();
            return true;
        } finally {
            lock.unlock();
        }
    }

    public boolean put(byte[] data, long timeout, TimeUnit unit) throws InterruptedException {
        long nanos = unit.toNanos(timeout);
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            // Waits only while the buffer is completely full; any free space lets the write go
            // ahead.
            while (BufferCache.writableBytes() == 0) {
                if (nanos <= 0)
                    return false;
                nanos = notFull.awaitNanos(nanos);
            }
            BufferCache.writeBytes(data);
            notEmpty.signal();
            return true;
        } finally {
            lock.unlock();
        }
    }

}
