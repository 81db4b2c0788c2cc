/*
 * Talks to a device-side service over the IPC channel "cmdXpIpc", where every request and reply is
 * a GeneralMessage whose integer cmd picks the operation and whose content is a JSON string.
 * isActivated, getProductKey and both publish calls each make one blocking call and turn a null,
 * empty or unparsable reply into false, null or "". A worker HandlerThread created by initialize
 * holds the subscriber maps and the activation callback: changes to them are posted to it, and it
 * runs an activation check every ten seconds. Inbound cmd 100 messages arrive through one IPC
 * subscription and go to the subscribers of their method.
 */
package com.alipay.iot.sdk.xpconnect;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.InitFinishCallback;
import com.alipay.iot.sdk.ipc.IpcSubscribeCallback;
import com.alipay.iot.service.proto.General;
import com.google.protobuf.GeneratedMessageV3;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XPConnectImpl implements XPConnectAPI {
    /**
     * Timeout given to every blocking IPC call here; whether the call returns null or throws when
     * no reply comes, each caller maps it to its failure value.
     */
    private final static int NANO_IPC_CALL_TIMEOUT = 1000;
    private final static String TAG = "xpconnect";
    private final static String CMD_XP_IPC = "cmdXpIpc";
    /**
     * Values of GeneralMessage.cmd on the cmdXpIpc channel, one per request type; CMD_ON_MESSAGE
     * is the code inbound pushes carry and the only one subscribeAllMessage acts on.
     */
    private final static int CMD_GET_DEVICE_ACTIVATION = 1;
    private final static int CMD_PUBLISH = 2;
    private final static int CMD_GET_PK = 3;
    private final static int CMD_PUBLISH_EX = 4;
    private final static int CMD_ON_MESSAGE = 100;

    /**
     * Delay in milliseconds passed to postDelayed between activation checks.
     */
    private final static int DEVICE_ACTIVATION_CHECK_INTERVAL = 10 * 1000; //10s

    private HandlerThread mWorkerThread = null;

    private Handler mWorkerHandler = null;

    /**
     * Written by a Runnable posted to the worker thread and read by the checker on that same
     * thread, so the two accesses never race.
     */
    private IDeviceActivationStateCallback deviceActivationStateCallback = null;

    /**
     * Keyed by method name; changed only inside Runnables posted to the worker thread and read
     * when a cmd 100 push arrives.
     */
    private HashMap<String, List<ISubscribeCallback>> mapSubscribeCallback = new HashMap<String, List<ISubscribeCallback>>();

    private HashMap<String, List<ISubscribeCallbackEx>> mapSubscribeCallbackEx = new HashMap<String, List<ISubscribeCallbackEx>>();

    /**
     * Re-posts itself before checking, so the ten-second cadence counts from the start of each run
     * and the blocking isActivated call doesn't push the next run back; a set callback hears the
     * state on every run, changed or not.
     */
    private Runnable deviceActivationStateChecker = new Runnable() {
        @Override
        public void run() {
            periodCheckDeviceActivationState();
            boolean activated = isActivated();
            if (deviceActivationStateCallback != null) {
                deviceActivationStateCallback.onDeviceActivationState(activated);
            }
        }
    };

    /**
     * Queues one run of the checker; initialize starts the chain and each run queues the next.
     */
    private void periodCheckDeviceActivationState() {
        mWorkerHandler.postDelayed(deviceActivationStateChecker, DEVICE_ACTIVATION_CHECK_INTERVAL);
    }

    /**
     * The handler must exist before the first check is queued and before any later post from the
     * other methods, so this must run first. The first activation report comes ten seconds after
     * this returns, not at once.
     */
    @Override
    public void initialize(Context context, String productKey) {
        mWorkerThread = new HandlerThread("XPConnectWorkerClientThread");
        mWorkerThread.start();
        mWorkerHandler = new Handler(mWorkerThread.getLooper());
        subscribeAllMessage();
        periodCheckDeviceActivationState();
    }

    @Override
    public void initialize(Context context, String productKey, InitFinishCallback callback) {
        // Reports true synchronously once setup returns; a failed IPC subscription is only logged,
        // so it is reported as true as well.
        initialize(context, productKey);
        if (callback != null) {
            callback.initFinished(true);
        }
    }

    @Override
    public boolean isActivated() {
        try {
            // Sends cmd 1 with an empty JSON object; a reply of {"isActivated":true} yields true.
            General.GeneralMessage rawmessage = General.GeneralMessage.newBuilder().setCmd(CMD_GET_DEVICE_ACTIVATION).setContent("{}").build();

            General.GeneralMessage resp = APIManager.getInstance().getIpcClientAPI()
                    .NanoIpcCallWithPb(CMD_XP_IPC, rawmessage, General.GeneralMessage.class, NANO_IPC_CALL_TIMEOUT);

            if (resp != null) {
                if (TextUtils.isEmpty(resp.getContent()))
                    return false;

                // getBoolean throws JSONException when the key is absent or can't be read as a
                // boolean, and the generic catch below turns that into false.
                JSONObject respJson = new JSONObject(resp.getContent());
                Boolean isActivated = respJson.getBoolean("isActivated");
                if(isActivated==null)
                    return false;

                return isActivated.booleanValue();
            } else {
                return false;
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ex) {
            Log.e(TAG, String.valueOf(ex.getMessage()));
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return false;
    }

    @Override
    public void setDeviceActivationStateCallback(final IDeviceActivationStateCallback callback) {
        // Posted instead of assigned directly so the field is only touched on the worker thread;
        // the new callback takes effect from the first checker run after this Runnable executes.
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                deviceActivationStateCallback = callback;
            }
        });
    }

    @Override
    public String getProductKey() {
        try {
            // A reply of {"productKey":"abc"} returns "abc"; no reply gives null, empty content
            // gives "", and a missing key throws inside the try and gives null.
            General.GeneralMessage rawmessage = General.GeneralMessage.newBuilder().setCmd(CMD_GET_PK).setContent("{}").build();

            General.GeneralMessage resp = APIManager.getInstance().getIpcClientAPI()
                    .NanoIpcCallWithPb(CMD_XP_IPC, rawmessage, General.GeneralMessage.class, NANO_IPC_CALL_TIMEOUT);

            if (resp != null) {
                Log.e(TAG, resp.getContent());

                if (TextUtils.isEmpty(resp.getContent()))
                    return "";

                JSONObject respJson = new JSONObject(resp.getContent());
                return respJson.getString("productKey");
            } else {
                return null;
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ex) {
            Log.e(TAG, String.valueOf(ex.getMessage()));
            ex.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean publish(String method, String body, long sessionId, String expectMethod) {
        try {
            // All four arguments go out as one JSON object with cmd 2, sessionId as a JSON number.
            JSONObject configJson = new JSONObject();
            // For example, expectMethod ends up under "header".
            configJson.put("method", method);
            configJson.put("body", body);
            configJson.put("sessionId", sessionId);
            configJson.put("header", expectMethod);

            General.GeneralMessage rawmessage = General.GeneralMessage.newBuilder().setCmd(CMD_PUBLISH).setContent(configJson.toString()).build();

            General.GeneralMessage resp = APIManager.getInstance().getIpcClientAPI()
                    .NanoIpcCallWithPb(CMD_XP_IPC, rawmessage, General.GeneralMessage.class, NANO_IPC_CALL_TIMEOUT);

            if (resp != null) {
                Log.e(TAG, resp.getContent());

                if (TextUtils.isEmpty(resp.getContent()))
                    return false;

                // The reply's "result" boolean is the return value; no reply, empty content or a
                // missing result key all give false.
                JSONObject respJson = new JSONObject(resp.getContent());
                Boolean result = respJson.getBoolean("result");

                if(result!=null)
                    return result;
            } else {
                return false;
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ex) {
            Log.e(TAG, String.valueOf(ex.getMessage()));
            ex.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean publish(byte[] message) {
        try {
            JSONObject configJson = new JSONObject();
            // Base64.DEFAULT pads and inserts line breaks in long output; the encoded bytes travel
            // under "everything" with cmd 4, and the reply is handled as in the other publish.
            configJson.put("everything", Base64.encodeToString(message, Base64.DEFAULT));
            General.GeneralMessage rawmessage = General.GeneralMessage.newBuilder().setCmd(CMD_PUBLISH_EX).setContent(configJson.toString()).build();
            General.GeneralMessage resp = APIManager.getInstance().getIpcClientAPI()
                    .NanoIpcCallWithPb(CMD_XP_IPC, rawmessage, General.GeneralMessage.class, NANO_IPC_CALL_TIMEOUT);

            if (resp != null) {
                Log.e(TAG, resp.getContent());

                if (TextUtils.isEmpty(resp.getContent()))
                    return false;

                JSONObject respJson = new JSONObject(resp.getContent());
                Boolean result = respJson.getBoolean("result");

                if(result!=null)
                    return result;
            } else {
                return false;
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ex) {
            Log.e(TAG, String.valueOf(ex.getMessage()));
            ex.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        return false;

    }

    @Override
    public void subscribe(final String method, final ISubscribeCallback callback) {
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread and creates the list on first use; the same callback
                // added twice stays in the list twice and is called twice per push.
                List<ISubscribeCallback> list = mapSubscribeCallback.get(method);
                if (list == null) {
                    list = new ArrayList<ISubscribeCallback>();
                    mapSubscribeCallback.put(method, list);
                }
                list.add(callback);
            }
        });
    }

    @Override
    public void subscribe(final String method, final ISubscribeCallbackEx callback) {
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                List<ISubscribeCallbackEx> list = mapSubscribeCallbackEx.get(method);
                if (list == null) {
                    list = new ArrayList<ISubscribeCallbackEx>();
                    mapSubscribeCallbackEx.put(method, list);
                }
                list.add(callback);
            }
        });

    }

    @Override
    public void unsubscribe(final String method, final ISubscribeCallback callback) {
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                // List.remove drops only the first matching entry, so a callback subscribed twice
                // needs two unsubscribes; an emptied list stays in the map.
                List<ISubscribeCallback> list = mapSubscribeCallback.get(method);
                if (list != null) {
                    list.remove(callback);
                }
            }
        });
    }

    @Override
    public void unsubscribe(final String method, final ISubscribeCallbackEx callback) {
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                List<ISubscribeCallbackEx> list = mapSubscribeCallbackEx.get(method);
                if (list != null) {
                    list.remove(callback);
                }
            }
        });
    }

    private void subscribeAllMessage() {
        try {
            // One listener for the whole channel serves every method; if registration throws, the
            // outer catch only logs it and no inbound push reaches any subscriber.
            APIManager.getInstance().getIpcClientAPI().SubscribeIpcMsg(CMD_XP_IPC, new IpcSubscribeCallback() {
                @Override
                public void onRecvSubscribeIpcMsg(String dest, GeneratedMessageV3 rawMessage) {
                    General.GeneralMessage message = null;

                    try {
                        message = (General.GeneralMessage) rawMessage;
                        // Only cmd 100 pushes are handled; any other cmd is ignored without
                        // logging.
                        if (message != null && message.getCmd() == CMD_ON_MESSAGE) {
                            if (TextUtils.isEmpty(message.getContent()))
                                return;

                            // "method" and "body" are required: getString throws JSONException
                            // when either is missing, the catch logs it and no subscriber is
                            // called. "evertything" is optional, and optString gives "" when it is
                            // absent.
                            JSONObject respJson = new JSONObject(message.getContent());

                            DownMessage downMessage = new DownMessage();
                            downMessage.method = respJson.getString("method");
                            downMessage.body = respJson.getString("body");
                            downMessage.evertything = respJson.optString("evertything");

                            // With no plain subscribers for the method, the ISubscribeCallbackEx
                            // subscribers are still handled below.
                            List<ISubscribeCallback> list = mapSubscribeCallback.get(downMessage.method);
                            if (list != null) {
                                for (ISubscribeCallback callback : list) {
                                    callback.onMessage(downMessage.method, downMessage.body);
                                }
                            }

                            // Ex subscribers are called only when the push carries a non-empty
                            // evertything field, and they receive its Base64-decoded bytes, not
                            // method or body.
                            if (!TextUtils.isEmpty(downMessage.evertything)) {
                                byte[] everything = Base64.decode(downMessage.evertything, Base64.DEFAULT);

                                List<ISubscribeCallbackEx> list2 = mapSubscribeCallbackEx.get(downMessage.method);
                                if (list2 == null)
                                    return;

                                for (ISubscribeCallbackEx callback : list2) {
                                    callback.onMessage(everything);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }
                }
            }, General.GeneralMessage.class);
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void finallize() {
        if (mWorkerThread != null) {
            // quitSafely lets messages that are already due run but drops pending delayed ones, so
            // the queued activation check never fires again; Runnables posted to the handler after
            // this are not executed.
            mWorkerThread.quitSafely();
        }
        mWorkerThread = null;
    }
}
