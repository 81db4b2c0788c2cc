package com.garsavel.kpos.utils;

import android.os.Build;
import android.serialport.SerialPort;
import android.text.TextUtils;

import android_serialport_api.SerialPortFinder;

import app.base.AppContextHolder;
import app.text.ConfirmCallback;
import app.ui.window.EventBusHelper;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;

import device.serial.Frame;
import device.serial.FrameObservable;
import device.serial.FrameParser;
import device.serial.SerialReader;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 串口秤管理：the scales on a serial port that the scale settings name (the all-in-one scales and
 * the pricing scales). It opens the port at the configured baud rate, reads the scale's weight
 * frames (device.serial), hands each new reading to listener and sends the tare and zero commands.
 * It also tells whether the configured scale started.
 */
public final class ScaleManager2 implements Observer {
    public static ScaleManager2 instance;
    public SerialPortFinder portFinder;
    public ConfirmCallback listener;
    /** Tare and zero of the Qi Hua scale. */
    public final String cmdPrint = "5433";
    public final String cmdPrintAlt = "5A34";
    /** Tare (<TK>) and zero (<ZK>) of the other serial scales. */
    public final String cmdStable = "3C544B3E09";
    public final String cmdStableAlt = "3C5A4B3E09";
    public CallRelationBean scaleInfo;
    public SerialPort port;
    public SerialReader reader;
    public FrameParser parser;
    public boolean started;

    public static ScaleManager2 getInstance() {
        if (instance == null) {
            synchronized (ScaleManager2.class) {
                if (instance == null) {
                    instance = new ScaleManager2();
                }
            }
        }
        return instance;
    }

    public static boolean isScaleStarted() {
        return getInstance().started;
    }

    public final void initFinder() {
        if (portFinder == null) {
            portFinder = new SerialPortFinder();
        }
    }

    /**
     * The position of the device model in the all-in-one scale list (R.array.pos_yi_ti), -1 when
     * the model has no built-in scale there.
     */
    public final int indexOfModel(String model) {
        String[] models = AppContextHolder.context.getResources().getStringArray(R.array.pos_yi_ti_model);
        return TextUtils.isEmpty(model) ? -1 : Arrays.asList(models).indexOf(model);
    }

    /**
     * Starts the serial scale of the cached scale settings when the home screen opens. Scales
     * that other managers run, "none" and switched-off settings are left alone.
     */
    public final void init() {
        CallRelationBean info = (CallRelationBean) ACache.get(AppContextHolder.context).getAsObject("scale_info", CallRelationBean.class);
        if (info != null && TextUtils.equals("1", info.status) && isSerialScale(info)) {
            connect(info, false);
        }
    }

    public final void startCheckTimer() {
        init();
    }

    public static boolean isSerialScale(CallRelationBean info) {
        String machine = info.machine;
        if (TextUtils.equals("scale_ji_jia", info.type)) {
            return !TextUtils.equals(AppContextHolder.context.getString(R.string.label_none), machine) && !TextUtils.equals(AppContextHolder.context.getString(R.string.scales_dj_os2x_p1x_pbx), machine);
        }
        return TextUtils.equals(AppContextHolder.context.getString(R.string.yingduoduo_pes), machine) || TextUtils.equals(AppContextHolder.context.getString(R.string.yi_min_D1w_702), machine)
                || TextUtils.equals(AppContextHolder.context.getString(R.string.label_currency_scale), machine) || TextUtils.equals(AppContextHolder.context.getString(R.string.heng_ding_scale), machine)
                || TextUtils.equals(AppContextHolder.context.getString(R.string.fangpai), machine) || TextUtils.equals(AppContextHolder.context.getString(R.string.bhl_fs_1314a), machine)
                || TextUtils.equals(AppContextHolder.context.getString(R.string.qi_hua_net3_15), machine);
    }

    public final void connect(CallRelationBean info) {
        connect(info, true);
    }

    /**
     * Opens the scale's port and starts reading it. On success the settings are cached as the
     * scale in use. The outcome is posted as "scales_connect_status" when notify is set.
     */
    public final synchronized void connect(CallRelationBean info, boolean notify) {
        disconnect();
        try {
            port = SerialPort.newBuilder(new File(info.port), info.rate).build();
            LinkedBlockingQueue<Byte> queue = new LinkedBlockingQueue<>();
            FrameObservable notifier = new FrameObservable();
            notifier.addObserver(this);
            reader = new SerialReader(port, queue);
            reader.start();
            parser = new FrameParser(queue, notifier);
            parser.start();
            scaleInfo = info;
            info.status = "1";
            ACache.get(AppContextHolder.context).put("scale_info", info);
            notifyConnectStatus(Build.MODEL, true, notify);
        } catch (Exception e) {
            LogUtils2.logWithTag("ScaleManager2", "打开秤串口失败: " + info.port + " " + e.getMessage());
            disconnect();
            notifyConnectStatus(Build.MODEL, false, notify);
        }
    }

    public final void notifyConnectStatus(String model, boolean connected, boolean notify) {
        started = connected;
        LogUtils2.logWithTag("ScaleManager2", model + " 秤连接状态: " + connected);
        if (notify) {
            EventBusHelper.post(new EventBusMessageBean<>("scales_connect_status", connected));
        }
    }

    /**
     * Sends a command given in hex, such as cmdPrint, to the open scale.
     */
    public final void sendHex(String hex) {
        SerialPort serialPort = port;
        if (serialPort == null || TextUtils.isEmpty(hex)) {
            return;
        }
        try {
            serialPort.getOutputStream().write(EventBusHelper.hexToBytes(hex));
            serialPort.getOutputStream().flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final synchronized void disconnect() {
        if (reader != null) {
            reader.interrupt();
            reader = null;
        }
        if (parser != null) {
            parser.interrupt();
            parser = null;
        }
        if (port != null) {
            port.close();
            port = null;
        }
        started = false;
    }

    @Override
    public final void update(Observable o, Object arg) {
        Frame frame = (Frame) arg;
        ConfirmCallback callback = listener;
        if (callback == null) {
            return;
        }
        String weight = (frame.negative ? "-" : "") + String.format(Locale.US, "%.3f", frame.weight);
        callback.onConfirm(weight, "", frame.stable);
    }
}
