/*
 * Finds a USB printer by a fixed product and vendor ID pair, gets permission to use it, opens it
 * through Print, then prints bitmaps and exchanges raw commands with it. connectUSB registers the
 * broadcast receiver once and either opens the port at once or asks for permission. The receiver
 * finishes the open when permission is granted, closes the port when a device with a printer-class
 * interface detaches, and reconnects on attach after an earlier connection. mContext comes from
 * the first connectUSB call and is reused by the receiver and disconnectUSB, so connectUSB must
 * run first.
 */
package com.zenridex.tps550.api.printer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.zenridex.tps550.api.fingerprint.FingerPrint;
import com.zenridex.tps550.api.util.StringUtil;
import com.zenridex.tps550.api.util.SystemUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import print.Print;

public class PortPrinter {

    Context mContext;//用于保存mContext,避免连接停止后无mContext可用,而不能停止监听点击广播

    /**
     * Last printer device found by connectUSB or carried by a permission or detach broadcast; each
     * such event overwrites it.
     */
    private UsbDevice usbReaderPrintTest = null;
    private UsbManager mUsbManagerPrintTest = null;

    /**
     * Once set it is not cleared in this class, so every later attach broadcast runs connectUSB
     * again.
     */
    boolean hasConnect = false;
    /**
     * Keeps connectUSB from registering the receiver twice; disconnectUSB clears it so the next
     * connectUSB registers again.
     */
    boolean hasRegBroadcast = false;

    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // Must match the PendingIntent action in connectUSB and the filter in
                // regBroadcast, or permission results never reach this branch.
                String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
                Log.d("long", "mUsbReceiver action[" + action + "]");
                if(ACTION_USB_PERMISSION.equals(action))
                {
                    synchronized (this)
                    {
                        usbReaderPrintTest = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                        // On denial nothing is opened; only another connectUSB call asks again.
                        if(intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
                        {
                            int ret = Print.PortOpen(mContext, usbReaderPrintTest);
                            // A nonzero PortOpen result counts as connected here; zero is only
                            // logged.
                            if (ret != 0) {
                                Log.d("long","connect success 2");
                                hasConnect = true;
                                return;
                            } else {
                                Log.d("long","connect fail 2");
                            }
                        } else {
                            return;
                        }
                    }
                } else if(UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                    usbReaderPrintTest = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if(usbReaderPrintTest != null) {
                        int count = usbReaderPrintTest.getInterfaceCount();
                        int i = 0;
                        // PortClose runs once for each printer-class interface, so a detached
                        // device with none leaves the port open.
                        for(i=0;i<count;i++){
                            UsbInterface lusbInterface = usbReaderPrintTest.getInterface(i);
                            if (lusbInterface.getInterfaceClass()==UsbConstants.USB_CLASS_PRINTER) {
                                int ret = Print.PortClose();
                                Log.d("long", "mUsbReceiver detach closeResult[" + ret + "]");
                            }
                        }
                    }
                } else if(UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                    if(hasConnect) {
                        Log.d("long", "mUsbReceiver attach connectUSB again");
                        connectUSB(mContext);
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();;
            }
        }
    };

    /**
     * Reads mContext, so it runs only after connectUSB has stored a context.
     */
    private void regBroadcast() {
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        mContext.registerReceiver(mUsbReceiver, filter);
        hasRegBroadcast = true;
    }

    public void connectUSB(Context context)
    {
        try {
            // Cleared first so a device from an earlier scan is not reused when no printer is
            // attached now.
            usbReaderPrintTest = null;
            mUsbManagerPrintTest = null;
            // The first non-null context is kept; contexts passed to later calls are ignored.
            if (mContext == null) {
                mContext = context;
            }
            if (!hasRegBroadcast) {
                regBroadcast();
            }
            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent("com.android.example.USB_PERMISSION"), 0);//用于获取USB设备权限的广播
            mUsbManagerPrintTest = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);//获取到USB设备管理器
            HashMap<String, UsbDevice> deviceList = mUsbManagerPrintTest.getDeviceList();//获取到设备列表
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
            UsbDevice device = null;

            while (deviceIterator.hasNext()){//遍历USB设备，查找打印机

                device = deviceIterator.next();
                int nProductID = device.getProductId();
                int nVendorID = device.getVendorId();
                if(nProductID == 653 && nVendorID == 10473) {
                    usbReaderPrintTest = device;
                    // Without permission the scan goes on and the receiver opens the port once the
                    // result arrives; with permission the port opens here and the scan stops.
                    if(!mUsbManagerPrintTest.hasPermission(device))//该权限是使用系统默认的Dialog，让用户选择是否给该APP该USB权限
                    {
                        mUsbManagerPrintTest.requestPermission(device, mPermissionIntent);//这是一个异步回调当权限获取到后，广播接收器会接收到权限申请的结果
                    } else {
                        int ret = Print.PortOpen(mContext, usbReaderPrintTest);
                        Log.d("long","PortOpen ret=" + ret);
                        // Set regardless of PortOpen's return value.
                        hasConnect = true;
                        break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing before connectUSB has stored a context; a second call with no connectUSB in
     * between hands unregisterReceiver an unregistered receiver, which Android rejects with
     * IllegalArgumentException.
     */
    public void disconnectUSB(){
        if (mContext != null && mUsbReceiver != null) {
            mContext.unregisterReceiver(mUsbReceiver);
            hasRegBroadcast = false;
            try {
                Print.PortClose();
            }
            catch (Exception e)
            {
                e.printStackTrace();;
            }
        }
    }

    /**
     * One worker thread, so bitmaps print one at a time in call order and printImage returns
     * before printing.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    public void printImage(final Bitmap bitmap) {

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Print.PrintBitmap(bitmap,0,0);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                // Recycled even when PrintBitmap threw, so the caller must not use the bitmap
                // after passing it here.
                bitmap.recycle();
            }
        });
    }

    /**
     * Same as the three-argument form with needReset true.
     */
    public byte[] sendCommandUSB(byte[] data, int timeout){
        return sendCommandUSB(data,timeout,true);
    }

    /**
     * Writes data, reads the reply with the given timeout and returns it; with needReset and an
     * empty reply it runs a reset first, still returning that empty reply.
     */
    public byte[] sendCommandUSB(byte[] data, int timeout, boolean needReset)
    {
        byte[] temp = null;
        try {
            // Null data and payloads of 64 bytes or more are sent without being logged.
            if(data != null && data.length < 64) {
                Log.d("long","send[" + StringUtil.toHexString(data) + "]");
            }

            Print.WriteData(data);
            temp = Print.ReadData(timeout);
            String receive = StringUtil.toHexString(temp);
            Log.d("long","needReset[" + needReset + "] receive[" + receive + "]");
            if(needReset) {
                // An empty hex string of the reply is the only trigger for the reset.
                if("".equals(receive)) {
                    Log.d("long","reset");
                    // The model property picks one of three control calls; any model other than
                    // C1B, C2, C1P and C1 uses TPS711LedControl with first argument 4.
                    String model = SystemUtil.getProperty("ro.internal.model", "");
                    if ("C1B".equals(model)) {
                        FingerPrint.C1B80mmPrinterPowerControl(0);
                    } else if ("C2".equals(model) || "C1P".equals(model) || "C1".equals(model)) {
                        FingerPrint.C1_resetPrinter(0);
                    } else {
                        FingerPrint.TPS711LedControl(4, 0);
                    }
                    // The chosen control gets 0, then after one second gets 1, then three more
                    // seconds pass: four seconds in all.
                    Thread.sleep(1000);
                    if ("C1B".equals(model)) {
                        FingerPrint.C1B80mmPrinterPowerControl(1);
                    }
                    else if ("C2".equals(model) || "C1P".equals(model) || "C1".equals(model)) {
                        FingerPrint.C1_resetPrinter(1);
                    } else {
                        FingerPrint.TPS711LedControl(4, 1);
                    }
                    Thread.sleep(3000);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return temp;
    }
}
