package com.garsavel.kpos.ui;

import callback.NotifyCallback;

/**
 * 回调触发时，延迟 1ms 在 llSettlment 上执行后续任务。
 */
public final class SettlementDelayTask extends NotifyCallback {

    public final SettlementShopActivity.ResultObserver settlementShop;

    public SettlementDelayTask(SettlementShopActivity.ResultObserver settlementShop) {
        super(9);
        this.settlementShop = settlementShop;
    }

    @Override
    public void onSecondButtonClick() {
        // Posted 1 ms later on llSettlment, so the task runs on the main thread after this
        // callback returns.
        settlementShop.outer.llSettlment.postDelayed(
                new ContainerLayoutTask(this, 5), 1L);
    }
}
