/*
 * Stand-in for UsbConnection of the printer SDK com.briletro.print, missing from its I/O copy:
 * the libusb connection to a USB printer. No libusb printer is reachable here: find reports that
 * none is attached, and every transfer fails (-1).
 */
package com.briletro.print.io;

import com.icod.libusb.UsbIcodDevice;
import com.icod.libusb.UsbNative;

class UsbConnection {

    private final UsbNative usbNative;

    UsbConnection(UsbNative usbNative) {
        this.usbNative = usbNative;
    }

    int find() {
        return -1;
    }

    int open() {
        return -1;
    }

    int isOpen() {
        return -1;
    }

    void setOption(int writeTimeout, int readTimeout) {
    }

    int read(byte[] buf, int size) {
        return -1;
    }

    int write(byte[] buf, int size) {
        return -1;
    }

    int close() {
        return 0;
    }

    int getStatus(byte[] status) {
        return -1;
    }

    String getProductName() {
        return "";
    }

    UsbIcodDevice getUsbIcodDevice() {
        return null;
    }
}
