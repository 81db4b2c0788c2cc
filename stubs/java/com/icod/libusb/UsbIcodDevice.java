/*
 * Stand-in for com.icod.libusb.UsbIcodDevice, the USB printer device description that the printer
 * I/O copy (com.briletro.print.io.UsbNativeAPI) hands out; it reads nothing from it.
 */
package com.icod.libusb;

public class UsbIcodDevice {
}
