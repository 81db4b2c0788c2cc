/*
 * Adapts the engine's view and rocket callbacks to the caller's RemoteViewCallback and adds two
 * timeouts posted on a main-looper Handler. startApp arms a render timeout that a launch status of
 * stage 0 and code 0 cancels; if it fires first, the caller gets onRemoteViewRender(false).
 * sendAppShowToRocket arms a resume timeout that sendAppHideToRocket or an incoming rocketResume
 * message cancels; if it fires, the caller gets onRemoveViewRenderError. destroy cancels both
 * timeouts and detaches the caller, after which forwards are dropped.
 */
package com.alipay.iot.bpaas.api.remote;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.utils.BPaaSUtils;
import com.alipay.iot.iotiny.cl.ICLViewCallback;
import com.alipay.iot.iotiny.cl.remote.CLRemoteRocket;

import org.json.JSONObject;

public class RemoteViewCallbackWrapper implements RemoteViewCallback {
    private final static String TAG = RemoteViewCallbackWrapper.class.getSimpleName();

    private static final String JS_SEND_MESSAGE_TO_REMOTE = "sendMessageToRemote";

    private static final String JS_POST_NOTIFICATION = "postNotification";

    private static final String ACTION_ROCKET_RESUME = "rocketResume";

    private static final String KEY_JS_NAME = "jsName";

    private static final String KEY_JS_PARAMS = "jsParams";

    private static final String KEY_JS_EVENT_NAME = "jsEvent";

    private static final int MSG_RENDER_TIME_OUT = 1;

    private static final int MSG_RESUME_TIME_OUT = 2;

    /**
     * Shared by both timeouts: 5000 ms.
     */
    private static final int RENDER_TIME_OUT = 5000;

    /**
     * The caller's callback; null after destroy, so every forward checks it first.
     */
    private RemoteViewCallback wrapper;

    private ICLViewCallback mCLViewCallback;

    private CLRemoteRocket.IRemoteRocketListener mRemoteRocketListener;

    private Handler mHandler = null;

    /**
     * Becomes true on the first successful launch callback and is not reset here; the delegate
     * reads it to decide whether show and hide events drive the resume timeout.
     */
    private volatile boolean isRenderSuccess = false;

    public RemoteViewCallbackWrapper(RemoteViewCallback callback) {
        this.wrapper = callback;
        mCLViewCallback = new ICLViewCallback() {
            @Override
            public void onLaunchStatusChanged(long opaque, String appId, int stage, int code, String extra) {
                Log.i(TAG, "CubeViewCallback identify:" + opaque + ",appId:" + appId + ",code:" + stage + ",subCode:" + code + ",msg:" + extra);
                // Only stage 0 with code 0 counts as rendered; other combinations are only logged.
                if (stage == 0 && code == 0) {
                    renderSuccess();
                }
            }

            @Override
            public void onStageChanged(int stage) {
                Log.i(TAG, "onStageChanged code:" + stage);
            }
        };
        mRemoteRocketListener = new CLRemoteRocket.IRemoteRocketListener() {
            @Override
            public void onRocketCreated(String s) {
                onRemoteViewCreated(s);
            }

            @Override
            public void onRocketServiceDisconnected() {
                onRocketViewDisconnected();
            }

            @Override
            public void receiveMessage(String s, Bundle bundle) {
                onReceiveMessage(s, bundle);
            }
        };
        // Uses the main looper, so timeout handling and the caller callbacks it triggers run on
        // the main thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_RENDER_TIME_OUT:
                        Log.i(TAG, "render timeout");
                        renderFail();
                        break;
                    case MSG_RESUME_TIME_OUT:
                        Log.i(TAG, "resume timeout");
                        onRemoveViewRenderError("E70000", 0, "resume timeout");
                        break;
                }
            }
        };
    }

    /**
     * Matches a jsEvent message whose jsName is sendMessageToRemote and whose jsParams JSON is
     * like {"action":"rocketResume"}, then cancels the resume timeout; malformed JSON or a missing
     * action is caught and logged.
     */
    private void interceptMessage(String eventName, Bundle bundle) {
        if (TextUtils.equals(eventName, KEY_JS_EVENT_NAME)) {
            String jsName = bundle.getString(KEY_JS_NAME);
            if (TextUtils.equals(jsName, JS_SEND_MESSAGE_TO_REMOTE)) {
                try {
                    String params = bundle.getString(KEY_JS_PARAMS);
                    JSONObject jsonObject = new JSONObject(params);
                    String actionStr = jsonObject.getString("action");
                    if (TextUtils.equals(actionStr, ACTION_ROCKET_RESUME)) {
                        sendRocketResumeToRemote();
                    }
                } catch (Exception e) {
                    Log.e(TAG, e);
                }
            }
        }
    }

    private void renderFail() {
        // Removing the pending timeout keeps a disconnect that is followed by the timeout from
        // reporting failure twice.
        mHandler.removeMessages(MSG_RENDER_TIME_OUT);
        onRemoteViewRender(false);
    }

    private void renderSuccess() {
        isRenderSuccess = true;
        mHandler.removeMessages(MSG_RENDER_TIME_OUT);
        onRemoteViewRender(true);
    }

    public void destroy() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_RENDER_TIME_OUT);
            mHandler.removeMessages(MSG_RESUME_TIME_OUT);
        }
        wrapper = null;
    }

    public ICLViewCallback getCLViewCallback() {
        return mCLViewCallback;
    }

    public CLRemoteRocket.IRemoteRocketListener getRemoteRocketListener() {
        return mRemoteRocketListener;
    }

    @Override
    public RenderMode getRenderMode() {
        // After destroy this falls back to texture.
        if (wrapper != null) {
            return wrapper.getRenderMode();
        } else {
            return RenderMode.texture;
        }
    }

    public boolean isRenderSuccess() {
        return isRenderSuccess;
    }

    @Override
    public void onReceiveMessage(String eventName, Bundle bundle) {
        Log.i(TAG, "receiveMessage eventName:" + eventName + ",bundle:" + BPaaSUtils.bundle2Map(bundle));
        // Interception runs before forwarding, so the caller still sees every message, including
        // rocketResume.
        interceptMessage(eventName, bundle);
        if (wrapper != null) {
            wrapper.onReceiveMessage(eventName, bundle);
        }
    }

    @Override
    public void onRemoteViewCreated(String pageId) {
        Log.i(TAG, "onRemoteViewCreated:" + pageId);
        if (wrapper != null) {
            wrapper.onRemoteViewCreated(pageId);
        }
    }

    @Override
    public void onRemoteViewRender(boolean success) {
        Log.i(TAG, "onRemoteViewRender:" + success);
        if (wrapper != null) {
            wrapper.onRemoteViewRender(success);
        }
    }

    @Override
    public void onRemoveViewRenderError(String appId, int errorCode, String errorMsg) {
        Log.i(TAG, "onRemoveViewRenderError code:" + appId + ",subCode:" + errorCode + ",subMsg:" + errorMsg);
        if (wrapper != null) {
            wrapper.onRemoveViewRenderError(appId, errorCode, errorMsg);
        }
    }

    @Override
    public void onRocketViewDisconnected() {
        Log.i(TAG, "onRocketViewDisconnected");
        // A disconnect counts as a failed render: the caller gets onRemoteViewRender(false) before
        // onRocketViewDisconnected, even after a successful render.
        renderFail();
        if (wrapper != null) {
            wrapper.onRocketViewDisconnected();
        }
    }

    public void sendAppHideToRocket() {
        mHandler.removeMessages(MSG_RESUME_TIME_OUT);
    }

    public void sendAppShowToRocket() {
        // Each call queues another delayed message; one removeMessages call in hide or resume
        // clears them all.
        mHandler.sendEmptyMessageDelayed(MSG_RESUME_TIME_OUT, RENDER_TIME_OUT);
    }

    public void sendRocketResumeToRemote() {
        mHandler.removeMessages(MSG_RESUME_TIME_OUT);
    }

    public void startApp() {
        // Armed by the delegate's startApp; cancelled by renderSuccess, renderFail or destroy.
        mHandler.sendEmptyMessageDelayed(MSG_RENDER_TIME_OUT, RENDER_TIME_OUT);
    }
}
