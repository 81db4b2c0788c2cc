/*
 * Stand-in for AclasScaler of Aclas's scale SDK (com.example.scaler, not served here), which the
 * app's ScalerManager drives: it lists the attached USB devices as "vid,pid,device name" (vendor
 * and product id in lower-case hex, as the app's default key "1a86,7523,/dev/bus/usb/003/022"
 * reads) through Android's own USB classes, and connects to one of them. The scale's own protocol
 * is not part of this host: a connection attempt is answered with onError and the scaler stays
 * disconnected, so no weight is ever reported; tare and reset reach no scale.
 */
package com.example.scaler;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AclasScaler {

    private static final String TAG = "AclasScaler";

    public interface AclasScalerListener {

        void onConnected();

        void onDisConnected();

        void onError(int code, String message);

        void onRcvData(WeightInfoNew info);
    }

    /** One weight report: net weight and whether it is stable. */
    public static class WeightInfoNew {
        public double netWeight;
        public boolean isStable;
    }

    private final int type;
    private final Context context;
    private final AclasScalerListener listener;
    private final List<UsbDevice> devices = new ArrayList<>();
    private boolean connected;

    public AclasScaler(int type, Context context, AclasScalerListener listener) {
        this.type = type;
        this.context = context;
        this.listener = listener;
    }

    public void getCommList(ArrayList<String> list) {
        devices.clear();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            return;
        }
        for (UsbDevice d : usbManager.getDeviceList().values()) {
            devices.add(d);
            list.add(String.format("%04x,%04x,%s", d.getVendorId(), d.getProductId(), d.getDeviceName()));
        }
    }

    public void AclasConnect(int index) {
        String name = index >= 0 && index < devices.size() ? devices.get(index).getDeviceName() : "#" + index;
        Log.w(TAG, "no Aclas scale protocol driver for " + name);
        connected = false;
        if (listener != null) {
            listener.onError(-1, "scale not reachable: " + name);
        }
    }

    public boolean AclasIsConnect() {
        return connected;
    }

    public void AclasDisconnect() {
        if (connected) {
            connected = false;
            if (listener != null) {
                listener.onDisConnected();
            }
        }
    }

    public void AclasTare() {
        Log.w(TAG, "tare: no scale connected");
    }

    public void AclasReset() {
        Log.w(TAG, "reset: no scale connected");
    }
}
