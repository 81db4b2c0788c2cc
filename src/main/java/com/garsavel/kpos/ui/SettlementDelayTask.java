/*
 * A NotifyCallback, built with 9, whose second-button click posts a ClockTaskRunnable for
 * SettlementShopActivity onto llSettlment after a 1 ms delay.
 */
package com.garsavel.kpos.ui;

import callback.NotifyCallback;

/**
 * 回调触发时，延迟 1ms 在 llSettlment 上执行后续任务。
 */
public final class SettlementDelayTask extends NotifyCallback {

    public final SettlementShopActivity settlementShop;

    public SettlementDelayTask(SettlementShopActivity settlementShop) {
        super(9);
        this.settlementShop = settlementShop;
    }

    @Override
    public void onSecondButtonClick() {
        // Posting runs the task on a later pass of the UI message queue, not inside this click
        // callback.
        settlementShop.llSettlment.postDelayed(
                new com.symetor.core.date.ClockTaskRunnable(settlementShop, 26), 1L);
    }
}
