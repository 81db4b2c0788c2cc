/*
 * Hosts a WebView that loads the URL passed in through launch, sending the app's chosen language
 * as Accept-Language and exposing a JavaScript bridge named "android" whose host wraps this
 * activity. EventBus messages arrive on the main thread and either store a copy of a new weight or
 * clear weightType, then call startWeightCheck. That method posts a WebScaleWeightPoller to the
 * main-looper handler only when AppConfig.tableNo is "1" and no check is already running.
 * weightChecking and weightCheckTask are shared between startWeightCheck and onDestroy, which
 * cancels the pending task and resets tableNo to "0".
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.google.gson.reflect.TypeToken;
import com.hjq.language.MultiLanguages;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqWebScaleWeightBean;
import com.garsavel.kpos.bean.WebViewPrintInfoBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.contract.WebContract$Model;
import com.garsavel.kpos.model.WebModel;
import com.garsavel.kpos.presenter.WebPresenter;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.WebJsBridge;

import api.AppConfig;
import app.base.BasePresenter;
import cardui.TitleBaseActivity;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import org.greenrobot.eventbus.Subscribe;
import com.google.gson.Gson;
import app.kpos.view.ResetCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity
    extends
        TitleBaseActivity<WebPresenter, WebModel>
    implements
        ResetCallback {

    @BindView(R.id.webView)
    WebView webView;
    public String url = "";

    /**
     * 启动网页界面
     */
    public static void launch(Context context, String url, WeightBean weight) {
        // The extra keys must match the ones initData3 reads, or the page opens with an empty URL
        // and no weight.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_weight", weight);
        context.startActivity(intent);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final String getTitleText() {
        return "";
    }

    @Override
    public final void initViews() {
        BasePresenter presenter = this.presenter;
        WebContract$Model model = this.model;
        // Links the presenter to this activity as its view and to the model, so later presenter
        // calls can reach both.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void showErrorTip(String msgType) {

    }

    /**
     * Bound to the main looper, so the posted task runs on the same thread as onMessageEvent and
     * onDestroy, and weightChecking is only read and written from that thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void initData3() {
        // Without an intent, url stays "" and weight keeps its current value.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("extra_url");
            weight = (WeightBean) getIntent().getSerializableExtra("extra_weight");
        }
        WebJsBridge webJsBridge = new WebJsBridge();
        // Page scripts reach the bridge as the global object "android".
        webJsBridge.host = new WebViewActivity$JsHost(this);
        webView.addJavascriptInterface(webJsBridge, "android");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        // Local files may load, but a page opened from a file URL cannot read other file URLs.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webView.setWebViewClient(new LoggingWebViewClient(this));
        Map<String, String> extraHeaders = new HashMap<>(1);
        // Uses the language chosen inside the app, which can differ from the system locale.
        extraHeaders.put("Accept-Language", String.valueOf(MultiLanguages.getAppLanguage(this)));
        webView.loadUrl(url, extraHeaders);
    }

    @Override
    public final void onBackPressed() {
        // Back steps through the page history first and closes the activity only when no earlier
        // page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {

        if (weightChecking) {
            LogUtils2.logWithTag("WebViewActivity", "停止重量防抖检查");
        }
        // Clearing the flag lets a later startWeightCheck begin a new check, and removeCallbacks
        // drops any post of the task still queued.
        weightChecking = false;
        if (null != weightCheckTask) {
            handler.removeCallbacks(weightCheckTask);
            weightCheckTask = null;
        }

        if (getCurrentFocus() != null) {
            KeyboardUtils.hideKeyboard(getCurrentFocus());
        }
        // Setting "0" disables startWeightCheck until something sets tableNo back to "1".
        AppConfig.tableNo = "0";
        super.onDestroy();
    }

    public String weightType = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean msg) {
        final String msgType = msg.getType();

        switch (msgType) {
            case "web_view_weight_ok": {
                // Events without data are ignored. The bean is cloned so later changes to the
                // event's object do not alter this activity's weight. If cloning fails, the old
                // weight is kept and no check starts.
                if (msg.getData() == null) {
                    return;
                }
                try {
                    weight = ((WeightBean) msg.getData()).clone();
                    startWeightCheck();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            break;
            case "webview_send_scales_weight": {
                // A request from the page clears weightType before the check starts.
                weightType = "";
                startWeightCheck();
            }
            break;
            default:
                break;
        }
    }



    //------------网页称重单独的--------------
    public WeightBean weight; //重量
    public ReqWebScaleWeightBean scaleWeightRequest; //通知网页称重时所需的请求
    public WebScaleWeightPoller weightCheckTask;

    /**
     * 重量更新或网页请求称重时，启动重量防抖检查（仅当 AppConfig.tableNo 为 "1" 时）
     */
    public final void startWeightCheck() {
        // With tableNo "1" and no check running, the first call posts a new task and a second call
        // does nothing. With any other tableNo, the call does nothing.
        if (TextUtils.equals("1", AppConfig.tableNo)) {
            if (!weightChecking) {
                weightChecking = true;
                LogUtils2.logWithTag("WebViewActivity", "启动重量防抖检查");
                weightCheckTask = new WebScaleWeightPoller(this);
                handler.post(weightCheckTask);
            }
        }
    }

    public static final int NO_FLAG = 0;
    /**
     * 是否正在进行重量防抖检查
     */
    public boolean weightChecking = false;
}
