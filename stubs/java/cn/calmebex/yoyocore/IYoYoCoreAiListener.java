/*
 * Stand-in for IYoYoCoreAiListener of the YoYo recognition service SDK (cn.calmebex.yoyocore), whose service app
 * is not available here. Only the members the app calls.
 */
package cn.calmebex.yoyocore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IYoYoCoreAiListener extends IInterface {
    void onEventInit(YoYoReply reply) throws RemoteException;

    void onEventActive(YoYoReply reply) throws RemoteException;

    void onEventAIMatching(YoYoMatchingReply reply) throws RemoteException;

    abstract class Stub extends Binder implements IYoYoCoreAiListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
