/*
 * Connects the app to a separate kit service through Android service binding and passes the events
 * that service sends back to a listener. initialize only stores the Context, and it must run
 * before startIoTKit, because binding and the installed-service check both go through mContext.
 * Binding is asynchronous: bindNetworkService only requests the bind, and onServiceConnected later
 * wraps the binder and registers this object with the service through bindXPConnection. The
 * service then calls onIoTKitEvent, which turns three event names into IoTKitEvent values with a
 * string map of parameters. stopIoTKit undoes the registration, unbinds and clears the interface,
 * so a later start can bind again.
 */
package com.alipay.iot.sdk.bussiness;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.iot.iotkit.IIoTKitCallback;
import com.alipay.iot.iotkit.IIoTKitInterface;
import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.InitFinishCallback;
import com.alipay.iot.sdk.datadriver.DataDriverAPI;

import java.util.HashMap;
import java.util.List;

/**
 * Acts both as the client API and as the binder callback object: extending the Stub is what lets
 * the remote service call onIoTKitEvent on this instance.
 */
public class IoTKitAPIImpl extends IIoTKitCallback.Stub implements IoTKitAPI {
    private static final String TAG = IoTKitAPIImpl.class.getSimpleName();

    /**
     * Non-null means connected; set in onServiceConnected and cleared on disconnect or stop.
     */
    private IIoTKitInterface mIIoTKitInterface = null;
    private IoTKitEventListener mEventListener = null;
    private Context mContext = null;

    /**
     * Caches only a positive lookup, so once the service is found the package query is skipped; a
     * negative result is queried again on the next check.
     */
    boolean serviceExist = false;

    /**
     * True from a successful bindService until the matching unbindService.
     */
    private boolean mBound = false;

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onBindingDied(ComponentName name) {
            Log.e(TAG, "IoT SDK Service died.");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service){
            Log.d(TAG, "onServiceConnected");

            // The null check covers asInterface returning null, which it does for a null binder.
            mIIoTKitInterface = IIoTKitInterface.Stub.asInterface(service);
            if(mIIoTKitInterface!=null){
                try {
                    // Hands this object to the service as its callback, so events reach
                    // onIoTKitEvent only after this call succeeds.
                    mIIoTKitInterface.bindXPConnection(IoTKitAPIImpl.this);
                } catch (RemoteException e){
                    e.printStackTrace();
                    Log.e(TAG, "bindXPConnection with exception : " + e.getLocalizedMessage());
                    return;
                }

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected");

            // Order matters: bindNetworkService refuses to bind until the interface is null, so the
            // field is cleared before it runs.
            unbindNetworkService();

            mIIoTKitInterface = null;

            // Each disconnect triggers a new bind request, so the client keeps reconnecting as
            // long as the service stays installed; the result of the bind is ignored here.
            bindNetworkService();
        }
    };

    @Override
    public void finallize() {
    }

    /**
     * Returns true once bindService has succeeded; the interface is only set later, in
     * onServiceConnected. Returns false when already connected, when the service is not
     * installed, or when binding fails.
     */
    private boolean bindNetworkService() {
        Log.i(TAG, "bindNetworkService begin");
        if (mIIoTKitInterface != null) {
            return false;
        }
        if(!checkServiceExist()){
            return false;
        }
        Log.d(TAG, "bindNetworkService");

        Intent kitServiceIntent = new Intent();
        kitServiceIntent.setAction("com.alipay.iot.service.kitservice");
        kitServiceIntent.setPackage("com.alipay.iot.kit");
        kitServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // BIND_AUTO_CREATE starts the service if it is not running; a true result only means
            // the request was accepted, and onServiceConnected arrives later.
            if (!mContext.bindService(kitServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE)) {
                Log.e(TAG, "bindService returned false");
                return false;
            }
            mBound = true;
        } catch (Exception e) {
            Log.d(TAG, e.toString());
            e.printStackTrace();
            return false;
        }

        Log.i(TAG, "bindNetworkService end");
        return true;
    }


    /**
     * Resolves the same action and package that bindNetworkService binds to. Any throwable counts
     * as not installed; for example, if initialize was never called, mContext is null and this
     * returns false, so startIoTKit returns false.
     */
    private boolean checkServiceExist() {
        try {
            PackageManager pm = mContext.getPackageManager();
            if(pm == null){
                Log.e(TAG, "pm null, can't detect service existence");
                return false;
            }

            // Checked after the PackageManager check, so even a cached positive result needs a
            // PackageManager.
            if(serviceExist){
                Log.d(TAG, "service has exist");
                return true;
            }

            Intent intentCheck = new Intent();
            intentCheck.setAction("com.alipay.iot.service.kitservice");
            intentCheck.setPackage("com.alipay.iot.kit");
            List<ResolveInfo> resolveInfo1 = pm.queryIntentServices(intentCheck, PackageManager.MATCH_ALL);

            if(resolveInfo1 == null || resolveInfo1.isEmpty()){
                serviceExist = false;
            } else {
                serviceExist = true;
            }
            Log.d(TAG, "service exist = " + serviceExist);
            return serviceExist;
        } catch (Throwable e){
            return false;
        }
    }

    /**
     * Skipped unless bound, because unbinding a connection that was never bound makes
     * unbindService throw.
     */
    private void unbindNetworkService() {

        if (!mBound) {
            return;
        }

        // If the service is no longer resolvable, unbinding is skipped and mBound stays true.
        if(!checkServiceExist()){
            return;
        }
        mContext.unbindService(mServiceConnection);
        mBound = false;
    }

    @Override
    public void initialize(Context context, String appKey) {
        // appKey is not stored or used; only the context is kept.
        mContext = context;
    }

    @Override
    public void initialize(Context context, String appKey, InitFinishCallback callback) {
        initialize(context, appKey);
        if (callback != null) {
            // Reports success at once, since initialization here only stores the context.
            callback.initFinished(true);
        }
    }

    @Override
    public boolean startIoTKit(IoTKitEventListener listener) {
        // The listener is stored only after a bind request is accepted. If the interface is
        // already set, the bind is refused, this returns false and the previous listener stays.
        if (!bindNetworkService()) {
            return false;
        }
        mEventListener = listener;
        return true;
    }

    @Override
    public void stopIoTKit() {
        // Cleared first so events that arrive during teardown find no listener.
        mEventListener = null;
        if (mIIoTKitInterface != null) {
            try {
                mIIoTKitInterface.unbindXPConnection();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        unbindNetworkService();
        // Cleared here because unbindService does not trigger onServiceDisconnected, and
        // bindNetworkService refuses to bind while this is non-null.
        mIIoTKitInterface = null;
    }

    @Override
    public void onIoTKitEvent(String eventName, Bundle bundle) {
        // Read once into a local, so a stopIoTKit on another thread cannot clear it between the
        // null check and the call; incoming binder calls run on binder threads.
        final IoTKitEventListener listener = mEventListener;
        if (null == listener) {
            Log.i(TAG, "onIoTKitEvent interface is null");
        }

        // Bind and unbind events are delivered with this map empty.
        HashMap<String, String> eventParams = new HashMap<>();

        Log.d(TAG, "onIoTKitEvent is : " + eventName + ", params is : " + (bundle != null ? bundle.toString() : ""));
        // 绑定状态通知处理
        if (eventName.equals("com.alipay.iot.bind")) {
            if (listener == null) {
                return;
            }
            listener.onKitEvent(IoTKitEvent.IOT_KIT_EVENT_BIND, eventParams);
            return;
        }
        // 解绑状态通知处理
        else if (eventName.equals("com.alipay.iot.unbind")) {
            if (listener == null) {
                return;
            }
            listener.onKitEvent(IoTKitEvent.IOT_KIT_EVENT_UNBIND, eventParams);
            return;
        }
        // 交易trace通知处理
        else if (eventName.equals("com.alipay.iot.trade")) {
            // Trade events require a non-null bundle, since getString is called on it directly.
            String amount = bundle.getString("amount");
            String tradeId = bundle.getString("trade_id");
            String suffix = bundle.getString("suffix");
            String voiceCategory = bundle.getString("voice_category");
            String timeStamp = bundle.getString("timestamp");
            String timeout = bundle.getString("timeout");
            // A plain cast instead of getInt keeps an absent key as null, so the key is left out
            // of the map instead of becoming 0; a non-Integer value throws ClassCastException.
            Integer moneySwitch = (Integer) bundle.get("money_switch");
            Integer mergeSwitch = (Integer) bundle.get("merge_switch");
            Integer discountTag = (Integer) bundle.get("discount_tag");
            Integer speed = (Integer) bundle.get("speed");

            // String fields are always present in the map, as "" when absent; integer fields
            // appear only when present. Example: a bundle with amount "1.00" and no speed gives
            // amount=1.00, every other string key as "", and no speed key.
            eventParams.put("amount", amount == null ? "" : amount);
            eventParams.put("trade_id", tradeId == null ? "" : tradeId);
            eventParams.put("suffix", suffix == null ? "" : suffix);
            eventParams.put("voice_category", voiceCategory == null ? "" : voiceCategory);
            eventParams.put("timestamp", timeStamp == null ? "" : timeStamp);
            eventParams.put("timeout", timeout == null ? "" : timeout);
            if (moneySwitch != null) {
                eventParams.put("money_switch", moneySwitch.toString());
            }
            if (mergeSwitch != null) {
                eventParams.put("merge_switch", mergeSwitch.toString());
            }
            if (discountTag != null) {
                eventParams.put("discount_tag", discountTag.toString());
            }

            if (speed != null) {
                eventParams.put("speed" , speed.toString());
            }



            // The trade id is reported even when no listener is set, because this runs before the
            // listener check.
            if (!TextUtils.isEmpty(tradeId)) {
                Log.d(TAG, "dataDriverReportTransaction");
                APIManager.getInstance().getDataDriverAPI().dataDriverReportTransaction(DataDriverAPI.TransactionDataType.TransactionDataTypeTradeId, tradeId);
            }
            if (listener == null) {
                return;
            }
            listener.onKitEvent(IoTKitEvent.IOT_KIT_EVENT_TRACE, eventParams);
            return;
        }
    }
}
