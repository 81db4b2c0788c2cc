/*
 * Handles member consumption at settlement. A received code triggers an authorization request of
 * type vip_consume, and member payment with that code starts only after authorization. A text pair
 * shows its text as an error tip.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import app.text.TextCallback;

import com.garsavel.kpos.bean.ReqAuthBean;

/**
 * 结算界面
 * 会员消费授权回调
 */
public final class SettlementAuthListener implements TextCallback {
    public final SettlementActivity activity;

    public SettlementAuthListener(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String code) {
        ReqAuthBean bean = new ReqAuthBean();
        // The code is not put in the request; the callback keeps it and uses it after
        // authorization.
        bean.type = "vip_consume";
        activity.authHelper.requestAuth(bean, new AuthorizeListener() {
            @Override
            public void onAuthorized() {
                // 继续会员消费流程
                SettlementActivity.startVipPay(activity, code, false);
            }
        });
    }

    @Override
    public void onTextPair(String text, String value) {
        // 错误提示
        activity.showErrorTip(text);
    }
}
