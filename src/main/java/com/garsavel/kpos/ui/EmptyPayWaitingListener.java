/*
 * Ignores pay-waiting completion and cancellation for callers that need no follow-up.
 */
package com.garsavel.kpos.ui;

/** 支付等待回调的空实现 */
public final class EmptyPayWaitingListener implements PayWaitingActivity.PayWaitingListener {
    @Override
    public void onComplete() {
    }

    @Override
    public void onCancel() {
    }
}
