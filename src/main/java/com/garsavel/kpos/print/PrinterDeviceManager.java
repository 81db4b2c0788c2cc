package com.garsavel.kpos.print;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import app.base.AppContextHolder;

/**
 * Asks the user for access to each attached USB printer that the app may not open yet, so that a
 * printer switched on in the USB page can be written to.
 */
public final class PrinterDeviceManager {
    public static final String ACTION_USB_PERMISSION = "com.garsavel.kpos.USB_PRINTER_PERMISSION";
    public static PrinterDeviceManager instance;

    public static PrinterDeviceManager getInstance() {
        if (instance == null) instance = new PrinterDeviceManager();
        return instance;
    }

    public void refresh() {
        Context context = AppContextHolder.context;
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        for (UsbDevice device : UsbAdmin.getInstance().getDevices()) {
            if (!usbManager.hasPermission(device)) {
                PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
                usbManager.requestPermission(device, intent);
            }
        }
    }
}
