/*
 * Shows a BpaasBoothView inside a caller-supplied ViewGroup found in params under "bootRootView".
 * startService checks the callback and the root, and refuses a second start while isRunning is set
 * or the root already has children. It then builds and attaches the view on the main thread. The
 * view's response clears isRunning and empties the root unless the response reports success. A
 * disconnect empties the root too, and stopService resets the flag and empties the root on the
 * main thread.
 */
package com.alipay.iot.bpaas.api.component;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.alipay.iot.app.booth.module.BpaasBoothView;
import com.alipay.iot.app.booth.module.BpaasBoothViewListener;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.IBPaaSApi;

import java.util.Map;

public class BoothComponentImpl extends BpaasComponent {

    private IBPaaSApi mBPaaSApiImpl;
    /**
     * Bound to the main Looper so view creation and removal happen on the UI thread, whichever
     * thread calls startService.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set when a start passes its checks, cleared by the view's response or by stopService; it
     * rejects overlapping starts.
     */
    private boolean isRunning = false;

    public BoothComponentImpl(IBPaaSApi bPaaSApi, Map<String, Object> params) {
        this.mBPaaSApiImpl = bPaaSApi;
    }

    @Override
    public ViewGroup getView() {
        return null;
    }

    @Override
    public void removeView() {

    }

    @Override
    public void startService(final String appId, final String serviceCode, final Map<String, Object> params, final BPaaSCallback callback) {
        if (callback == null) {
            // A missing callback throws instead of answering, since there is nothing to deliver an
            // error response to.
            throw new RuntimeException("缺失参数BoothCallback。");
        }
        //根部view
        final ViewGroup rootView = (ViewGroup) params.get("bootRootView");
        if (rootView == null) {
            sendErrorResponse(1000, "E69003", "缺失参数bootRootView。(E69003)", callback);
            return;
        }

        if (isRunning) {
            sendErrorResponse(1000, "E69004", "组件调用异常，禁止重复调用(E69004)", callback);
            return;
        }
        // A root that still holds children counts as a running component even after isRunning has
        // been cleared.
        if (rootView.getChildCount() > 0) {
            sendErrorResponse(1000, "E69004", "组件运行中，禁止重复调用(E69004)", callback);
            return;
        }
        // Set before posting, so a second call arriving before the posted work runs is already
        // rejected.
        isRunning = true;
        // postAtFrontOfQueue runs view creation ahead of messages already queued on the main
        // thread.
        mMainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                BpaasBoothView bpaasBoothView = new BpaasBoothView(rootView.getContext(), mBPaaSApiImpl, appId, serviceCode, params, new BPaaSCallback() {
                    @Override
                    public void onResponse(BPaaSResponse response) {
                        isRunning = false;
                        // Example: code 1000 with success true keeps the view; code 1000 with
                        // success false, or any other code, removes it.
                        if (1000 != response.getCode() || !response.getResult().getBoolean("success")) {
                            removeChildView(rootView);
                        }

                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }

                    @Override
                    public void onEvent(String serviceName, String eventName, Bundle result) {

                    }
                });

                if (rootView != null) {
                    // Clears the root first so only the booth view remains, and gives it the
                    // root's own layout params.
                    rootView.removeAllViews();
                    rootView.addView(bpaasBoothView, rootView.getLayoutParams());
                    bpaasBoothView.requestLayout();
                }

                bpaasBoothView.setBpaasBoothViewListener(new BpaasBoothViewListener() {
                    @Override
                    public void onDisconnected() {
                        // Empties the root but leaves isRunning as it is.
                        removeChildView(rootView);
                    }
                });
            }
        });

    }

    @Override
    public void stopService(String serviceName, String serviceCode, Map<String, Object> params) {
        // Runs on the main thread after work already queued, including a pending start. It resets
        // isRunning and empties the root found under "bootRootView" in params.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                isRunning = false;
                if (params != null) {
                    ViewGroup bootRootView = (ViewGroup) params.get("bootRootView");
                    if (bootRootView != null) {
                        bootRootView.removeAllViews();
                    }
                }
            }
        });
    }

    /**
     * Posts the removal so it runs on the main thread whichever thread the response or disconnect
     * arrives on.
     */
    private void removeChildView(final ViewGroup rootView) {
        if (mMainHandler != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    rootView.removeAllViews();
                }
            });
        }
    }

    /**
     * The error travels only in the data Bundle as subCode and subMsg. The response itself always
     * carries code 1000 and E00000 and the code argument is not used, so receivers must read the
     * Bundle to see the failure.
     */
    private void sendErrorResponse(int code, String subCode, String subMsg, BPaaSCallback callback) {
        final Bundle data = new Bundle();
        data.putString("subCode", subCode);
        data.putString("subMsg", subMsg);

        BPaaSResponse bPaaSResponse = new BPaaSResponse(1000, "E00000", "成功(E00000)", data, null);
        if (callback != null) {
            callback.onResponse(bPaaSResponse);
        }
    }
}
