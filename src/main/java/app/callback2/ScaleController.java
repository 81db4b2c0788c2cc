/*
 * Controls a scale through the Sunmi scale library as one shared instance. connect disconnects
 * ScaleManager2, then binds ScaleManager with a ScaleConnectListener. ScaleResultHandler writes
 * each reading into weight, tareMode and connected and forwards it to listener. zero and tare act
 * only while connected is true.
 */
package app.callback2;

import android.os.RemoteException;

import app.base.AppContextHolder;
import com.garsavel.kpos.utils.ScaleManager2;
import app.text.ConfirmCallback;
import com.welterex.common.commonutils.LogUtils2;
import com.sunmi.scalelibrary.ScaleManager;

import java.text.DecimalFormat;

public final class ScaleController {
    /**
     * ScaleResultHandler sets this true when a reading arrives; it gates zero, tare and
     * disconnect.
     */
    public boolean connected = false;
    public ScaleManager scaleManager;
    /**
     * Because this field is static, the last raw weight is shared by all instances.
     */
    public static int weight;
    public int tareMode;
    public ConfirmCallback listener;
    public final DecimalFormat weightFormat = new DecimalFormat("0.000");
    public static ScaleController instance;

    public ScaleController() {
        new DecimalFormat("0.00");
    }

    /**
     * Double-checked locking creates the instance once, even when the first calls come from
     * several threads.
     */
    public static ScaleController getInstance() {
        if (instance == null) {
            synchronized (ScaleController.class) {
                if (instance == null) {
                    instance = new ScaleController();
                }
            }
        }
        return instance;
    }

    public void connect() {
        ScaleManager2.getInstance();
        ScaleManager2.getInstance().disconnect();
        scaleManager = ScaleManager.getInstance(AppContextHolder.context);
        scaleManager.connectService(new ScaleConnectListener(this));
    }

    public void disconnect() {
        try {
            if (scaleManager != null && connected) {
                scaleManager.cancelGetData();
                scaleManager.onDestroy();
                scaleManager = null;
                // Resetting both fields lets a later connect start over.
                connected = false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void zero() {
        try {
            if (connected) {
                scaleManager.zero();
                // weight and tareMode hold the last reported values. With both at 0 the sum is 0,
                // so a tare follows the zero.
                if (weight + tareMode == 0) {
                    if (connected) {
                        scaleManager.tare();
                    }
                }
                LogUtils2.logWithTag("----tare----", "清零");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void tare() {
        try {
            if (connected) {
                scaleManager.tare();
                LogUtils2.logWithTag("----tare----", tareMode == 0 ? "清皮" : "去皮");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
