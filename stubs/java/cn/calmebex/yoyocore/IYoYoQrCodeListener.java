/*
 * Stand-in for IYoYoQrCodeListener of the YoYo recognition service SDK (cn.calmebex.yoyocore), whose service app
 * is not available here. Only the members the app calls.
 */
package cn.calmebex.yoyocore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IYoYoQrCodeListener extends IInterface {
    void onEventSuccess(YoYoCoreQrCodeActivateInfoReply reply) throws RemoteException;

    void onEventFailure(YoYoErrorReplay reply) throws RemoteException;

    abstract class Stub extends Binder implements IYoYoQrCodeListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
