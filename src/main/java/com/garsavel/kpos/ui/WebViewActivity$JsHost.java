package com.garsavel.kpos.ui;

import com.welterex.common.commonutils.LogUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsavel.kpos.bean.WebViewPrintInfoBean;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.WebJsBridge;

import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The host behind WebViewActivity's JS bridge: the page's print requests, and the screen that
 * WebJsBridge hides the title of or closes.
 */
public final class WebViewActivity$JsHost implements WebJsBridge.WebJsHost {
    public final WebViewActivity activity;

    public WebViewActivity$JsHost(WebViewActivity activity) {
        this.activity = activity;
    }

    public void onPrintJson(String json) {
        LogUtils2.logWithTag("windowPrint", "-----printJson----- " + json);
        Type type = new TypeToken<List<List<List<WebViewPrintInfoBean>>>>() {
        }.getType();
        List<List<List<WebViewPrintInfoBean>>> lists = new Gson().fromJson(json, type);
        AppExecutors.getInstance().submitAsync(new ActionRunnable(lists, 11));
    }
}
