/*
 * Handles the retry button of the self-checkout payment failure display: it closes the strong
 * notification keyed by the config's uuKey, then posts the pay-again event.
 */
package com.garsavel.kpos.utils;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.self.SelfPayFailDisplay;

import app.ui.window.EventBusHelper;

public final class PayAgainListener implements SelfPayFailDisplay.OnDisplayOperateListener {

    /**
     * The same config is given to the strong notification and to the failure display, so this
     * uuKey closes the matching notification.
     */
    public final NotifyConfigBean notifyConfig;

    public PayAgainListener(NotifyConfigBean notifyConfig) {
        this.notifyConfig = notifyConfig;
    }

    @Override
    public void payAgain() {
        // 关闭全局提示
        EventBusHelper.postEventMessage(new EventBusMessageBean<>("close_strong_notify_activity", notifyConfig.uuKey));
        // 发送重新支付消息
        EventBusHelper.postEventMessage(new EventBusMessageBean<>("quick_pay_fail_self_pay_again"));
    }
}
