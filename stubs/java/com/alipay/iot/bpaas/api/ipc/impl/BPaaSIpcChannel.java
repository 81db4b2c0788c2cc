/*
 * Stand-in for BPaaSIpcChannel of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: the connection to the BPaaS service of the Alipay IoT
 * system app. It binds the service that answers the action named by the IBPaaSService2 interface,
 * sends requests (IpcFuture) once connected and keeps the requests of each app waiting until then.
 * Where no such service is installed, as here, connecting fails and the listeners are told so.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.IBPaaSService2;
import com.alipay.iot.bpaas.api.ipc.IpcChannel;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.ipc.IpcListener;
import com.alipay.iot.bpaas.api.log.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BPaaSIpcChannel implements IpcChannel {

    private static final String TAG = "BPaaSIpcChannel";

    private final Context mContext;
    private final List<IpcListener> mListeners = new CopyOnWriteArrayList<>();
    private final Map<String, IpcFuture> mInitWaitRequests = new LinkedHashMap<>();
    private final Map<String, List<IpcFuture>> mWaitRequests = new LinkedHashMap<>();
    private volatile IBPaaSService2 mService;
    private volatile boolean mConnecting;

    private final IpcFuture.SendCallback mSendCallback = new IpcFuture.SendCallback() {
        @Override
        public void onResponse(IpcFuture<?> future) {
            Log.d(TAG, "sent " + future);
        }
    };

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mConnecting = false;
            mService = IBPaaSService2.Stub.asInterface(service);
            if (mService == null) {
                Log.e(TAG, "not a BPaaS service: " + name);
                for (IpcListener l : mListeners) {
                    l.onConnectionFailed(BPaaSIpcChannel.this);
                }
                return;
            }
            BPaaSSdkVersion.updateVersion(mContext, name.getPackageName());
            for (IpcListener l : mListeners) {
                l.onConnected(BPaaSIpcChannel.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mConnecting = false;
            for (IpcListener l : mListeners) {
                l.onDisconnected(BPaaSIpcChannel.this);
            }
        }
    };

    public BPaaSIpcChannel(Context context) {
        mContext = context.getApplicationContext();
    }

    public void addRpcListener(IpcListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeRpcListener(IpcListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public boolean isConnected() {
        return mService != null;
    }

    @Override
    public boolean isConnecting() {
        return mConnecting;
    }

    public void connect() {
        if (isConnected() || mConnecting) {
            return;
        }
        Intent intent = new Intent(IBPaaSService2.class.getName());
        List<ResolveInfo> services = mContext.getPackageManager().queryIntentServices(intent, 0);
        boolean bound = false;
        if (services != null && !services.isEmpty()) {
            ResolveInfo info = services.get(0);
            intent.setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
            mConnecting = true;
            bound = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            mConnecting = bound;
        }
        if (!bound) {
            Log.w(TAG, "no BPaaS service to bind");
            for (IpcListener l : mListeners) {
                l.onConnectionFailed(this);
            }
        }
    }

    public synchronized void addInitWaitRequest(String appId, IpcFuture future) {
        mInitWaitRequests.put(appId, future);
    }

    public synchronized void removeInitWaitRequest(String appId) {
        mInitWaitRequests.remove(appId);
    }

    /** Sends the given init request, or with null every init request waiting for the connection. */
    public void startInitRequest(IpcFuture future) {
        List<IpcFuture> toSend = new ArrayList<>();
        synchronized (this) {
            if (future != null) {
                toSend.add(future);
            } else {
                toSend.addAll(mInitWaitRequests.values());
                mInitWaitRequests.clear();
            }
        }
        for (IpcFuture f : toSend) {
            write(f);
        }
    }

    public synchronized void addWaitRequest(String appId, IpcFuture future) {
        List<IpcFuture> list = mWaitRequests.get(appId);
        if (list == null) {
            list = new ArrayList<>();
            mWaitRequests.put(appId, list);
        }
        list.add(future);
    }

    public void handleWaitRequests(String appId) {
        List<IpcFuture> list;
        synchronized (this) {
            list = mWaitRequests.remove(appId);
        }
        if (list != null) {
            for (IpcFuture f : list) {
                write(f);
            }
        }
    }

    public void failWaitRequests(String appId, String subCode) {
        List<IpcFuture> list;
        synchronized (this) {
            list = mWaitRequests.remove(appId);
        }
        if (list != null) {
            for (IpcFuture f : list) {
                f.fail(1001, subCode);
            }
        }
    }

    public synchronized boolean removeRequest(String appId, String sessionId) {
        List<IpcFuture> list = mWaitRequests.get(appId);
        boolean removed = false;
        if (list != null && sessionId != null) {
            for (Iterator<IpcFuture> it = list.iterator(); it.hasNext(); ) {
                if (sessionId.equals(it.next().getSessionId())) {
                    it.remove();
                    removed = true;
                }
            }
        }
        return removed;
    }

    public void write(IpcFuture future) {
        IBPaaSService2 service = mService;
        if (service == null) {
            future.fail(1001, "E69010");
            return;
        }
        try {
            future.send(service, mSendCallback);
        } catch (RemoteException e) {
            Log.e(TAG, e);
            future.fail(1001, "E69002");
        }
    }
}
