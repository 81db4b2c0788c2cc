/*
 * Stand-in for USBMonitor of the UVC camera library com.serenegiant.usb (not served here), which the AI
 * middleware's USB camera controller uses: watches USB devices through Android's own USB classes: once
 * registered it reports the attached devices and later attach/detach events, asks for permission
 * on request and hands a granted device over opened (UsbControlBlock).
 */
package com.serenegiant.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class USBMonitor {

    private static final String ACTION_USB_PERMISSION = "com.serenegiant.USB_PERMISSION";

    public interface OnDeviceConnectListener {

        void onAttach(UsbDevice device);

        void onDettach(UsbDevice device);

        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        void onCancel(UsbDevice device);
    }

    public static class UsbControlBlock {

        private final UsbDevice device;
        private UsbDeviceConnection connection;

        UsbControlBlock(UsbDevice device, UsbDeviceConnection connection) {
            this.device = device;
            this.connection = connection;
        }

        public UsbDevice getDevice() {
            return device;
        }

        public UsbDeviceConnection getConnection() {
            return connection;
        }

        public void close() {
            if (connection != null) {
                connection.close();
                connection = null;
            }
        }
    }

    private final Context context;
    private final UsbManager usbManager;
    private final OnDeviceConnectListener listener;
    private final List<UsbControlBlock> blocks = new ArrayList<>();
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                listener.onAttach(device);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                closeBlock(device);
                listener.onDettach(device);
            } else if (ACTION_USB_PERMISSION.equals(action)) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    connect(device);
                } else {
                    listener.onCancel(device);
                }
            }
        }
    };

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
        this.context = context.getApplicationContext();
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.listener = listener;
    }

    public synchronized void register() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        registered = true;
        if (usbManager != null) {
            for (UsbDevice device : usbManager.getDeviceList().values()) {
                listener.onAttach(device);
            }
        }
    }

    public synchronized void unregister() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public synchronized boolean isRegistered() {
        return registered;
    }

    public void requestPermission(UsbDevice device) {
        if (usbManager == null || device == null) {
            return;
        }
        if (usbManager.hasPermission(device)) {
            connect(device);
        } else {
            PendingIntent pi = PendingIntent.getBroadcast(context, 0,
                    new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE);
            usbManager.requestPermission(device, pi);
        }
    }

    public synchronized void destroy() {
        unregister();
        for (UsbControlBlock b : blocks) {
            listener.onDisconnect(b.getDevice(), b);
            b.close();
        }
        blocks.clear();
    }

    private void connect(UsbDevice device) {
        UsbDeviceConnection connection = usbManager.openDevice(device);
        if (connection == null) {
            listener.onCancel(device);
            return;
        }
        UsbControlBlock block = new UsbControlBlock(device, connection);
        synchronized (this) {
            blocks.add(block);
        }
        listener.onConnect(device, block, true);
    }

    private void closeBlock(UsbDevice device) {
        List<UsbControlBlock> gone = new ArrayList<>();
        synchronized (this) {
            for (UsbControlBlock b : blocks) {
                if (b.getDevice().equals(device)) {
                    gone.add(b);
                }
            }
            blocks.removeAll(gone);
        }
        for (UsbControlBlock b : gone) {
            listener.onDisconnect(device, b);
            b.close();
        }
    }
}
