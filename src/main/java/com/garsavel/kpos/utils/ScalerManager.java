/*
 * Singleton that drives one AclasScaler. scanCommPorts and connect both disconnect any current
 * scaler, build a new one bound to the shared ScalerCallback, and refill commList with port
 * description strings. connect then opens the first port whose description contains the device
 * key. Received weights are formatted to three decimals and sent to listener, and the connected
 * flag tracks data arrival and disconnection.
 */
package com.garsavel.kpos.utils;

import android.text.TextUtils;

import app.base.AppContextHolder;
import app.text.ConfirmCallback;
import com.welterex.common.commonutils.LogUtils2;
import com.example.scaler.AclasScaler;

import java.util.ArrayList;


public final class ScalerManager {

    public static ScalerManager instance;
    public AclasScaler scaler = null;
    /**
     * The list is reused and cleared on every scan, and scanCommPorts returns this same list, so
     * callers see its contents change on later scans or connects.
     */
    public final ArrayList<String> commList = new ArrayList<>();
    public final ScalerCallback scalerListener;
    public boolean connected = false;
    public ConfirmCallback listener;
    public String deviceKey;

    public ScalerManager() {
        this.scalerListener = new ScalerCallback();
    }

    public static ScalerManager getInstance() {
        if (instance == null) {
            synchronized (ScalerManager.class) {
                if (instance == null) instance = new ScalerManager();
            }
        }
        return instance;
    }

    /**
     * 扫描可用端口
     *
     * @return 可用端口列表
     */
    public final ArrayList<String> scanCommPorts() {
        if (scaler != null && scaler.AclasIsConnect()) {
            scaler.AclasDisconnect();
        }
        scaler = new AclasScaler(1, AppContextHolder.context, scalerListener);
        commList.clear();
        scaler.getCommList(commList);
        return commList;
    }

    /**
     * 电子秤连接
     *
     * @param key 硬件信息
     */
    public final void connect(String key) {
        // ScaleManager2 is told to disconnect before this scaler is rebuilt.
        ScaleManager2.getInstance();
        ScaleManager2.getInstance().disconnect();
        this.deviceKey = key;
        if (scaler != null && scaler.AclasIsConnect()) {
            scaler.AclasDisconnect();
        }
        scaler = new AclasScaler(1, AppContextHolder.context, scalerListener);
        commList.clear();
        //获取可用端口
        scaler.getCommList(commList);
        if (TextUtils.isEmpty(deviceKey)) {
            // An empty key falls back to a fixed string, and that fallback is also stored in
            // deviceKey.
            deviceKey = "1a86,7523,/dev/bus/usb/003/022";
        }
        //对比接口下标是否可用
        for (int i = 0; i < commList.size(); i++) {
            // Matching uses substring containment, and the first match's index is passed to
            // AclasConnect. For example, with ports ["p0", "x,<key>,y"] it connects index 1. If no
            // port matches, no connection is attempted and no error is reported.
            if (commList.get(i).contains(deviceKey)) {
                scaler.AclasConnect(i);
                break;
            }
        }
    }

    public final class ScalerCallback implements AclasScaler.AclasScalerListener {

        public void onConnected() {
        }

        public void onDisConnected() {
            // connected turns true only when data arrives, not in onConnected.
            connected = false;
        }

        @Override
        public void onError(int code, String str) {
            LogUtils2.logWithTag("MainLeftFragment", "onError: "+ code +" str:" + str);
        }

        @Override
        public void onRcvData(AclasScaler.WeightInfoNew weightInfoNew) {
            connected = true;
            if (listener != null) {
                // The weight is formatted with the default locale. For example, a net weight of
                // 1.5 becomes "1.500", and an unparsable value becomes "0.000".
                String weight = weightInfoNew.netWeight + "";
                if (TextUtils.isEmpty(weight)) weight = "0.000";
                try {
                    double v = Double.parseDouble(weight);
                    weight = String.format("%.3f", v);
                } catch (Exception ignored) {
                    weight = "0.000";
                }
                // The listener receives the weight text, an empty second argument and the
                // stability flag.
                listener.onConfirm(weight, "", weightInfoNew.isStable);
            }
        }

        public void onUpdateProcess(int i, int i1) {
        }
    };
}
