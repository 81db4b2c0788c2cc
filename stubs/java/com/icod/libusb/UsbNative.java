/*
 * Stand-in for com.icod.libusb.UsbNative, the native libusb binding that the printer I/O copy
 * (com.briletro.print.io.UsbNativeAPI) uses: the number of the USB device found and the device node
 * it lives at.
 */
package com.icod.libusb;

public class UsbNative {

    private int devNumber = -1;

    public void setDevNumber(int devNumber) {
        this.devNumber = devNumber;
    }

    public int getDev_no() {
        return devNumber;
    }

    public String permissionPath(int devNumber) {
        return "/dev/bus/usb/" + devNumber;
    }
}
