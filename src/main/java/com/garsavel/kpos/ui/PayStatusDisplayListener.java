/*
 * Handles the pay-again choice from the self-service payment failure display. It posts an event
 * that closes the strong notify window keyed by the config's uuKey, reopens settlement with
 * isSingTask set, then finishes the pay status screen.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.self.SelfPayFailDisplay;
import com.garsavel.kpos.utils.AppUtils;

import app.ui.window.EventBusHelper;

public final class PayStatusDisplayListener implements SelfPayFailDisplay.OnDisplayOperateListener {
    public final PayStatusActivity activity;
    public final NotifyConfigBean notifyConfig;

    public PayStatusDisplayListener(PayStatusActivity payStatusActivity, NotifyConfigBean notifyConfigBean) {
        this.activity = payStatusActivity;
        this.notifyConfig = notifyConfigBean;
    }

    @Override
    public final void payAgain() {
        EventBusHelper.post(new EventBusMessageBean("close_strong_notify_activity", this.notifyConfig.uuKey));
        ParamSettleBean paramSettleBean = new ParamSettleBean();
        // The scene is copied from the intent bean this status screen was opened with, so
        // settlement reopens in the same scene.
        paramSettleBean.scene = this.activity.intentBean.scene;
        paramSettleBean.isSingTask = true;
        AppUtils.openSettlement(this.activity.activity, paramSettleBean);
        this.activity.finishSafely();
    }
}
