/*
 * Reads hardware identifiers of the device and keeps a per-name flag file in an "osai" folder of
 * external storage. Addresses come from platform APIs first and fall back to shell commands
 * through ShellUtils2 when those give nothing. initOldSerialFlag creates the flag file on first
 * use and clearOldSerialFlag later rewrites it to false, so the value written on the first call
 * persists until cleared.
 */
package com.welrarex.middleware.utils;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.provider.Settings;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceInfoUtils {

    public static UsbDevice findUsbDevice(Context context, int productId, int vendorId) {
        // A zero product or vendor id returns null without querying the USB manager; otherwise the
        // first attached device matching both ids wins.
        if (!(productId == 0 || vendorId == 0)) {
            for (UsbDevice usbDevice : ((UsbManager) context.getSystemService(Context.USB_SERVICE)).getDeviceList().values()) {
                if (usbDevice != null && usbDevice.getProductId() == productId && usbDevice.getVendorId() == vendorId) {
                    return usbDevice;
                }
            }
        }
        return null;
    }

    public static String getWifiMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (byte b : hardwareAddress) {
                            // Each byte becomes two uppercase hex digits and a colon, so bytes
                            // 0x0A and 0xFF give "0A:FF:" before the trailing colon is removed.
                            stringBuilder.append(String.format("%02X:", new Object[]{Byte.valueOf(b)}));
                        }
                        if (stringBuilder.length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                        return stringBuilder.toString();
                    }
                    // Without a hardware address the sysfs file is read instead; a null output
                    // lets the loop go on, and the method then ends with null.
                    String output = ShellUtils2.execCommand("cat /sys/class/net/wlan0/address", true).output;
                    if (output != null) {
                        return output;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getBluetoothAddress(Context context) {
        String string = Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
        // A missing setting or the fixed 02:00:00:00:00:00 value is treated as unknown and retried
        // through the settings shell command.
        if (string == null || string.equals("02:00:00:00:00:00")) {
            String output = ShellUtils2.execCommand("settings get secure bluetooth_address", true).output;
            if (output != null) {
                return output;
            }
            return null;
        }
        return string;
    }

    public static void clearOldSerialFlag(String str) {
        File externalStorageDir = DeviceInfo2.getExternalStorageDir();
        if (externalStorageDir != null) {
            File file = new File(externalStorageDir, "osai");
            if (file.exists()) {
                // The flag file is named by DeviceInfo2.md5 of the given string, the same scheme
                // initOldSerialFlag uses with the package name; an absent file is left absent.
                file = new File(file, DeviceInfo2.md5(str));
                if (file.exists()) {
                    FileUtils.writeString(file, String.format("{\"useOldSerial\":%s}", new Object[]{Boolean.FALSE}));
                }
            }
        }
    }

    public static boolean initOldSerialFlag(Context context, long buildTime) {
        File externalStorageDir = DeviceInfo2.getExternalStorageDir();
        if (externalStorageDir != null) {
            File file = new File(externalStorageDir, "osai");
            if (!file.exists()) {
                file.mkdir();
            }
            File file2 = new File(file, DeviceInfo2.md5(context.getPackageName()));
            // An existing file wins: its first line is parsed as JSON, and an empty, unreadable or
            // malformed file or a missing key yields false.
            if (file2.exists()) {
                List<String> readLines = FileUtils.readLines(file2);
                if (readLines != null && readLines.size() > 0) {
                    try {
                        return new org.json.JSONObject(readLines.get(0)).getBoolean("useOldSerial");
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Only on the first call: a buildTime of 0 or less stores and returns false, and
                // any positive value stores and returns true.
                FileUtils.writeString(file2, String.format("{\"useOldSerial\":%s}", new Object[]{Boolean.valueOf(buildTime > 0)}));
                return buildTime > 0;
            }
        }
        return false;
    }
}
