/*
 * Applies one scale reading to an inventory screen: InventoryOperateActivity in mode 0 or
 * InventoryOperateV2Activity in mode 1, depending on the constructor used. run shows the scale
 * panel and the tare on every reading. When the displayed weight differs from the last one
 * recorded, it fills the activity's WeightBean and posts it as a weight_ok event. If a weighing is
 * pending and the reading is stable, it then submits the waiting order with that weight or shows a
 * tip. Because run touches views, it must run on the UI thread.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.bean.WeightBean;
import api.AppConfig;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import loader.ImageLoader;
import cardui.BaseNfcActivity;

public final class WeightUpdateRunnable implements Runnable {
    /**
     * Mode 0 is set only by the InventoryOperateActivity constructor and mode 1 only by the
     * InventoryOperateV2Activity constructor. run casts target according to this value, so each
     * constructor must keep the two matched.
     */
    public final int mode;
    public final BaseNfcActivity target;
    /**
     * tare is the display text, used for the tare label and displayTare. tareValue is the raw
     * value stored in WeightBean.tare. Likewise, displayWeight is shown and used for change
     * detection, while weight is the raw reading.
     */
    public final String tare;
    public final String displayWeight;
    public final String weight;
    public final String tareValue;
    public final boolean stable;

    /**
     * Both constructors take the same four strings but put stable at opposite ends. Because those
     * strings share a type, passing them in the wrong order still compiles.
     */
    public WeightUpdateRunnable(InventoryOperateV2Activity target, boolean stable, String tare, String displayWeight, String weight, String tareValue) {
        this.mode = 1;
        this.target = target;
        this.stable = stable;
        this.tare = tare;
        this.displayWeight = displayWeight;
        this.weight = weight;
        this.tareValue = tareValue;
    }

    public WeightUpdateRunnable(InventoryOperateActivity target, String tare, String displayWeight, String weight, String tareValue, boolean stable) {
        this.mode = 0;
        this.target = target;
        this.tare = tare;
        this.displayWeight = displayWeight;
        this.weight = weight;
        this.tareValue = tareValue;
        this.stable = stable;
    }

    @Override
    public final void run() {
        BaseNfcActivity outer = this.target;
        int mode = this.mode;
        boolean stable = this.stable;
        String tareValue = this.tareValue;
        String weight = this.weight;
        String displayWeight = this.displayWeight;
        String tare = this.tare;

        switch (mode) {
            case 0:
                // Only mode picks the cast, so a target of the other class would throw
                // ClassCastException here.
                InventoryOperateActivity before = (InventoryOperateActivity) outer;

                if (before.cl_scale_show.getVisibility() != View.VISIBLE) {
                    before.cl_scale_show.setVisibility(View.VISIBLE);
                }
                before.tv_weight_pi_show.setText(tare);
                // lastScanCode holds the last displayed weight on this screen. A reading with the
                // same display only refreshes the tare label and skips everything below.
                if (!TextUtils.equals(before.lastScanCode, displayWeight)) {
                    before.lastScanCode = displayWeight;
                    WeightBean weightBean = before.weightBean;

                    weightBean.weight = weight;
                    weightBean.displayWeight = displayWeight;
                    weightBean.tare = tareValue;
                    weightBean.displayTare = tare;
                    weightBean.isStable = stable;

                    before.tv_weight_show.setText(displayWeight);

                    if (stable) {
                        before.tv_green_bg.setActivated(false);
                        // With continuous weighing set to "1", the cart's total weight is
                        // subtracted. A reading of 1.250 with a cart total of 0.800 becomes 0.45,
                        // formatted by NumberUtils.format.
                        if (TextUtils.equals("1", SpUtils.getString("continuous_weight_setting"))) {
                            weightBean.weight = NumberUtils.format(NumberUtils.subtract(weightBean.weight, before.shopCartData.getTotal_weight()));
                        }

                    } else {
                        // For an unstable reading, clearing lastScanCode makes the next reading be
                        // processed even if its display is unchanged. The raw weight is zeroed
                        // before the event posts, so listeners receive 0.000 rather than an
                        // unsettled value.
                        before.lastScanCode = "";
                        weightBean.weight = "0.000";
                        before.tv_green_bg.setActivated(true);
                    }
                    EventBusHelper.post(new EventBusMessageBean<>("weight_ok", weightBean));

                    if (!weightBean.isStable) {
                        weightBean.weight = "0.000";
                    }

                    // pendingWeighing is cleared before the order is submitted, so later stable
                    // readings cannot submit the same order a second time.
                    if (before.pendingWeighing && weightBean.isStable) {
                        before.pendingWeighing = false;
                        if (before.weightDialog != null && before.weightDialog.isShowing()) {
                            before.weightDialog.dismiss();
                        }
                        // A stable weight of zero or less shows the weighing tip instead of
                        // submitting the order.
                        if (NumberUtils.parseDouble(weightBean.weight) > 0) {
                            // When the order code contains the {#} marker, it is rebuilt from
                            // ImageLoader.extractCode, the marker and the weight. For example, a
                            // weight of 0.450 yields the extracted code followed by "{#}0.450".
                            if (before.pendingOrderInput.code.contains("{#}")) {
                                before.pendingOrderInput.code = ImageLoader.extractCode(before.pendingOrderInput.code) + "{#}" + weightBean.weight;
                            }
                            before.submitOrder(before.pendingOrderInput);
                        } else {
                            before.showWeighingTip();
                        }
                    }
                }
                break;
            default:
                // Any mode other than 0 lands here. Unlike mode 0, stability is shown with
                // setSelected, unstable readings keep their raw weight in the event, and
                // self-service AI mode is checked.
                InventoryOperateV2Activity after = (InventoryOperateV2Activity) outer;

                if (after.llScaleStatus.getVisibility() != View.VISIBLE) {
                    after.llScaleStatus.setVisibility(View.VISIBLE);
                }
                // The stability indicator and the tare update on every reading, including repeats.
                after.viewWeightStabilize.setSelected(stable);
                after.tvWeightTare.setText(tare);
                if (!TextUtils.equals(after.pendingSearchKey, displayWeight)) {
                    after.pendingSearchKey = displayWeight;

                    WeightBean weightBean = after.weightInfo;
                    weightBean.weight = weight;
                    weightBean.displayWeight = displayWeight;
                    weightBean.tare = tareValue;
                    weightBean.displayTare = tare;
                    weightBean.isStable = stable;

                    after.tvWeight.setText(displayWeight);
                    if (stable) {
                        if (TextUtils.equals("1", SpUtils.getString("continuous_weight_setting"))) {
                            weightBean.weight = NumberUtils.format(NumberUtils.subtract(weightBean.weight, after.shopCartData.getTotal_weight()));
                        }
                    } else {
                        // Clearing pendingSearchKey makes the next reading be processed even if
                        // its display is unchanged.
                        after.pendingSearchKey = "";
                    }
                    EventBusHelper.post(new EventBusMessageBean<>("weight_ok", weightBean));
                    if (AppConfig.isSelfService && after.presetItemAdapter.aiMode) {
                        // In self-service AI mode, when NumberUtils.compare(minPayAmount, weight)
                        // returns 1, the adapter's preset items are cleared and demo mode is
                        // switched off.
                        if (NumberUtils.compare(AppConfig.minPayAmount, weightBean.weight) == 1) {
                            if (AppConfig.isDemoMode) {
                                AppConfig.isDemoMode = false;
                            }
                            after.presetItemAdapter.clear();
                        }
                    }

                    // weightPromptShown marks an order waiting for a stable weight. It is cleared
                    // first so the order is submitted once, and the prompt is dismissed if it is
                    // showing.
                    if (after.weightPromptShown && weightBean.isStable) {
                        after.weightPromptShown = false;
                        if (after.scalePrompt != null && after.scalePrompt.isShowing()) {
                            after.scalePrompt.dismiss();
                        }
                        if (NumberUtils.parseDouble(weightBean.weight) > 0) {
                            // The code is rebuilt as in mode 0: the extracted code, "{#}" and the
                            // weight, before submitShortcutOrder runs.
                            if (after.pendingOrder.code.contains("{#}")) {
                                after.pendingOrder.code = ImageLoader.extractCode(after.pendingOrder.code) + "{#}" + weightBean.weight;
                            }
                            after.submitShortcutOrder(after.pendingOrder);
                        } else {
                            after.showWeighingAnomaly();
                        }
                    }
                }
                break;
        }
    }
}
