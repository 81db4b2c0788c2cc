/*
 * Finds paired Bluetooth devices that look like printers and sends raw print bytes to them over
 * RFCOMM. getBondedPrinters checks the runtime permission for the API level and then filters the
 * adapter's bonded devices by Bluetooth class. sendToPrinters opens one socket per device, sends
 * an ESC @ reset and then the payload, and closes the socket. Both are static, so the lazily
 * created singleton holds no state.
 */
package com.garsavel.kpos.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;

import com.welterex.common.commonutils.LogUtils2;
import app.permission.PermissionHelper;
import app.base.AppContextHolder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public final class BluetoothAdmin {
    public static BluetoothAdmin instance;

    /**
     * Created on first call and kept in the public static field; every method here is static, so
     * the instance is only a call target.
     */
    public static BluetoothAdmin getInstance() {
        if (instance == null) instance = new BluetoothAdmin();
        return instance;
    }

    //获取已配对的打印机
    public static ArrayList getBondedPrinters() {
        ArrayList printers = new ArrayList();
        // API 31 and above need BLUETOOTH_CONNECT to read bonded devices, and older levels check
        // ACCESS_FINE_LOCATION instead; without it an empty list is returned rather than an
        // exception.
        if (Build.VERSION.SDK_INT >= 31) {
            if (!PermissionHelper.hasPermission(AppContextHolder.context, "android.permission.BLUETOOTH_CONNECT")) {
                LogUtils2.logWithTag("BluetoothAdmin", "-----未获取蓝牙权限-----");
                return printers;
            }
        }else{

            if (!PermissionHelper.hasPermission(AppContextHolder.context, "android.permission.ACCESS_FINE_LOCATION")) {
                LogUtils2.logWithTag("BluetoothAdmin", "-----未获取蓝牙权限-----");
                return printers;
            }
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means there is no Bluetooth hardware, so the list stays empty.
        if (adapter == null) {
            LogUtils2.logWithTag("BluetoothAdmin", "-----设备不支持蓝牙-----");
            return printers;
        }
        Set<BluetoothDevice> pairedDevices = adapter
                .getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                LogUtils2.logWithTag("BluetoothDevice", "getDeviceClass = " + device.getBluetoothClass().getDeviceClass());
                // 按设备类别筛选出可能是打印机的设备
                if (device.getBluetoothClass().getMajorDeviceClass() == 1536
                        && (device.getBluetoothClass().getDeviceClass() & 0xfc) >> 2 == 32
                        || device.getBluetoothClass().getDeviceClass() == 1664
                        || device.getBluetoothClass().getDeviceClass() == 0
                        || device.getBluetoothClass().getDeviceClass() == 1028
                        || device.getBluetoothClass().getDeviceClass() == 7936
                        || device.getBluetoothClass().getDeviceClass() == 1536
                ) {
                    // A device is added when its major class is 1536 and its bits (class & 0xfc)
                    // >> 2 equal 32, or when its class equals one of the listed values. Because &&
                    // binds tighter than ||, only the first test needs both parts. Example: 1664 &
                    // 0xfc = 128, and 128 >> 2 = 32.
                    printers.add(device);
                }
            }
        }
        return printers;
    }

    //打印数据
    public static void sendToPrinters(final byte[] data, final ArrayList<BluetoothDevice> devices) {
        // Any exception other than IOException escapes the per-device handler, is caught here and
        // ends the loop, so the devices after it are skipped.
        try {
            for (BluetoothDevice device : devices) {
                BluetoothSocket bluetoothSocket = null;
                try {
                    // SPP串口服务UUID
                    bluetoothSocket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                    // connect blocks until the RFCOMM link is up or throws IOException, so every
                    // device adds its connection time to the calling thread.
                    bluetoothSocket.connect();
                    OutputStream outputStream = bluetoothSocket.getOutputStream();
                    // ESC @：初始化打印机
                    outputStream.write(27);
                    outputStream.write(64);
                    outputStream.write(data);
                    outputStream.flush();
                    bluetoothSocket.close();
                    // On success the socket is already closed, so continue skips the cleanup
                    // below, which runs only after an IOException.
                    continue;
                } catch (IOException socketEx) {
                    LogUtils2.logWithTag("BluetoothAdmin", "-----打印失败----- " + device.getAddress() + " " + socketEx.getMessage());
                }
                // The socket is null when creating it threw; otherwise it is closed here, and a
                // failure on that close is ignored.
                if (bluetoothSocket != null) {
                    try {
                        bluetoothSocket.close();
                    } catch (IOException e) {
                    }
                }
            }
        }catch (Exception ee){
            ee.printStackTrace();
        }
    }
}
