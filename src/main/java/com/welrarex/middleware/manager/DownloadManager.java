package com.welrarex.middleware.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import binder.DeviceBinderHolder;

import dispatch.Dispatcher;

import fetch.Download;
import fetch.DownloadError;
import fetch.Downloader;
import fetch.Fetch;
import fetch.FetchConfiguration;
import fetch.FetchListener;
import fetch.Request;
import fetch.Resolver;
import fetch.SortOrder;

import fetchcore.FetchImpl;
import fetchcore.FetchNamespace;
import fetchcore.InstanceRegistry;
import fetchcore.ResponseHandler;
import fetchcore.Storage;

import fetchdefaults.Defaults;

import fetchlistener.ListenerManager;
import fetchlistener.ListenerSet;

import fetchstore.DownloadStore;
import fetchstore.RequestManager;

import fetchutil.ContextInfo;
import fetchutil.ContextUtils;
import fetchutil.DownloadBlock;
import fetchutil.Hasher;
import fetchutil.LocalStorage;
import fetchutil.NetworkConfig;

import strategy.FinalStrategy;
import strategy.FlagStrategy;
import strategy.InitialStrategy;
import strategy.OptionStrategy;
import strategy.Strategy;

public class DownloadManager {
    private final Fetch fetch;

    /**
     * Copy-on-write, so a callback can add or remove callbacks while a notification loop is
     * iterating.
     */
    private final List<DownloadCallback> callbackList = new CopyOnWriteArrayList<>();
    /**
     * Maps request id to the caller's type. An id with no entry counts as untyped, and listener
     * events remove such downloads from fetch.
     */
    private final Map<Integer, String> typeMap = new HashMap<>();

    static DownloadManager manager;
    private final FetchListener fetchListener = new FetchListener() {
        // Removes downloads that were not registered through downloadFile on this instance, or
        // whose entry has already been removed.
        private void removeUntypedDownload(Request r) {
            String type = typeMap.get(r.id);
            if (type == null) {
                fetch.remove(r.id);
            }
        }
        @Override
        public void onQueued(Download download, boolean waitingNetwork) {
            removeUntypedDownload(download.getRequest());
        }

        @Override
        public void onWaitingNetwork(Download download) {

        }

        @Override
        public void onCompleted(Download download) {
            // type is null for an untyped download, and callbacks receive it as null.
            String type = typeMap.remove(download.getRequest().id);
            for (DownloadCallback callback : callbackList) {
                callback.onDownloadFile(true, download.getRequest().file, type);
            }
        }

        @Override
        public void onError(Download download, DownloadError error, Throwable throwable) {
            // The entry is removed first, so the removeUntypedDownload call below always finds no
            // type and removes the failed download from fetch. savePath is read before that.
            final String type = typeMap.remove(download.getRequest().id);
            final String savePath = download.getRequest().file;
            removeUntypedDownload(download.getRequest());
            for (DownloadCallback callback : callbackList) {
                callback.onDownloadFile(false, savePath, type);
            }
        }

        @Override
        public void onProgress(Download download, long etaInMilliseconds, long bytesPerSecond) {
            // Uses get, not remove, since more events follow. Only downloads with a non-empty type
            // report progress to callbacks.
            final String type = typeMap.get(download.getRequest().id);
            if (!TextUtils.isEmpty(type)) {
                for (DownloadCallback callback : callbackList) {
                    callback.onEstimatedTimeChange(type, etaInMilliseconds);
                }
            }
        }

        @Override
        public void onAdded(Download download) {

        }

        public void onResumed(Download download) {

        }

        @Override
        public void onStarted(Download download, List<? extends DownloadBlock> list, int i) {
            removeUntypedDownload(download.getRequest());
        }

        @Override
        public void onRemoved(Download download) {

        }

        @Override
        public void onDeleted(Download download) {

        }

        @Override
        public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int i) {

        }

        @Override
        public void onPaused(Download download) {

        }

        @Override
        public void onCancelled(Download download) {
            // As in onCompleted, type is null for an untyped download.
            final String type = typeMap.remove(download.getRequest().id);
            for (DownloadCallback callback : callbackList) {
                callback.onDownloadCancel(type);
            }
        }
    };

    private DownloadManager(Context context) {
        Context appContext = context.getApplicationContext();
        Resolver resolver = Defaults.resolver;
        NetworkConfig networkConfig = Defaults.networkConfig;
        Downloader downloader = Defaults.downloader;
        String tempDir = ContextUtils.getFileTempDir(appContext);
        LocalStorage storage = new LocalStorage(appContext, tempDir);
        final SortOrder sortingOrder = SortOrder.ASC;

        // Both branches turn the network config off. A "fetch2" tag is replaced with this
        // manager's namespace.
        if (networkConfig instanceof NetworkConfig) {
            networkConfig.enabled = false;
            if (TextUtils.equals(networkConfig.tag, "fetch2")) {
                networkConfig.tag = "LibGlobalFetchLib";
            }
        } else {
            networkConfig.enabled = false;
        }

        final FetchConfiguration configuration = new FetchConfiguration(appContext, "LibGlobalFetchLib", 1, 2000L, resolver, 1, networkConfig, true, true, downloader, true, storage, sortingOrder, 300000L, true, -1, true);

        // Reuse the modules registered for this namespace, or create and register them.
        InstanceRegistry.Modules modules;
        // Runs under InstanceRegistry.lock so that concurrent constructions share one holder per
        // namespace. A reused holder keeps its dispatcher, handler and listeners but is paired
        // with this new configuration.
        synchronized (InstanceRegistry.lock) {
            LinkedHashMap holderMap = InstanceRegistry.holderMap;
            InstanceRegistry.Holder holder = (InstanceRegistry.Holder) holderMap.get("LibGlobalFetchLib");
            if (holder != null) {
                ContextInfo contextInfo = holder.contextInfo;
                RequestManager requestManager = holder.requestManager;
                Dispatcher dispatcher = holder.dispatcher;
                ListenerSet listenerSet = holder.listenerSet;
                Handler handler = holder.handler;
                DeviceBinderHolder deviceBinderHolder = holder.deviceBinderHolder;
                ResponseHandler responseHandler = holder.responseHandler;
                modules = new InstanceRegistry.Modules(configuration, contextInfo, requestManager, dispatcher, listenerSet, handler, deviceBinderHolder, responseHandler);
            } else {
                ContextInfo contextInfo = new ContextInfo(null, "LibGlobalFetchLib");
                FetchNamespace fetchNamespace = new FetchNamespace("LibGlobalFetchLib");
                Strategy[] strategies = {new InitialStrategy(), new FlagStrategy(1), new OptionStrategy(1), new FlagStrategy(0), new OptionStrategy(0), new FinalStrategy()};
                String storeDir = ContextUtils.getFileTempDir(appContext);
                LocalStorage storeStorage = new LocalStorage(appContext, storeDir);
                DownloadStore downloadStore = new DownloadStore(appContext, "LibGlobalFetchLib", networkConfig, strategies, fetchNamespace, true, storeStorage);
                RequestManager requestManager = new RequestManager(downloadStore);
                Dispatcher dispatcher = new Dispatcher(requestManager);
                DeviceBinderHolder deviceBinderHolder = new DeviceBinderHolder("LibGlobalFetchLib");
                ListenerSet listenerSet = new ListenerSet("LibGlobalFetchLib", dispatcher);
                Handler handler = InstanceRegistry.handler;
                ResponseHandler responseHandler = new ResponseHandler("LibGlobalFetchLib", listenerSet, dispatcher, handler);
                modules = new InstanceRegistry.Modules(configuration, contextInfo, requestManager, dispatcher, listenerSet, handler, deviceBinderHolder, responseHandler);
                ListenerManager listenerManager = modules.listenerManager;
                holderMap.put("LibGlobalFetchLib", new InstanceRegistry.Holder(contextInfo, requestManager, dispatcher, listenerSet, handler, deviceBinderHolder, responseHandler, listenerManager));
            }
            // Runs for both new and reused holders, while the lock is still held.
            modules.contextInfo.acquire();
        }
        FetchConfiguration config = modules.configuration;
        String namespace = config.namespace;
        ContextInfo contextInfo = modules.contextInfo;
        Handler handler = modules.handler;
        Storage fetchStorage = modules.storage;
        Hasher hasher = config.hasher;
        ResponseHandler responseHandler = modules.responseHandler;
        RequestManager requestManager = modules.requestManager;
        this.fetch = new FetchImpl(namespace, config, contextInfo, handler, fetchStorage, hasher, responseHandler, requestManager);
        ((FetchImpl) this.fetch).addListener(fetchListener);
    }

    /**
     * Null until init has run.
     */
    public static DownloadManager getInstance() {
        return manager;
    }

    /**
     * Only the first call builds the manager; the context passed to later calls is ignored.
     */
    public static void init(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context);
        }
    }

    public void addDownloadCallback(DownloadCallback callback) {
        callbackList.add(callback);
    }

    /**
     * Cancels only the first id whose type matches, and a null type matches entries stored with a
     * null type. The loop breaks right after the cancel, so it stops iterating before onCancelled
     * can remove from typeMap.
     */
    public void cancel(String type) {
        for (Integer id : typeMap.keySet()) {
            if (id == null) {
                continue;
            }
            if (TextUtils.equals(type, typeMap.get(id))) {
                fetch.cancel(id);
                break;
            };
        }
    }

    public void downloadFile(String url, String savePath, String type) {
        Request request = new Request(url, savePath);
        // Stored before enqueue, so onQueued and onStarted find the type and do not remove the new
        // request as untyped.
        typeMap.put(request.id, type);
        // If enqueue fails, the entry is dropped and every callback gets a failure for savePath.
        fetch.enqueue(request, (DownloadError error) -> {
            typeMap.remove(request.id);
            for (DownloadCallback callback : callbackList) {
                callback.onDownloadFile(false, savePath, type);
            }
        });
    }

    public void removeDownloadCallback(DownloadCallback callback) {
        callbackList.remove(callback);
    }
    public interface DownloadCallback {
        void onEstimatedTimeChange(String type, long etaInMilliseconds);
        void onDownloadFile(boolean success, String savePath, String type);

        void onDownloadCancel(String type);
    }
}
