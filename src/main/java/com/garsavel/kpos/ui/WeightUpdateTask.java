/*
 * Applies one scale reading to ShopCartActivity on the UI thread. It shows the scale status bar
 * when the cached scale info names a machine, and updates the stability indicator and tare on
 * every reading. Only when the displayed weight changes does it refresh weightCache, track whether
 * a stable weight moved enough to clear weightUnchanged, and post two cloned WeightBeans, one
 * carrying webWeight for the web view. It may then auto-submit AI-recognized goods, or submit an
 * order that is waiting for a stable weight.
 */
package com.garsavel.kpos.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.utils.AppUtils;
import api.AppConfig;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import loader.ImageLoader;

public final class WeightUpdateTask implements Runnable {
    public final ShopCartActivity shopCartActivity;
    public final boolean stable;
    /**
     * tare is the display text and tareValue the raw value. webWeight replaces the weight only in
     * the web_view_weight_ok event.
     */
    public final String tare;
    public final String displayWeight;
    public final String weight;
    public final String tareValue;
    public final String webWeight;

    public WeightUpdateTask(ShopCartActivity target, boolean stable, String tare, String displayWeight, String weight, String tareValue, String webWeight) {
        this.shopCartActivity = target;
        this.stable = stable;
        this.tare = tare;
        this.displayWeight = displayWeight;
        this.weight = weight;
        this.tareValue = tareValue;
        this.webWeight = webWeight;
    }

    @Override
    public final void run() {
        String weightStr = this.webWeight;
        ShopCartActivity shopCartActivity = this.shopCartActivity;
        // The bar stays hidden when scale_info is missing from the cache or when its machine
        // equals the localized "none" label.
        if (shopCartActivity.llScaleStatus.getVisibility() != View.VISIBLE) {
            String baseUrl = AppConfig.baseUrl;
            CallRelationBean asObject = (CallRelationBean) shopCartActivity.cache.getAsObject("scale_info", CallRelationBean.class);
            if (asObject != null && !TextUtils.equals(AppUtils.getStringRes(R.string.label_none), asObject.machine)) {
                shopCartActivity.llScaleStatus.setVisibility(View.VISIBLE);
            }
        }
        shopCartActivity.updateBranchPosWidth();
        shopCartActivity.viewWeightStabilize.setSelected(this.stable);
        shopCartActivity.tvWeightTare.setText(this.tare);
        // lastDisplayWeight drives change detection: a repeated display leaves everything below
        // untouched.
        if (!TextUtils.equals(shopCartActivity.lastDisplayWeight, this.displayWeight)) {
            shopCartActivity.lastDisplayWeight = this.displayWeight;
            WeightBean weightBean = shopCartActivity.weightCache;
            weightBean.weight = this.weight;
            weightBean.displayWeight = this.displayWeight;
            weightBean.tare = this.tareValue;
            weightBean.displayTare = this.tare;
            weightBean.isStable = this.stable;
            shopCartActivity.tvWeight.setText(this.displayWeight);
            // belowMinWeight is set for any displayed weight below minPayAmount. It stays set
            // through unstable readings until the next stable reading clears it below.
            if (NumberUtils.compare(shopCartActivity.lastDisplayWeight, AppConfig.minPayAmount) < 0) {
                shopCartActivity.belowMinWeight = true;
            }
            if (this.stable) {
                double previousStableWeight = NumberUtils.parseDouble(shopCartActivity.lastStableWeight);
                // weightUnchanged becomes false only if all of these hold: a non-zero previous
                // stable weight exists, no reading since then fell below the minimum, the new
                // stable display differs from the previous one by at least 0.03, and the new
                // display is at least minPayAmount. For example, going from 1.20 to 1.25 clears
                // the flag, while going to 1.22 does not.
                if (previousStableWeight != 0.0d && !shopCartActivity.belowMinWeight && Math.abs(NumberUtils.subtract(shopCartActivity.lastStableWeight, this.displayWeight)) >= 0.03d && NumberUtils.subtract(this.displayWeight, AppConfig.minPayAmount) >= 0.0d) {
                    shopCartActivity.weightUnchanged = false;
                }
                // Each stable reading then resets the below-minimum latch and becomes the new
                // baseline for the 0.03 comparison.
                shopCartActivity.belowMinWeight = false;
                shopCartActivity.lastStableWeight = this.displayWeight;
                LogUtils2.logWithTag("----------", "秤稳定，重量为 " + this.displayWeight);
                // Continuous weighing: only the weight added on top of the cart counts
                if (TextUtils.equals("1", SpUtils.getString("continuous_weight_setting"))) {
                    weightBean.weight = NumberUtils.format(NumberUtils.subtract(weightBean.weight, shopCartActivity.cartData.getTotal_weight()));
                }
            } else {
                // For an unstable reading, clearing lastDisplayWeight makes the next reading be
                // processed even if its display is unchanged.
                shopCartActivity.lastDisplayWeight = "";
            }
            try {
                // Each event gets its own clone. Replacing the weight with webWeight in the second
                // clone leaves weightCache and currentWeight untouched.
                WeightBean clone = shopCartActivity.weightCache.clone();
                shopCartActivity.currentWeight = clone;
                EventBusHelper.post(new EventBusMessageBean<>("weight_ok", clone));
                clone = shopCartActivity.weightCache.clone();
                shopCartActivity.currentWeight2 = clone;
                clone.weight = weightStr;
                EventBusHelper.post(new EventBusMessageBean<>("web_view_weight_ok", clone));
                if (AppConfig.isSelfService) {
                    // In self-service AI mode, when NumberUtils.compare(minPayAmount, weight)
                    // returns 1, the preset goods are cleared and demo mode is switched off.
                    if (shopCartActivity.presetGoodAdapter.aiMode && NumberUtils.compare(AppConfig.minPayAmount, shopCartActivity.currentWeight.weight) == 1) {
                        if (AppConfig.isDemoMode) {
                            AppConfig.isDemoMode = false;
                        }
                        shopCartActivity.presetGoodAdapter.clear();
                    }
                }
                // Unstable readings set currentWeight's weight to "0.00". Stable readings may
                // auto-submit the recognized goods.
                if (!shopCartActivity.currentWeight.isStable) {
                    shopCartActivity.currentWeight.weight = "0.00";
                } else {
                    // Auto-submission needs AI mode, non-empty recognized ids, auto print, and a
                    // weight above 0 that is at least minPayAmount. Both AI flags are set before
                    // submitGoods runs.
                    if (shopCartActivity.presetGoodAdapter.aiMode && !TextUtils.isEmpty(shopCartActivity.aiRecognizedIds) && AppConfig.isAutoPrint && NumberUtils.compare(shopCartActivity.currentWeight.weight, "0") > 0 && NumberUtils.compare(shopCartActivity.currentWeight.weight, AppConfig.minPayAmount) >= 0) {
                        shopCartActivity.aiResultFlag = "1";
                        shopCartActivity.aiStatusFlag = "0";
                        shopCartActivity.submitGoods(shopCartActivity.aiRecognizedIds, "1");
                    }
                }
                // isCartLocked marks an order waiting for a stable weight. It is cleared first so
                // the order is submitted once, and the waiting dialog is dismissed if it is
                // showing.
                if (shopCartActivity.isCartLocked && shopCartActivity.currentWeight.isStable) {
                    shopCartActivity.isCartLocked = false;
                    Dialog dialog = shopCartActivity.waitingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        shopCartActivity.waitingDialog.dismiss();
                    }
                    if (NumberUtils.parseDouble(shopCartActivity.currentWeight.weight) > 0.0d) {
                        // A code containing the {#} marker is rebuilt from the extracted code, the
                        // marker and the current weight. A weight of zero or less shows the
                        // anomaly tip instead.
                        if (shopCartActivity.orderInputBean.code.contains("{#}")) {
                            shopCartActivity.orderInputBean.code = ImageLoader.extractCode(shopCartActivity.orderInputBean.code) + "{#}" + shopCartActivity.currentWeight.weight;
                        }
                        shopCartActivity.submitOrder(shopCartActivity.orderInputBean);
                    } else {
                        shopCartActivity.showWeighingAnomalyTip();
                    }
                }
            } catch (CloneNotSupportedException cloneException) {
                // clone() declares the checked CloneNotSupportedException, so a failure here is
                // rethrown unchecked, and nothing else is caught.
                throw new RuntimeException(cloneException);
            }
        }
    }
}
