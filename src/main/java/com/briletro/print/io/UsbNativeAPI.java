/*
 * Wraps a native USB connection as an InterfaceAPI for opening, reading, writing, closing and
 * querying a device's status. openDevice finds a device number, stores it on the UsbNative, runs
 * chmod on that device's permission path and then opens the connection. On any failure it nulls
 * both fields, so isOpen reports false and the next openDevice rebuilds them. Reads and writes
 * first check isOpen, then set the connection's timeouts before transferring.
 */
package com.briletro.print.io;

import android.annotation.SuppressLint;

import com.icod.libusb.UsbIcodDevice;
import com.icod.libusb.UsbNative;
import com.briletro.print.log.Logger;

import util.KeyConfig;

public class UsbNativeAPI implements InterfaceAPI {


    private static final int MAXSIZE = 10240;

    private UsbConnection mUsbConnection;
    private UsbNative mUsbNative;

    public UsbNativeAPI() {
        mUsbNative = new UsbNative();
        mUsbConnection = new UsbConnection(mUsbNative);
    }


    @Override
    public int openDevice() {

        if (this.isOpen()) {
            return 0;
        }
        if (mUsbConnection == null) {
            mUsbNative = new UsbNative();
            mUsbConnection = new UsbConnection(mUsbNative);
        }
        // find returns -1 when no device is found; any other value is used as the device number.
        int devFindResult = mUsbConnection.find();
        if (devFindResult == -1) {
            Logger.e(" usb find fail");
        } else {
            mUsbNative.setDevNumber(devFindResult);

            // This runs after setDevNumber, so permissionPath is built from the device number just
            // found.
            UsbTerminal.exec(1, "chmod -R 777 " + mUsbNative.permissionPath(mUsbNative.getDev_no()));
            int open = mUsbConnection.open();
            Logger.i(KeyConfig.join(" usb open  ", open));
            if (open == 0) {
                return 0;
            }
            Logger.e(KeyConfig.join(" UsbNativeAPI open fail ", open));
        }
        mUsbConnection = null;
        mUsbNative = null;
        return -1;
    }

    @Override
    public void clear() {

    }

    @Override
    @SuppressLint("NewApi")
    public int readBuffer(byte[] readBuffer, int off_set, int rsize, int timeout) {

        if (!this.isOpen()) {
            Logger.i("device not connect");
            return -1;
        }

        // For reads the caller's timeout goes in the second setOption slot; writes put it in the
        // first slot and fix the other at 1000.
        mUsbConnection.setOption(1000, timeout);
        // The result is returned unchanged, even when it is short or negative; only a full rsize
        // read is logged.
        int i = mUsbConnection.read(readBuffer, rsize);
        if (i == rsize) {
            Logger.i(KeyConfig.join("usb read data", i));
        }
        return i;

    }


    @Override
    @SuppressLint("NewApi")
    public int writeBuffer(byte[] writeBuffer, int off_set, int wsize, int timeout) {
        byte[] send_data = null;
        int hasSenSize = 0;
        int transferredSize = 0;

        if (!this.isOpen()) {
            Logger.i("device not connect");
            return -1;
        }

        mUsbConnection.setOption(timeout, 1000);
        // wsize acts as an end index, so the bytes sent are off_set to wsize-1. For example,
        // off_set 100 and wsize 25000 leave 24900 bytes, sent as 10240, 10240 and 4420.
        if (off_set > wsize) {
            return -2;
        }

        // send the data in chunks of at most MAXSIZE bytes
        while (wsize - hasSenSize - off_set > 0) {
            int send_len = 0;
            if (wsize - hasSenSize - off_set < MAXSIZE) {
                send_len = wsize - hasSenSize - off_set;
                send_data = new byte[send_len];
            } else {
                // The full-size array is allocated once and reused for every full chunk. The last
                // partial chunk gets an exact-size array, so send_data.length always equals
                // send_len.
                if(send_data == null) {
                    send_data = new byte[MAXSIZE];
                }
                send_len = MAXSIZE;
            }

            System.arraycopy(writeBuffer, off_set + hasSenSize, send_data, 0, send_len);
            hasSenSize += send_len;

            int write_size = mUsbConnection.write(send_data, send_data.length);
            Logger.i(KeyConfig.join("write size ", write_size));
            if (write_size < 0) {
                Logger.e(KeyConfig.join("error code: ", write_size));
                return -1;
            }
            transferredSize += write_size;

        }
        // A mismatch is only logged; the caller can compare the returned count with what it asked
        // to send.
        if ( transferredSize == wsize - off_set ) {
            Logger.i("transfered size " + transferredSize);
        } else {
            Logger.e("transfered size" + transferredSize + " all size" + (wsize - off_set));
        }
        return transferredSize;
    }

    @Override
    public int closeDevice() {
        int close = mUsbConnection.close();
        if (close == 0) {
            // Only the connection is dropped, which is enough for isOpen to return false.
            mUsbConnection = null;
            return 0;
        }
        return  -1;
    }

    @Override
    public Boolean isOpen() {
        if (mUsbNative != null && mUsbConnection != null && mUsbNative.getDev_no() >= 0 ) {
            int isOpen = mUsbConnection.isOpen();
            // The native isOpen returns 0 when the connection is open.
            return isOpen == 0 ? true : false;
        }
        return false;

    }

    public String getProductName() {
        return mUsbConnection.getProductName();
    }

    public UsbIcodDevice getUsbIcodDevice() {
        return mUsbConnection.getUsbIcodDevice();
    }

    public int getStateByControl() {
        if (mUsbConnection == null) {
            return -1;
        }
        byte[] status = new byte[1];
        int statusLen = mUsbConnection.getStatus(status);
        if ( statusLen > 0) {
            // The status byte is signed, so it is masked to its unsigned value.
            return status[0] & 0xFF;
        } else {
            // A status length of zero or less is passed through as the error code.
            return statusLen;
        }

    }
}
