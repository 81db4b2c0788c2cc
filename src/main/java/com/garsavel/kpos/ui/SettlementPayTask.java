/*
 * Confirms a Tiktok payment when the notification's second button is clicked. It builds a
 * ReqPayBean from the activity's tiktokPayBean, sets is_confirm to 1 and submits it with a null
 * second argument. The value 9 goes to the NotifyCallback constructor.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.TiktokPayBean;

import callback.NotifyCallback;

public final class SettlementPayTask extends NotifyCallback {

    public SettlementPayTask(SettlementActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public final void onSecondButtonClick() {
        // The bean's own operate value is used as the pay number when it is non-empty; otherwise
        // the activity's currentPayNo is used.
        String payNo = !TextUtils.isEmpty(activity.tiktokPayBean.operate) ? activity.tiktokPayBean.operate : activity.currentPayNo;
        ReqPayBean reqBean = new ReqPayBean();
        reqBean.operate = payNo;
        TiktokPayBean tiktokBean = activity.tiktokPayBean;
        reqBean.code = tiktokBean.code;
        reqBean.amount = tiktokBean.price;
        reqBean.scene = activity.sceneCode;
        reqBean.qty = tiktokBean.num;
        reqBean.is_confirm = "1";
        activity.submitPayRequest(reqBean, null);
    }

    public final SettlementActivity activity;
}
