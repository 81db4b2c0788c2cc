/*
 * Defines the callback that receives either a manager with its provider or an error. Each manager
 * type gets its own empty sub-interface that fixes the generic arguments. NewlandManagerUICallback
 * wraps a callback and posts both results onto the main thread. Its Handler is bound to the main
 * Looper when it is built, so the wrapper can be created on any thread. If the wrapped callback is
 * null, both of its methods do nothing.
 */
package com.newland.pospp.openapi.manager;

import android.os.Handler;
import android.os.Looper;

import com.newland.pospp.openapi.model.CapabilityProvider;
import com.newland.pospp.openapi.model.IProvider;
import com.newland.pospp.openapi.model.NewlandError;

/**
 * ServiceManager获取回调函数
 *
 * @param <MANAGER>
 * @param <PROVIDER>
 */
public interface INewlandManagerCallback<MANAGER extends ServiceManager, PROVIDER extends IProvider> extends ICallback {
    /**
     * 当被成功回调方法
     *
     * @param manager
     */
    void onSuccess(MANAGER manager, PROVIDER provider);

    @Override
    void onError(NewlandError error);

    /**
     * These add no methods; they fix MANAGER to one manager interface and PROVIDER to
     * CapabilityProvider so callers get typed results.
     */
    interface INewlandAuthorizedCallback extends INewlandManagerCallback<INewlandAuthorizedManager, CapabilityProvider> {

    }

    interface INewlandBasicCallback extends INewlandManagerCallback<INewlandBasicManager, CapabilityProvider> {

    }

    interface INewlandPrinterCallback extends INewlandManagerCallback<INewlandPrinterManager, CapabilityProvider> {

    }

    interface INewlandCardReaderCallback extends INewlandManagerCallback<INewlandCardReaderManager, CapabilityProvider> {

    }

    interface INewlandMagCardReaderCallback extends INewlandManagerCallback<INewlandMagCardReaderManger, CapabilityProvider> {

    }

    interface INewlandScannerCallback extends INewlandManagerCallback<INewlandScannerManager, CapabilityProvider> {

    }

    interface INewlandTransactionCallback extends INewlandManagerCallback<INewlandTransactionManager, CapabilityProvider> {

    }

    interface INewlandCashDrawerCallback extends INewlandManagerCallback<INewlandCashDrawerManager, CapabilityProvider> {

    }

    interface INewlandSerialPortCallback extends INewlandManagerCallback<INewlandSerialPortManager, CapabilityProvider> {

    }

    class NewlandManagerUICallback<MANAGER extends ServiceManager, PROVIDER extends IProvider> implements INewlandManagerCallback<MANAGER, PROVIDER> {
        private INewlandManagerCallback<MANAGER, PROVIDER> callback;
        private Handler handler;

        public NewlandManagerUICallback(INewlandManagerCallback<MANAGER, PROVIDER> callback) {
            this.callback = callback;
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void onError(final NewlandError error) {
            if (callback == null) {
                return;
            }

            // The error is captured and delivered later by the main-thread Handler, so this method
            // returns before the wrapped callback runs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(error);
                }
            });
        }

        @Override
        public void onSuccess(final MANAGER manager, final PROVIDER provider) {
            if (callback == null) {
                return;
            }

            // As with onError, the manager and provider are captured and delivered later on the
            // main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(manager, provider);
                }
            });
        }
    }
}
