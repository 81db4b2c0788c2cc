package com.garsavel.kpos.print;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import com.welterex.common.commonutils.LogUtils2;
import app.base.AppContextHolder;

import java.util.ArrayList;

/**
 * USB printers: the attached devices with a printer-class interface, and sending to them over
 * that interface's bulk OUT endpoint.
 */
public final class UsbAdmin {
    public static UsbAdmin instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static UsbAdmin getInstance() {
        if (instance == null) instance = new UsbAdmin();
        return instance;
    }

    //获取已连接的USB打印机
    public ArrayList<UsbDevice> getDevices() {
        ArrayList<UsbDevice> printers = new ArrayList<>();
        UsbManager usbManager = (UsbManager) AppContextHolder.context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null || usbManager.getDeviceList() == null) {
            return printers;
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (getPrinterInterface(device) != null) {
                printers.add(device);
            }
        }
        return printers;
    }

    public String getDeviceName(UsbDevice device) {
        String name = device.getProductName();
        return TextUtils.isEmpty(name) ? device.getDeviceName() : name;
    }

    //打印数据
    public void sendToUsb(byte[] data, ArrayList<UsbDevice> devices) {
        UsbManager usbManager = (UsbManager) AppContextHolder.context.getSystemService(Context.USB_SERVICE);
        for (UsbDevice device : devices) {
            if (!usbManager.hasPermission(device)) {
                LogUtils2.logWithTag("UsbAdmin", "-----未获取USB权限-----" + getDeviceName(device));
                continue;
            }
            UsbInterface usbInterface = getPrinterInterface(device);
            UsbEndpoint endpoint = getBulkOut(usbInterface);
            UsbDeviceConnection connection = usbManager.openDevice(device);
            if (endpoint == null || connection == null) {
                continue;
            }
            try {
                if (connection.claimInterface(usbInterface, true)) {
                    // ESC @：初始化打印机
                    connection.bulkTransfer(endpoint, new byte[]{27, 64}, 2, 3000);
                    int chunk = Math.max(endpoint.getMaxPacketSize(), 64) * 16;
                    for (int offset = 0; offset < data.length; offset += chunk) {
                        connection.bulkTransfer(endpoint, data, offset, Math.min(chunk, data.length - offset), 3000);
                    }
                    connection.releaseInterface(usbInterface);
                }
            } finally {
                connection.close();
            }
        }
    }

    public static UsbInterface getPrinterInterface(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER && getBulkOut(usbInterface) != null) {
                return usbInterface;
            }
        }
        return null;
    }

    public static UsbEndpoint getBulkOut(UsbInterface usbInterface) {
        if (usbInterface == null) {
            return null;
        }
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                return endpoint;
            }
        }
        return null;
    }
}
