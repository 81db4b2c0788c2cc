/*
 * Stand-in for SmdtManagerNew, the newer client of the SMDT board service (the app opens the cash
 * drawer of some boards through it). It looks the board service up as the copy of the older client
 * (SmdtManager) does; where no such service runs, as here, a call reports RET_API_ERR_EXCEPTION.
 */
package android.app.smdt;

import android.app.smdt.util.ErrorCode;
import android.app.smdt.util.MethodUtil;
import android.content.Context;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class SmdtManagerNew {

    private static SmdtManagerNew instance;

    private final Context context;

    private SmdtManagerNew(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SmdtManagerNew getInstance(Context context) {
        if (instance == null) {
            instance = new SmdtManagerNew(context);
        }
        return instance;
    }

    private ISmdtManagerNew service() {
        return ISmdtManagerNew.Stub.asInterface(ServiceManager.getService(MethodUtil.SERVICENAME));
    }

    public int dev_setCashboxOpen(int index) {
        ISmdtManagerNew service = service();
        if (service == null) {
            Log.w("SmdtManagerNew", "board service not present, cash box " + index + " not opened");
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
        try {
            return service.dev_setCashboxOpen(index);
        } catch (RemoteException e) {
            Log.w("SmdtManagerNew", "cash box " + index + ": " + e);
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }
}
