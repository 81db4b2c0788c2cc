package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.PayBean;

import app.kpos.view.PayCallback;
import dialog.AuthRequestHolder;

/**
 * Countdown of the "checking member recharge result" dialog. When it runs out without a result,
 * the code 11 answer that started the wait is handed to the screen as the recharge result, so it
 * reports the recharge as not successful.
 */
public final class VipChargeCountDownListener implements AuthRequestHolder.OnCountDownListener {
    public final PayCallback view;
    public final PayBean payBean;

    public VipChargeCountDownListener(PayCallback view, PayBean payBean) {
        this.view = view;
        this.payBean = payBean;
    }

    @Override
    public void onCountDownFinish() {
        view.onPayStarted(payBean);
    }
}
