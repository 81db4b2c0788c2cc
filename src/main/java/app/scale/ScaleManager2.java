/*
 * Manages a scale on a serial port. saveScaleConfig opens the port through SerialManager,
 * registers this object as an observer of its notifier, starts its threads, stores the port
 * settings in ACache and posts EventBus messages. Each Frame the notifier then delivers reaches
 * update. update formats the weight to three decimals and hands it, with displayValue and the
 * stable flag, to the ConfirmCallback; lastValue then keeps that reading for tare. tare and
 * startCalibration write fixed command bytes to the same port, and stopThreads interrupts the
 * port's parser and reader threads.
 */
package app.scale;

import android.os.Build;

import app.base.AppContextHolder;
import app.text.ConfirmCallback;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.sdm.ai_sdk.DalteTraConfig;

import device.serial.SerialManager;
import device.serial.Frame;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

/**
 * 电子秤管理类
 */
public final class ScaleManager2 implements Observer {
    public static ScaleManager2 instance;
    public ConfirmCallback callback;
    /**
     * Holds the last formatted reading passed to the callback, sign included; tare compares
     * displayValue against it.
     */
    public String lastValue = "0.000"; // 当前接收值
    /**
     * Passed to the callback with every reading; only tare changes it.
     */
    public String displayValue = "0.000"; // 当前显示的值

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ScaleManager2 getInstance() {
        if (instance == null) {
            instance = new ScaleManager2();
        }
        return instance;
    }

    // region 设备辅助方法
    public static boolean isRk3288Device() {
        return "rk3288_mb2176d_pos(vmodule.com)".equals(Build.MODEL);
    }

    // region 生命周期管理
    public static void init() {
        try {
            int i = DalteTraConfig.state;
            // An IOException from this setup is only printed, so the caller gets no sign that it
            // failed.
            DalteTraConfig.DalteTraLedHolder.INSTANCE.init(AppContextHolder.context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void stopThreads() {
        SerialManager sm = SerialManager.getInstance();
        // Locking the SerialManager instance makes each thread check and field reset one step for
        // any other code synchronized on that same object.
        synchronized (sm) {
            try {
                Thread parseThread = sm.parser;
                // A thread that is already interrupted is left in its field. Each thread has its
                // own try block, so a failure while stopping the parser still lets the reader be
                // stopped.
                if (parseThread != null && !parseThread.isInterrupted()) {
                    parseThread.interrupt();
                    sm.parser = null;
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                Thread readThread = sm.reader;
                if (readThread != null && !readThread.isInterrupted()) {
                    readThread.interrupt();
                    sm.reader = null;
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public final void setCallback(ConfirmCallback callback) {
        this.callback = callback;
        SerialManager.getInstance().notifier.state = 1;
    }

    // region 核心功能
    public final void tare() {
        // 发送去皮指令 <TK>
        SerialManager.getInstance().writeBytes(0x3C, 0x54, 0x4B, 0x3E, 0x09);
        // The display toggles between zero and the current reading. With displayValue "1.250" and
        // lastValue "1.250", the difference is 0.0 and the display becomes "0.000". With
        // displayValue "0.000" and lastValue "1.250", the display becomes "1.250".
        displayValue = NumberUtils.subtract(displayValue, lastValue) == 0.0 ? "0.000" : lastValue;
    }

    public static void startCalibration() {
        // 发送指令 <ZK>
        SerialManager.getInstance().writeBytes(0x3C, 0x5A, 0x4B, 0x3E, 0x09);
    }

    public final void saveScaleConfig(boolean notifyStatus) {
        try {
            // 强制初始化串口连接
            SerialManager.getInstance().open().notifier.deleteObserver(this);
            SerialManager.instance.notifier.addObserver(this);
            SerialManager.instance.startThreads();

            // 创建设备信息
            CallRelationBean scaleInfo = new CallRelationBean();
            scaleInfo.machine = AppContextHolder.context.getString(R.string.balance_pfa_rsa_1560);
            scaleInfo.port = "/dev/ttyS1";
            scaleInfo.rate = 9600;
            scaleInfo.type = "scale_yi_ti";
            scaleInfo.status = "1";
            // 写入ACache
            ACache.get(AppContextHolder.context).put(
                    "scale_info",
                    scaleInfo
            );
            // 通知配置已保存
            EventBusHelper.post(new EventBusMessageBean<>("scale_save"));

            // A true connect status is posted only after the cache write and the scale_save event
            // have both succeeded.
            if (notifyStatus) {
                EventBusHelper.post(new EventBusMessageBean<>("scales_connect_status", true));
            }
        } catch (IOException e) {
            // If any step above throws IOException, the steps after it are skipped, so the cache
            // write or scale_save may not happen; with notifyStatus set, a false status is posted
            // instead.
            e.printStackTrace();
            if (notifyStatus) {
                EventBusHelper.post(new EventBusMessageBean<>("scales_connect_status", false));
            }
        }
    }

    // region 数据处理
    public final void handleUpdate(Observable o, Object arg) {
        // The cast runs before the callback check, so an argument that is not a Frame throws
        // ClassCastException even when no callback is set.
        Frame data = (Frame) arg;
        if (callback == null) return;

        StringBuilder sb = new StringBuilder();
        if (data.negative) sb.append("-");
        // String.format uses the default locale, so the decimal separator follows it; a negative
        // frame with weight 1.5 gives "-1.500".
        sb.append(String.format("%.3f", data.weight));

        String newValue = sb.toString();
        callback.onConfirm(
                newValue,
                displayValue,
                data.stable
        );
        // lastValue is updated only after onConfirm returns, so during the callback it still holds
        // the previous reading.
        lastValue = newValue;
    }

    @Override
    public final void update(Observable o, Object arg) {
        handleUpdate(o, arg);
    }
}
