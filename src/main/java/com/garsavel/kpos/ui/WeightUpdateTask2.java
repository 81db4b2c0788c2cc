/*
 * A Runnable that pushes one scale reading into MainActivity. It may reveal the scale panel and
 * always shows the tare. When the displayed weight differs from activity.lastKeyword, it updates
 * the shared weightInfo bean, tracks stable and below-minimum weights, and may start an automatic
 * item search. It then posts "weight_ok" with the bean and "web_view_weight_ok" with a clone that
 * carries the raw weight. lastKeyword, lastStableWeight, belowMinWeight and weightUnchanged
 * persist on the activity, so each run depends on the ones before it.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.utils.AppUtils;

import api.AppConfig;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;

/**
 * 称重更新任务
 *
 * 刷新 {@link MainActivity} 上的称重显示，并分发称重事件。
 */
public final class WeightUpdateTask2 implements Runnable {

    public final MainActivity activity;
    public final String tareDisplay;
    public final String weight;
    public final String tare;
    public final String tareValue;
    public final boolean stable;
    public final String rawWeight;

    /**
     * Argument order does not follow the field names: the second argument fills tareDisplay, the
     * fourth fills tare, the fifth fills tareValue and the last fills rawWeight.
     */
    public WeightUpdateTask2(MainActivity activity, String tare,
                             String weight, String tareNumber,
                             String tare2, boolean stabled, String weightNumber) {
        this.activity = activity;
        this.tareDisplay = tare;
        this.weight = weight;
        this.tare = tareNumber;
        this.tareValue = tare2;
        this.stable = stabled;
        this.rawWeight = weightNumber;
    }

    @Override
    public void run() {
        MainActivity activity = this.activity;

        // 已配置电子秤时显示称重模块
        if (activity.llScaleShow.getVisibility() != View.VISIBLE) {
            ACache cache = activity.cache;
            CallRelationBean info = (CallRelationBean) cache.getAsObject("scale_info", CallRelationBean.class);
            // The panel is shown only when cached scale info exists and its machine is not the
            // "none" label; it is never hidden here.
            if (info != null && !TextUtils.equals(AppUtils.getStringRes(R.string.label_none),
                    info.machine)) {
                activity.llScaleShow.setVisibility(View.VISIBLE);
            }
        }

        activity.tv_weight_pi_show.setText(tareDisplay);
        // If the displayed weight matches the last one, the bean, flags and events are all
        // skipped.
        if (!TextUtils.equals(activity.lastKeyword, weight)) {
            activity.lastKeyword = weight;
            WeightBean weightBean = activity.weightInfo;
            weightBean.weight = tare;
            weightBean.displayWeight = weight;
            weightBean.tare = tareValue;
            weightBean.displayTare = tareDisplay;
            weightBean.isStable = stable;
            activity.tv_weight_show.setText(weight);
            // Any reading below the minimum, stable or not, sets belowMinWeight. That flag blocks
            // the weightUnchanged reset until a stable reading clears it.
            if (NumberUtils.compare(activity.lastKeyword, AppConfig.minPayAmount) < 0) {
                activity.belowMinWeight = true;
            }
            if (stable) {
                // With a minimum below 1.20 and a last stable weight of 1.20, a new weight of 1.25
                // clears weightUnchanged because the difference is at least 0.03. A new weight of
                // 1.22 does not.
                if (NumberUtils.compare(activity.lastStableWeight, AppConfig.minPayAmount) == 1
                        && !activity.belowMinWeight
                        && Math.abs(NumberUtils.subtract(activity.lastStableWeight, weight)) >= 0.03
                        && NumberUtils.subtract(weight, AppConfig.minPayAmount) >= 0) {
                    activity.weightUnchanged = false;
                }

                // Auto-add needs the select grid, a pending code, auto print and a positive weight. It
                // uses weightBean.weight before the continuous-weighing change below.
                if (activity.rightFragment.itemAdapter.selectMode
                        && !TextUtils.isEmpty(activity.pendingScanCode)
                        && AppConfig.isAutoPrint) {
                    // A zero or negative weight never triggers the automatic search.
                    if (NumberUtils.compare(weight, "0") > 0) {
                        activity.rightFragment.searchItems(activity.pendingScanCode, "1", "1", "0",
                                weightBean.weight);
                    }
                }
                // The stable reading becomes the baseline for the next change check.
                activity.belowMinWeight = false;
                activity.lastStableWeight = weight;
                LogUtils2.logWithTag("----------",
                        "秤稳定，重量为 " + weight + ",皮重为 " + tareDisplay);
                activity.tv_green_bg.setActivated(false);
                // In continuous weighing, the bean's weight becomes the increase over the cart's
                // total weight: 1.500 on the scale with 1.000 in the cart gives 0.5 before
                // formatting.
                if (TextUtils.equals("1", SpUtils.getString("continuous_weight_setting"))) {
                    weightBean.weight = NumberUtils.format(
                            NumberUtils.subtract(weightBean.weight, activity.shopCartData.getTotal_weight()));
                }
            } else {
                // Clearing lastKeyword on an unstable reading makes the next run process even an
                // identical weight.
                activity.lastKeyword = "";
                activity.tv_green_bg.setActivated(true);
            }
            // Posted for both stable and unstable readings.
            EventBusHelper.post(new EventBusMessageBean<>("weight_ok", weightBean));

            try {
                // The web view gets a clone, so replacing the clone's weight with the raw value
                // leaves weightInfo as it is.
                activity.weight = weightBean.clone();
                activity.weight.weight = rawWeight;
                EventBusHelper.post(new EventBusMessageBean<>("web_view_weight_ok", activity.weight));
            } catch (CloneNotSupportedException e) {
                // A failed clone is rethrown unchecked, which ends the run.
                throw new RuntimeException(e);
            }
        }
    }
}
