/*
 * Opens the cash drawer when openCashBox gets "1". On one brand it first pulses a GPIO through
 * FacePosService. Every device then gets a raw command through PrintAdmin, followed by at most one
 * device-specific method chosen by the first matching manufacturer, brand or model test in a long
 * if-else chain. The CASHBOX broadcast is the fallback. Several branches sleep between writes and
 * so block the calling thread. Many branches catch and then print or ignore their exceptions, so a
 * failed open often leaves only a log line.
 */
package com.garsavel.kpos.utils;

import android.app.smdt.SmdtManagerNew;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import cn.jaltevex.aidl.CashboxService;

import app.log.layout.MiscUtils;
import app.base.AppContextHolder;
import binder.DeviceBinderHolder;
import pay.cashbox.CashBoxManager;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.print.PrintAdmin;
import com.garsavel.kpos.print.SerialPrinter;
import com.garsavel.kpos.ui.DelayedActionRunnable;
import com.landicorp.financekit.cashbox.ICashBox;
import com.newland.pospp.openapi.manager.ServiceManagersHelper;
import com.quarovel.device.CashDrawer;
import com.sankuai.mtsdk.MTSDKHelper;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import com.zenridex.tps550.api.moneybox.MoneyBox;
import facepos.FacePosManager;
import faceservice.FacePosService;
import imin.IminDeviceManager;
import imin.SystemPropertyUtils;
import app.scale.ScaleManager2;
import signal.DrawerSignalHelper;
import velririx.VelriRixManager;
import app.jaltevex.JaltevexManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStream;
import java.io.Writer;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public final class CashBoxUtils {
    /**
     * 打开钱箱（包含所有打开钱箱的操作）
     *
     * @param is_set 为 "1" 时才开钱箱
     */
    public static void openCashBox(String is_set) {
        LogUtils2.logWithTag("-----开钱箱-----", "------openCashBox----" + is_set);
        // Only exactly "1" opens the drawer; null, empty or any other value does nothing.
        if (!TextUtils.isEmpty(is_set) && "1".equals(is_set)) {
            //人脸收银机开钱箱
            FacePosManager facePosManager = FacePosManager.getInstance();
            // This brand gets a GPIO pulse: 1, then 500 ms on the calling thread, then 0. The
            // service is read again after the sleep, and each step is skipped when the service is
            // null. This block is not part of the chain below, so these devices also get the print
            // command and one chain branch.
            if ("facepos".equals(Build.BRAND)) {
                FacePosService service = facePosManager.service;
                if (service != null) {
                    try {
                        service.setCashBoxGpio(1);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                service = facePosManager.service;
                if (service != null) {
                    try {
                        service.setCashBoxGpio(0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            //（所有钱箱默认）
            LogUtils2.logWithTag("-----开钱箱-----", "------openCashBoxByPrint----");
            // Sent to every device before the chain, through the print path, with the bytes passed
            // as they are.
            PrintAdmin.getInstance().print2(new byte[]{0x1B, 0x70, 0x00, 0x60, 0x60});
            LogUtils2.logWithTag("-----开钱箱-----", "------openCashBoxByApi----");
            // From here exactly one branch runs: the first whose test matches. Order therefore
            // decides, and a device that matches an earlier test never reaches a later one.
            if (TextUtils.equals("SUNMI", Build.MANUFACTURER)) {//商米的钱箱需要用商米的服务
                SunmiPrinterService printerService = VelriRixManager.getInstance().printerService;
                // Skipped when the printer service is not bound (null); a RemoteException is
                // ignored.
                if (printerService != null) {
                    try {
                        printerService.openDrawer(null);
                    } catch (RemoteException e) {
                    }
                }
            } else if (TextUtils.equals("newland", Build.MANUFACTURER)) {
                // Only requests the drawer manager; what is done with it is left to
                // CashDrawerCallback.
                new ServiceManagersHelper(AppContextHolder.context).getCashDrawerManager(new CashDrawerCallback());
            } else if (TextUtils.equals("hsun", Build.MANUFACTURER) || TextUtils.equals("", Build.MANUFACTURER)) {
                // Same broadcast as the final fallback: action android.intent.action.CASHBOX with
                // cashbox_open set to true.
                Intent intent = new Intent("android.intent.action.CASHBOX");
                intent.putExtra("cashbox_open", true);
                AppContextHolder.context.sendBroadcast(intent);
            } else if (TextUtils.equals("", Build.MANUFACTURER)) {
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream("/sys/rkbatty/qio");
                    fileOutputStream.write('1');
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals("", Build.MANUFACTURER)) {
                Context context = AppContextHolder.context;
                if (DeviceBinderHolder.instance == null) {
                    DeviceBinderHolder.instance = new DeviceBinderHolder(context);
                }
                DrawerSignalHelper.sendDrawerSignal('0');
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                DrawerSignalHelper.sendDrawerSignal('1');
            } else if (TextUtils.equals("deli", Build.MANUFACTURER) || TextUtils.equals("SED1501", Build.MODEL)) {
                try {
                    // The command is written to the stdin of a new sh process; any exception is
                    // swallowed, so a failed write leaves no trace.
                    Process process = Runtime.getRuntime().exec("sh");
                    OutputStream outputStream = process.getOutputStream();
                    String command = "echo 1 > /sys/class/neostra_gpioctl/dev/gpioctl \n";
                    outputStream.write(command.getBytes());
                    outputStream.flush();
                } catch (Exception e) {
                }
            } else if (TextUtils.equals("neostra", Build.MANUFACTURER) || (TextUtils.equals("Yimin", Build.BRAND) || TextUtils.equals("iMin", Build.BRAND))) {
                Context context = AppContextHolder.context;
                // Creates the shared IminDeviceManager lazily with double-checked locking. Its tag
                // is used only for logging in the API 33 path.
                if (IminDeviceManager.instance == null) {
                    synchronized (IminDeviceManager.class) {
                        if (IminDeviceManager.instance == null) {
                            IminDeviceManager.instance = new IminDeviceManager();
                        }
                    }
                }
                String tag = IminDeviceManager.instance.tag;
                // Below API 33 the drawer is driven by echoing a value into a sysfs node through
                // sh. From API 33 a system service is called by reflection.
                if (Build.VERSION.SDK_INT < 33) {
                    SystemPropertyUtils.getInstance().getProperty("persist.sys.device");
                    String propString = SystemPropertyUtils.getInstance().getProperty("ro.system.build.fingerprint");
                    // The echoed value defaults to "1". Only on fingerprints containing
                    // rockchip/rk35 is it read from persist.sys.CASHBOX_ENABLE, and an empty
                    // property falls back to "1".
                    String board = "1";
                    if (propString.contains("rockchip/rk35")) {
                        board = SystemPropertyUtils.getInstance().getProperty("persist.sys.CASHBOX_ENABLE");
                        Log.d("iminLib", "获取电压：" + board);
                        if (TextUtils.isEmpty(board)) {
                            board = "1";
                        }
                    }
                    propString = SystemPropertyUtils.getInstance().getModel();
                    String cmdString = MiscUtils.concat3("echo ", board, " > /sys/class/neostra_gpioctl/dev/gpioctl \n");

                    // The node depends on the model and platform: model "D1" with value "1" gives
                    // "echo 1 > /sys/extcon-usb-gpio/cashbox_en", and so does a ums512 platform.
                    // Any other model writes to the neostra_gpioctl node.
                    if (propString.equals("D1") || propString.equals("D1-Pro") || propString.equals("Falcon 1") || propString.equals("TF1-11")) {
                        cmdString = MiscUtils.concat3("echo ", board, " > /sys/extcon-usb-gpio/cashbox_en \n");
                    } else if (SystemPropertyUtils.getInstance().getProperty("ro.board.platform").equalsIgnoreCase("ums512")) {
                        cmdString = MiscUtils.concat3("echo ", board, " > /sys/extcon-usb-gpio/cashbox_en \n");
                    }

                    // The stream is closed in finally whether or not the write succeeded; errors
                    // are only logged.
                    OutputStream outputStream = null;
                    try {
                        outputStream = Runtime.getRuntime().exec("sh").getOutputStream();
                        outputStream.write(cmdString.getBytes());
                        outputStream.flush();
                        Log.d("iminLib", " " + cmdString);
                    } catch (Exception e) {
                        Log.d("iminLib", "cmdGpioPwrOn faild :" + e.getMessage());
                    } finally {
                        try {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (Exception e) {
                            Log.d("iminLib", "close stream faild :" + e.getMessage());
                        }
                    }
                } else {
                    try {
                        // The service object from getSystemService is the receiver for methods
                        // looked up by class name. Any failure, including a missing class or
                        // method, is printed and ignored.
                        Object owner = context.getSystemService("iminservice");
                        Class<?> serviceManagerClass = Class.forName("android.app.iMinServiceManager");
                        Method cashBoxOpenMethod = serviceManagerClass.getMethod("isCashBoxOpen");
                        boolean isOpen = (boolean) cashBoxOpenMethod.invoke(owner);
                        Log.d(tag, "iMinServiceManager is " + owner);
                        Method openCashBoxMethod = serviceManagerClass.getMethod("openCashBox");
                        openCashBoxMethod.invoke(owner);
                        Log.d(tag, "openCashBox: ok");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (TextUtils.equals("", Build.MANUFACTURER)) {
                try {
                    CashDrawer.newInstance().kickOutPin2(100);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals("LANDI", Build.MANUFACTURER)) {
                // getInstance is called before the static cashBox field is read; a null cashBox
                // skips the open.
                CashBoxManager.getInstance();
                try {
                    ICashBox cashBox = CashBoxManager.cashBox;
                    if (cashBox != null) {
                        cashBox.openBox();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals("MTDP", Build.MANUFACTURER)) {
                MTSDKHelper.openCashbox();
            } else if (TextUtils.equals("LuoBin", Build.BRAND)) {
                // Runs through ShellUtils.execCmd without root, writing the concatenated value to
                // the cash_en node.
                com.blankj.utilcode.util.ShellUtils.execCmd("echo " + "t" + "g" + " > /sys/class/gpio_switch/cash_en", false);
            } else if (Build.MODEL.contains("JALTEVEX")) {
                JaltevexManager jaltevexManager = JaltevexManager.getInstance();
                CashboxService cashboxService = jaltevexManager.cashbox;
                // Skipped when the service is null; any exception is logged with a fixed message.
                if (cashboxService != null) {
                    try {
                        // The Jaltevex service is initialised with 0 on every call, before opening.
                        cashboxService.DRW_Init(0);
                        jaltevexManager.cashbox.DRW_Open();
                    } catch (Exception e) {
                        LogUtils2.logWithTag("JaltevexUtils", "-----打开钱箱失败-----");
                    }
                }
            } else if (TextUtils.equals(Build.MANUFACTURER, "zenridex")) {
                MoneyBox.open();
                // Opens through MoneyBox, then posts DelayedActionRunnable(4) to the main looper
                // 300 ms later; this method returns without waiting for it.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunnable(4), 300);
            } else if (ScaleManager2.getInstance().isRk3288Device()) {
                ScaleManager2.getInstance();
                int ledIndex = com.sdm.ai_sdk.DalteTraConfig.state;
                com.sdm.ai_sdk.DalteTraConfig.DalteTraLedHolder.INSTANCE.getClass();
                // Pulses the brightness node: '1', 200 ms, then '0'. A missing node returns
                // silently, and write failures are swallowed.
                File file = new File("/sys/class/leds/cashbox/brightness");
                if (!file.exists()) {
                    return;  //找不到文件
                } else {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.write('1');
                        fileWriter.flush();
                        Thread.currentThread().sleep(200);
                        fileWriter.write('0');
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (Exception e) {
                    }
                }
            } else if (TextUtils.equals("AIoT3568-X", Build.MODEL)) {
                SerialPrinter printer = SerialPrinter.getInstance();
                byte[] bytes = new byte[]{16, 20};
                // Returns early when the serial printer is not connected. Otherwise the two bytes
                // go straight to its output stream, skipped when that stream is null.
                if (!printer.connected) {
                    return;
                }
                OutputStream printerStream = printer.mOutputStream;
                if (printerStream != null) {
                    try {
                        printerStream.write(bytes, 0, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (TextUtils.equals("GI-3568-C", Build.MODEL)) {
                File openDrawerFile = new File("/proc/gifa/drawer_drv");
                //1 open   0 colse
                try (OutputStream writer = new FileOutputStream(openDrawerFile)) {
                    writer.write("1".getBytes(StandardCharsets.UTF_8)); // 将字符串转换为 UTF-8 编码字节
                    writer.flush();
                    SystemClock.sleep(50);
                    writer.write("0".getBytes(StandardCharsets.UTF_8)); // 将字符串转换为 UTF-8 编码字节
                    writer.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals("rk3568_r", Build.MODEL)) {
                // This model gets both mechanisms: the broadcast and the SmdtManagerNew call with
                // 1.
                Intent intent = new Intent("android.intent.action.CASHBOX");
                intent.putExtra("cashbox_open", true);
                AppContextHolder.context.sendBroadcast(intent);

                SmdtManagerNew smInstance = SmdtManagerNew.getInstance(AppContextHolder.context);
                byte bytes = 1;
                smInstance.dev_setCashboxOpen(bytes);
            } else if (TextUtils.equals("Elo_Touch", Build.BRAND)) {
                // "1" is written to the open node.
                try {
                    File file = new File("/sys/class/cashbox_class/xc_cashbox_open");
                    Writer writer = new FileWriter(file);
                    writer.write(String.valueOf(1));
                    writer.flush();
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //其他设备发送开钱箱广播
                Intent intent = new Intent("android.intent.action.CASHBOX");
                intent.putExtra("cashbox_open", true);
                AppContextHolder.context.sendBroadcast(intent);
            }
        }
    }

}
