/*
 * Stand-in for IYoYoSdkInitListener of the YoYo recognition service SDK (cn.calmebex.yoyocore), whose service app
 * is not available here. Only the members the app calls.
 */
package cn.calmebex.yoyocore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IYoYoSdkInitListener extends IInterface {
    void onEventSuccess(YoYoReply reply) throws RemoteException;

    void onEventFailure(YoYoErrorReplay reply) throws RemoteException;

    abstract class Stub extends Binder implements IYoYoSdkInitListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
