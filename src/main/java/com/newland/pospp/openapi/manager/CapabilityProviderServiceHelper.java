/*
 * Binds to the capability manager service and to single provider services, and passes the standard
 * manager lookups on to a ServiceManagersHelper. Up to five provider connections are kept in an
 * LRU cache keyed by provider. Call bindCapabilityManagerService first, because
 * getCapabilityProviders only works once the manager connection has set capabilityService.
 * getCapabilityService returns null until a provider connection reports its binder, so callers get
 * the binder through ProviderConnectionCallback. getStandardManager turns a binder into a typed
 * manager by its interface descriptor. A connection leaves the cache on eviction, explicit
 * disconnect or unexpected disconnect, and it is unbound on each of these paths.
 */
package com.newland.pospp.openapi.manager;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.util.LruCache;

import com.newland.pospp.openapi.model.CapabilityProviderFilter;
import com.newland.pospp.openapi.model.IProvider;
import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.services.INewlandCapabilityService;
import com.newland.pospp.openapi.services.INewlandCapabilityServiceListener;

import java.util.List;

/**
 * Capability Provider Services 连接助手类，该类主要提供绑定Capability provider services的连接功能
 */
@Deprecated
public class CapabilityProviderServiceHelper {
    private static final String TAG = "CapProvServHelper";
    private Context context;
    private CapabilityManagerConnectionCallback managerConnectionCallback;
    private INewlandCapabilityService capabilityService;
    /**
     * Lookups use the IProvider as key, so later calls must pass a provider equal to the one used
     * to bind.
     */
    private LruCache<IProvider, CustomServiceConnection> cache;
    private ServiceManagersHelper helper;

    /**
     * 初始化Capability provider services 帮助类
     *
     * @param context
     */
    public CapabilityProviderServiceHelper(Context context) {
        this.context = context;
        helper = new ServiceManagersHelper(context);
        // LruCache counts entries, so at most 5 connections are kept. An evicted connection leaves
        // the cache and is unbound.
        cache = new LruCache<IProvider, CustomServiceConnection>(5) {
            @Override
            protected void entryRemoved(boolean evicted, IProvider key, CustomServiceConnection oldValue, CustomServiceConnection newValue) {
                // Only evictions unbind here. remove() calls pass evicted as false, so the code
                // that removes an entry unbinds it itself and no connection is unbound twice.
                if (evicted) {
                    context.unbindService(oldValue);
                }
            }
        }; //Cache 5 items
    }

    /**
     * 绑定 INewlandCapabilityManager 在绑定成功只后才能调用 {@link #getCapabilityProviders(CapabilityProviderFilter, INewlandCapabilityServiceListener)} 方法获取其他Capability
     *
     * @param managerConnectionCallback
     * @return
     */
    public boolean bindCapabilityManagerService(CapabilityManagerConnectionCallback managerConnectionCallback) {
        this.managerConnectionCallback = managerConnectionCallback;
        // The action is the service interface's fully qualified class name. The result only says
        // whether binding started; the connection is reported later through capabilityConnection.
        return bindManagerService(INewlandCapabilityService.class.getName(), capabilityConnection);
    }

    /**
     * 手动初始化Crash日志上报
     *
     * @param application
     */
    @Deprecated
    public static void initCrashReport(Application application) {
        ServiceManagersHelper.initCrashReport(application);
    }

    @Deprecated
    public void disconnectCapabilityService(IProvider provider) {
        if (provider == null) {
            return;
        }

        // Unbind before removing, because remove() reaches entryRemoved with evicted false, which
        // does not unbind.
        CustomServiceConnection connectionToRemove = cache.get(provider);
        if (connectionToRemove != null) {
            context.unbindService(connectionToRemove);
            cache.remove(provider);
        }
        // The helper is told to disconnect even when no cached connection existed.
        helper.disconnectService(provider);
    }

    @Deprecated
    public void getAuthorizedManager(INewlandManagerCallback.INewlandAuthorizedCallback callback) {
        helper.getAuthorizedManager(callback);
    }

    @Deprecated
    public void getBasicManager(INewlandManagerCallback.INewlandBasicCallback callback) {
        helper.getBasicManager(callback);
    }

    @Deprecated
    public boolean getCapabilityProviders(CapabilityProviderFilter filter, INewlandCapabilityServiceListener listener) {
        // Returns false without calling the listener when the manager service has not connected
        // yet or has disconnected.
        if (listener == null || capabilityService == null) {
            return false;
        }
        try {
            capabilityService.getCapabilityProviders(filter, listener);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
            try {
                // A failed remote call reaches the listener as error code 257, and the method
                // still returns false.
                listener.onError(new NewlandError(257));
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        return false;
    }

    @Deprecated
    public IBinder getCapabilityService(IProvider provider, ProviderConnectionCallback connectionCallback) {
        // There are three cases: no cached connection means one is created, cached and bound; a
        // cached connection whose binder is still null is bound again with the same object; a
        // connected one is returned directly. A callback passed on a later call is ignored,
        // because only a new connection stores it.
        CustomServiceConnection connection = cache.get(provider);
        if (connection == null) {
            Intent intent = new Intent();
            connection = new CustomServiceConnection(provider, connectionCallback);
            // The connection is cached before binding, so a repeated call while the bind is
            // pending reuses this connection instead of creating a second one.
            cache.put(provider, connection);
            intent.setAction(provider.getAction());
            intent.setClassName(provider.getPackageName(), provider.getClassName());
            intent.putExtra("API_VERSION", "1.1.0");
            intent.putExtra("SDK_VERSION", "1.1.0");
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } else if (connection.getService() == null) {
            Intent intent = new Intent();
            intent.setAction(provider.getAction());
            intent.setClassName(provider.getPackageName(), provider.getClassName());
            intent.putExtra("API_VERSION", "1.1.0");
            intent.putExtra("SDK_VERSION", "1.1.0");
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
        // On the first call this is null while the bind is pending, so the binder reaches the
        // caller through ProviderConnectionCallback.onConnected.
        return connection.getService();
    }

    @Deprecated
    public void getCardReaderManager(INewlandManagerCallback.INewlandCardReaderCallback callback) {
        helper.getCardReaderManager(callback);
    }

    @Deprecated
    public void getMagCardReaderManager(INewlandManagerCallback.INewlandMagCardReaderCallback callback) {
        helper.getMagCardReaderManager(callback);
    }

    @Deprecated
    public void getPrinterManager(INewlandManagerCallback.INewlandPrinterCallback callback) {
        helper.getPrinterManager(callback);
    }

    @Deprecated
    public void getScannerManager(INewlandManagerCallback.INewlandScannerCallback callback) {
        helper.getScannerManager(callback);
    }

    /**
     * 通过{@link IBinder}创建标准的{@link ServiceManager} 对象
     *
     * @param service 必须为Newland {@link ServiceManager} 的 {@link IBinder}
     * @return 无法识别时返回null
     */
    @Deprecated
    public ServiceManager getStandardManager(IBinder service) {
        if (service == null) {
            return null;
        }

        // A binder that cannot report its descriptor, or whose descriptor is not listed below,
        // gives null.
        String descriptor;
        try {
            // For a proxy binder this is a remote call, so a dead service throws RemoteException
            // here.
            descriptor = service.getInterfaceDescriptor();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }

        if (descriptor != null) {
            switch (descriptor) {
                case NewlandBasicManager.DESCRIPTOR:
                    return NewlandBasicManager.newInstance(service);
                case "com.newland.pospp.openapi.services.INewlandAuthorizedService":
                    return NewlandAuthorizedManager.newInstance(service);
                case NewlandCardReaderManager.DESCRIPTOR:
                    return NewlandCardReaderManager.newInstance(service);
                case "com.newland.pospp.openapi.services.INewlandPrinterService":
                    return NewlandPrinterManger.newInstance(service);
                case "com.newland.pospp.openapi.services.INewlandTransactionService":
                    return NewlandTransactionManager.newInstance(service);
                case "com.newland.pospp.openapi.services.INewlandScannerService":
                    return NewlandScannerManager.newInstance(service);
                default:
                    break;
            }
        }
        return null;
    }

    @Deprecated
    public void getTransactionManager(INewlandManagerCallback.INewlandTransactionCallback callback) {
        helper.getTransactionManager(callback);
    }

    @Deprecated
    public void isSupport(INewlandSupportOpenAPICallback callback) {
        helper.isSupport(callback);
    }

    /**
     * 通过包含 Action 字段的 Intent 找到对应的类名并绑定该对象，如果有多个实现，则取第一个
     *
     * @param actionName
     * @param serviceConnection
     */
    private boolean bindManagerService(String actionName, ServiceConnection serviceConnection) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent();
        intent.setAction(actionName);
        List<ResolveInfo> services = pm.queryIntentServices(intent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_META_DATA);
        // Only the first resolved service is bound. When none resolves, false is returned and no
        // connection callback ever fires.
        if (services.size() > 0) {
            ServiceInfo serviceInfo = services.get(0).serviceInfo;
            String pkgName = serviceInfo.packageName;
            String clsName = serviceInfo.name;
            Intent newIntent = new Intent();
            newIntent.setAction(actionName);
            newIntent.setClassName(pkgName, clsName);
            newIntent.putExtra("API_VERSION", "1.1.0");
            newIntent.putExtra("SDK_VERSION", "1.1.0");
            // Binds through the application context, so the binding is registered there rather
            // than on the context given to the constructor.
            return context.getApplicationContext().bindService(newIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        return false;
    }

    /**
     * 自定义的 Service Connection 为了更方便管理
     */
    public class CustomServiceConnection implements ServiceConnection {
        private static final String TAG = "CustomServiceConnection";
        private IProvider provider;
        private ProviderConnectionCallback callback;
        /**
         * Null until onServiceConnected and again after onServiceDisconnected;
         * getCapabilityService binds again whenever it finds this null.
         */
        private IBinder service;

        public CustomServiceConnection(IProvider provider, ProviderConnectionCallback callback) {
            this.provider = provider;
            this.callback = callback;
        }

        public IBinder getService() {
            return service;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.d(TAG, "custom tender Service is now connected for " + provider.toString());
            service = iBinder;
            if (callback != null) {
                callback.onConnected(provider, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d(TAG, "custom tender has unexpectedly disconnected for " + provider.toString());
            service = null;
            // An unexpected disconnect unbinds and drops the cached entry, so the next
            // getCapabilityService call creates and binds a fresh connection.
            context.unbindService(this);
            cache.remove(provider);
            if (callback != null) {
                callback.onDisconnected(provider);
            }
        }
    }

    public interface CapabilityManagerConnectionCallback {
        /**
         * 当绑定 Capabiity Manager 成功
         *
         * @param helper
         */
        void onConnected(CapabilityProviderServiceHelper helper);

        /**
         * 当Capability Manager 服务断开
         *
         * @param helper
         */
        void onDisconnected(CapabilityProviderServiceHelper helper);
    }

    public interface ProviderConnectionCallback<T extends IProvider> {
        void onConnected(T provider, IBinder iBinder);

        void onDisconnected(T provider);
    }

    /**
     * Capability Manager 服务连接，由{@link #bindCapabilityManagerService(CapabilityManagerConnectionCallback)}方法绑定
     */
    private ServiceConnection capabilityConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.d(TAG, "Connected to service manager");
            capabilityService = INewlandCapabilityService.Stub.asInterface(iBinder);
            if (managerConnectionCallback != null) {
                managerConnectionCallback.onConnected(CapabilityProviderServiceHelper.this);
                // The callback is cleared after the first connect, so it fires once and a later
                // disconnect takes the rebind branch below.
                managerConnectionCallback = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d(TAG, "Disconnected from service manager");
            // Cleared first, so getCapabilityProviders returns false while the service is
            // disconnected.
            capabilityService = null;
            if (managerConnectionCallback != null) {
                managerConnectionCallback.onDisconnected(CapabilityProviderServiceHelper.this);
                managerConnectionCallback = null;
            } else {
                // With no pending callback, which is the state after a successful connect, the
                // manager service is bound again without a callback; capabilityService is set
                // again when that binding connects.
                bindCapabilityManagerService(null);
            }
        }
    };
}
