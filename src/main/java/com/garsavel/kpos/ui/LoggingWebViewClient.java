/*
 * Logs WebView navigation and load errors under the "webView" tag and decides which links the view
 * loads itself. Links starting with "http" load in the same view, a null link is consumed, and any
 * other scheme is left to WebView's default handling. Certificate errors stop the load.
 */
package com.garsavel.kpos.ui;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welterex.common.commonutils.LogUtils2;

/**
 * 记录加载日志的 WebViewClient
 */
public final class LoggingWebViewClient extends WebViewClient {
    public final WebViewActivity activity;

    /**
     * 构造函数
     */
    public LoggingWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Logs the url the activity opened next to the link being followed.
        LogUtils2.logWithTag("webView", "----mUrl:" + activity.url + " url:" + url);
        if (url == null) {
            // Returning true tells WebView the link is handled, so a null link loads nothing.
            return true;
        }

        // Any link starting with "http" matches here, including https, and it is loaded in this
        // same view.
        if (url.startsWith("http") || url.startsWith("https")) {
            view.loadUrl(url);
            return true;
        }

        // Returning false lets WebView apply its default handling to other schemes.
        return false;
    }

    /**
     * 记录加载错误：6.0 以上
     */
    @SuppressLint("NewApi")
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        LogUtils2.logWithTag("webView", "onReceivedError: " + error.getErrorCode() + " - " + error.getDescription());
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // HTTP errors report a status code and reason phrase instead of an error code.
        LogUtils2.logWithTag("webView", "onReceivedError: " + errorResponse.getStatusCode() + " - " + errorResponse.getReasonPhrase());
    }

    /**
     * 证书错误时取消加载
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        LogUtils2.logWithTag("webView", "onReceivedSslError: " + error.getUrl());
        // Cancelling means a page with a certificate error is not shown. The handler needs either
        // cancel or proceed, or the load stays pending.
        handler.cancel();
    }
}
