package com.garsavel.kpos.utils;

import android.webkit.JavascriptInterface;

import com.garsavel.kpos.ui.WebViewActivity$JsHost;

import app.compat.UiTaskRunnable;

/**
 * 暴露给 WebView 的 JS bridge，把网页动作转发给宿主。
 */
public final class WebJsBridge {
    /**
     * Must be a WebViewActivity$JsHost when set, since every bridge method casts it to that type.
     */
    public WebJsHost host;

    @JavascriptInterface
    public void windowPrint(String json) {
        // 打印逻辑由宿主实现，bridge 只做参数转发。
        WebJsHost current = host;
        if (current != null) {
            ((WebViewActivity$JsHost) current).onPrintJson(json);
        }
    }

    @JavascriptInterface
    public void hideTitleView() {
        // JS 回调不在主线程，切到 UI 线程执行。
        WebJsHost current = host;
        if (current != null) {
            // The number 28 selects which UI task the runnable performs.
            WebViewActivity$JsHost webHost = (WebViewActivity$JsHost) current;
            webHost.activity.runOnUiThread(new UiTaskRunnable(webHost, 28));
        }
    }

    @JavascriptInterface
    public void goBackCpos() {
        // 网页点击返回时关闭宿主 Activity。
        WebJsHost current = host;
        if (current != null) {
            ((WebViewActivity$JsHost) current).activity.finish();
        }
    }

    public interface WebJsHost {
    }
}
