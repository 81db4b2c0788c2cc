/*
 * Identifies a USB device and interface pair for USBPort by a text key of hex vendor id, hex
 * product id and device name. toString builds that key, and matches compares it case-insensitively
 * with a requested name. The key is empty until both the device and the interface are set.
 */
package com.example.io;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;

import util.FutureThreadPool;

class UsbDeviceId
{
    UsbDevice usbDevice;
    UsbInterface usbInterface;
    final USBPort port;
    int index;

    private UsbDeviceId(USBPort port)
    {
        this.port = port;
    }

    // Entry point for USBPort; the second argument is ignored.
    public UsbDeviceId(USBPort port, UsbDeviceId other)
    {
        this(port);
    }

    public boolean matches(String name)
    {
        // An empty name, or a missing device or interface, never matches.
        return !name.isEmpty() && usbDevice != null && usbInterface != null && toString().compareToIgnoreCase(name) == 0;
    }

    @Override
    public String toString()
    {
        if(usbDevice != null && usbInterface != null)
        {
            String pid = Integer.toHexString(usbDevice.getProductId());
            String vid = Integer.toHexString(usbDevice.getVendorId());
            return vid + BluetoothCtrl.decode("") + pid + FutureThreadPool.decode("") + usbDevice.getDeviceName();
        } else
        {
            return "";
        }
    }
}
