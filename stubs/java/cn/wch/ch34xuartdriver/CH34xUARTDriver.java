/*
 * Stand-in for CH34xUARTDriver of WCH's CH34x USB-to-serial driver library (cn.wch.ch34xuartdriver,
 * not served here), which the app's card readers use. It works through Android's own USB classes:
 * it finds the first attached WCH device (USB vendor id 0x1A86), asks for permission with the
 * caller's action, opens it, claims its interface and moves data over the bulk endpoints. The line
 * settings given to SetConfig are kept but not sent to the chip.
 */
package cn.wch.ch34xuartdriver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

public class CH34xUARTDriver {

    private static final int WCH_VENDOR_ID = 0x1A86;
    private static final int TIMEOUT_MS = 500;

    private final UsbManager usbManager;
    private final Context context;
    private final String permissionAction;

    public UsbDeviceConnection mDeviceConnection;
    private UsbDevice device;
    private UsbInterface usbInterface;
    private UsbEndpoint endpointIn;
    private UsbEndpoint endpointOut;
    private int baudRate;
    private byte dataBits;
    private byte stopBits;
    private byte parity;
    private byte flowControl;

    public CH34xUARTDriver(UsbManager usbManager, Context context, String permissionAction) {
        this.usbManager = usbManager;
        this.context = context;
        this.permissionAction = permissionAction;
    }

    private UsbDevice findDevice() {
        if (usbManager == null) {
            return null;
        }
        for (UsbDevice d : usbManager.getDeviceList().values()) {
            if (d.getVendorId() == WCH_VENDOR_ID) {
                return d;
            }
        }
        return null;
    }

    /** 0 when no attached WCH device lacks permission; -1 after asking for the missing permission. */
    public int ResumeUsbPermission() {
        UsbDevice d = findDevice();
        if (d == null || usbManager.hasPermission(d)) {
            return 0;
        }
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(permissionAction),
                PendingIntent.FLAG_IMMUTABLE);
        usbManager.requestPermission(d, pi);
        return -1;
    }

    /** Opens the first attached WCH device: 0 when opened, -1 when there is none or it can't be opened. */
    public int ResumeUsbList() {
        device = findDevice();
        if (device == null || !usbManager.hasPermission(device)) {
            return -1;
        }
        mDeviceConnection = usbManager.openDevice(device);
        return mDeviceConnection != null ? 0 : -1;
    }

    /** Claims the device's interface and finds its bulk endpoints. */
    public boolean UartInit() {
        if (mDeviceConnection == null || device == null || device.getInterfaceCount() == 0) {
            return false;
        }
        usbInterface = device.getInterface(0);
        if (!mDeviceConnection.claimInterface(usbInterface, true)) {
            return false;
        }
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint ep = usbInterface.getEndpoint(i);
            if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                continue;
            }
            if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                endpointIn = ep;
            } else {
                endpointOut = ep;
            }
        }
        return endpointIn != null && endpointOut != null;
    }

    public boolean SetConfig(int baudRate, byte dataBits, byte stopBits, byte parity, byte flowControl) {
        this.baudRate = baudRate;
        this.dataBits = dataBits;
        this.stopBits = stopBits;
        this.parity = parity;
        this.flowControl = flowControl;
        return mDeviceConnection != null;
    }

    /** Bytes written, or -1. */
    public int WriteData(byte[] data, int length) {
        if (mDeviceConnection == null || endpointOut == null) {
            return -1;
        }
        return mDeviceConnection.bulkTransfer(endpointOut, data, length, TIMEOUT_MS);
    }

    /** Bytes read (0 when nothing arrived in time), or -1. */
    public int ReadData(byte[] buffer, int length) {
        if (mDeviceConnection == null || endpointIn == null) {
            return -1;
        }
        int n = mDeviceConnection.bulkTransfer(endpointIn, buffer, length, TIMEOUT_MS);
        return Math.max(n, 0);
    }

    public void CloseDevice() {
        if (mDeviceConnection != null) {
            if (usbInterface != null) {
                mDeviceConnection.releaseInterface(usbInterface);
            }
            mDeviceConnection.close();
            mDeviceConnection = null;
        }
        usbInterface = null;
        endpointIn = null;
        endpointOut = null;
        device = null;
    }
}
