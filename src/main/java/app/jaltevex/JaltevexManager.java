/*
 * Binds to an external device service, keeps binder proxies for its printer, scale, LED and
 * cashbox parts, and drives the scale by taring, zeroing and streaming weights to a callback.
 * Callers get the shared object from getInstance and then call initService, which records whether
 * the scale should start and binds. The connection callback fills the service fields and, when
 * asked, runs initScale. initScale caches the scale settings, posts a save event and opens the
 * scale with a listener that passes every reading to listener. Until the connection callback runs,
 * scale is null, so scaleTare and scaleZero do nothing.
 */
package app.jaltevex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import cn.jaltevex.aidl.CashboxService;
import cn.jaltevex.aidl.DispC035Service;
import cn.jaltevex.aidl.LEDService;
import cn.jaltevex.aidl.LabelPrinterService;
import cn.jaltevex.aidl.PrinterService;
import cn.jaltevex.aidl.ScaleListener;
import cn.jaltevex.aidl.ScaleService;
import cn.jaltevex.aidl.JaltevexManagerService;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;

import api.AppConfig;

import app.base.AppContextHolder;
import app.text.ConfirmCallback;
import app.ui.window.EventBusHelper;

/**
 * Process-wide holder for the Jaltevex device services. The service fields stay null until the
 * connection callback fills them after binding.
 */
public final class JaltevexManager {

    /**
     * Set by getInstance on its first call; later calls return this same object.
     */
    public static JaltevexManager instance;

    //user client callback listener
    public ConfirmCallback listener;


    //初始化是否打开称
    public boolean initScaleOnConnect;

    /**
     * Root proxy of the bound service; onServiceConnected fetches each device proxy below through
     * it, and it is the only field reset on disconnect.
     */
    public JaltevexManagerService manager;

    public PrinterService printer;

    public ScaleService scale;
    public LEDService led;
    public CashboxService cashbox;
    /**
     * Reset by each initScale so that only the first reading after opening is logged; every
     * reading still reaches listener.
     */
    public boolean weightReceived = false;//重量日志只打印一次

    /**
     * Needs scale to be set: with scale null the close call throws, and the catch below only
     * prints the trace. Closing first lets a repeated call reopen the port with a fresh listener.
     */
    public final void initScale() {
        try {
            weightReceived = false;
            LogUtils2.logWithTag("JaltevexUtils", "-----initScale-----");
            scale.SCL_Close();
            CallRelationBean callRelationBean = new CallRelationBean();
            callRelationBean.status = "1";
            // The model check picks the port. If Build.MODEL matches neither resource string,
            // machine and port keep whatever CallRelationBean starts with.
            if (TextUtils.equals(AppContextHolder.appContext.getString(R.string.jaltevex_model), Build.MODEL)) {
                callRelationBean.machine = AppContextHolder.appContext.getString(R.string.jaltevex_acs_s50);
                callRelationBean.port = "/dev/ttySAC4";
            }
            if (TextUtils.equals(Build.MODEL, AppContextHolder.appContext.getString(R.string.jaltevex_model_wtb0_3568))) {
                callRelationBean.machine = AppContextHolder.appContext.getString(R.string.jaltevex_acs_s50);
                callRelationBean.port = "/dev/ttyS4";
            }
            callRelationBean.rate = 9600;
            callRelationBean.type = "scale_yi_ti";
            String cacheKey = AppConfig.baseUrl;
            // Saved before the port is opened, so the cached settings and the scale_save event are
            // in place even if SCL_Open then throws.
            ACache.get(AppContextHolder.appContext).put("scale_info", callRelationBean);
            EventBusHelper.post(new EventBusMessageBean<>("scale_save"));

            scale.SCL_Open(callRelationBean.port, new ScaleListener.Stub() {
                @Override
                public void onWeightResult(double grossWeight, double netWeight, boolean isNetWeight, int status, boolean isError, boolean isOverflow) {
                    // Each reading is passed on as strings with three decimals, so a gross weight
                    // of 1.23456 becomes "1.235".
                    if (!weightReceived) {
                        LogUtils2.logWithTag("JaltevexUtils", "-----onWeightResult-----" + String.format("%.3f", grossWeight) + "---" + String.format("%.3f",netWeight) + "--"+isNetWeight);

                    }

                    weightReceived = true;
                    if (listener != null){
                        listener.onConfirm(String.format("%.3f", grossWeight), String.format("%.3f", netWeight), isNetWeight);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static JaltevexManager getInstance() {
        if (instance == null) {
            instance = new JaltevexManager();
        }
        return instance;
    }

    /**
     * setScale is kept in initScaleOnConnect so onServiceConnected can start the scale once
     * binding completes. If scale is already set, initScale also runs right away.
     */
    public final void initService(AppContextHolder activity, boolean setScale) {
        LogUtils2.logWithTag("JaltevexUtils", "-----initJaltevexService-----");
        LogUtils2.logWithTag("JaltevexUtils", "-----scaleService != null-----" + (scale != null));
        this.initScaleOnConnect = setScale;
        if (initScaleOnConnect) {
            if (scale != null) {
                initScale();
            }
        }
        Intent intent = new Intent();
        // Setting the package makes the intent explicit, which bindService requires for service
        // intents on current Android versions.
        intent.setAction("cn.jaltevex.SERVICE");
        intent.setPackage("cn.jaltevex.sdk");
        activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 去皮
     */
    public final void scaleTare() {
        try {
            if (scale != null) {
                // TareListener ignores the result code, so a failed tare is not reported to
                // callers.
                scale.SCL_send_tare(new TareListener());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 置零
     */
    public final void scaleZero() {
        try {
            if (scale != null) {
                // ZeroListener ignores the result code, as with tare.
                scale.SCL_send_zero(new ZeroListener());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Passed to bindService by initService. scale must be assigned before the initScale call at
     * the end, because initScale works through it.
     */
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            manager = JaltevexManagerService.Stub.asInterface(service);
            try {
                //初始化 printer
                LogUtils2.logWithTag("JaltevexUtils", "-----连接成功-----");
                printer = PrinterService.Stub.asInterface(manager.getPrinterService());
                LabelPrinterService.Stub.asInterface(manager.getLabelPrinterService());
                //初始化 scale
                scale = ScaleService.Stub.asInterface(manager.getScaleService());
                DispC035Service.Stub.asInterface(manager.getDispC035Service());
                led = LEDService.Stub.asInterface(manager.getLEDService());
                cashbox = CashboxService.Stub.asInterface(manager.getCashboxService());
                if (initScaleOnConnect) {
                    initScale();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only manager is cleared here; printer, scale, led and cashbox keep their last
            // proxies.
            manager = null;
        }
    };

}
