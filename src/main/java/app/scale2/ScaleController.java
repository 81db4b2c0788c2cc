/*
 * Single shared holder for the scale manager, the connection flag and the listener that receives
 * weight results.
 */
package app.scale2;

import android.os.RemoteException;

import com.galvedex.scalelibrary.ScaleManager;

import app.text.ConfirmCallback;

public final class ScaleController {
    /**
     * Receives formatted weight and price results from ScaleResultListener; while null, results
     * are dropped.
     */
    public ConfirmCallback resultListener;
    public static ScaleController instance;
    public ScaleManager scaleManager;
    /**
     * Set true by the connection callback and by every result, and cleared by release.
     */
    public boolean connected;

    public static ScaleController getInstance(){
        // The instance is created on the first call, and later calls return that same instance.
        if (instance == null) {
            instance = new ScaleController();
        }
        return instance;
    }

    public final void release() {
        // The steps run in order: cancel data, close the port, then disconnect. A RemoteException
        // skips the remaining steps and is only printed.
        try {
            if (scaleManager != null) {
                scaleManager.cancelGetData();
                scaleManager.closePort();
                scaleManager.disconnectService();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The flag is cleared even when there is no manager or a step has failed.
        this.connected = false;
    }
}
