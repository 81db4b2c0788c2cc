/*
 * Polls the scale for WebViewActivity every 100 ms while weightChecking is true, and sends a
 * weight report through the presenter whenever the reading differs from the last one remembered in
 * weightType. Each report replaces scaleWeightRequest, and its subscription is added to the
 * presenter's subscriptions. Setting weightChecking to false ends the loop at the next tick,
 * because the task reposts itself only inside that check.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqWebScaleWeightBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.presenter.WebPresenter;
import com.garsavel.kpos.utils.AppUtils;

import app.callback2.WebMessageCallback;
import app.util.NumberUtils;

import rx.Subscription;

public final class WebScaleWeightPoller implements Runnable {
    public final WebViewActivity activity;

    public WebScaleWeightPoller(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void run() {
        WebViewActivity activity = this.activity;
        if (activity.weightChecking) {
            WeightBean weightBean = activity.weight;
            String newWeight = weightBean != null ? weightBean.weight : "";
            // For example, with weightType "" an unstable reading "1.25" is sent on every tick;
            // once it turns stable it is sent once more and stored, and then not again until the
            // value changes.
            if (!TextUtils.equals(activity.weightType, newWeight)) {
                LogUtils2.logWithTag("WebViewActivity", "重量发生变化: " + activity.weightType + " -> " + newWeight);
                WeightBean currentWeight = activity.weight;
                ReqWebScaleWeightBean bean = new ReqWebScaleWeightBean();
                activity.scaleWeightRequest = bean;
                // This branch runs only when weightType was non-empty: a null weight yields
                // newWeight "", which matches an empty weightType, so no report is sent.
                if (currentWeight == null) {
                    bean.code = 500;
                    bean.message = AppUtils.getStringRes(R.string.tip_scale_startup_fail);
                } else {
                    bean.data = new ReqWebScaleWeightBean.DataDTO();
                    activity.scaleWeightRequest.data.weight = NumberUtils.parseWeight(currentWeight.weight);
                    activity.scaleWeightRequest.data.is_stable = currentWeight.isStable;
                }
                WebPresenter presenter = activity.presenter;
                ReqWebScaleWeightBean request = activity.scaleWeightRequest;
                Subscription subscription = presenter.model.sendScaleWeight(request).subscribe(new WebMessageCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
                // Only remember a stable weight so unstable readings are reported again
                activity.weightType = currentWeight != null && currentWeight.isStable ? newWeight : "";
            }
            activity.handler.postDelayed(this, 100L);
        }
    }
}
