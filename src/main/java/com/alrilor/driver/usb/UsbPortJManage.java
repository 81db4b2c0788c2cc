/*
 * Adapts Drive to IPortManage, passing the port operations through to it. The constructor makes a
 * Drive, and close drops it; after that, read, available, clear, close and release return early.
 * Call getUsbPermission before init, because Drive.initUsb matches against the device list that
 * getUsbPermission builds.
 */
package com.alrilor.driver.usb;

import android.content.Context;

import com.alrilor.driver.IPortManage;
import com.alrilor.driver.usb.sub.Drive;
import com.alrilor.utils.LogUtil;

public class UsbPortJManage implements IPortManage {

    private Drive drive = null;
    public UsbPortJManage() {
        if (drive == null) {
            drive = new Drive();
        }
    }

    @Override
    public int init(Object context, String param) {
        LogUtil.d("usb init param : " + param);
        // context must be an android Context. param is the colon-separated string that
        // Drive.initUsb parses, such as "257B:3011:bulk:bulk:64:64".
        int init = drive.initUsb((Context) context, param);
        LogUtil.d("init : " + init);

        return init;
    }

    @Override
    public byte[] read(int length, int timeout) {
        if (drive == null) {
            return null;
        }
        return drive.receiveData(length, timeout);
    }

    @Override
    public int write(byte[] data, int length) {
        int sendData = drive.sendData(data, length);

        return sendData;
    }

    @Override
    public int available() {
        if (drive == null) {
            return 0;
        }
        return  drive.available();
    }

    @Override
    public void clear() {
        if (drive == null) {
            return ;
        }
        drive.clear();
    }

    @Override
    public int close() {
        if (drive == null) {
            return 0;
        } else {
            int result = 0;

            // A true result from closeUsbPort gives -1 and false gives 0; in both cases drive is
            // dropped.
            if (drive.closeUsbPort())
                result -= 1;

            drive = null;

            return result;
        }
    }

    @Override
    public int release() {
        if (drive == null) {
            return 0;
        }
        return drive.release();
    }

    /**
     * Returns -1 for a null argument, otherwise Drive.getUsbPermission's result. o must be an
     * android Context.
     */
    public int getUsbPermission(Object o) {
        if (o == null) {
            return -1;
        }
        return drive.getUsbPermission((Context) o);
    }
}
