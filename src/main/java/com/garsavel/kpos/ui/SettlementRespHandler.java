/*
 * On successful authorization from a dialog built with code 11, sets timeoutPageType to "1" and
 * then has the presenter check the order with the global token and scene code.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.RespAuthBean;

import api.AppConfig;
import callback.NotifyCallback;

public final class SettlementRespHandler extends NotifyCallback {

    public final SettlementActivity activity;

    public SettlementRespHandler(SettlementActivity aty) {
        super(11);
        this.activity = aty;
    }

    @Override
    public void onAuthSuccess(RespAuthBean bean) {
        activity.timeoutPageType = "1";
        activity.presenter.checkOrder(AppConfig.token, activity.sceneCode);
    }

}
