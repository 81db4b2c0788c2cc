/*
 * Adapts a Bluetooth Low Energy link from the BleService library to the ComDevice interface. init
 * registers a broadcast receiver and binds the service, open connects to an address on a pool
 * thread, and writeData and readData move bytes through a GATT write characteristic and a locked
 * receive queue. Helper objects built in the constructor get this instance and reach its private
 * state through the static accessors at the end. Through them they share the service, the
 * characteristics, the device lists and the progress dialog. Calls go init, then open, then I/O,
 * then close: writeData dereferences bleService, and close depends on the context stored by init.
 */
package com.example.io;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.junkchen.blelib.BleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import util.FutureThreadPool;

public class BlueToothBle
    implements ComDevice
{

    public static final int SERVICE_SHOW = 2;
    public static final int SERVICE_BIND = 1;
    public static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 1;
    private final String logTag;
    private Context context;
    private ProgressDialog progressDialog;
    private BleService bleService;
    private ArrayList<String> devList;
    private List<BluetoothGattService> services;
    private List<String> deviceNames;
    private List<String[]> pairs;
    private boolean bound = true;
    private ComDevice.ComDeviceListener listener;
    private String deviceAddress;
    /**
     * Reported by isReady; close calls disconnect only while it is true, then clears it.
     */
    boolean connected;
    /**
     * Guards dataQueue, which appendData fills and getData drains, possibly from different
     * threads.
     */
    private ReentrantLock lock;
    /**
     * Received packets in arrival order, each stored as the array given to appendData.
     */
    ArrayList<byte[]> dataQueue;
    private BluetoothGattCharacteristic characteristic;
    /**
     * Target of writeData; while it is null every write returns -1.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    private BroadcastReceiver receiver;
    private ServiceConnection serviceConnection;
    private Handler handler;

    public BlueToothBle()
    {
        logTag = "BlueToothBle";
        listener = null;
        connected = false;
        lock = new ReentrantLock();
        dataQueue = new ArrayList<>();
        characteristic = null;
        writeCharacteristic = null;
        // Each helper gets this instance so it can reach private state through the static
        // accessors below.
        serviceConnection = new BleConnection(this);
        handler = new BleMessageHandler(this);
        services = new ArrayList<>();
        deviceNames = new ArrayList<>();
        pairs = new ArrayList<>();
        receiver = new BleStateReceiver(this);
        devList = new ArrayList<>();
    }

    private void checkPermissionAndScan()
    {
        // Runtime permissions exist only from API 23; below that scanning starts without a check.
        if(android.os.Build.VERSION.SDK_INT >= 23)
        {
            Log.i(logTag, BluetoothCtrl.decode(""));
            // 0 is PackageManager.PERMISSION_GRANTED, so this branch runs when the permission is
            // missing; the context must be an Activity for the casts below.
            if(ContextCompat.checkSelfPermission(context, FutureThreadPool.decode("")) != 0)
            {
                Log.i(logTag, BluetoothCtrl.decode(""));
                // When a rationale should be shown, the code only logs and neither requests the
                // permission nor scans.
                if(ActivityCompat.shouldShowRequestPermissionRationale((Activity)context, FutureThreadPool.decode("")))
                {
                    Log.i(logTag, BluetoothCtrl.decode(""));
                } else
                {
                    // Request code 1 matches REQUEST_CODE_ACCESS_COARSE_LOCATION. Scanning does
                    // not start here, only in the already-granted branch.
                    ActivityCompat.requestPermissions((Activity)context, new String[] {
                        FutureThreadPool.decode(""), BluetoothCtrl.decode("")
                    }, 1);
                }
            } else
            {
                Log.d(logTag, FutureThreadPool.decode(""));
                bleService.scanLeDevice(true);
            }
        } else
        {
            Log.d(logTag, BluetoothCtrl.decode(""));
            bleService.scanLeDevice(true);
        }
    }

    private void dismissProgress()
    {
        if(progressDialog == null)
        {
            return;
        } else
        {
            progressDialog.dismiss();
            // Clearing the field lets the next showProgress create a fresh dialog and makes a
            // repeated dismiss a no-op.
            progressDialog = null;
            return;
        }
    }

    private static IntentFilter createIntentFilter()
    {
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction(BluetoothCtrl.decode(""));
        intentfilter.addAction(FutureThreadPool.decode(""));
        intentfilter.addAction(BluetoothCtrl.decode(""));
        intentfilter.addAction(FutureThreadPool.decode(""));
        return intentfilter;
    }

    private void registerCallbacks()
    {
        Log.d(logTag, FutureThreadPool.decode(""));
        bleService.setOnServicesDiscoveredListener(new ServicesDiscoveredListener(this));
        bleService.setOnDataAvailableListener(new DataAvailableListener(this));
        bleService.setOnReadRemoteRssiListener(new RssiListener(this));
    }

    private void showProgress(String s)
    {
        progressDialog = new ProgressDialog(context);
        // Style 0 is ProgressDialog.STYLE_SPINNER.
        progressDialog.setProgressStyle(0);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(s);
        progressDialog.show();
    }

    private void toggleService(boolean flag)
    {
        if(flag)
        {
            Intent intent = new Intent(context, com.junkchen.blelib.BleService.class);
            // Flag 1 is Context.BIND_AUTO_CREATE; bound is set as soon as the bind is requested.
            context.bindService(intent, serviceConnection, 1);
            bound = true;
            Log.d(logTag, FutureThreadPool.decode(""));
        } else
        if(bound)
        {
            context.unbindService(serviceConnection);
            bleService = null;
            bound = false;
            return;
        }
    }

    public void appendData(byte abyte0[])
    {
        // Held while the queue changes so getData never sees a half-updated list; null input is
        // ignored.
        lock.lock();
        if(abyte0 != null)
        {
            dataQueue.add(abyte0);
            Log.d(logTag, (new StringBuilder(FutureThreadPool.decode(""))).append(abyte0.length).toString());
        }
        lock.unlock();
    }

    @Override
    public int close()
    {
        if(connected)
        {
            bleService.disconnect();
            connected = false;
        }
        // Only done when init stored a context; nulling it makes a repeated close skip the
        // unregister and unbind. The listener is still told on every call, and the result is
        // always 0.
        if(context != null)
        {
            context.unregisterReceiver(receiver);
            toggleService(false);
            context = null;
        }
        if(listener != null)
            listener.onDisconnect();
        return 0;
    }

    // Copies whole queued packets that fit into the buffer and takes them off the queue; the
    // rest stay queued in order. A first packet larger than the buffer is copied in part and its
    // remainder stays at the head.
    public int getData(byte abyte0[], int i)
    {
        lock.lock();
        int size = dataQueue.size();
        int l;
        // An empty queue gives -1, which callers can tell apart from 0 bytes read.
        if(size > 0)
        {
            int total = 0;
            for(byte[] chunk : dataQueue)
                total += chunk.length;
            int offset = 0;
            int count = 0;
            for(byte[] chunk : dataQueue)
            {
                // Example with a buffer limit of 5: a queue of 3 then 4 bytes copies the 3, stops
                // because 3+4>5, returns 3 and leaves the 4-byte packet queued. A single 8-byte
                // packet copies 5 bytes, leaves a 3-byte head and returns 5.
                if(offset + chunk.length > i)
                {
                    if(offset == 0)
                    {
                        System.arraycopy(chunk, 0, abyte0, 0, i);
                        dataQueue.set(0, Arrays.copyOfRange(chunk, i, chunk.length));
                        offset = i;
                    }
                    break;
                }
                System.arraycopy(chunk, 0, abyte0, offset, chunk.length);
                offset += chunk.length;
                count++;
            }
            l = offset;
            // Removes only the packets copied whole; a split head was already replaced in place
            // and stays.
            dataQueue.subList(0, count).clear();
        } else
        {
            l = -1;
        }
        lock.unlock();
        return l;
    }

    public int getDevList(List<String> list)
    {
        // A list created here is not visible to the caller, so only the returned count is useful
        // in that case.
        if(list == null)
            list = new ArrayList<>();
        list.clear();
        if(!devList.isEmpty())
        {
            Log.d(logTag, (new StringBuilder(BluetoothCtrl.decode(""))).append(devList.size()).toString());
            for(String s : devList)
                list.add(s);

        } else
        {
            Log.d(logTag, FutureThreadPool.decode(""));
        }
        return list.size();
    }

    @Override
    public int init(Context context1, ComDevice.ComDeviceListener comdevicelistener)
    {
        context = context1;
        listener = comdevicelistener;
        // The receiver must be registered before close, which unregisters it whenever a context is
        // stored.
        context1.registerReceiver(receiver, createIntentFilter());
        toggleService(true);
        return 0;
    }

    @Override
    public boolean isReady()
    {
        return connected;
    }

    @Override
    public int open(String s)
    {
        int i = -1;
        if(s != null)
        {
            if(s.contains(BluetoothCtrl.decode("")))
                deviceAddress = s.split(FutureThreadPool.decode(""))[1];
            else
                deviceAddress = s;
            // Blocks the calling thread until ConnectTask finishes; the result is 0 only if the
            // task returns true. An exception or interruption leaves -1.
            Future future = FutureThreadPool.getInstance().executeTask(new ConnectTask(this));
            try
            {
                if((Boolean)future.get())
                    i = 0;
            }
            catch(Exception exception) { }
            // The listener hears the same code that is returned.
            if(listener != null)
                listener.onConnectFinished(i);
        }
        return i;
    }

    @Override
    public int readData(byte abyte0[], int i, int j)
    {
        // Applies getData's whole-packet rules with the second argument as the byte limit.
        return getData(abyte0, i);
    }

    @Override
    public int type()
    {
        return 6;
    }

    @Override
    public int writeData(byte abyte0[])
    {
        // bleService must already be set through setBleService; returns the full length on success
        // and -1 for null data, no connection, no write characteristic or a failed write.
        if(abyte0 != null && bleService.isConnect())
        {
            if(writeCharacteristic != null)
            {
                if(bleService.writeCharacteristic(writeCharacteristic, abyte0))
                    return abyte0.length;
                else
                    return -1;
            } else
            {
                return -1;
            }
        } else
        {
            return -1;
        }
    }

    /**
     * Static accessors let the helper objects read and replace this instance's private fields and
     * call its private methods.
     */
    public static BluetoothGattCharacteristic getCharacteristic(BlueToothBle bluetoothble)
    {
        return bluetoothble.characteristic;
    }

    public static Handler getHandler(BlueToothBle bluetoothble)
    {
        return bluetoothble.handler;
    }

    public static ComDevice.ComDeviceListener getListener(BlueToothBle bluetoothble)
    {
        return bluetoothble.listener;
    }

    public static BleService getBleService(BlueToothBle bluetoothble)
    {
        return bluetoothble.bleService;
    }

    public static String getDeviceAddress(BlueToothBle bluetoothble)
    {
        return bluetoothble.deviceAddress;
    }

    public static ArrayList getDevList(BlueToothBle bluetoothble)
    {
        return bluetoothble.devList;
    }

    public static List getServices(BlueToothBle bluetoothble)
    {
        return bluetoothble.services;
    }

    public static void dismissProgress(BlueToothBle bluetoothble)
    {
        bluetoothble.dismissProgress();
    }

    public static void setWriteCharacteristic(BlueToothBle bluetoothble, BluetoothGattCharacteristic bluetoothgattcharacteristic)
    {
        bluetoothble.writeCharacteristic = bluetoothgattcharacteristic;
    }

    public static void setBleService(BlueToothBle bluetoothble, BleService bleservice)
    {
        bluetoothble.bleService = bleservice;
    }

    public static void setServices(BlueToothBle bluetoothble, List list)
    {
        bluetoothble.services = list;
    }

    public static void setBound(BlueToothBle bluetoothble, boolean flag)
    {
        bluetoothble.bound = flag;
    }

    public static List getPairs(BlueToothBle bluetoothble)
    {
        return bluetoothble.pairs;
    }

    public static BluetoothGattCharacteristic getWriteCharacteristic(BlueToothBle bluetoothble)
    {
        return bluetoothble.writeCharacteristic;
    }

    public static List getDeviceNames(BlueToothBle bluetoothble)
    {
        return bluetoothble.deviceNames;
    }

    public static void startScan(BlueToothBle bluetoothble)
    {
        bluetoothble.checkPermissionAndScan();
    }

    public static void setCharacteristic(BlueToothBle bluetoothble, BluetoothGattCharacteristic bluetoothgattcharacteristic)
    {
        bluetoothble.characteristic = bluetoothgattcharacteristic;
    }

    public static void setupCallbacks(BlueToothBle bluetoothble)
    {
        bluetoothble.registerCallbacks();
    }

    public static String bytesToHexString(byte abyte0[], int i)
    {
        StringBuilder stringbuilder = new StringBuilder("");
        // Null or empty input gives null. A count of zero or less gives an empty string, and a
        // count past the array length is clamped to it.
        if(abyte0 == null || abyte0.length <= 0)
        {
            return null;
        } else
        {
            int j = abyte0.length;
            if(i > j)
                i = abyte0.length;
            for(int k = 0; k < i; k++)
            {
                // Masking with 0xff turns negative bytes into 0 to 255. Single digits are
                // zero-padded, so 0x0A and 0xFF give "0a" and "ff", each followed by the
                // separator.
                String s = Integer.toHexString(abyte0[k] & 0xff);
                if(s.length() < 2)
                    stringbuilder.append(0);
                stringbuilder.append(s);
                stringbuilder.append(BluetoothCtrl.decode(""));
            }

            return stringbuilder.toString();
        }
    }
}
