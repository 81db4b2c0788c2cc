/*
 * Bridges Java callers to native card-reader libraries. A static initializer loads three native
 * libraries and sets up xlog file logging. Most members are native calls that return a
 * '|'-separated string whose first field is a status, which the Java code here checks against
 * "0000". Java helpers sit in front of the native dc_open: USB permission requests for a fixed
 * vendor/product list, an open path that uses a SmartCardReader when the port is "AOA", a
 * Bluetooth path that finds a bonded device by name, and a system path that also builds an
 * AlrilorApi. Two static fields carry state between calls: smartCardReader decides whether
 * dc_exit_device closes that reader or calls native dc_exit, and mAlrilorApi lives from
 * dc_open_system until dc_exit_system. The remaining helpers run fixed sequences of native card
 * commands and split the replies into IC card data or IDCard objects, so a device must be open
 * before they are called.
 */
package com.alrilor.NDKMethod;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Environment;

import com.alrilor.driver.utils.HexDump;
import com.alrilor.entitys.Constants;
import com.alrilor.entitys.IDCard;
import com.alrilor.readcard.SmartCardReader;
import com.alrilor.utils.Common;
import com.alrilor.utils.SerialPortFinder;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import strings.AiErrorCodes;

import api.AlrilorApi;

/**
 * Holds only static members, so callers use it without creating an instance. Its native methods
 * resolve against the libraries loaded in the static block below.
 */
public class BasicOper {
    /**
     * Tag for the two android.util.Log lines in the static block; the other log calls in this
     * class use literal tags.
     */
    private static final String TAG = "BasicOper";

    /**
     * Public and static, so any code can read it. dc_open_system sets it when it is null and
     * dc_exit_system sets it back to null, with no locking between the two.
     */
    public static AlrilorApi mAlrilorApi;
    /**
     * Assigned in the static block and read by flushLog.
     */
    private static Xlog xlog;           // 定义xlog对象

    static {
        // Loaded when the class is first initialized, before any native method can run. If a
        // library is missing, System.loadLibrary throws UnsatisfiedLinkError, class initialization
        // fails, and every later use of the class fails as well.
        System.loadLibrary("dcrf32");
        System.loadLibrary("wlt2bmp");
        System.loadLibrary("readcard");
        // Log files go to a fixed folder under external storage, while cachePath from
        // Common.getCacheDir is given to xlog as its cache directory.
        String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/marssample/log";
        String cachePath = Common.getCacheDir();
        // setLogImp routes Log calls to this Xlog, and keeping the same object in the xlog field
        // lets flushLog flush it later.
        Xlog.isUseMars(true);
        Log.setLogImp(xlog = new Xlog());
        // Read as seconds, 604800 is 7 × 24 × 3600, one week of retention. 1048576 bytes is 1024 ×
        // 1024, a 1 MiB file cap. Both are set before appenderOpen below.
        Xlog.setMaxAliveTime(604800L);
        Xlog.setMaxFileSize(1048576L);
        // When Common.isDebug returns true, logging runs at level 1 and echoes to the console.
        // Otherwise it runs at level 2 with the console closed. The file appender opens below in
        // both cases.
        int logLevel;
        if (Common.isDebug()) {
            android.util.Log.d(TAG, "dcOpen: context is null,debug is true");
            Xlog.setConsoleLogOpen(true);
            logLevel = 1;
        } else {
            android.util.Log.d(TAG, "dcOpen: context is null,debug is false");
            Xlog.setConsoleLogOpen(false);
            logLevel = 2;
        }
        // The arguments are, in order: the level chosen above, mode 0, the cache and log
        // directories, the file name prefix dcXlog, 0 cache days, and a fixed hex string passed as
        // xlog's public-key argument.
        Xlog.appenderOpen(logLevel, 0, cachePath, logPath, "dcXlog", 0,
                "572d1e2710ae5fbca54c76a382fdd44050b3a675cb2bf39feebe85ef63d947aff0fa4943f1112e8b6af34bebebbaefa1a0aae055d9259b89a1858f7cc9af9df1");
    }

    /**
     * Hands an Android Context to the native library. No method in this class calls this or
     * ReleaseAndroidContext, so callers invoke them directly.
     */
    public static native void CreateAndroidContext(Context context);

    public static native void ReleaseAndroidContext();
    public static   native int setInitParameter (int type,String value ,int len);
    public static native int dc_setLanguageEnv(int language);
    /**
     * Turns console echo off even when the static block turned it on for Common.isDebug. File
     * logging is unaffected.
     */
    public static   void closeConsoleLog()                                        //关闭控制台日志
    {
        Xlog.setConsoleLogOpen(false);
    }

    /**
     * Flushes the appender opened in the static block. Passing true asks xlog's appenderFlush for
     * a synchronous flush.
     */
    public static void flushLog(boolean isSync)
    {
        xlog.appenderFlush(isSync);
    }

    /**
     * Returns a '|'-separated string. dc_readIc treats a first field of "0000" as success, and on
     * that path it always finishes with dc_reset_close.
     */
    public static native String dc_reset();

    public static native String dc_reset_close();


    public static native String dc_card_status();

    /**
     * dc_readIc calls this with mode 0 and ignores the reply before calling dc_card_n_hex(1).
     */
    public static native String dc_config_card(int mode);

    public static native String dc_pass_key_value(int mode);

    public static native String dc_pass_key_value2(int keyType);

    public static native int dc_init_name(short port, int mode, String host);


    /**
     * Reached from three Java paths: dc_open_device for non-AOA ports, dc_openBluetooth with a
     * Bluetooth MAC address in parbit, and dc_open_system with a null Context.
     */
    public static native int dc_open (String device, Context parcom, String parbit, int mode);

    /**
     * 图像转换图片
     */
    public static native int dc_wlt2bmp(byte[] wlt, byte[] bmp);

    /**
     * Requests USB permission for every attached device on the vendor/product list. Returns -1
     * when the USB service or the PendingIntent is null, -2 when no listed device is attached, and
     * 0 otherwise. 0 means requests were sent, not granted. The answer arrives later as a
     * "com.alrilor.usb" broadcast.
     */
    public static int dc_AUSB_ReqPermission(Context context) {
        // getSystemService can return null, which the check below turns into -1.
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        PendingIntent pendingIntent;
        // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is set there so the
        // system can add the grant result. Older releases get flag 0.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // setPackage makes the broadcast explicit to this app on API 31 and later; the older
            // branch sends an implicit Intent with the same action. Both overloads use request
            // code 0 and the same action.
            pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.alrilor.usb").setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.alrilor.usb"), 0);
        }
        // Matching devices are collected first, so the -2 case is known before any request is
        // made.
        ArrayList<UsbDevice> UsbDeviceList = new ArrayList<>();

        if (manager != null && pendingIntent != null) {
            // getDeviceList returns the devices attached right now, keyed by device name; only the
            // values are examined.
            HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
            for (UsbDevice usbDevice : deviceList.values()) {
                // Thirteen vendor/product pairs under two vendor IDs: 0x257B with seven product
                // IDs and 0x0471 with six. The same list appears in the other overload, so any
                // change must be made in both.
                if ((usbDevice.getVendorId() == 0x257B && usbDevice.getProductId() == 0xA015) ||
                        (usbDevice.getVendorId() == 0x257B && usbDevice.getProductId() == 0x3011) ||
                        (usbDevice.getVendorId() == 0x257B && usbDevice.getProductId() == 0x3012) ||
                        (usbDevice.getVendorId() == 0x257B && usbDevice.getProductId() == 0x3010) ||
                        (usbDevice.getVendorId() == 0x257B && usbDevice.getProductId() == 0xA001) ||
                        (usbDevice.getVendorId() == 0x257B && usbDevice.getProductId() == 0xA003) ||
                        (usbDevice.getVendorId() == 0x0471 && usbDevice.getProductId() == 0x7002) ||
                        (usbDevice.getVendorId() == 0x0471 && usbDevice.getProductId() == 0x7003) ||
                        (usbDevice.getVendorId() == 0x0471 && usbDevice.getProductId() == 0xA112) ||
                        (usbDevice.getVendorId() == 0x0471 && usbDevice.getProductId() == 0xA153) ||
                        (usbDevice.getVendorId() == 0x0471 && usbDevice.getProductId() == 0xA133) ||
                        (usbDevice.getVendorId() == 0x257B && usbDevice.getProductId() == 0x3031) ||
                        (usbDevice.getVendorId() == 0x0471 && usbDevice.getProductId() == 0xA125)
                ) {
                    UsbDeviceList.add(usbDevice);
                }
            }

            // An empty match list means none of the listed devices is attached, which is reported
            // as -2.
            if (UsbDeviceList.size() > 0) {
                for (UsbDevice usbDevice : UsbDeviceList) {
                    // Devices that already hold permission are skipped. Each remaining device gets
                    // its own request and its own broadcast result.
                    boolean hasPermission = manager.hasPermission(usbDevice);
                    if (!hasPermission) {
                        manager.requestPermission(usbDevice, pendingIntent);
                    }
                }
            } else {
                return -2;
            }
        } else {
            return -1;
        }
        // Also returned when every matching device already has permission, so no request was sent.
        return 0;
    }

    /**
     * Uses the same lookup and return codes as the overload above but acts on at most one device.
     * That device is the first match found while iterating the HashMap values, whose order is
     * unspecified, so when several listed devices are attached the chosen one is not fixed.
     */
    public static int dc_AUSB_ReqPermission(Context context, String deviceName) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.alrilor.usb").setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.alrilor.usb"), 0);
        }
        UsbDevice usbDevice = null;
        // Returns -1 under the same conditions as the other overload: no USB service or no
        // PendingIntent.
        if (manager != null && pendingIntent != null) {
            HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
            for (UsbDevice deviceItem : deviceList.values()) {
                if ((deviceItem.getVendorId() == 0x257B && deviceItem.getProductId() == 0xA015) ||
                        (deviceItem.getVendorId() == 0x257B && deviceItem.getProductId() == 0x3011) ||
                        (deviceItem.getVendorId() == 0x257B && deviceItem.getProductId() == 0x3012) ||
                        (deviceItem.getVendorId() == 0x257B && deviceItem.getProductId() == 0x3010) ||
                        (deviceItem.getVendorId() == 0x257B && deviceItem.getProductId() == 0xA001) ||
                        (deviceItem.getVendorId() == 0x257B && deviceItem.getProductId() == 0xA003) ||
                        (deviceItem.getVendorId() == 0x0471 && deviceItem.getProductId() == 0x7002) ||
                        (deviceItem.getVendorId() == 0x0471 && deviceItem.getProductId() == 0x7003) ||
                        (deviceItem.getVendorId() == 0x0471 && deviceItem.getProductId() == 0xA112) ||
                        (deviceItem.getVendorId() == 0x0471 && deviceItem.getProductId() == 0xA153) ||
                        (deviceItem.getVendorId() == 0x0471 && deviceItem.getProductId() == 0xA133) ||
                        (deviceItem.getVendorId() == 0x257B && deviceItem.getProductId() == 0x3031) ||
                        (deviceItem.getVendorId() == 0x0471 && deviceItem.getProductId() == 0xA125)
                ) {
                    usbDevice = deviceItem;
                    break;
                }
            }

            // A found device that already has permission gets no request, and the method returns
            // 0.
            if (usbDevice != null) {
                boolean hasPermission = manager.hasPermission(usbDevice);
                if (!hasPermission) {
                    manager.requestPermission(usbDevice, pendingIntent);
                }
            } else {
                return -2;
            }
        } else {
            return -1;
        }
        return 0;
    }

    /**
     * 打开读卡器
     */
    public static int dc_open_device(String port, Context context, String baudRate, int mode) {
        int nRetcode;
        // Exact, case-sensitive match on "AOA". A null port throws NullPointerException here.
        if (port.equals("AOA")) {
            // Any reader left from an earlier AOA open is closed before it is replaced, so at most
            // one SmartCardReader is held.
            if (smartCardReader != null) {
                smartCardReader.Close();
            }
            smartCardReader= new SmartCardReader();
            // Open's return code is passed back unchanged. smartCardReader stays set even if Open
            // fails, so dc_exit_device will later call Close instead of dc_exit.
            nRetcode = smartCardReader.Open(context);
        } else {
            // baudRate reaches the native dc_open unchanged as its parbit argument.
            nRetcode = dc_open(port, context, baudRate, mode);
        }
        return nRetcode;
    }

    /**
     * 蓝牙打开读卡器
     *
     * @param deviceName 设备名
     */
    public static int dc_openBluetooth(String port, Context context, String deviceName, int mode) {
        // getDefaultAdapter returns null on hardware without Bluetooth; this -1 is returned before
        // any native call.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return -1;
        }
        // Only already paired devices are searched and no discovery runs, so the reader must be
        // paired beforehand.
        Set<BluetoothDevice> deviceSet = bluetoothAdapter.getBondedDevices();
        // An empty bonded set yields -3 without any name search.
        if (deviceSet.size() > 0) {
            for (BluetoothDevice device : deviceSet) {

                // getName can be null, so it is checked before an exact, case-sensitive
                // comparison. The first bonded device with a matching name wins.
                if (device.getName() != null && device.getName().equals(deviceName)) {
                    // The device's MAC address goes into dc_open's parbit slot. Port, context and
                    // mode pass through unchanged, and dc_open's result is returned.
                    return dc_open(port, context, device.getAddress(), mode);
                }
            }

            // -2 means paired devices exist but none has this name. For example, two paired
            // devices whose names differ from deviceName give -2.
            return -2;
        } else {
            return -3;
        }
    }

    /**
     * The AlrilorApi instance is created once and reused until dc_exit_system clears it. dc_open
     * gets a null Context here, not the one passed in.
     */
    public static int dc_open_system(String port, Context context, String baudRate, int mode) {
        // Only the first call's context builds the AlrilorApi. Contexts from later calls are
        // ignored until dc_exit_system sets the field back to null.
        if (mAlrilorApi == null) {
            mAlrilorApi = new AlrilorApi(context);
        }
        return dc_open(port, null, baudRate, mode);
    }


    /**
     * 获取串口列表
     */
    public static String[] dc_getSerialPortPaths() {
        // A new SerialPortFinder is built on each call, and its getAllDevicesPath array is
        // returned as is.
        SerialPortFinder finder = new SerialPortFinder();
        return finder.getAllDevicesPath();
    }

    /**
     * 读取IC卡卡号
     */
    public static String dc_readIc(int icType) {
        // Both replies start empty. If icType is neither 0 nor 1, or a step fails before the
        // reads, the parsing below sees "", whose first split field is not "0000". The result is
        // then built from "0001|" and an empty serialNo.
        String icSerialNoResult = "";
        String iCCDataResult = "";
        // icType 0 takes the contact path through dc_setcpu, dc_card_status and dc_cpureset_hex.
        // icType 1 takes the RF path through dc_reset, dc_card_n_hex and dc_pro_resethex. Each
        // step runs only if the one before it returned status 0000.
        if (icType == 0) {
            String[] recultString = dc_setcpu(0).split("\\|");
            // The status is the text before the first '|'. A reply such as "0000|..." passes;
            // anything else ends the contact path at this step.
            if (recultString[0].equals("0000")) {
                recultString = dc_card_status().split("\\|");
                if (recultString[0].equals("0000")) {
                    recultString = dc_cpureset_hex().split("\\|");
                    if (recultString[0].equals("0000")) {
                        // The replies to the first three commands are discarded, and only the
                        // replies to SELECTAPPDATAAPDU and SELECTSECONDFILES are kept. The RF path
                        // below uses the same order, with a literal command in first place.
                        dc_cpuapduresponInt_hex(Constants.SELECTPSEAPDU);
                        dc_cpuapduresponInt_hex(Constants.SELECTAPPAPDU);
                        dc_cpuapduresponInt_hex(Constants.SELECTGOP);
                        iCCDataResult = dc_cpuapduresponInt_hex(Constants.SELECTAPPDATAAPDU);
                        icSerialNoResult = dc_cpuapduresponInt_hex(Constants.SELECTSECONDFILES);
                    }
                }
                // Runs whenever dc_setcpu succeeded, even if the status check or the reset failed
                // afterwards, so every successful dc_setcpu is followed by dc_cpudown.
                dc_cpudown();
            }
        } else if (icType == 1) {
            // The RF path starts with dc_reset. If it fails, nothing else runs, including
            // dc_reset_close.
            String[] recultString = dc_reset().split("\\|");
            if (recultString[0].equals("0000")) {
                // The card type is only logged; its value does not change which commands run next.
                String[] cardTypeResult = dc_RfGetCardType().split("\\|");
                String cardTypeMsg = null;
                // On success, field 1 holds the two-digit type code. On failure, fields 0 and 1
                // form the logged error text.
                if (cardTypeResult[0].equals("0000")) {
                    android.util.Log.d("dc_RfGetCardType", "success card type = " + cardTypeResult[1]);
                    // Codes 00, 11, 13, 14, 15, 21 and 22 each get a message; any other code
                    // leaves cardTypeMsg null.
                    if (cardTypeResult[1].equals("00")) {
                        cardTypeMsg = "\u65e0\u5361";
                    } else if (cardTypeResult[1].equals("11")) {
                        cardTypeMsg = "Type A CPU Card";
                    } else if (cardTypeResult[1].equals("13")) {
                        cardTypeMsg = "Type A Mifare S50";
                    } else if (cardTypeResult[1].equals("14")) {
                        cardTypeMsg = "Type A Mifare S70";
                    } else if (cardTypeResult[1].equals("15")) {
                        cardTypeMsg = "Type A Mifare Ultralight";
                    } else if (cardTypeResult[1].equals("21")) {
                        cardTypeMsg = "Type B CPU Card";
                    } else if (cardTypeResult[1].equals("22")) {
                        cardTypeMsg = "Type B \u5b58\u50a8\u5361";
                    }
                } else {
                    cardTypeMsg = "error code = " + cardTypeResult[0] + " error msg = " + cardTypeResult[1];
                }
                // 未知卡类型时不输出第二条日志
                if (cardTypeMsg != null) {
                    android.util.Log.d("dc_RfGetCardType", cardTypeMsg);
                }
                // Its reply is ignored, and the flow continues to dc_card_n_hex(1) in any case.
                dc_config_card(0);
                recultString = dc_card_n_hex(1).split("\\|");
                if (recultString[0].equals("0000")) {
                    recultString = dc_pro_resethex().split("\\|");
                    if (recultString[0].equals("0000")) {
                        // Every command on this path passes 7 as dc_pro_commandhex's second
                        // argument. The reply to this literal hex command is discarded, like the
                        // replies to the next two.
                        dc_pro_commandhex("0020000106313233343536", 7);
                        dc_pro_commandhex(Constants.SELECTAPPAPDU, 7);
                        dc_pro_commandhex(Constants.SELECTGOP, 7);
                        iCCDataResult = dc_pro_commandhex(Constants.SELECTAPPDATAAPDU, 7);
                        icSerialNoResult = dc_pro_commandhex(Constants.SELECTSECONDFILES, 7);
                    }
                }
                // Runs whenever dc_reset succeeded, whatever happened in the steps between.
                dc_reset_close();
            }
        }

        // 标签 57 后为长度字节，再取对应长度的数据
        String serialNo = "";
        // Worked example: if the text after the first "57" starts with "08" followed by 16 hex
        // digits, idDataLen is 2 + 8 × 2 = 18, and substring(2, 18) keeps those 16 digits. The
        // split matches the text 57 anywhere in the reply and uses the first occurrence. If there
        // is none, index 1 does not exist and an ArrayIndexOutOfBoundsException is thrown.
        if (iCCDataResult.split("\\|")[0].equals("0000")) {
            String twoCardData = iCCDataResult.split("57", -1)[1];
            String idDataTAGLenLen = twoCardData.substring(0, 2);
            // The length byte is read in base 16, giving 0 to 255 for two digits, so the slice
            // spans 0 to 510 hex characters. A reply shorter than that makes substring throw.
            int idDataLen = 2 + new BigInteger(idDataTAGLenLen, 16).intValue() * 2;
            serialNo = twoCardData.substring(2, idDataLen);
        }

        // 标签 5A 后为长度字节，再取对应长度的数据
        String icData = "";
        if (icSerialNoResult.split("\\|")[0].equals("0000")) {
            // The same rule applies to tag 5A. If the text after 5A starts with "0A", the end
            // index is 2 + 10 × 2 = 22, and the 20 hex digits after the length byte are kept.
            String icCardSerialNoData = icSerialNoResult.split("5A", -1)[1];
            String icSerialNoTAGLenLen = icCardSerialNoData.substring(0, 2);
            int icSerialNoLen = 2 + new BigInteger(icSerialNoTAGLenLen, 16).intValue() * 2;
            // The kept digits get a "0000|" prefix, so icData carries its own status field.
            icData = "0000|" + icCardSerialNoData.substring(2, icSerialNoLen);
        } else {
            icData = "0001|";
        }
        // icData goes first and serialNo last in the call to AiErrorCodes.join, with "|" as the
        // separator argument.
        return AiErrorCodes.join(icData, "|", serialNo);
    }


    /**
     * 读二代证
     */
    public static IDCard dc_IdCardReadCardInfo(int address) {
        // Delegates to the native overload with route 2 and the caller's address as its mode. The
        // raw reply is logged before parsing.
        String rawString = dc_IdCardReadCardInfo(2, address);
        android.util.Log.i("dc_IdCardReadCardInfo",rawString);
        // Only a reply starting with "0000" is parsed; any other reply returns null.
        if (rawString.startsWith("0000")) {
            // The -1 limit keeps trailing empty fields, so the fixed indexes stay valid when the
            // last fields are blank. For example, "0000|0|A||" splits into five parts; without -1
            // the two trailing empties would be dropped.
            String[] rawInfoSplit = rawString.split("\\|", -1);
            IDCard entity = new IDCard();
            // For address 2, the reply holds one payload in field 1, which is stored as extra
            // data; no type or other fields are set.
            if (address == 2) {
                entity.setExtraData(rawInfoSplit[1]);
            } else {
                // Field 1 selects the layout. "0" uses fields 2–12, "1" uses fields 2–15, and "2"
                // uses fields 2–13, each ending with the photo hex and then the fingerprint hex.
                // Any other value returns an entity with nothing set.
                if (rawInfoSplit[1].equals("0")) {
                    entity.setType(0);
                    entity.setName(rawInfoSplit[2]);
                    entity.setSex(rawInfoSplit[3]);
                    entity.setNation(rawInfoSplit[4]);
                    entity.setBirthday(rawInfoSplit[5]);
                    entity.setAddress(rawInfoSplit[6]);
                    entity.setId(rawInfoSplit[7]);
                    entity.setOffice(rawInfoSplit[8]);
                    entity.setStartTime(rawInfoSplit[9]);
                    entity.setEndTime(rawInfoSplit[10]);
                    // The photo is kept both as the hex string and as bytes decoded by
                    // HexDump.hexStringToByteArray.
                    entity.setPhotoDataHexStr(rawInfoSplit[11]);
                    entity.setPhotoData(HexDump.hexStringToByteArray(rawInfoSplit[11]));
                    entity.setFingerprintData(HexDump.hexStringToByteArray(rawInfoSplit[12]));
                    // With address 3, the reply has one more field after the fingerprint, stored
                    // as extra data. It is at index 13 here, 16 for type 1 and 14 for type 2.
                    if (address == 3) {
                        entity.setExtraData(rawInfoSplit[13]);
                    }
                } else if (rawInfoSplit[1].equals("1")) {
                    entity.setType(1);
                    entity.setForeign_name(rawInfoSplit[2]);
                    entity.setForeign_sex(rawInfoSplit[3]);
                    entity.setForeign_id(rawInfoSplit[4]);
                    entity.setForeign_citizenship(rawInfoSplit[5]);
                    entity.setForeign_chinese_name(rawInfoSplit[6]);
                    entity.setForeign_expire_start_day(rawInfoSplit[7]);
                    entity.setForeign_expire_end_day(rawInfoSplit[8]);
                    entity.setForeign_birth_day(rawInfoSplit[9]);
                    entity.setForeign_version_number(rawInfoSplit[10]);
                    entity.setForeign_department_code(rawInfoSplit[11]);
                    entity.setForeign_type_sign(rawInfoSplit[12]);
                    entity.setForeign_reserved(rawInfoSplit[13]);
                    entity.setPhotoDataHexStr(rawInfoSplit[14]);
                    entity.setPhotoData(HexDump.hexStringToByteArray(rawInfoSplit[14]));
                    entity.setFingerprintData(HexDump.hexStringToByteArray(rawInfoSplit[15]));
                    if (address == 3) {
                        entity.setExtraData(rawInfoSplit[16]);
                    }
                } else if (rawInfoSplit[1].equals("2")) {
                    entity.setType(2);
                    entity.setHongkong_macao_taiwan_nameStr(rawInfoSplit[2]);
                    entity.setHongkong_macao_taiwan_sexStr(rawInfoSplit[3]);
                    entity.setHongkong_macao_taiwan_birth_dayStr(rawInfoSplit[4]);
                    entity.setHongkong_macao_taiwan_addressStr(rawInfoSplit[5]);
                    entity.setHongkong_macao_taiwan_idStr(rawInfoSplit[6]);
                    entity.setHongkong_macao_taiwan_officeStr(rawInfoSplit[7]);
                    entity.setHongkong_macao_taiwan_expire_start_dayStr(rawInfoSplit[8]);
                    entity.setHongkong_macao_taiwan_expire_end_dayStr(rawInfoSplit[9]);
                    entity.setHongkong_macao_taiwan_traffic_permit_numStr(rawInfoSplit[10]);
                    entity.setHongkong_macao_taiwan_sign_issue_timeStr(rawInfoSplit[11]);
                    entity.setPhotoDataHexStr(rawInfoSplit[12]);
                    entity.setPhotoData(HexDump.hexStringToByteArray(rawInfoSplit[12]));
                    entity.setFingerprintData(HexDump.hexStringToByteArray(rawInfoSplit[13]));
                    if (address == 3) {
                        entity.setExtraData(rawInfoSplit[14]);
                    }
                }
            }
            return entity;
        }
        return null;
    }


    /**
     * 二代证读取
     */
    public static IDCard dc_get_i_d_raw_info() {
        // Uses a fixed layout with no type field: fields 1–9 are text and field 10 is the photo
        // hex. No type, fingerprint or extra data is set.
        String rawString = dc_get_i_d_raw_string();
        if (rawString.startsWith("0000")) {
            String[] rawInfoSplit = rawString.split("\\|", -1);
            IDCard entity = new IDCard();
            entity.setName(rawInfoSplit[1]);
            entity.setSex(rawInfoSplit[2]);
            entity.setNation(rawInfoSplit[3]);
            entity.setBirthday(rawInfoSplit[4]);
            entity.setAddress(rawInfoSplit[5]);
            entity.setId(rawInfoSplit[6]);
            entity.setOffice(rawInfoSplit[7]);
            entity.setStartTime(rawInfoSplit[8]);
            entity.setEndTime(rawInfoSplit[9]);
            entity.setPhotoData(HexDump.hexStringToByteArray(rawInfoSplit[10]));
            entity.setPhotoDataHexStr(rawInfoSplit[10]);
            return entity;
        }
        return null;
    }

    /**
     * Sam_A座读二代证
     */
    public static IDCard dc_SamAReadCardInfo(int rawData) {
        // Reads through the private native dc_SamAReadCardInfoString and uses the same layouts as
        // dc_IdCardReadCardInfo, with rawData in place of address. It adds a type 3 layout.
        String rawString = dc_SamAReadCardInfoString(rawData);
        android.util.Log.i("dc_SamAReadCardInfo",rawString);
        if (rawString.startsWith("0000")) {
            String[] rawInfoSplit = rawString.split("\\|", -1);
            IDCard entity = new IDCard();
            // rawData 2 stores field 1 as extra data and sets nothing else, as in
            // dc_IdCardReadCardInfo.
            if (rawData == 2) {
                entity.setExtraData(rawInfoSplit[1]);
            } else {
                if (rawInfoSplit[1].equals("0")) {
                    entity.setType(0);
                    entity.setName(rawInfoSplit[2]);
                    entity.setSex(rawInfoSplit[3]);
                    entity.setNation(rawInfoSplit[4]);
                    entity.setBirthday(rawInfoSplit[5]);
                    entity.setAddress(rawInfoSplit[6]);
                    entity.setId(rawInfoSplit[7]);
                    entity.setOffice(rawInfoSplit[8]);
                    entity.setStartTime(rawInfoSplit[9]);
                    entity.setEndTime(rawInfoSplit[10]);
                    entity.setPhotoDataHexStr(rawInfoSplit[11]);
                    entity.setPhotoData(HexDump.hexStringToByteArray(rawInfoSplit[11]));
                    entity.setFingerprintData(HexDump.hexStringToByteArray(rawInfoSplit[12]));
                    if (rawData == 3) {
                        entity.setExtraData(rawInfoSplit[13]);
                    }
                } else if (rawInfoSplit[1].equals("1")) {
                    entity.setType(1);
                    entity.setForeign_name(rawInfoSplit[2]);
                    entity.setForeign_sex(rawInfoSplit[3]);
                    entity.setForeign_id(rawInfoSplit[4]);
                    entity.setForeign_citizenship(rawInfoSplit[5]);
                    entity.setForeign_chinese_name(rawInfoSplit[6]);
                    entity.setForeign_expire_start_day(rawInfoSplit[7]);
                    entity.setForeign_expire_end_day(rawInfoSplit[8]);
                    entity.setForeign_birth_day(rawInfoSplit[9]);
                    entity.setForeign_version_number(rawInfoSplit[10]);
                    entity.setForeign_department_code(rawInfoSplit[11]);
                    entity.setForeign_type_sign(rawInfoSplit[12]);
                    entity.setForeign_reserved(rawInfoSplit[13]);
                    entity.setPhotoDataHexStr(rawInfoSplit[14]);
                    entity.setPhotoData(HexDump.hexStringToByteArray(rawInfoSplit[14]));
                    entity.setFingerprintData(HexDump.hexStringToByteArray(rawInfoSplit[15]));
                    if (rawData == 3) {
                        entity.setExtraData(rawInfoSplit[16]);
                    }
                } else if (rawInfoSplit[1].equals("2")) {
                    entity.setType(2);
                    entity.setHongkong_macao_taiwan_nameStr(rawInfoSplit[2]);
                    entity.setHongkong_macao_taiwan_sexStr(rawInfoSplit[3]);
                    entity.setHongkong_macao_taiwan_birth_dayStr(rawInfoSplit[4]);
                    entity.setHongkong_macao_taiwan_addressStr(rawInfoSplit[5]);
                    entity.setHongkong_macao_taiwan_idStr(rawInfoSplit[6]);
                    entity.setHongkong_macao_taiwan_officeStr(rawInfoSplit[7]);
                    entity.setHongkong_macao_taiwan_expire_start_dayStr(rawInfoSplit[8]);
                    entity.setHongkong_macao_taiwan_expire_end_dayStr(rawInfoSplit[9]);
                    entity.setHongkong_macao_taiwan_traffic_permit_numStr(rawInfoSplit[10]);
                    entity.setHongkong_macao_taiwan_sign_issue_timeStr(rawInfoSplit[11]);
                    entity.setPhotoDataHexStr(rawInfoSplit[12]);
                    entity.setPhotoData(HexDump.hexStringToByteArray(rawInfoSplit[12]));
                    entity.setFingerprintData(HexDump.hexStringToByteArray(rawInfoSplit[13]));
                    if (rawData == 3) {
                        entity.setExtraData(rawInfoSplit[14]);
                    }
                } else if (rawInfoSplit[1].equals("3")) {
                    // Type 3 spans fields 2–17, with the photo hex at 16 and the fingerprint hex
                    // at 17. No extra-data field is read for it, whatever rawData is.
                    entity.setType(3);
                    entity.setForeign_new_nameStr(rawInfoSplit[2]);
                    // Sex arrives as a code: "2" becomes 女, and any other value, including an
                    // empty one, becomes 男.
                    entity.setForeign_new_sexStr(rawInfoSplit[3].equals("2") ? "女": "男");
                    entity.setForeign_new_renewCount(rawInfoSplit[4]);
                    entity.setForegin_new_birthDay(rawInfoSplit[5]);
                    entity.setForegin_new_englishName(rawInfoSplit[6]);
                    entity.setForegin_new_idNumber(rawInfoSplit[7]);
                    entity.setForegin_new_reserved(rawInfoSplit[8]);
                    entity.setForegin_new_expireStartDay(rawInfoSplit[9]);
                    entity.setForegin_new_expireEndDay(rawInfoSplit[10]);
                    entity.setForegin_new_englishNameEx(rawInfoSplit[11]);
                    entity.setForegin_new_citizenship(rawInfoSplit[12]);
                    entity.setForgin_new_typeSign(rawInfoSplit[13]);
                    entity.setForgin_new_prevRelatedInfo(rawInfoSplit[14]);
                    entity.setForgin_new_oldIdNumber(rawInfoSplit[15]);
                    entity.setPhotoDataHexStr(rawInfoSplit[16]);
                    entity.setPhotoData(HexDump.hexStringToByteArray(rawInfoSplit[16]));
                    entity.setFingerprintData(HexDump.hexStringToByteArray(rawInfoSplit[17]));
                }
            }
            return entity;
        }
        return null;
    }

    /**
     * Non-null only from an AOA open through dc_open_device until dc_exit_device. Its presence is
     * what routes dc_exit_device to Close rather than to native dc_exit.
     */
    private static SmartCardReader smartCardReader;

    /**
     * 身份证读取
     */
    public static native String dc_get_i_d_raw_string();

    /**
     * Closes whichever path dc_open_device used: the SmartCardReader if one is held, otherwise
     * native dc_exit, and never both.
     */
    public static int dc_exit_device(){
        int closeCode;
        if(smartCardReader!= null) {
            closeCode = smartCardReader.Close();
            // Cleared after Close, so the next exit call goes to dc_exit.
            smartCardReader = null;
        }else{
            closeCode = dc_exit();
        }
        return closeCode;
    }

    /**
     * The AlrilorApi instance is dropped before dc_exit, so the next dc_open_system builds a new
     * one.
     */
    public static int dc_exit_system(){
        // Cleared before the native call, so the field is null even when dc_exit reports an error.
        mAlrilorApi=null;
        return dc_exit();
    }
    /**
     * Native close called by both dc_exit_device and dc_exit_system; its int result is passed back
     * unchanged.
     */
    public static native int dc_exit();

    public static native String dc_getver();

    public static native String dc_beep(int time);

    public static native String dc_getuid_i_d();

    public static native int dc_find_i_d_speed();

    public static native String dc_disp_str(String disp_str);

    public static native String dc_cpuapdu_hex(String apduhex);

    public static native String dc_lcdclrscrn(int x);

    public static native String dc_halt();

    public static native String dc_request(int mode);

    public static native String dc_dispinfo(int x, int y, String disp_str);

    public static native String dc_select(String uid);

    public static native String dc_getfingerdata();

    public static native String dc_checkprint();

    public static native String dc_attrib(String uid, int mode);

    public static native String dc_anticoll(int mode);

    public static native String dc_read_hex(int mode);

    public static native String dc_select2(String uid);

    public static native String dc_cpuapdusourceEXT_hex(String apduhex);

    /**
     * dc_readIc calls this on the contact path once dc_card_status reports 0000, then sends
     * commands through dc_cpuapduresponInt_hex.
     */
    public static native String dc_cpureset_hex();

    /**
     * dc_readIc calls this on the RF path once dc_card_n_hex(1) reports 0000, then sends commands
     * through dc_pro_commandhex.
     */
    public static native String dc_pro_resethex();

    public static native String dc_gettime();

    public static native String dc_authentication(int block, int keyType);

    public static native String dc_pro_commandlinkEXT_hex(String apdu, int timeout, int password);

    public static native String dc_anticoll2(int mode);

    public static native String dc_pro_commandsource_int(String apdu, int handle);

    /**
     * dc_readIc passes 7 as the handle on every call and reads the first '|' field of the reply as
     * the status.
     */
    public static native String dc_pro_commandhex(String apdu, int handle);

    public static native String dc_readblock_hex(int block, int length, String passHEX);

    public static native String dc_read_idcard_hex();

    /**
     * dc_readIc calls this with mode 1 and needs status 0000 before it calls dc_pro_resethex.
     */
    public static native String dc_card_n_hex(int mode);

    public static native String dc_writeblock_hex(int block, int keyType, String pass, String data);

    public static native String dc_card_hex(int halt);

    public static native String dc_request_b_hex(byte afi, byte slot);

    public static native String dc_readcount_102(short count);

    public static native String dc_pro_halt();

    public static native String dc_reset_to_ready_hex(String snr);

    public static native String dc_check_102();

    public static native String dc_checkpass_102(short pass_value, String pass);

    public static native String dc_pro_resetInt_hex();

    public static native String dc_transfer(int block);

    public static native String dc_srd_eeprom_hex(int block, int length);

    public static native String dc_restore(int block);

    public static native String dc_down_4442();

    public static native String dc_Check_4442();

    public static native String dc_verifypin_4442_hex(String key);

    public static native String dc_read_4442_hex(int mode, int pass);

    public static native String dc_down_102();

    public static native String dc_write_4442_hex(int address, int length, String data);

    public static native String dc_read_4428_hex(int address, int length);

    public static native String dc_readprotect_4442_hex(int address, int length);

    public static native String dc_readprotect_4428_hex(int address, int length);

    public static native String dc_writeprotect_4442_hex(int address, int length, String data);

    public static native String dc_verifypin_4428_hex(String pin);

    public static native String dc_writeprotect_4428_hex(int address, int length, String data);

    public static native String dc_Check_4428();

    public static native String dc_readpin_4442_hex();

    public static native String dc_readpincount_4442();

    public static native String dc_readpin_4428_hex();

    public static native String dc_readpincount_4428();

    public static native String dc_changepin_4428_hex(String resaltPin);

    public static native String dc_down_4428();

    public static native String dc_fuse_102();

    public static native String dc_changepass_102(short pass_value, String pass);

    public static native String dc_authentication_pass(int mode, int keytype, String keyhex);

    /**
     * First step of dc_readIc's contact path, called with mode 0. A non-0000 status skips the
     * whole path, including dc_cpudown.
     */
    public static native String dc_setcpu(int mode);

    public static native String dc_card_b_hex();

    public static native String dc_writeblock(int block, int keytype, int mode, String password, String data);

    public static native String dc_gettimehex();

    public static native String dc_readmagcardall(int mode);

    public static native String dc_settime_hex(String inputTime);

    public static native String dc_get_idsnr();

    public static native String dc_changepin_4442_hex(String data);

    public static native String dc_card_fm11rf005(int card_mode);

    public static native String dc_read_fm11rf005(int block);


    /**
     * Java passes each byte[] by reference, so the native side can write into arrays the caller
     * creates, and no sizes are checked in Java. The same holds for the other short-returning
     * methods with byte[] parameters.
     */
    public static native short dc_ParseTextInfo(int isCompress, int route, byte[] lpTextInfo, byte[] lpName, byte[] lpSex, byte[] lpNation, byte[] lpBirth, byte[] lpAddress, byte[] lpId, byte[] lpOffice, byte[] lpStartDate, byte[] lpEndDate, byte[] lpNewAddress);

    public static native short dc_ParsePhotoInfo(int isCompress, int route, byte[] lpPhotoInfo, byte[] lpWlt, byte[] lpPhoto);

    public static native short dc_ParseTextInfoForForeigner(int isCompress, int route, byte[] lpTextInfo, byte[] lpName, byte[] lpSex, byte[] lpId, byte[] lpCitizenship, byte[] lpChinaName, byte[] lpStartDate, byte[] lpEndDate, byte[] lpBirth, byte[] lpVersionNumber, byte[] lpOffice, byte[] lpType_sign, byte[] lpReserved);

    public static native short dc_ParseOtherInfo(int isCompress, byte[] lpPhotoInfo, byte[] lpOtherInfo);

    /**
     * Takes the text as a String and returns a String, where the short-returning parse calls use
     * byte arrays.
     */
    public static native String dc_ParseTextInfoForForeignerString(String lpTextInfo);

    public static native String dc_ParseTextInfoString(String lpTextInfo);

    public static native short dc_ParseTextInfoForHkMoTw(int lpReserved1, int isCompress, byte[] lpTextInfo, byte[] lpName, byte[] lpSex, byte[] lpBirth, byte[] lpAddress, byte[] lpId, byte[] lpOffice, byte[] lpStartDate, byte[] lpEndDate, byte[] lpNumber, byte[] lpTime, byte[] lpTimes, byte[] lpPhotoInfo, byte[] lpOtherInfo, byte[] lpReserved);

    public static native String dc_ParseTextInfoForHkMoTwString(String lpTextInfo);

    public static native short dc_ParseTextInfoForNewForeigner(int lpReserved1, int isCompress, byte[] lpFirstTextInfo, byte[] lpName, byte[] lpSex, byte[] lpRenewCount, byte[] lpBirth, byte[] lpEnglishName, byte[] lpId, byte[] lpReserved, byte[] lpStartDate, byte[] lpEndDate, byte[] lpNotes, byte[] lpAreaCode, byte[] lpType_sign, byte[] lpSecondTextInfo, byte[] lpFinger);

    public static native String dc_cpuapduInt_hex(String apduhex);

    /**
     * Used for all five contact-path commands in dc_readIc; only the last two replies are kept.
     */
    public static native String dc_cpuapduresponInt_hex(String apduhex);

    /**
     * dc_readIc calls this after every successful dc_setcpu on the contact path.
     */
    public static native String dc_cpudown();

    public static native String dc_card_exist();

    public static native String dc_setcpupara(int fsdi, int cid, int etu);

    public static native String dc_read_102(int mode, int pass);

    public static native String dc_write_102(int mode, int length, String Ps);

    public static native String dc_ctlled(int gpiox, int time);

    public static native String dc_playvoice(int time);

    public static native String dc_InstallKbKey(int group_id, int key_id, String keyValue);

    public static native String dc_KeypadClearKey(int group_id, int key_id, int authMode);

    public static native String dc_SetKbKeyID(int selectedKeyID);

    public static native String dc_GetDeviceUid();

    public static native String dc_KeypadAlgorithm(int group_id, int key_id, int offset, int algorithm, int Len, String indata);

    public static native String dc_decrement(int address, int value);

    public static native String dc_initval(int block, int data);

    public static native String dc_increment(int address, int value);

    public static native String dc_readmag();

    public static native String dc_2dot4_command(String atsuString,int jppsTime);

    public static native String dc_SamAReadSerialNumber();

    public static native String dc_SamAControl(int i, String key);

    /**
     * Private, so within this class only the IDCard-returning dc_SamAReadCardInfo reaches it. Its
     * reply is the '|' string parsed there.
     */
    private static native String dc_SamAReadCardInfoString(int rawData);
    /**
     * Overloads the Java dc_SamAReadCardInfo by signature: this native form returns a short and
     * takes byte arrays, while the int-only form returns an IDCard.
     */
    public static native short dc_SamAReadCardInfo(int rawData, byte[] name, byte[] sex,
                                                   byte[] nation, byte[] birthday, byte[] address,
                                                   byte[] id, byte[] office, byte[] photoOrFinger);

    // 打开二维码模块
    public static native String dc_Scan2DBarcodeStart(int type);
    // 关闭二维码模块
    public static native String dc_Scan2DBarcodeExit();
    // 获取二维原始数据
    public static native String dc_Scan2DBarcodeGetData();

    /**
     * The SD_IFD_ calls take plain ints and strings and return a String; no Java code in this
     * class calls them.
     */
    public static native String SD_IFD_ActWorkKey(int mainKeyIndex, int workKeyIndex);

    public static native String SD_IFD_CreateMac(String data);

    public static native String SD_IFD_DES(int mode, String data);

    public static native String SD_IFD_DesCaculate(String data, int mode);

    public static native String SD_IFD_DrawScreen(String data);

    public static native String SD_IFD_GetEnPIN();

    public static native String SD_IFD_GetEnPINBlock(int mode, int timeout, String cardNo, int length);

    public static native String SD_IFD_GetEnPINPro(int mode, int timeout, int length);

    public static native String SD_IFD_GetPIN();

    public static native String SD_IFD_GetPINPro(int timeout, int length);

    public static native String SD_IFD_GetScreenAttribute(int mode);

    public static native String SD_IFD_GetVersion();

    public static native String SD_IFD_Init();

    public static native String SD_IFD_LEDDisplay(int row, int col, String text, int mode);

    public static native String SD_IFD_PlayVoice(int voice);

    public static native String SD_IFD_ReadSerialNumber();

    public static native String SD_IFD_Scan2DBarcodeExit();

    public static native String SD_IFD_Scan2DBarcodeGetData();

    public static native String SD_IFD_Scan2DBarcodeStart(int type);

    public static native String SD_IFD_SelecetDes(int mode);

    public static native String SD_IFD_SetKeyLength(int length);

    public static native String SD_IFD_SetMainKey(int keyIndex, String oldKey, String newKey);

    public static native String SD_IFD_SetWorkKey(int mainKeyIndex, int workKeyIndex, String key);

    public static native String SD_InstallKey(int keyIndex, String key);

    public static native String dc_ActivateCard(String data);

    public static native String dc_BtDataTransmit(String data);

    public static native String dc_CheckCard();

    public static native String dc_CitizenCard();

    public static native String dc_CreatDesData(int keyIndex, int mode, String data);

    public static native String dc_CreatDesDataECB(int keyIndex, int mode, String data);

    public static native String dc_CreatMacDataECB(int keyIndex, int mode, String data);

    public static native String dc_CreatSm4Data(int keyIndex, int mode, String data);

    public static native String dc_CreatSm4DataECB(int keyIndex, int mode, String data);

    public static native String dc_DfuAccess();

    public static native String dc_DfuBegin(int mode, long length);

    public static native String dc_DfuPocess(int length, byte[] data);

    public static native String dc_FeliCaApdu(String apdu);

    public static native String dc_FeliCaReset();

    public static native String dc_FindCard(int mode);

    public static native String dc_GetBatteryValue();

    public static native String dc_GetChipIdNumber();

    public static native String dc_GetDeviceDebugInfo(int mode);

    public static native String dc_GetEnPass(int mode, String data);

    public static native String dc_GetEnPassAddr(int mode, String data, String address);

    public static native short dc_GetIdCardType(int mode, byte[] cardType);

    public static native String dc_GetInputPass(int mode);

    public static native String dc_GetIso14443Attribute(int mode);

    /**
     * Called by the IDCard-returning overload with route 2; it returns the '|' string that the
     * overload parses.
     */
    public static native String dc_IdCardReadCardInfo(int route, int mode);

    public static native String dc_Iso15693Communication(String data);

    public static native String dc_KeypadClose(int handle);

    /**
     * Like the other short-returning keypad calls here, it takes an int handle as its first
     * argument; none of them is called from this class.
     */
    public static native short dc_KeypadExitAndGetInput(int handle, int mode, byte[] data, byte[] length);

    public static native String dc_KeypadGetKeyType(int group_id, int key_id, int mode);

    public static native short dc_KeypadGetKeyValue(int handle, byte[] value);

    public static native String dc_KeypadLoadKey(int group_id, int key_id, int keyType, int authMode, int keyLength, String key, int checkLength, String check);

    public static native String dc_KeypadOpen(int mode);

    public static native short dc_KeypadSetKeyValue(int handle, byte value);

    public static native short dc_KeypadStartInput(int handle, int group_id, int key_id, int mode, byte[] cardNo, int minLength,
            int maxLength, int timeout, int echo, int beep, int align, byte[] prompt, byte[] reserved);

    /**
     * One of only three native calls that take a Context, along with dc_open and
     * CreateAndroidContext.
     */
    public static native String dc_LcdDisplayText(Context context, int x, int y, int size, int color, String text);

    public static native String dc_LedControl(int mode);

    public static native String dc_LedDisplay(int index, int state, int time);

    public static native String dc_ModuleHeartbeatPacketControl(int module, int mode);

    public static native String dc_ModulePowerControl(int module, int mode);

    public static native String dc_MulticardStatus();

    public static native String dc_NotifyMainAppState(int state);

    public static native String dc_PassCancel();

    public static native String dc_PassGet();

    public static native String dc_PassIn(int mode);

    public static native String dc_PinpadCommunication(String data, int timeout);

    public static native String dc_PulseSignalControl(int channel, int mode, int width, int count);

    public static native String dc_ReadRawMagData(int mode, int timeout);

    public static native String dc_RequestMultiCard();

    public static native String dc_RequestPPS(int cid, int dsi, int dri);

    public static native String dc_RequestRATS(int fsdi, int cid);

    public static native String dc_RestDevice();

    /**
     * dc_readIc reads field 1 of this reply as a two-digit type code and only logs it.
     */
    public static native String dc_RfGetCardType();

    public static native String dc_SelfServiceDeviceCardEject(int mode, int timeout);

    public static native String dc_SelfServiceDeviceCardInject(int mode, int timeout);

    public static native String dc_SelfServiceDeviceCardMove(int mode, int position);

    public static native String dc_SelfServiceDeviceCardStatus();

    public static native String dc_SelfServiceDeviceCheckCardType();

    public static native String dc_SelfServiceDeviceConfig(int mode);

    public static native String dc_SelfServiceDeviceConfigBack(int mode);

    public static native String dc_SelfServiceDeviceConfigFront(int mode);

    public static native String dc_SelfServiceDeviceConfigPlace(int mode);

    public static native String dc_SelfServiceDeviceReset();

    public static native String dc_SelfServiceDeviceSensorStatus();

    public static native String dc_SetCpuVoltage(int voltage);

    private static native String dc_SetDeviceUid(String uid);

    public static native String dc_SetTamperSense(int mode, int level, String data);

    public static native String dc_SetUsbMode(int mode);

    public static native String dc_TransmitApdu(int slot, String apdu);

    public static native String dc_TtsVoiceConfig(int volume, int speed);

    public static native String dc_TtsVoicePlay(int mode, byte[] text);

    public static native String dc_WakeDevice();

    public static native String dc_WordStockBegin(int mode, long length);

    public static native String dc_WordStockPocess(int mode, int length, long offset, byte[] data);

    public static native String dc_auth_ulc_hex(String key);

    public static native String dc_cardAB();

    public static native String dc_card_double_hex(int mode);

    public static native String dc_changeb3_hex(int sector, String keyA, byte b0, byte b1, byte b2, byte b3, byte bk,
            String keyB);

    public static native String dc_changekey_ulc_hex(String key);

    /**
     * Takes a Java boolean, while the other LED and light calls take int arguments.
     */
    public static native String dc_ctlbacklight(boolean on);

    public static native String dc_decrement_ml(int value);

    public static native String dc_des_hex(String key, int mode, String data);

    public static native String dc_dispinfoSrc(int x, int y, byte[] data);

    public static native String dc_fingerprint_io_control_hex(int mode, String data);

    public static native String dc_getSdkver();

    public static native String dc_get_securityinfo_hex(int mode, int block, String uid);

    public static native String dc_get_systeminfo_hex(String uid);

    public static native String dc_getinputkey(int mode, int length, int timeout);

    public static native String dc_initval_ml(int value);

    public static native String dc_inventory_hex(int flags, int afi);

    public static native String dc_load_key_hex(int mode, int sector, String key);

    public static native String dc_lock_afi(int flags, int afi, String uid);

    public static native String dc_lock_afi_hex(int flags, String uid);

    public static native String dc_lock_block(int flags, int block, String uid);

    public static native String dc_lock_block_hex(int block, String uid);

    public static native String dc_lock_dsfid(int flags, int dsfid, String uid);

    public static native String dc_lock_dsfid_hex(int flags, String uid);

    public static native String dc_play_voice(int voice);

    public static native String dc_printOnedimensional(int type, int width, int height, byte[] data);

    public static native String dc_printPicture(int x, int y, int width, int height, int mode, byte[] data);

    public static native String dc_printcharacter(byte[] data);

    public static native String dc_printenter(int lines);

    public static native String dc_printstatus();

    public static native String dc_procommandInt_hex(String apdu, int timeout);

    public static native String dc_readdevsnr();

    public static native String dc_readval(int block);

    public static native String dc_readval_ml();

    public static native String dc_resetdevice();

    public static native String dc_select_uid_hex(String uid);

    public static native String dc_setprint(int fontSize, int lineSpace, int charSpace, int align, int bold, int density);

    public static native String dc_startreadmag();

    public static native String dc_stay_quiet_hex(String uid);

    public static native String dc_stopreadmag();

    public static native String dc_swr_eeprom_hex(int offset, String data);

    public static native String dc_tripledes_hex(String key, int mode, String data);

    public static native String dc_typeab_card_status();

    public static native String dc_write_4428_hex(int address, int length, String data);

    public static native String dc_write_afi(int flags, int afi, String uid);

    public static native String dc_write_afi_hex(int afi, String uid);

    public static native String dc_write_dsfid(int flags, int dsfid, String uid);

    public static native String dc_write_dsfid_hex(int dsfid, String uid);

    public static native String dc_write_hex(int block, String data);

    public static native String dc_writedevsnr(String serialNumber);

    /**
     * Returns void, so unlike the String and int calls above it gives the caller no status to
     * check.
     */
    public static native void led_control(int index, int state);

}
