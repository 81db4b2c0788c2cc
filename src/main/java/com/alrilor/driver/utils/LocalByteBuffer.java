/*
 * Collects incoming bytes in a growable array with separate read and write positions, so partial
 * data can pile up until a whole unit is ready to take out. writeBytes appends after
 * ensureWritable makes room, first by moving unread bytes to the front, then by growing in
 * 1024-byte steps. readBytes takes exactly par.length bytes from the read position, so callers
 * check readableBytes first.
 */
package com.alrilor.driver.utils;

import java.util.Arrays;

/**
 * 本地byte数组工具，用于缓存接收到的数据。
 * 通过记录readerIndex和writerIndex，确保可以读取到完整的数据
 */
public class LocalByteBuffer {

    /**
     * 容量增量
     */
    private final short CAPACITY_INCREASEMENT = 1024;

    /**
     * 字节数组
     */
    private byte[] buffers;

    /**
     * 读取的指针
     */
    private int readerIndex;

    /**
     * 写入的指针。
     */
    private int writerIndex;

    /**
     * 当前容量小于写入字节长度时，扩大容量
     *
     * @param writeLen 写入字节的长度
     */
    private void ensureWritable(int writeLen) {
        int capacity = buffers.length;
        if (capacity - writerIndex < writeLen) {// 尾部剩余空间不够写入
            int tempReaderIndex = readerIndex;
            int tempWriterIndex = writerIndex;
            // Example: capacity 8, reader 3, writer 7, writeLen 4. The tail has 1 free byte, so
            // the 4 unread bytes move to index 0 and leave 4 free, which is enough.
            writerIndex = readableBytes();// 先记录一下待读的数据长度
            readerIndex = 0;//待读数据，会被移动到最前面
            if (capacity - writerIndex >= writeLen) {//数组长度够用，不需要新建数组
                System.arraycopy(buffers, tempReaderIndex, buffers, 0, tempWriterIndex - tempReaderIndex);
            } else {//数组长度不够用，需要新建数组
                // With writeLen 6 in that example only 4 bytes would be free, so capacity grows to
                // 1032 and unread bytes go into the new array.
                int newCapacity = capacity + CAPACITY_INCREASEMENT;
                while (newCapacity - writerIndex < writeLen) {// 按增量扩大，直到能容纳写入的数据
                    newCapacity += CAPACITY_INCREASEMENT;
                }
                byte[] newBuffers = new byte[newCapacity];
                System.arraycopy(buffers, tempReaderIndex, newBuffers, 0, tempWriterIndex - tempReaderIndex);
                buffers = newBuffers;
            }
        }
    }

    public void clear() {
        writerIndex = 0;
        readerIndex = 0;
        // Besides resetting both positions, this zeroes the stored bytes so old data stays gone.
        Arrays.fill(buffers, (byte) 0);
    }

    public int getCapacity() {
        return buffers.length;
    }

    public int getReaderIndex() {
        return readerIndex;
    }

    public int getWriterIndex() {
        return writerIndex;
    }

    public LocalByteBuffer(int initCapacity) {
        buffers = new byte[initCapacity];
    }

    /**
     * 将readerIndex ~ (readerIndex + len)位置的字节读取到par参数中
     *
     * @param par 接收数据的数组
     * @return 返回读取的字节数
     */
    public int readBytes(byte[] par) {
        int len = par.length;
        System.arraycopy(buffers, readerIndex, par, 0, len);
        // Bytes before this position are reclaimed at the next compaction.
        readerIndex += len;

        return len;
    }

    /**
     * 可读字节
     */
    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    /**
     * 可写字节
     */
    public int writableBytes() {
        return buffers.length - writerIndex;
    }

    public void writeBytes(byte[] par) {
        writeBytes(par, 0, par.length);
    }

    public void writeBytes(byte[] par, int offset, int len) {
        // Runs before the copy because it may shift data and lower writerIndex.
        ensureWritable(len);

        System.arraycopy(par, offset, buffers, writerIndex, len);
        writerIndex += len;
    }
}
