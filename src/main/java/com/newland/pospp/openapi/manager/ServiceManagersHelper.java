/*
 * Connects callers to device capability services through Android service binding. It first binds a
 * central capability service, asks it for providers of a capability type, binds the first provider
 * returned, and wraps that provider's binder in a manager chosen by the binder's interface
 * descriptor, passing the result or an error to the caller's callback. The central binder lives in
 * a volatile field written by the binding callback and read by a background thread, which waits up
 * to ten seconds on a one-shot latch for the first bind. Provider connections are kept in a small
 * LRU cache so that repeated requests reuse a live binder, and the disconnect methods unbind
 * entries from that cache.
 */
package com.newland.pospp.openapi.manager;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.util.LruCache;

import androidx.lifecycle.LifecycleOwner;

import com.newland.pospp.openapi.manager.INewlandManagerCallback.INewlandAuthorizedCallback;
import com.newland.pospp.openapi.manager.INewlandManagerCallback.INewlandBasicCallback;
import com.newland.pospp.openapi.manager.INewlandManagerCallback.INewlandCardReaderCallback;
import com.newland.pospp.openapi.manager.INewlandManagerCallback.INewlandCashDrawerCallback;
import com.newland.pospp.openapi.manager.INewlandManagerCallback.INewlandMagCardReaderCallback;
import com.newland.pospp.openapi.manager.INewlandManagerCallback.INewlandPrinterCallback;
import com.newland.pospp.openapi.manager.INewlandManagerCallback.INewlandScannerCallback;
import com.newland.pospp.openapi.manager.INewlandManagerCallback.INewlandSerialPortCallback;
import com.newland.pospp.openapi.manager.INewlandManagerCallback.INewlandTransactionCallback;
import com.newland.pospp.openapi.manager.INewlandManagerCallback.NewlandManagerUICallback;
import com.newland.pospp.openapi.model.CapabilityProvider;
import com.newland.pospp.openapi.model.CapabilityProviderFilter;
import com.newland.pospp.openapi.model.CapabilityType;
import com.newland.pospp.openapi.model.IProvider;
import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.services.INewlandCapabilityService;
import com.newland.pospp.openapi.services.INewlandCapabilityServiceListener;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ServiceManagersHelper {

    private static final String TAG = "ServiceManagersHelper";

    /**
     * Fired by capabilityConnection at most once per registration, because capabilityConnection
     * clears the stored callback after calling it.
     */
    public interface CapabilityManagerConnectionCallback {
        void onConnected(ServiceManagersHelper manager);
        void onDisconnected(ServiceManagersHelper manager);
    }

    /**
     * Called by CustomServiceConnection for one provider binding, with the provider handed back
     * unchanged.
     */
    public interface ProviderConnectionCallback<T extends IProvider> {
        void onConnected(T provider, IBinder service);
        void onDisconnected(T provider);
    }

    /**
     * Gates the first bind of the capability service. Only createManagerLatch creates it, and only
     * while it is null, and it is never reset. After it is counted down, later waiters return at
     * once.
     */
    private volatile CountDownLatch managerLatch;

    /**
     * Written by capabilityConnection and read by the worker thread in tryConnectAndGetProvider. A
     * null value means not connected, and that is the test every caller uses.
     */
    private volatile INewlandCapabilityService capabilityService;
    private ServiceConnection capabilityConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(TAG, "Connected to service manager");
            capabilityService = INewlandCapabilityService.Stub.asInterface(service);
            // The pending callback is fired once and then cleared, so a later disconnect takes the
            // rebind branch below.
            if (managerConnectionCallback != null) {
                managerConnectionCallback.onConnected(ServiceManagersHelper.this);
                managerConnectionCallback = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Log.d(TAG, "Disconnected from service manager");
            capabilityService = null;
            // A callback is still set here only when no connect was delivered after it was
            // registered.
            if (managerConnectionCallback != null) {
                managerConnectionCallback.onDisconnected(ServiceManagersHelper.this);
                managerConnectionCallback = null;
            } else {
                // With no pending callback, the helper rebinds on its own. The field is null on
                // this path, so the rebind registers no listener.
                bindCapabilityManagerService(managerConnectionCallback);
            }
        }
    };

    /**
     * Used for package queries, provider binds and every unbind, while the central service is
     * bound through its application context.
     */
    private Context context;

    private CapabilityManagerConnectionCallback managerConnectionCallback;
    /**
     * Holds at most five provider connections, keyed by provider. Entries past that leave the
     * cache in least-recently-used order and are unbound.
     */
    private LruCache<IProvider, CustomServiceConnection> cache = new LruCache<IProvider, CustomServiceConnection>(5) {
        @Override
        protected void entryRemoved(boolean evicted, IProvider key, CustomServiceConnection oldValue, CustomServiceConnection newValue) {
            // Only evictions unbind here. disconnectService and onServiceDisconnected unbind
            // before they call remove. A put that replaces an existing key does not unbind the old
            // value.
            if (evicted) {
                context.unbindService(oldValue);
            }
        }
    };

    /**
     * 给各个Manager的使用者使用
     */
    public ServiceManagersHelper(Context context) {
        // If this context is a LifecycleOwner, getServiceManager attaches a ServiceLifeObserver to
        // it on each request.
        this.context = context;
    }

    /**
     * 建立到service基础服务端的链接
     */
    private boolean bindCapabilityManagerService(CapabilityManagerConnectionCallback connectionCallback) {
        // The callback is stored before binding so that capabilityConnection can fire it when the
        // bind completes. Passing null drops any earlier pending callback.
        managerConnectionCallback = connectionCallback;
        // The action is the interface's fully qualified name, so the service is found by intent
        // resolution rather than by a fixed component.
        return bindManagerService(INewlandCapabilityService.class.getName(), capabilityConnection);
    }

    private boolean bindManagerService(String action, ServiceConnection connection) {
        String packageName = "";
        String className = "";

        final PackageManager packageManager = context.getPackageManager();
        final Intent service = new Intent();
        service.setAction(action);
        // Only services that resolve for this action under default matching count. When several
        // match, the first one in the returned list is bound.
        final List<ResolveInfo> packages = packageManager.queryIntentServices(service,
                PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_META_DATA);

        if (packages.size() > 0) {
            final ResolveInfo resolveInfo = packages.get(0);
            packageName = resolveInfo.serviceInfo.packageName;
            className = resolveInfo.serviceInfo.name;
        } else {
            // No matching service is installed, so nothing is bound and the caller receives false.
            return false;
        }
        final Intent intent = new Intent();
        intent.setAction(action);
        // An explicit component is set from the resolved entry because bindService needs an
        // explicit intent.
        intent.setClassName(packageName, className);

        // The same two version extras are also sent on every provider bind in getServiceBinder.
        intent.putExtra("API_VERSION", "1.1.0");
        intent.putExtra("SDK_VERSION", "1.1.0");

        // bindService only reports whether the bind request was accepted. The binder itself
        // arrives later through the ServiceConnection.
        return context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns true when the remote call was made or its RemoteException has already been reported
     * to the listener. It returns false when not yet connected.
     */
    private boolean getCapabilityProviders(CapabilityProviderFilter filter, INewlandCapabilityServiceListener listener) {
        if (listener == null) return false;
        if (capabilityService != null) {
            try {
                capabilityService.getCapabilityProviders(filter, listener);
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
                try {
                    // A failed remote call is reported as error code 257, the same code
                    // tryConnectAndGetProvider uses when binding does not complete.
                    listener.onError(new NewlandError(257));
                } catch (RemoteException e1) {
                    e1.printStackTrace();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the binder only if the provider is already connected; on a fresh bind it returns
     * null and the result arrives through the connection callback. An already-connected provider
     * gets its binder back and the given callback fired at once.
     */
    private IBinder getServiceBinder(IProvider provider, final ProviderConnectionCallback connectionCallback) {
        // There are three cases. With no cached connection, a new one is bound. A cached
        // connection that has no binder yet is bound again with the same object. A cached live
        // connection is reported at once.
        CustomServiceConnection customServiceConnection = cache.get(provider);
        IBinder binder = customServiceConnection == null ? null : customServiceConnection.getService();
        if (customServiceConnection == null) {
            Intent intent = new Intent();
            customServiceConnection = new CustomServiceConnection(provider, connectionCallback);
            // The connection is cached before bindService is called, so a second request for this
            // provider before it connects takes the rebind branch and does not create another
            // connection.
            cache.put(provider, customServiceConnection);
            intent.setAction(provider.getAction());
            intent.setClassName(provider.getPackageName(), provider.getClassName());
            intent.putExtra("API_VERSION", "1.1.0");
            intent.putExtra("SDK_VERSION", "1.1.0");
            context.bindService(intent, customServiceConnection, Context.BIND_AUTO_CREATE);
        } else if (binder == null) {
            Intent intent = new Intent();
            intent.setAction(provider.getAction());
            intent.setClassName(provider.getPackageName(), provider.getClassName());
            intent.putExtra("API_VERSION", "1.1.0");
            intent.putExtra("SDK_VERSION", "1.1.0");
            context.bindService(intent, customServiceConnection, Context.BIND_AUTO_CREATE);
        } else if (connectionCallback != null) {
            // Fires synchronously on the calling thread, before this method returns the same
            // binder.
            connectionCallback.onConnected(provider, binder);
        }
        return binder;
    }

    /**
     * Runs the steps in order: query providers for the type, bind the first one, wrap its binder
     * in a manager, and deliver the manager or any error through uiCallback.
     */
    private <T extends ServiceManager> void getServiceManager(final CapabilityType type, final INewlandManagerCallback<T, CapabilityProvider> callback) {
        if (callback == null) return;

        final NewlandManagerUICallback uiCallback = new NewlandManagerUICallback(callback);
        tryConnectAndGetProvider(new CapabilityProviderFilter(type), new INewlandCapabilityServiceListener.Stub() {
            @Override
            public void onError(NewlandError e) throws RemoteException {
                uiCallback.onError(e);
            }

            @Override
            public void onSuccess(List<CapabilityProvider> dev) throws RemoteException {
                // Only the first provider in the returned list is bound.
                getServiceBinder(dev.get(0), new ProviderConnectionCallback<CapabilityProvider>() {
                    @Override
                    public void onConnected(CapabilityProvider provider, IBinder service) {
                        // The manager is null when the binder's descriptor cannot be read or is
                        // not in the known list, and it is passed on as it is.
                        ServiceManager manager = getStandardManager(service);
                        uiCallback.onSuccess(manager, provider);
                    }

                    // A dropped provider is not reported to the caller. The connection removes
                    // itself from the cache, so the next request binds afresh.
                    @Override
                    public void onDisconnected(CapabilityProvider provider) {
                    }
                });
            }
        });

        try {
            // A new observer for this type is added on every call whose context is a
            // LifecycleOwner, and any failure while adding it is swallowed.
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().addObserver(new ServiceLifeObserver(this, type));
            }
        } catch (Throwable ignore) {
        }
        
    }

    /**
     * Chooses the manager from the descriptor the bound service reports, not from the type that
     * was requested. A null binder, a failed descriptor read or an unlisted descriptor yields
     * null.
     */
    private ServiceManager getStandardManager(IBinder service) {
        if (service == null) return null;
        final String interfaceDscript;
        try {
            interfaceDscript = service.getInterfaceDescriptor();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
        if (interfaceDscript == null) return null;

        switch (interfaceDscript) {
            case "com.newland.pospp.openapi.services.INewlandBasicService":
                return NewlandBasicManager.newInstance(service);
            case "com.newland.pospp.openapi.services.INewlandPrinterService":
                return NewlandPrinterManger.newInstance(service);
            case "com.newland.pospp.openapi.services.INewlandCashDrawerService":
                return NewlandCashDrawerManager.newInstance(service);
            case "com.newland.pospp.openapi.services.INewlandSerialPortService":
                return NewlandSerialPortManager.newInstance(service);
            case "com.newland.pospp.openapi.services.INewlandScannerService":
                return NewlandScannerManager.newInstance(service);
            case "com.newland.pospp.openapi.services.INewlandCardReaderService":
                return NewlandCardReaderManager.newInstance(service);
            case "com.newland.pospp.openapi.services.INewlandTransactionService":
                return NewlandTransactionManager.newInstance(service);
            case "com.newland.pospp.openapi.services.INewlandAuthorizedService":
                return NewlandAuthorizedManager.newInstance(service);
            default:
                return null;
        }
    }

    public static void initCrashReport(Application application) {
       // A basic manager is created with no binder only to reach initCrashReport.
       NewlandBasicManager.newInstance(null).initCrashReport(application);
    }

    /**
     * Maps each listed ServiceManagerType to the CapabilityType of the same name. Any other value,
     * including null, gives null, and the public getServiceManager then returns without calling
     * back.
     */
    private CapabilityType toCapability(ServiceManagerType serviceType) {
        if (ServiceManagerType.PRINTER.equals(serviceType))
            return CapabilityType.PRINTER;
        else if (ServiceManagerType.SCANNER.equals(serviceType))
            return CapabilityType.SCANNER;
        else if (ServiceManagerType.BASIC.equals(serviceType))
            return CapabilityType.BASIC;
        else if (ServiceManagerType.TRANSACTION.equals(serviceType))
            return CapabilityType.TRANSACTION;
        else if (ServiceManagerType.CARD_READER.equals(serviceType))
            return CapabilityType.CARD_READER;
        else if (ServiceManagerType.AUTHORIZED.equals(serviceType))
            return CapabilityType.AUTHORIZED;
        else if (ServiceManagerType.SERIAL_PORT.equals(serviceType))
            return CapabilityType.SERIAL_PORT;
        return null;
    }

    /**
     * Synchronized so that exactly one caller creates the latch. That caller gets true and
     * performs the bind, and every later caller gets false and waits on the existing latch.
     */
    private synchronized boolean createManagerLatch() {
        if (managerLatch != null) return false;
        managerLatch = new CountDownLatch(1);
        return true;
    }

    /**
     * If the capability service is already bound, the query is sent directly. Otherwise a worker
     * thread binds, waits, and then queries, and binding errors are posted to the main looper.
     */
    private void tryConnectAndGetProvider(final CapabilityProviderFilter filte, final INewlandCapabilityServiceListener listener) {
        if (listener == null) return;

        // Returns here when the query was sent or its remote failure was already reported.
        if (getCapabilityProviders(filte, listener)) return;

        // A new thread is started for each call so that the latch wait never blocks the caller.
        new Thread(new Runnable() {
            private boolean isConnected = false;
            private Handler handler;

            // The main-looper handler is created lazily, only when an error has to be delivered.
            private void runOnUI(Runnable runnable) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                handler.post(runnable);
            }

            @Override
            public void run() {
                // The latch already exists, so another thread started the bind. This thread only
                // waits and then checks the shared binder.
                if (!createManagerLatch()) {
                    try {
                        managerLatch.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Whether the await ended on a count-down or a timeout, success is judged by
                    // whether capabilityService is set.
                    isConnected = capabilityService != null;
                } else {
                    // The connect callback counts the latch down, which releases this thread and
                    // every other thread waiting on the same latch.
                    bindCapabilityManagerService(new CapabilityManagerConnectionCallback() {
                        @Override
                        public void onConnected(ServiceManagersHelper manager) {
                            isConnected = true;
                            managerLatch.countDown();
                        }

                        @Override
                        public void onDisconnected(ServiceManagersHelper manager) {
                            isConnected = false;
                        }
                    });
                    try {
                        // Waits up to 10 seconds. If the bind never completes, the latch stays
                        // closed, and each later caller on this path also waits the full 10
                        // seconds before failing.
                        managerLatch.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The error carries code 257 and a reason naming the capability service interface,
                // and it is posted to the main thread.
                if (!isConnected) {
                    final NewlandError error = new NewlandError(257);
                    error.setReason("绑定服务失败 : " + (INewlandCapabilityService.class.getName()));
                    runOnUI(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                listener.onError(error);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // The service is bound now, so this sends the query, and the result comes back
                    // through the listener from the remote side.
                    getCapabilityProviders(filte, listener);
                }
            }
        }).start();
    }

    /**
     * 取消绑定指定的功能节点
     */
    public void disconnectService(ServiceManagerType type) {
        // A null type, or a type whose type value is null, is ignored.
        if (type == null || type.getType() == null) return;
        this.disconnectService(toCapability(type));
    }

    /**
     * 取消绑定指定的功能节点
     */
    public void disconnectService(CapabilityType capabilityType) {
        // Loops over a snapshot because each disconnect removes entries from the live cache. A
        // provider matches when its action equals the capability's type string.
        Set<IProvider> providers = cache.snapshot().keySet();
        for (IProvider provider : providers) {
            if (capabilityType.type().equals(provider.getAction())) {
                this.disconnectService(provider);
            }
        }
    }

    /**
     * 取消绑定指定的功能节点
     */
    public void disconnectService(IProvider provider) {
        if (provider == null) return;

        // Unbinds explicitly before calling remove, because the cache hook unbinds only on
        // eviction.
        CustomServiceConnection customServiceConnection = cache.get(provider);
        if (customServiceConnection != null) {
            context.unbindService(customServiceConnection);
            cache.remove(provider);
        }
    }

    /**
     * 取消绑定的服务
     */
    public void disconnectServices() {
        // Takes a snapshot again, since each disconnectService call removes the entry from the
        // live cache.
        Set<IProvider> providers = cache.snapshot().keySet();
        for (IProvider provider : providers) {
            this.disconnectService(provider);
        }
    }

    /**
     * 获取授权Manager
     */
    public void getAuthorizedManager(final INewlandAuthorizedCallback callback) {
        getServiceManager(CapabilityType.AUTHORIZED, callback);
    }

    /**
     * 获取基础服务Manager
     */
    public void getBasicManager(final INewlandBasicCallback callback) {
        getServiceManager(CapabilityType.BASIC, callback);
    }

    /**
     * 获取读卡器服务Manager
     */
    public void getCardReaderManager(final INewlandCardReaderCallback callback) {
        getServiceManager(CapabilityType.CARD_READER, callback);
    }

    /**
     * 获取钱箱Manager
     */
    public void getCashDrawerManager(final INewlandCashDrawerCallback callback) {
        getServiceManager(CapabilityType.CASH_DRAWER, callback);
    }

    /**
     * 获取磁卡读卡器Manager
     */
    public void getMagCardReaderManager(final INewlandMagCardReaderCallback callback) {
        // Requests the card reader capability and wraps the card reader manager it yields into a
        // magnetic card reader manager before passing it on.
        getServiceManager(CapabilityType.CARD_READER, new INewlandCardReaderCallback() {
            @Override
            public void onError(NewlandError error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(INewlandCardReaderManager manager, CapabilityProvider provider) {
                callback.onSuccess(NewlandMagCardReaderManager.newInstance(manager), provider);
            }
        });
    }

    /**
     * 获取打印机Manager
     */
    public void getPrinterManager(final INewlandPrinterCallback callback) {
        getServiceManager(CapabilityType.PRINTER, callback);
    }

    /**
     * 获取扫描器Manager
     */
    public void getScannerManager(final INewlandScannerCallback callback) {
        getServiceManager(CapabilityType.SCANNER, callback);
    }

    /**
     * 获取串口Manager
     */
    public void getSerialPortManager(final INewlandSerialPortCallback callback) {
        getServiceManager(CapabilityType.SERIAL_PORT, callback);
    }

    /**
     * 获取指定的Manager
     * @param type 对应的Manager类型
     * @param callback 回调函数
     * @param <T> 具体的ServiceManger
     */
    public <T extends ServiceManager> void getServiceManager(final ServiceManagerType type, final INewlandManagerCallback<T, IProvider> callback) {
        if (callback == null) return;

        // An unmapped type gives null, and the request is then dropped without any callback.
        final CapabilityType capabilityType = toCapability(type);
        if (capabilityType != null) {
            getServiceManager(capabilityType, new INewlandManagerCallback<ServiceManager, CapabilityProvider>() {
                @Override
                public void onError(NewlandError error) {
                    callback.onError(error);
                }

                @Override
                public void onSuccess(ServiceManager manager, CapabilityProvider provider) {
                    // Unchecked cast. The runtime class comes from the provider's descriptor, so T
                    // matches only when the requested type and the bound service agree. A null
                    // manager passes through as null.
                    callback.onSuccess((T) manager, provider);
                }

            });
        }
    }

    /**
     * 获取交易Manager
     */
    public void getTransactionManager(final INewlandTransactionCallback callback) {
        getServiceManager(CapabilityType.TRANSACTION, callback);
    }

    public void isSupport(final INewlandSupportOpenAPICallback callback) {
        if (callback == null) return;

        // If the service is not bound yet, a bind is started and the answer comes later from the
        // connect callback. If the bind cannot even start, false is answered below.
        boolean isConnected = capabilityService != null;
        if (!isConnected) {
            isConnected = bindCapabilityManagerService(new CapabilityManagerConnectionCallback() {
                @Override
                public void onConnected(ServiceManagersHelper manager) {
                    try {
                        callback.onResponse(capabilityService.isSupport());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        callback.onResponse(false);
                    }
                }

                @Override
                public void onDisconnected(ServiceManagersHelper manager) {
                }
            });
        } else {
            // Already bound, so the service is asked directly, and a remote failure answers false.
            try {
                callback.onResponse(capabilityService.isSupport());
                return;
            } catch (RemoteException e) {
                e.printStackTrace();
                callback.onResponse(false);
            }
        }
        // Reached with false only when the bind request itself was rejected.
        if (!isConnected) callback.onResponse(false);
    }

    /**
     * One binding to one provider. Once connected it holds the binder, so getServiceBinder can
     * return it without binding again.
     */
    public class CustomServiceConnection implements ServiceConnection {

        private final static String TAG = "CustomServiceConnection";

        private IProvider provider;
        private IBinder service;
        /**
         * Set only at construction, so binding this same object again keeps its first callback.
         */
        private ProviderConnectionCallback callback;

        public CustomServiceConnection(IProvider provider, ProviderConnectionCallback callback) {
            this.provider = provider;
            this.callback = callback;
        }

        public IBinder getService() {
            return service;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "custom tender Service is now connected for " + provider.toString());
            // This runs when this binding connects; a binding lost to a service restart is
            // released rather than reconnected.
            this.service = service;

            // Passes the new binder to the callback stored at creation, on the thread that
            // delivers ServiceConnection events.
            if (this.callback != null) {
                this.callback.onConnected(provider, service);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "custom tender has unexpectedly disconnected for " + provider.toString());
            service = null;
            // Releasing the binding and dropping the entry means the next getServiceBinder call
            // creates and binds a fresh connection.
            context.unbindService(this);
            cache.remove(provider);

            // The callback is told last, after the entry is gone, so a request made from it starts
            // a fresh bind.
            if (this.callback != null) {
                this.callback.onDisconnected(provider);
            }

        }

    }
}
