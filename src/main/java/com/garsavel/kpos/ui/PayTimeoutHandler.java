/*
 * Dialog button handler built with code 9 around a PayBean. Only the second button acts, and only
 * when payBean.code is "5", "4", "515" or "14". In that case it posts a page-close event, then a
 * refresh event carrying the same PayBean.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.bean.PayBean;

import app.ui.window.EventBusHelper;
import callback.NotifyCallback;

public final class PayTimeoutHandler extends NotifyCallback {

    public final PayBean payBean;

    public PayTimeoutHandler(PayBean payBean) {
        super(9);
        this.payBean = payBean;
    }

    @Override
    public void onSecondButtonClick() {
        // The constant-first equals form lets a null code match none of the values without
        // throwing.
        if ("5".equals(payBean.code) || "4".equals(payBean.code) || "515".equals(payBean.code) || "14".equals(payBean.code)) {
            //关闭支付页
            EventBusHelper.post(new EventBusMessageBean<>("pay_timeout_page_close"));
            //支付超时刷新支付页
            EventBusHelper.post(new EventBusMessageBean<>("refresh_pay_info", payBean));
        }

    }
}
