/*
 * Keeps the app's printer lists and sends print jobs out to them. Three ACache entries,
 * bluetooth_devices, usb_devices and wifi_devices, hold PrintDevicesBean records. The Bluetooth
 * and USB records are merged with the devices the system reports now, and only records with status
 * "1" receive data; new records start at "0". print2 writes the same bytes in turn to Bluetooth,
 * USB, Wi‑Fi, serial, the scale screen and the vendor print service.
 */
package com.garsavel.kpos.print;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.google.gson.reflect.TypeToken;
import com.garsavel.kpos.R;
import com.garsavel.kpos.api.AppApplication;
import com.garsavel.kpos.bean.PrintDevicesBean;
import com.garsavel.kpos.utils.AppUtils;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;
import com.sdm.ai_sdk.DalteTraLed;
import app.scale.ScaleManager2;
import app.reader.CardReaderHelper;
import app.base.AppContextHolder;

import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PrintAdmin {
    public static PrintAdmin instance;

    /**
     * Lazily created; printCallback and binder are instance fields, so print2 must run on this
     * instance.
     */
    public static PrintAdmin getInstance() {
        if (instance == null) instance = new PrintAdmin();
        return instance;
    }

    /**
     * Merges incoming records into the list cached under key, matching by id. A matching record
     * takes the incoming status, an unknown id is appended, and cached records absent from the
     * input are kept. When nothing is cached yet, the input list itself is stored, so it must be
     * Serializable.
     */
    public static void saveDevices(String key, List printDevices) {
        if (!AppUtils.isNotEmpty(printDevices))
            return;
        List devices = (List) ACache.get(AppContextHolder.context).getAsObject(key, new TypeToken<ArrayList<PrintDevicesBean>>() {
        }.getType());
        if (devices == null) {
            ACache.get(AppContextHolder.context).put(key, (Serializable) printDevices);
        } else {
            for (int i = 0; i < printDevices.size(); i++) {
                boolean found = false;
                for (int j = 0; j < devices.size(); j++) {
                    // Every cached record with this id is updated, because the loop does not stop
                    // at the first match.
                    if (((PrintDevicesBean) devices.get(j)).getId().equals(((PrintDevicesBean) printDevices.get(i)).getId())) {
                        ((PrintDevicesBean) devices.get(j)).setStatus(((PrintDevicesBean) printDevices.get(i)).getStatus());
                        found = true;
                    } else {
                        // An entry is appended only when this check reaches the last cached entry
                        // and no cached id has matched. Appending grows devices.size(), so the
                        // inner loop runs once more and compares the new entry with itself.
                        if (j == devices.size() - 1 && !found) {
                            devices.add(printDevices.get(i));
                        }
                    }
                }
            }
            ACache.get(AppContextHolder.context).put(key, (Serializable) devices);
        }
    }

    /**
     * Builds the Bluetooth list from the currently bonded printers, in their order. An address
     * with a cached record reuses that record; otherwise a new record is made with the address as
     * id and status "0". Cached records for devices no longer bonded are left out of the result
     * but stay in the cache.
     */
    public static ArrayList getBluetoothDevices() {
        ArrayList devices = new ArrayList();
        List printDevices = (List) ACache.get(AppContextHolder.context).getAsObject("bluetooth_devices", new TypeToken<ArrayList<PrintDevicesBean>>() {
        }.getType());
        ArrayList systemDevices = BluetoothAdmin.getInstance().getBondedPrinters();
        if (printDevices == null) {
            for (int i = 0; i < systemDevices.size(); i++) {
                PrintDevicesBean printDevicesBean = new PrintDevicesBean();
                printDevicesBean.setName(((BluetoothDevice) systemDevices.get(i)).getName());
                // New records get type "1" when no cache exists and "2" when the cache exists but
                // lacks this address.
                printDevicesBean.setType("1");
                printDevicesBean.setStatus("0");
                printDevicesBean.setId(((BluetoothDevice) systemDevices.get(i)).getAddress());
                devices.add(printDevicesBean);
            }
        } else {
            for (int i = 0; i < systemDevices.size(); i++) {
                boolean isExist = false;
                for (int j = 0; j < printDevices.size(); j++) {
                    if (((PrintDevicesBean) printDevices.get(j)).getId().equals(((BluetoothDevice) systemDevices.get(i)).getAddress())) {
                        devices.add(printDevices.get(j));
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    PrintDevicesBean printDevicesBean = new PrintDevicesBean();
                    printDevicesBean.setName(((BluetoothDevice) systemDevices.get(i)).getName());
                    printDevicesBean.setType("2");
                    printDevicesBean.setStatus("0");
                    printDevicesBean.setId(((BluetoothDevice) systemDevices.get(i)).getAddress());
                    devices.add(printDevicesBean);
                }
            }
        }
        return devices;
    }

    /**
     * Same merge as getBluetoothDevices, but for attached USB devices and keyed by a computed id;
     * new records always get type "1".
     */
    public static ArrayList getUsbDevices() {
        ArrayList devices = new ArrayList();
        List printDevices = (List) ACache.get(AppContextHolder.context).getAsObject("usb_devices", new TypeToken<ArrayList<PrintDevicesBean>>() {
        }.getType());
        ArrayList systemDevices = UsbAdmin.getInstance().getDevices();
        if (printDevices == null) {
            for (int i = 0; i < systemDevices.size(); i++) {
                PrintDevicesBean printDevicesBean = new PrintDevicesBean();
                printDevicesBean.setName(UsbAdmin.getInstance().getDeviceName((UsbDevice) systemDevices.get(i)));
                printDevicesBean.setType("1");
                printDevicesBean.setStatus("0");
                // productId + vendorId is added as ints before + "" makes a string, so productId
                // 514 and vendorId 1155 give the id "1669". The matching below and in printUsb use
                // the same formula, so all of them must change together.
                printDevicesBean.setId(((UsbDevice) systemDevices.get(i)).getProductId() + ((UsbDevice) systemDevices.get(i)).getVendorId() + "");
                devices.add(printDevicesBean);
            }
        } else {
            for (int i = 0; i < systemDevices.size(); i++) {
                boolean isExist = false;
                for (int j = 0; j < printDevices.size(); j++) {
                    if (((PrintDevicesBean) printDevices.get(j)).getId().equals(((UsbDevice) systemDevices.get(i)).getProductId() + ((UsbDevice) systemDevices.get(i)).getVendorId() + "")) {
                        devices.add(printDevices.get(j));
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    PrintDevicesBean printDevicesBean = new PrintDevicesBean();
                    printDevicesBean.setName(UsbAdmin.getInstance().getDeviceName((UsbDevice) systemDevices.get(i)));
                    printDevicesBean.setType("1");
                    printDevicesBean.setStatus("0");
                    printDevicesBean.setId(((UsbDevice) systemDevices.get(i)).getProductId() + ((UsbDevice) systemDevices.get(i)).getVendorId() + "");
                    devices.add(printDevicesBean);
                }
            }
        }
        return devices;
    }

    /**
     * The USB page's list: attached USB printers merged with their cached entries, as
     * getUsbDevices gives it.
     */
    public final ArrayList getUsbDevicesByGpos900() {
        return getUsbDevices();
    }

    /**
     * Never returns null: a null or empty cache yields a new empty list.
     */
    public static List getWifiDevices() {
        List devices = new ArrayList();
        List tempDevices = (List) ACache.get(AppContextHolder.context).getAsObject("wifi_devices", new TypeToken<ArrayList<PrintDevicesBean>>() {
        }.getType());
        if (tempDevices != null && tempDevices.size() > 0) {
            devices = tempDevices;
        }
        return devices;
    }

    /**
     * Overwrites the whole wifi_devices cache with this one record, so only the last saved printer
     * is kept; name doubles as id and ip.
     */
    public static void saveWifiDevice(String name, String port) {
        ArrayList<PrintDevicesBean> devices = new ArrayList();
        PrintDevicesBean printDevicesBean = new PrintDevicesBean();
        printDevicesBean.setName(name);
        printDevicesBean.setType("3");
        printDevicesBean.setStatus("0");
        printDevicesBean.setId(name);
        printDevicesBean.setIp(name);
        printDevicesBean.setPort(port);
        devices.add(printDevicesBean);
        ACache.get(AppContextHolder.context).put("wifi_devices", devices);
    }

    /**
     * Sends data to each output channel one after another on the calling thread, so a slow
     * Bluetooth connect delays every channel after it.
     */
    public final void print2(byte[] data) {
        LogUtils2.logWithTag("PrintAdmin", "发送打印指令");
        String model = Build.MODEL;
        // Only models whose name starts with ZhiQ get an ESC @ reset on their USB and serial
        // printers before the payload.
        boolean printerEnable = !TextUtils.isEmpty(model) && model.startsWith("ZhiQ");

        if (printerEnable) {
            // ESC @：初始化打印机
            printUsb(new byte[]{27, 64});
            CustomSerialPrinter serialPrinter = CustomSerialPrinter.getInstance();
            byte[] initCommand = {27, 64};
            if (serialPrinter.connected) {
                OutputStream outputStream = serialPrinter.mOutputStream;
                if (outputStream != null) {
                    try {
                        outputStream.write(initCommand, 0, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        //蓝牙打印
        ArrayList printBluetooths = new ArrayList();
        ArrayList<PrintDevicesBean> printDevices = PrintAdmin.getBluetoothDevices();
        ArrayList<BluetoothDevice> bluetoothDevices = BluetoothAdmin.getInstance().getBondedPrinters();
        // A merged record is picked only when its status is "1" and its id equals a bonded
        // address; sendToPrinters puts its own ESC @ ahead of data.
        for (int i = 0; i < printDevices.size(); i++) {
            for (int j = 0; j < bluetoothDevices.size(); j++) {
                if (printDevices.get(i).getId().equals(bluetoothDevices.get(j).getAddress()) && "1".equals(printDevices.get(i).getStatus())) {
                    printBluetooths.add(bluetoothDevices.get(j));
                }
            }
        }
        BluetoothAdmin.getInstance().sendToPrinters(data, printBluetooths);
        //USB打印
        PrintAdmin.printUsb(data);
        //wifi打印
        List<PrintDevicesBean> wifiDevices = getWifiDevices();
        // CardReaderHelper.instance is created on demand before the static sendToPrinter call;
        // Wi‑Fi records are passed on without any status filter.
        if (CardReaderHelper.instance == null) {
            CardReaderHelper.instance = new CardReaderHelper(12);
        }
        CardReaderHelper.sendToPrinter(data, wifiDevices);
        //串口打印
        CustomSerialPrinter serialPrinter = CustomSerialPrinter.getInstance();
        // The serial printer gets the payload only when it is already connected; nothing here
        // connects it.
        if (serialPrinter.connected) {
            OutputStream outputStream = serialPrinter.mOutputStream;
            if (outputStream != null) {
                try {
                    outputStream.write(data, 0, data.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //接入AI称屏幕打印
        ScaleManager2 scaleManager2 = ScaleManager2.getInstance();
        // On scale hardware the payload goes to the DalteTraLed connection only while its state is
        // 2.
        if (scaleManager2.isRk3288Device()) {
            int mode = DalteTraLed.mode;
            DalteTraLed dalteTraLed = DalteTraLed.Holder.instance;
            if (dalteTraLed.state == 2) dalteTraLed.connection.sendOrder(data);
        }
        if (PRINTER_MANUFACTURER.equals(Build.MANUFACTURER)) {//美团打印
            // The else pairs with this model check: the model named by the string resource uses
            // sdkService with binder, and other MTDP models use MTHardwareCenter with
            // printCallback.
            if (TextUtils.equals(Build.MODEL, AppUtils.getStringRes(R.string.mei_tuan_S4Sp)))
                try {
                    AppApplication.sdkService.sendPrintData(data, binder);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            else MTHardwareCenter.get().print(data, printCallback);
        }
    }

    /**
     * Picks the attached USB devices whose merged record has status "1" and sends data to them;
     * print2 calls it twice on ZhiQ models, once for the reset and once for the payload.
     */
    public static void printUsb(byte[] data) {
        ArrayList<PrintDevicesBean> printDevices = PrintAdmin.getUsbDevices();
        ArrayList<UsbDevice> usbDevices = UsbAdmin.getInstance().getDevices();
        ArrayList printUsbs = new ArrayList();
        for (int i = 0; i < printDevices.size(); i++) {
            for (int j = 0; j < usbDevices.size(); j++) {
                if (printDevices.get(i).getId().equals(usbDevices.get(j).getProductId() + usbDevices.get(j).getVendorId() + "") && "1".equals(printDevices.get(i).getStatus())) {
                    printUsbs.add(usbDevices.get(j));
                }
            }
        }
        //USB打印
        UsbAdmin.getInstance().sendToUsb(data, printUsbs);
    }

    private static final String PRINTER_MANUFACTURER = "MTDP";

    /**
     * Logs the outcome of the MTHardwareCenter print calls made from print2.
     */
    public final PrintAdmin$PrintCallback printCallback = new PrintAdmin$PrintCallback();

    /**
     * Passed along with sendPrintData; its asBinder returns null.
     */
    public final PrintAdmin$PrintBinder binder = new PrintAdmin$PrintBinder();
}
