/*
 * Finds attached USB devices from a fixed table of vendor and product ids, asks the user for
 * permission, opens the matching one through UsbPort, and passes reads and writes to it.
 * getUsbPermission runs first: it stores the context and UsbManager, registers the shared
 * permission receiver once, scans the devices into usbDeviceList and requests permission for each
 * device that lacks it. initUsb then picks the device whose ids match the format string, checks
 * permission, builds a UsbPort, configures it from the same string and begins it. closeUsbPort
 * ends the port, unregisters the receiver and clears the manager, device and port, but keeps the
 * scanned list.
 */
package com.alrilor.driver.usb.sub;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.alrilor.driver.PortOper;
import com.alrilor.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class Drive {
    /**
     * Only getUsbPermission fills this list; initUsb returns -100000 while it is null or empty.
     */
    private List<UsbDevice> usbDeviceList;
    private UsbManager usbManager;
    private UsbDevice usbDevice;
    /**
     * These are static and shared by every Drive. closeUsbPort unregisters and nulls mUsbReceiver
     * and clears isarryOut, so a later getUsbPermission call registers a new receiver.
     */
    private static BroadcastReceiver mUsbReceiver;
    /**
     * Set by initUsb, which ends any earlier port before replacing it. closeUsbPort ends and
     * clears it.
     */
    private UsbPort usbPort;
    /**
     * Kept from getUsbPermission so that closeUsbPort unregisters the receiver on the same
     * context.
     */
    private Context context;
    /**
     * True while mUsbReceiver is registered; getUsbPermission registers only while this is false.
     */
    private static boolean isarryOut = false;
    private final String TAG = "UsbDrive";
    public Drive() {

    }

    /**
     * Format is hex vid:hex pid:in type:out type:read block:write block. For example,
     * "257B:3011:bulk:bulk:64:64" sets both endpoints to bulk with 64-byte blocks. On a match with
     * usbPort set, fewer than six fields give false. Non-hex ids throw NumberFormatException.
     * usbDevice must be non-null.
     */
    private boolean compareVidPid(String strFormat) {

        if (strFormat == null || strFormat.length() == 0) {
            return false;
        }

        LogUtil.d(TAG, "compareVidPid :  strFormat = " + strFormat);

        //格式化拆分各组成
        String[] split = strFormat.split(":");
        //vid
        String st1 = split[0];
        //pid
        String st2 = split[1];

        //转为int
        int vid = Integer.parseInt(st1, 16);
        int pid = Integer.parseInt(st2, 16);

        LogUtil.d(TAG, "compareVidPid :  table vid =" + Integer.toHexString(vid) + " pid= " + Integer.toHexString(pid));
        LogUtil.d(TAG, "compareVidPid :  device vid =" + Integer.toHexString(usbDevice.getVendorId()) + " pid= " + Integer.toHexString(usbDevice.getProductId()));


        // The ids are compared as ints, so "257b" and "257B" both match vendor 0x257B.
        if (vid == usbDevice.getVendorId() && pid == usbDevice.getProductId()) {

            LogUtil.d(TAG, "compareVidPid : OK  vid =" + Integer.toHexString(vid) + " pid= " + Integer.toHexString(pid));

            //处理端点信息
            if (usbPort != null) {
                // A plain vid:pid carries no endpoint setup, so the port cannot be set up.
                if (split.length < 6) {
                    return false;
                }
                // Type names are compared case-insensitively, and any unknown name falls back to
                // none.
                String type1 = split[2];
                String type2 = split[3];

                //设置入端点
                if (type1.equalsIgnoreCase(UsbPort.UsbEndPointType.control.name())) {
                    usbPort.setUsbInEndPointType(UsbPort.UsbEndPointType.control);
                } else if (type1.equalsIgnoreCase(UsbPort.UsbEndPointType.interrupt.name())) {
                    usbPort.setUsbInEndPointType(UsbPort.UsbEndPointType.interrupt);
                } else if (type1.equalsIgnoreCase(UsbPort.UsbEndPointType.bulk.name())) {
                    usbPort.setUsbInEndPointType(UsbPort.UsbEndPointType.bulk);
                } else {
                    usbPort.setUsbInEndPointType(UsbPort.UsbEndPointType.none);
                }

                //设置出端点
                if (type2.equalsIgnoreCase(UsbPort.UsbEndPointType.control.name())) {
                    usbPort.setUsbOutEndPointType(UsbPort.UsbEndPointType.control);
                } else if (type2.equalsIgnoreCase(UsbPort.UsbEndPointType.interrupt.name())) {
                    usbPort.setUsbOutEndPointType(UsbPort.UsbEndPointType.interrupt);
                } else if (type2.equalsIgnoreCase(UsbPort.UsbEndPointType.bulk.name())) {
                    usbPort.setUsbOutEndPointType(UsbPort.UsbEndPointType.bulk);
                } else {
                    usbPort.setUsbOutEndPointType(UsbPort.UsbEndPointType.none);
                }
                //设置块大小
                int inLen = Integer.parseInt(split[4]);;
                int outLen = Integer.parseInt(split[5]);;
                // split[4] and split[5] are parsed as decimal, unlike the hex ids, so "64" means
                // 64 bytes; a non-number throws NumberFormatException.
                usbPort.setReadBlockLen(inLen);
                usbPort.setWriteBlockLen(outLen);

            }

            // With usbPort null, a vid:pid match alone gives true.
            return true;
        }
        LogUtil.d(TAG, "compareVidPid : failed  vid =" + Integer.toHexString(usbDevice.getVendorId()) + " pid= " + Integer.toHexString(usbDevice.getProductId()));
        return false;
    }

    /**
     * Returns a new list of the attached devices whose vendor and product ids are in the table
     * below; all others are skipped. usbManager must be set first, which getUsbPermission does.
     * For example, 0x257B:0x3011 is kept and 0x257B:0x3020 is not.
     */
    private List<UsbDevice> getUsbDevice() {
        List<UsbDevice> usbDeviceList = new ArrayList<>();
        LogUtil.d("--------------------->usb count =" + usbManager.getDeviceList().size());
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            LogUtil.d("--------------------->  vid:" + String.format("%04X", device.getVendorId()) + " Pid:" + String.format("%04X", +device.getProductId()));
            if (device.getVendorId() == 0x257B && device.getProductId() == 0xA015)
                usbDeviceList.add(device);
            else if (device.getVendorId() == 0x257B && device.getProductId() == 0x3011)
                usbDeviceList.add(device);
            else if (device.getVendorId() == 0x257B && device.getProductId() == 0x3010)
                usbDeviceList.add(device);
            else if (device.getVendorId() == 0x257B && device.getProductId() == 0x3012)
                usbDeviceList.add(device);
            else if (device.getVendorId() == 0x257B && device.getProductId() == 0xA001)
                usbDeviceList.add(device);
            else if (device.getVendorId() == 0x257B && device.getProductId() == 0xA003)
                usbDeviceList.add(device);
            else if (device.getVendorId() == 0x0471 && device.getProductId() == 0x7002)
                usbDeviceList.add(device);
            else if (device.getVendorId() == 0x0471 && device.getProductId() == 0x7003)
                usbDeviceList.add(device);
            else if (device.getVendorId() == 0x0471 && device.getProductId() == 0xA112)
                usbDeviceList.add(device);
            else if (device.getVendorId() == 0x0471 && device.getProductId() == 0xA153)
                usbDeviceList.add(device);
            else if (device.getVendorId() == 0x0471 && device.getProductId() == 0xA125)
                usbDeviceList.add(device);
            else if (device.getVendorId() == 0x257B && device.getProductId() == 0x3031)
                usbDeviceList.add(device);

        }

        return usbDeviceList;
    }

    public int available() {
        if (usbPort == null) {
            return 0;
        }
        return usbPort.available();
    }

    public void clear() {
        if (usbPort == null) {
            return ;
        }
        usbPort.clear();
    }
    /**
     * Returns true when there is no port, otherwise UsbPort.end's result. The receiver is
     * unregistered only when both a context and the receiver exist.
     */
    public boolean closeUsbPort() {
        boolean result = true;
        if (usbPort != null) {
            result = usbPort.end();
        }
        if (context != null && mUsbReceiver != null) {
            LogUtil.d("--------------------->this.context.unregisterReceiver");
            LogUtil.d("--------------------->this.context.unregisterReceiver   this.context = " + this.context +
                    "   mUsbReceiver = " + mUsbReceiver);
            context.unregisterReceiver(mUsbReceiver);
            mUsbReceiver = null;
            isarryOut = false;
        }
        usbManager = null;
        usbDevice = null;
        usbPort = null;

        return result;
    }

    /**
     * Returns 0 when at least one supported device is attached, whether or not permission was
     * already held, and -1 otherwise. Grants arrive later in UsbBroadcastReceiver.
     */
    public int getUsbPermission(Context context) {
        PendingIntent permissionIntent;
        this.context = context;
        if (usbManager != null) {
            usbManager = null;
        }
        if (usbDevice != null) {
            usbDevice = null;
        }
        usbManager = ((UsbManager) context.getSystemService(Context.USB_SERVICE));

        //android 12以上需要更改权限
        if (Build.VERSION.SDK_INT >= 31) {
            // SDK 31 is Android 12. From there the PendingIntent needs a mutability flag, and
            // setPackage limits the intent to this app.
            permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.alrilor.usb").setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE);
        } else {
            permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.alrilor.usb"), 0);
        }
        IntentFilter intentFilter = new IntentFilter("com.alrilor.usb");
        intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        // While isarryOut is true, registration is skipped, so the filter built above is used only
        // for the first registration after start or after closeUsbPort.
        if (!isarryOut) {
            mUsbReceiver = new UsbBroadcastReceiver();
            LogUtil.d("--------------------->this.context.registerReceiver");
            context.registerReceiver(mUsbReceiver, intentFilter);
            isarryOut = true;
        }
        usbDeviceList = getUsbDevice();

        if (usbManager != null && usbDeviceList.size() > 0 && permissionIntent != null) {
            // requestPermission is called once per device that lacks permission, so two
            // unpermitted supported devices give two prompts.
            for (UsbDevice usbDevice : usbDeviceList) {
                if (!this.usbManager.hasPermission(usbDevice)) {
                    this.usbManager.requestPermission(usbDevice, permissionIntent);
                }
            }
            return 0;
        }
        return -1;
    }

    /**
     * Returns 0 when opened, -100000 when no scanned devices exist, -4 when none matches, -3
     * without permission, -2 when endpoint setup or begin fails. strFormat needs at least vid:pid,
     * and all six fields of compareVidPid to open.
     */
    public int initUsb(Context context, String strFormat) {

        //格式化拆分各组成
        String[] split = strFormat.split(":");
        //vid
        String st1 = split[0];
        //pid
        String st2 = split[1];

        //转为int
        int vid = Integer.parseInt(st1, 16);
        int pid = Integer.parseInt(st2, 16);

        LogUtil.d(TAG, "compareVidPid :  table vid =" + Integer.toHexString(vid) + " pid= " + Integer.toHexString(pid));

        // The ids are parsed before this check, so a malformed string throws even when no devices
        // were scanned.
        if (usbDeviceList == null || usbDeviceList.size() == 0) {
            return -100000;
        }

        // If several devices match, the last in the list wins. If none matches, a usbDevice chosen
        // by an earlier call stays selected.
        for (UsbDevice n : usbDeviceList) {
            LogUtil.d(TAG, "compareVidPid :  device vid =" + Integer.toHexString(n.getVendorId()) + " pid= " + Integer.toHexString(n.getProductId()));

            if (vid == n.getVendorId() && pid == n.getProductId()) {
                usbDevice = n;
            }
        }

        // Both paths check hasPermission before opening the port.
        if (usbManager == null || usbDevice == null) {

            // This path fetches the UsbManager again, since closeUsbPort clears it.
            usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            if (usbDevice == null) {
                return -4;
            }
            if (!usbManager.hasPermission(usbDevice)) {
                return -3;
            }

            // The old port is ended before it is replaced, so at most one UsbPort is held.
            if (usbPort != null) {
                usbPort.end();
            }
            usbPort = new UsbPort(usbManager, usbDevice);
            // begin runs only if compareVidPid succeeds, so a format string with fewer than six
            // fields gives -2 without opening.
            if (compareVidPid(strFormat) && usbPort.begin()) {
                return 0;
            }

            return -2;
        }

        if (usbDevice != null) {
            if (!usbManager.hasPermission(usbDevice)) {
                return -3;
            }
            if (usbPort != null) {
                usbPort.end();
            }
            usbPort = new UsbPort(usbManager, usbDevice);

            // Same setup as the path above, reached when the manager and device were both already
            // set.
            if (compareVidPid(strFormat) && usbPort.begin()) {
                return 0;
            }
            return -2;
        }

        return -3;
    }

    /**
     * Returns usbPort.usbReceive's result, or -70 when no port is open.
     */
    public int receive(int length, byte[] data, int time_out) {
        if (usbPort != null) {
            return usbPort.usbReceive(length, data, time_out);
        }
        return -70;
    }

    /**
     * Returns the filled buffer only when usbReceive reports at least length bytes. A short read,
     * an error or no port gives null; for example, a length of 64 with 40 bytes read returns null.
     */
    public byte[] receiveData(int length, int time_out) {
        byte[] result;
        int readLen;

        if (usbPort == null) {
            return null;
        }
        result = new byte[length];
        readLen = usbPort.usbReceive(length, result, time_out);
        if ( readLen >= 0 && readLen >= length)
            return  result;
        else
            return  null;
    }

    /**
     * Returns 0 in every case, with or without a port.
     */
    public int release() {
        if (usbPort != null)
            usbPort.release();

        return 0;
    }

    /**
     * Returns usbPort.usbSend's result, or -70 when no port is open.
     */
    public int sendData(byte[] bytes, int length) {
        if (usbPort != null) {
            return usbPort.usbSend(bytes, length);
        }
        return -70;
    }

    /**
     * Handles the "com.alrilor.usb" permission result. The "device" and "permission" keys are the
     * values of UsbManager.EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED, and a grant that carries a
     * device calls PortOper.dc_permissions_confirm.
     */
    public class UsbBroadcastReceiver extends BroadcastReceiver {
        /**
         * The constructor is private, so only Drive, in getUsbPermission, creates the receiver.
         */
        private UsbBroadcastReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.alrilor.usb".equals(action)) {
                UsbDevice usbDevice = intent.getParcelableExtra("device");
                boolean permission_grant = intent.getBooleanExtra("permission", false);
                if (permission_grant && usbDevice != null) {
                    PortOper.dc_permissions_confirm();
                }
            }
        }
    }

}
