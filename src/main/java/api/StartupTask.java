/*
 * Runs the app's device and settings setup as one Runnable bound to the application. It first
 * moves the register flag from ACache into SpUtils and fills in default settings. It then opens
 * the scanner and printer serial ports from saved settings, or, on rk3288 devices that have none
 * saved, writes default ports. Next it picks the hardware init to run from Build.MANUFACTURER and
 * Build.MODEL. Last it loads the event reporter, initialises the utility library and creates the
 * TTS manager.
 */
package api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import app.cashbox.CashBoxManager;
import app.scale.ScaleManager2;
import app.jaltevex.JaltevexManager;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.blankj.utilcode.util.Utils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.api.AppApplication;
import com.garsavel.kpos.bean.SerialPortBean;
import com.garsavel.kpos.print.CustomSerialPrinter;
import com.garsavel.kpos.print.SerialPrinter;
import com.garsavel.kpos.utils.SerialPortManager;
import com.garsavel.kpos.utils.TtsManager;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;
import com.sankuai.mtsdk.MTSDKHelper;

import app.base.AppContextHolder;
import facepos.FacePosManager;
import landi.LandiDeviceManager;
import draberio.ErpEventReporter;
import velririx.VelriRixManager;

public final class StartupTask implements Runnable {
    public final AppApplication application;

    @Override // java.lang.Runnable
    public final void run() {
        AppApplication appApplication = this.application;
        String registerFlag = SpUtils.getStringValue("register");
        // The flag is moved only once: when ACache holds "1" and SpUtils does not, ACache is reset
        // to "0" and SpUtils gets "1", so later runs skip this.
        if (!TextUtils.equals("1", registerFlag) && TextUtils.equals("1", ACache.get(AppContextHolder.instance).getAsString("register"))) {
            ACache.get(AppContextHolder.instance).put("register", "0");
            SpUtils.saveString("register", "1");
            registerFlag = "1";
        }
        String colorTag = SpUtils.getString("color_tag");
        // The "dark" tag is written only for a registered device that has no saved tag, so a tag
        // the user chose is never replaced.
        if (TextUtils.equals("1", registerFlag) && TextUtils.isEmpty(colorTag)) {
            SpUtils.saveString("color_tag", "dark");
        }
        // This only writes a log line when sound is disabled.
        if (!AppConfig.isSoundEnabled) {
            LogUtils2.logWithTag("app_skin", "皮肤切换中...");
        }
        ACache.get(AppContextHolder.instance).put("print_status", "1");
        FacePosManager.getInstance().init();
        if ("facepos".equals(Build.BRAND)) {
            // On this brand the printer is opened at 9600 baud on /dev/ttyS3 before the saved
            // printer settings are read below.
            CustomSerialPrinter.getInstance().open(9600, "/dev/ttyS3");
        }
        SerialPortBean scanPortBean = (SerialPortBean) JsonUtils.fromJson(SpUtils.getStringValue("sp_serial_port_scan"), SerialPortBean.class);
        if (scanPortBean != null) {
            AppConfig.isSerialPortReady = true;
            // rk3288 devices always use /dev/ttyS4 at 115200, whatever port and rate were saved;
            // isSerialPortReady is set whenever a scanner port is opened.
            if (ScaleManager2.getInstance().isRk3288Device()) {
                SerialPortManager.getInstance().open(115200, "/dev/ttyS4");
            } else {
                SerialPortManager.getInstance().open(scanPortBean.rate, scanPortBean.port);
            }
        } else if (ScaleManager2.getInstance().isRk3288Device()) {
            AppConfig.isSerialPortReady = true;
            SerialPortManager.getInstance().open(115200, "/dev/ttyS4");
            SerialPortBean defaultScanPort = new SerialPortBean();
            defaultScanPort.port = "/dev/ttyS4";
            defaultScanPort.rate = 115200;
            // The default is saved so that the next start takes the saved-settings branch above.
            SpUtils.saveString("sp_serial_port_scan", JsonUtils.toJson(defaultScanPort));
        }
        SerialPortBean printerPortBean = (SerialPortBean) JsonUtils.fromJson(SpUtils.getStringValue("sp_serial_port_printer"), SerialPortBean.class);
        if (printerPortBean != null) {
            // On rk3288 no serial printer is opened; the scale threads are stopped instead, and
            // the saved default on /dev/ttyS3 is only written, not opened here.
            if (ScaleManager2.getInstance().isRk3288Device()) {
                ScaleManager2.getInstance().stopThreads();
            } else {
                CustomSerialPrinter.getInstance().open(printerPortBean.rate, printerPortBean.port);
            }
        } else if (ScaleManager2.getInstance().isRk3288Device()) {
            ScaleManager2.getInstance().stopThreads();
            SerialPortBean defaultPrinterPort = new SerialPortBean();
            defaultPrinterPort.port = "/dev/ttyS3";
            defaultPrinterPort.rate = 115200;
            SpUtils.saveString("sp_serial_port_printer", JsonUtils.toJson(defaultPrinterPort));
        }
        String manufacturer = Build.MANUFACTURER;
        // Only one branch runs, chosen by manufacturer; the model checks apply only when none of
        // the three manufacturer strings matches.
        if ("SUNMI".equals(manufacturer)) {
            VelriRixManager.getInstance();
        } else if ("LANDI".equals(manufacturer)) {
            LandiDeviceManager.getInstance();
        } else if ("MTDP".equals(manufacturer)) {
            MTSDKHelper.Init();
            // The init result comes back through AppApplication::onHardwareInitResult. The printer
            // service is bound only when the model equals the resource string, and it uses the
            // application's serviceConnection.
            MTHardwareCenter.get().init(appApplication, AppApplication::onHardwareInitResult);
            if (AppContextHolder.instance.getString(R.string.mei_tuan_S4Sp).equals(Build.MODEL)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.meituan.printerservice2", "com.sankuai.hardware.PrinterService"));
                appApplication.bindService(intent, appApplication.serviceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            String model = Build.MODEL;
            // A match is either a model that contains the marker text or one equal to one of the
            // two model resource strings.
            if (model.contains("JALTEVEX") || TextUtils.equals(AppContextHolder.instance.getString(R.string.jaltevex_model), model) || TextUtils.equals(AppContextHolder.instance.getString(R.string.jaltevex_model_wtb0_3568), model)) {
                JaltevexManager.getInstance().initService(AppContextHolder.instance, false);
            } else if (TextUtils.equals("AIoT3568-X", model)) {
                SerialPrinter.getInstance().open();
            } else if ("rockchip".equals(manufacturer)) {
                CashBoxManager.init();
            }
        }
        // Reading this field loads ErpEventReporter if it is not loaded yet.
        kotlin.Lazy reporterLazy = ErpEventReporter.reporterLazy;
        // These calls come last, after all device setup; the TTS manager is created here only by
        // calling getInstance.
        Utils.init(appApplication);
        TtsManager.getInstance();
    }

    public StartupTask(AppApplication appApplication) {
        this.application = appApplication;
    }
}
