/*
 * Relays card-reader frames between a USB accessory and a serial port. Open opens the accessory
 * and the serial device /dev/ttyUSB0 at 115200 baud. When the accessory listener reports it
 * opened, ReadThread reads length-prefixed packets from USB into a shared byte cache.
 * ReadCacheThread cuts that cache into STX...ETX frames and posts each frame to handler. The
 * handler writes the frame to the serial port, waits up to five seconds for a reply frame, and
 * sends the reply, or an error frame, back over USB. Close clears both run flags to stop the
 * loops, then frees the serial handle under comLock.
 */
package com.alrilor.readcard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.alrilor.driver.com.ComAdapter;
import com.alrilor.driver.usb.UsbAoa;
import com.alrilor.driver.utils.HexDump;
import com.alrilor.driver.utils.LocalByteBuffer;

import java.util.Arrays;

public class SmartCardReader {

  /**
   * Each step must succeed before the next one runs. The result is 0, or -1, -2 or -3 for the
   * first step that failed. The receive threads are not started here; they wait for the listener's
   * OpenUsbAccessory callback.
   */
  public int Open(Context mContext) {
    if (usbAoa.Open(mContext) < 0) {
      return -1;
    }
    isRead = true;
    isReadCache = true;
    comPtr = ComAdapter.nativeCreate();
    if (comPtr <= 0) {
      return -2;
    }
    int baudRate = 115200;
    int state = ComAdapter.Open(comPtr, "/dev/ttyUSB0", baudRate);
    if (state != 0) {
      return -3;
    }
    return 0;
  }

  /**
   * Returns -1 and changes nothing unless the accessory port reports 1. Clearing the flags first
   * makes both threads leave their loops and makes the handler drop queued frames. The handle is
   * freed under comLock, so it is not freed while the handler is using it.
   */
  public int Close() {
    Log.i("SmartCardReader", "usbAoa.getIsOpenPort() = " + usbAoa.getIsOpenPort());
    if (usbAoa.getIsOpenPort() != 1) {
      return -1;
    }
    isRead = false;
    isReadCache = false;
    usbAoa.Close();
    synchronized (comLock) {
      if (comPtr != 0) {
        ComAdapter.Clear(comPtr);
        ComAdapter.Close(comPtr);
        ComAdapter.nativeDestroy(comPtr);
        comPtr = 0;
      }
    }
    return 0;
  }

  /**
   * Consumer side: takes the bytes ReadThread cached, parses one frame per pass and posts it to
   * handler, until isReadCache turns false.
   */
  public class ReadCacheThread extends Thread {
    private ReadCacheThread() {}

    @Override
    public void run() {
      super.run();
      byte[] byteBuf = new byte[0];
      while (isReadCache) {
        // New cached bytes join those left from the last pass. One frame is parsed and only its
        // bytes are consumed; an incomplete frame waits for more, a bad one is dropped with the rest.
        byte[] newBuf = ReadCacheData();
        if (newBuf != null) {
          byte[] joined = Arrays.copyOf(byteBuf, byteBuf.length + newBuf.length);
          System.arraycopy(newBuf, 0, joined, byteBuf.length, newBuf.length);
          byteBuf = joined;
        }
        if (byteBuf.length == 0) {
          continue;
        }
        // The 1024-byte tempBuf caps one frame. ProtocolAnalysis returns -1 for a length above
        // 1024 - 7 = 1017, so such a frame is discarded along with all buffered bytes.
        byte[] tempBuf = new byte[1024];
        int ret = ProtocolAnalysis(byteBuf, tempBuf);
        if (ret <= 0) {
          if (ret < 0) {
            byteBuf = new byte[0];
          }
          continue;
        }
        byteBuf = Arrays.copyOfRange(byteBuf, ret, byteBuf.length);
        // The handler receives a copy trimmed to ret bytes, and the serial exchange runs on the
        // handler's thread rather than in this loop.
        Message message = handler.obtainMessage();
        byte[] data = new byte[ret];
        System.arraycopy(tempBuf, 0, data, 0, ret);
        message.obj = data;
        handler.sendMessage(message);
      }
      ClearCacheData();
    }
  }

  /**
   * Holds bytes that ReadThread received and ReadCacheThread has not yet taken. WriteCacheData,
   * ReadCacheData and ClearCacheData all lock this object.
   */
  private LocalByteBuffer byteBufCache;

  private synchronized void WriteCacheData(byte[] data) {
    byteBufCache.writeBytes(data);
  }

  /**
   * Drains everything readable in one piece. It returns null when nothing is buffered or the read
   * fails, and the caller treats null as no new data.
   */
  private byte[] ReadCacheData() {
    byte[] readData;
    synchronized (this) {
      int length = byteBufCache.readableBytes();
      if (length <= 0) {
        return null;
      }
      byte[] readBuf = new byte[length];
      int ret = byteBufCache.readBytes(readBuf);
      if (ret < 0) {
        return null;
      }
      readData = readBuf;
    }
    return readData;
  }

  private synchronized void ClearCacheData() {
    byteBufCache.clear();
  }

  // Frame: STX(0x02) | 4-byte big-endian length | content | XOR check | ETX(0x03)
  private int ProtocolAnalysis(byte[] data, byte[] byteData) {
    // Returns the frame length copied into byteData. Returns 0 while the frame is incomplete, -1
    // for a bad STX or an out-of-range length, -2 for a check mismatch, and -3 for a bad ETX.
    byte[] stxbyte = new byte[1];
    System.arraycopy(data, 0, stxbyte, 0, 1);
    byte[] Stx = new byte[] {0x02};
    if (!Arrays.equals(stxbyte, Stx)) {
      return -1;
    }
    System.arraycopy(stxbyte, 0, byteData, 0, 1);
    int nStartIndex = 1;
    // Fewer than 5 bytes means the length field is incomplete, so the caller waits for more.
    if (data.length < nStartIndex + 4) {
      return 0;
    }
    byte[] contentLenByte = new byte[4];
    System.arraycopy(data, nStartIndex, contentLenByte, 0, 4);
    // The length is big-endian, so bytes 00 00 01 02 give 258. A first byte of 0x80 or more makes
    // the value negative, and the range check below rejects it.
    int nCommLen =
        ((contentLenByte[0] & 0xff) << 24)
            + ((contentLenByte[1] & 0xff) << 16)
            + ((contentLenByte[2] & 0xff) << 8)
            + (contentLenByte[3] & 0xff);
    System.arraycopy(contentLenByte, 0, byteData, nStartIndex, 4);
    nStartIndex += 4;
    // The 7 bytes are STX, the length, the check byte and ETX, so these bounds keep every later
    // copy inside both arrays. For example, with 12 bytes in data, nCommLen may be at most 5 and
    // the frame ends at index 11; a larger nCommLen waits for more bytes.
    if (nCommLen < 0
        || nCommLen > byteData.length - (1 + 4 + 2)) {
      return -1;
    }
    if (nCommLen > data.length - (1 + 4 + 2)) {
      return 0;
    }
    byte[] recvContent = new byte[nCommLen];
    System.arraycopy(data, nStartIndex, recvContent, 0, nCommLen);
    System.arraycopy(recvContent, 0, byteData, nStartIndex, nCommLen);
    nStartIndex += nCommLen;

    byte[] checkValueByte = new byte[1];
    System.arraycopy(data, nStartIndex, checkValueByte, 0, 1);
    byte tmpCheckValue = checkValueByte[0];
    // For STX 02, length 00 00 00 01 and content 10, the check byte is 02 ^ 01 ^ 10 = 13.
    byte checkvalue = xor8(byteData, 0, 1 + 4 + nCommLen);
    if (tmpCheckValue != checkvalue) {
      return -2;
    }
    System.arraycopy(checkValueByte, 0, byteData, nStartIndex, 1);
    nStartIndex += 1;

    byte[] endbyte = new byte[1];
    System.arraycopy(data, nStartIndex, endbyte, 0, 1);
    byte[] Etx = new byte[] {0x03};
    if (!Arrays.equals(endbyte, Etx)) {
      return -3;
    }
    System.arraycopy(endbyte, 0, byteData, nStartIndex, 1);
    nStartIndex += 1;
    return nStartIndex;
  }

  // Reads one frame from the serial port; returns null on any read or format error.
  private byte[] ProtocolAnalysisCom() {
    int ret;
    // The 4096-byte buffer bounds the reply: a length above 4096 - 7 = 4089 returns null before
    // any content is read.
    byte[] byteData = new byte[1024 * 4];

    byte[] Stx = new byte[] {0x02};
    byte[] stxbyte = new byte[1];
    // Each field takes its own ComAdapter.Read call. Only a result of 0 counts as success; any
    // other result ends the parse with null.
    ret = ComAdapter.Read(comPtr, stxbyte, 1, 7);
    if (ret != 0) {
      return null;
    }
    if (!Arrays.equals(stxbyte, Stx)) {
      return null;
    }
    System.arraycopy(stxbyte, 0, byteData, 0, 1);

    int nStartIndex = 1;

    byte[] contentLenByte = new byte[4];
    ret = ComAdapter.Read(comPtr, contentLenByte, 4, 7);
    if (ret != 0) {
      return null;
    }

    int nCommLen =
        ((contentLenByte[0] & 0xff) << 24)
            + ((contentLenByte[1] & 0xff) << 16)
            + ((contentLenByte[2] & 0xff) << 8)
            + (contentLenByte[3] & 0xff);
    System.arraycopy(contentLenByte, 0, byteData, nStartIndex, 4);
    nStartIndex += 4;

    if (nCommLen < 0 || nCommLen > byteData.length - (1 + 4 + 2)) {
      return null;
    }
    byte[] recvContent = new byte[nCommLen];
    ret = ComAdapter.Read(comPtr, recvContent, nCommLen, 7);
    if (ret != 0) {
      return null;
    }
    System.arraycopy(recvContent, 0, byteData, nStartIndex, nCommLen);
    nStartIndex += nCommLen;

    byte[] checkValueByte = new byte[1];
    ret = ComAdapter.Read(comPtr, checkValueByte, 1, 7);
    if (ret != 0) {
      return null;
    }
    byte tmpCheckValue = checkValueByte[0];
    byte checkvalue = xor8(byteData, 0, 1 + 4 + nCommLen);
    if (tmpCheckValue != checkvalue) {
      return null;
    }
    System.arraycopy(checkValueByte, 0, byteData, nStartIndex, 1);
    nStartIndex += 1;

    byte[] Etx = new byte[] {0x03};
    byte[] endbyte = new byte[1];
    ret = ComAdapter.Read(comPtr, endbyte, 1, 7);
    if (ret != 0) {
      return null;
    }
    if (!Arrays.equals(endbyte, Etx)) {
      return null;
    }
    System.arraycopy(endbyte, 0, byteData, nStartIndex, 1);
    nStartIndex += 1;

    byte[] tmpData = new byte[nStartIndex];
    System.arraycopy(byteData, 0, tmpData, 0, nStartIndex);
    return tmpData;
  }

  /**
   * Builds a 10-byte reply: a length field of 3, content 0x11 0x11 followed by cmd, a check byte
   * XORed over the first seven bytes, and 0x03.
   */
  private byte[] CreateErrorCommand(byte cmd) {
    int nCommDataLen = 10;
    byte[] bytCommand = new byte[nCommDataLen];
    bytCommand[0] = (byte) 0x00;
    bytCommand[1] = (byte) 0x00;
    bytCommand[2] = (byte) 0x00;
    bytCommand[3] = (byte) 0x00;
    bytCommand[4] = (byte) 0x03;
    bytCommand[5] = (byte) 0x11;
    bytCommand[6] = (byte) 0x11;
    bytCommand[7] = cmd;
    bytCommand[8] = xor8(bytCommand, 0, 1 + 2 + 4);
    bytCommand[9] = (byte) 0x03;

    return bytCommand;
  }

  private byte xor8(byte[] data, int start, int len) {
    byte value = 0x00;
    for (int i = 0; i < len; i++) {
      value ^= data[start + i];
    }
    return value;
  }

  private int Send(byte[] byteData) {
    return usbAoa.Write(byteData);
  }

  /**
   * Producer side: reads packets from the accessory and appends each payload to byteBufCache until
   * isRead turns false.
   */
  public class ReadThread extends Thread {
    private ReadThread() {}

    @Override
    public void run() {
      super.run();
      while (isRead) {
        // Each packet starts with a two-byte big-endian payload length, so 01 02 means 258 bytes.
        byte[] lenByte = new byte[2];
        int ret = usbAoa.Read(lenByte, 0, 2);
        if (ret < 0) {
          SystemClock.sleep(500);
          continue;
        }
        // 0xFFFF: nothing to read yet
        if ((lenByte[0] & 0xff) == 0xff && (lenByte[1] & 0xff) == 0xff) {
          SystemClock.sleep(500);
          continue;
        }
        // 0x0000: accessory closed
        if ((lenByte[0] & 0xff) == 0x00 && (lenByte[1] & 0xff) == 0x00) {
          // When the port is open, Close clears isRead, so this continue leads out of the loop.
          Close();
          continue;
        }

        int nCommLen = ((lenByte[0] & 0xff) << 8) + (lenByte[1] & 0xff);
        Log.i("SmartCardReader", "ReadThread ---> len = " + nCommLen);
        byte[] dataByte = new byte[nCommLen];
        ret = usbAoa.Read(dataByte, 0, nCommLen);
        if (ret < 0) {
          SystemClock.sleep(500);
          continue;
        }

        Log.i("SmartCardReader", "ReadThread ---> data = " + HexDump.dumpHexString(dataByte));
        // Only the payload is cached. ReadCacheThread finds the frame boundaries later, since one
        // packet may hold part of a frame or several frames.
        WriteCacheData(dataByte);
      }

      ClearCacheData();
    }
  }

  /**
   * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
   * constructed this object, handling one message at a time.
   */
  private Handler handler =
      new Handler() {
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          // Both flags are false only after Close, so queued frames are dropped and the cache is
          // emptied.
          if (!isRead && !isReadCache) {
            byteBufCache.clear();
            return;
          }

          byte[] byteData = (byte[]) msg.obj;
          Log.i("SmartCardReader", "read = " + HexDump.dumpHexString(byteData));
          // comLock is held for the whole write-and-wait exchange.
          synchronized (comLock) {
            if (comPtr == 0) {
              // Every failure still answers over USB with an error frame that carries byte 7 of
              // the request.
              byte[] byteSend = CreateErrorCommand(byteData[7]);
              Send(byteSend);
              return;
            }

            int ret =
                ComAdapter.Write(comPtr, byteData, byteData.length, 7);
            if (ret != 0) {
              byte[] byteSend = CreateErrorCommand(byteData[7]);
              Send(byteSend);
              return;
            }
            // Keeps polling the serial port until a full frame arrives or the time from
            // SystemClock.uptimeMillis has advanced by 5000.
            long beforeTime = SystemClock.uptimeMillis();
            long overTime = 0;
            byte[] tempData;
            do {
              overTime = SystemClock.uptimeMillis() - beforeTime;
              tempData = ProtocolAnalysisCom();
            } while (tempData == null && overTime < 5000);

            // A reply frame is forwarded unchanged. If that write returns non-zero, or no reply
            // came in time, an error frame is sent instead.
            if (tempData != null) {
              ret = Send(tempData);
              if (ret != 0) {
                byte[] byteSend = CreateErrorCommand(byteData[7]);
                Send(byteSend);
              }
            } else {
              byte[] byteSend = CreateErrorCommand(byteData[7]);
              Send(byteSend);
            }
          }
        }
      };

  /**
   * Native serial handle; 0 means closed. Close and the handler read and clear it only while
   * holding comLock.
   */
  private long comPtr;
  private final Object comLock = new Object();
  private volatile boolean isRead = false;
  private volatile boolean isReadCache = false;
  private ReadThread readThread;
  private UsbAoa usbAoa;

  public SmartCardReader() {
    byteBufCache = new LocalByteBuffer(1024);
    usbAoa = new UsbAoa();
    usbAoa.setAuthOnClickListener(authOnClickListener);
  }

  /**
   * Ties the threads to the accessory: they start when it opens, and a pull-out or an error closes
   * the reader.
   */
  private AuthOnClickListener authOnClickListener =
      new AuthOnClickListener() {
        @Override
        public void OpenUsbAccessory() {
          StartReceptionThread();
        }

        @Override
        public void PullOutUsbAccessory() {
          Close();
        }

        @Override
        public void Error() {
          Close();
        }
      };

  private void StartReceptionThread() {
    readThread = new ReadThread();
    readThread.start();
    new ReadCacheThread().start();
  }
}
