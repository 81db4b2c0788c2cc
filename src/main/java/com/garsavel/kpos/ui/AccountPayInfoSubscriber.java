/*
 * Handles the reply to an account pay-in info request for the contribution screen, with the
 * loading handling inherited from LoadingSubscriber. A reply with code "0" is shown in the
 * activity, and the on-screen totals are copied into the activity's payInfoData. A two-button
 * strong notification then opens, and its button presses go to an AccountPayQueryAction built
 * around this subscriber. Other codes and request errors both end in a tip popup on the same
 * activity.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AccountPayInfoBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.NotifyConfigBean;


import app.base.BaseActivity;
import auth.StrongNotifyHelper;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AccountPayInfoSubscriber extends LoadingSubscriber {
    public final BaseBean baseBean;
    public final ContributionPayCallback payCallback;

    @Override // com.garsavel.kpos.utils.LoadingSubscriber
    public final void showError(String message) {
        // Request failures use the same popup call as a reply with a non-zero code: type 0, with
        // the final flag false.
        this.payCallback.activity.showTipPopup(0, message, false);
    }

    public AccountPayInfoSubscriber(ContributionPayCallback contributionPayCallback, BaseActivity baseActivity, BaseBean baseBean) {
        super(baseActivity);
        this.payCallback = contributionPayCallback;
        this.baseBean = baseBean;
    }

    @Override // com.garsavel.kpos.utils.LoadingSubscriber
    public final void onSuccess(Object result) {
        AccountPayInfoBean accountPayInfoBean = (AccountPayInfoBean) result;
        // Only code "0" counts as success. Any other code shows the message from this response.
        if ("0".equals(accountPayInfoBean.code)) {
            this.payCallback.activity.showAccountPayInfo(accountPayInfoBean, null);
            ContributionActivity contributionActivity = this.payCallback.activity;
            // Both totals are read back from the on-screen text views after showAccountPayInfo and
            // trimmed, so payInfoData holds the text the user sees.
            contributionActivity.payInfoData.total_amt = contributionActivity.tvTotalMoney.getText().toString().trim();
            contributionActivity.payInfoData.total_qty = contributionActivity.tvTotalTicket.getText().toString().trim();
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_pay_in_reminder);
            StringBuilder sb = new StringBuilder();
            // The content is the first tip string, then the reply's total_amt inside 【】, then the
            // second tip string; e.g. total_amt 120.00 gives tip1【120.00】tip2.
            sb.append(AppUtils.getStringRes(R.string.tip_total_pay_in_1)).append("【");
            sb.append(accountPayInfoBean.data.total_amt);
            sb.append("】");
            sb.append(AppUtils.getStringRes(R.string.tip_total_pay_in_2));
            notifyConfigBean.content = sb.toString();
            // btCount 2 matches the double layout set above: button 1 is the cancel label bound to
            // Esc, and button 2 is the OK label bound to Enter.
            notifyConfigBean.btCount = 2;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            notifyConfigBean.bt1KeyStr = "Esc";
            notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
            notifyConfigBean.bt2KeyStr = "Enter";
            // The button callback gets this subscriber, which carries payCallback and baseBean
            // into the follow-up action.
            notifyConfigBean.commonStrongCallBack = new AccountPayQueryAction(this);
            StrongNotifyHelper.getInstance().showStrongNotify(contributionActivity.activity, notifyConfigBean);
            return;
        }
        this.payCallback.activity.showTipPopup(0, accountPayInfoBean.message, false);
    }
}
