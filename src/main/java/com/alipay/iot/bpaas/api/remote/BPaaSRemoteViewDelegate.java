/*
 * Wraps one remote-rendered view so callers can start an app in it, fire events to it, post
 * messages through it and tear it down. Each call reports success as a boolean that is true only
 * when the view's own call returned 0. RemoteViewAPIImpl builds each instance, attaches its
 * RemoteViewCallbackWrapper and registers it with RemoteViewManager, and destroy unregisters it.
 * The wrapper holds the timing state: startApp arms its render timeout, and once rendering has
 * succeeded, AppShow and AppHide events arm and clear its resume timeout.
 */
package com.alipay.iot.bpaas.api.remote;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.iotiny.cl.ICLRocket;
import com.alipay.iot.iotiny.cl.remote.CLRemoteRocketView;

public class BPaaSRemoteViewDelegate {

    public final static String EVENT_APP_SHOW = "AppShow";

    public final static String EVENT_APP_HIDE = "AppHide";

    private CLRemoteRocketView mCLRemoteRocketView;

    private final String TAG;

    private boolean isStartSuccess = false;

    private RemoteViewCallbackWrapper mRemoteViewCallbackWrapper;

    public BPaaSRemoteViewDelegate(CLRemoteRocketView view) {
        this.mCLRemoteRocketView = view;
        // The tag carries the remote rocket id so that log lines from several views can be told
        // apart, so the constructor needs a non-null view.
        TAG = this.getClass().getSimpleName() + "(" + mCLRemoteRocketView.getRemoteRocketId() + ")";
    }

    /**
     * 销毁RemoteView
     * @return 是否销毁成功
     */
    public boolean destroy() {
        Log.i(TAG, "destroy");
        // Unregistering comes first, so the manager drops this delegate even when the view's
        // destroy fails or is skipped.
        RemoteViewManager.getInstance().removeDelegate(this);
        // Destroying the wrapper cancels its pending render and resume timeouts and stops forwards
        // to the caller's callback.
        if (mRemoteViewCallbackWrapper != null) {
            mRemoteViewCallbackWrapper.destroy();
            mRemoteViewCallbackWrapper = null;
        }
        // A null or no-longer-legal view is not destroyed and gives false.
        return mCLRemoteRocketView != null && mCLRemoteRocketView.isLegal() && mCLRemoteRocketView.destroy() == 0;
    }

    /**
     * 向远端渲染的线程发送消息
     * @return 是否发送成功
     */
    public boolean fireEvent(String eventName, String paramsJson) {
        Log.i(TAG, "fireEvent eventName:" + eventName + ",paramsJson:" + paramsJson);
        if (mCLRemoteRocketView == null || !mCLRemoteRocketView.isLegal()) {
            Log.e(TAG, "RemoteView is wrong");
            return false;
        }
        boolean result = false;
        // Render state is read before the event is sent; until the first successful render, show
        // and hide events are sent but leave the timeouts alone.
        boolean isRenderSuccess = mRemoteViewCallbackWrapper == null ? false : mRemoteViewCallbackWrapper.isRenderSuccess();
        final int i = mCLRemoteRocketView.fireEvent(eventName, paramsJson);
        if (i == 0) {
            result = true;
        }
        // A delivered AppShow arms the resume timeout, which a later rocketResume message must
        // cancel; a failed send reports E70000 with the view's return code.
        if (isRenderSuccess && TextUtils.equals(EVENT_APP_SHOW, eventName)) {
            if (result) {
                if (mRemoteViewCallbackWrapper != null) {
                    mRemoteViewCallbackWrapper.sendAppShowToRocket();
                }
            } else {
                if (mRemoteViewCallbackWrapper != null) {
                    mRemoteViewCallbackWrapper.onRemoveViewRenderError("E70000", i, "fireEvent fail");
                }
            }
        }
        // A delivered AppHide cancels any pending resume timeout; a failed send is reported as for
        // AppShow.
        if (isRenderSuccess && TextUtils.equals(EVENT_APP_HIDE, eventName)) {
            if (result) {
                if (mRemoteViewCallbackWrapper != null) {
                    mRemoteViewCallbackWrapper.sendAppHideToRocket();
                }
            } else {
                if (mRemoteViewCallbackWrapper != null) {
                    mRemoteViewCallbackWrapper.onRemoveViewRenderError("E70000", i, "fireEvent fail");
                }
            }
        }
        return result;
    }

    /**
     * 返回远端承载渲染小程序的view
     */
    public View getView() {
        if (mCLRemoteRocketView != null) {
            return mCLRemoteRocketView;
        } else {
            return null;
        }
    }

    /**
     * 通过远端view发送消息
     */
    public boolean postMessageToLocal(String eventName, Bundle bundle) {
        Log.i(TAG, "postMessageToLocal eventName:" + eventName + ",bundle:" + bundle);
        return mCLRemoteRocketView != null && mCLRemoteRocketView.isLegal() && mCLRemoteRocketView.postMessage(eventName, bundle) == 0;
    }

    public void setRemoteViewCallbackWrapper(RemoteViewCallbackWrapper wrapper) {
        this.mRemoteViewCallbackWrapper = wrapper;
    }

    /**
     * 启动远端渲染的小程序
     */
    public boolean startApp(BPaaSRemoteViewStartAppRequest request) {
        Log.i(TAG, "startApp request:" + request);
        // getSchema derives a schema from the app id, so only a request with both app id and
        // schema empty is rejected.
        if (TextUtils.isEmpty(request.getAppId()) && TextUtils.isEmpty(request.getSchema())) {
            Log.i(TAG, "no appId or schema set");
            return false;
        }
        boolean result = false;
        if (mCLRemoteRocketView != null) {
            ICLRocket.StartAppRequest req = new ICLRocket.StartAppRequest();
            req.appId = request.getAppId();
            req.scheme = request.getSchema();
            req.startParamsJsonStr = request.getStartParams();
            req.extParamsJsonStr = request.getExtParams();
            final int i = mCLRemoteRocketView.startApp(req);
            // The render timeout is armed whenever a view exists, before the start result is
            // checked.
            if (mRemoteViewCallbackWrapper != null) {
                mRemoteViewCallbackWrapper.startApp();
            }
            if (i == 0) {
                result = true;
            }
        } else {
            Log.e(TAG, "RemoteView is wrong");
        }
        isStartSuccess = result;
        Log.i(TAG, "startApp end result:" + isStartSuccess);
        return isStartSuccess;
    }
}
