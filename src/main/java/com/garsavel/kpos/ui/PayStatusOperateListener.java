/*
 * Links the self-pay timeout display on the payment status screen back to that screen. Retry
 * finishes the screen, three click methods replay taps on the screen's own buttons, and the
 * settings entry first asks for authorization. On success the result goes to the timeout display
 * if it is still set.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.self.SelfPayTimeoutDisplay;
import com.garsavel.kpos.utils.AppUtils;

import callback.NotifyCallback;

import java.util.UUID;

public final class PayStatusOperateListener implements SelfPayTimeoutDisplay.OnDisplayOperateListener {
    public final PayStatusActivity activity;

    public PayStatusOperateListener(PayStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDisplayRetry() {
        activity.finishSafely();
    }

    @Override
    public void openSettingsAuthorization() {
        AuthConfigBean bean = new AuthConfigBean();
        bean.auth_name = AppUtils.getStringRes(R.string.label_setting);
        bean.type = "settings";
        // A fresh random key identifies each authorization request.
        bean.uuKey = UUID.randomUUID().toString();
        bean.commonStrongCallBack = new NotifyCallback(11) {
            @Override
            public void onAuthSuccess(RespAuthBean result) {
                SelfPayTimeoutDisplay timeoutDisplay = activity.timeoutDisplay;
                // If the field is null when authorization returns, the success is not reported.
                if (timeoutDisplay != null) {
                    timeoutDisplay.managerSuccess();
                }
            }
        };
        SelfAuthorizationActivity.start(activity.context, bean);
    }

    @Override
    public void clickPayFailButton() {
        // performClick runs the view's own click handler, so this path behaves the same as a real
        // tap.
        activity.llPayFail.performClick();
    }

    @Override
    public void clickCustomerPaySuccessButton() {
        activity.llCustomerPaySuccess.performClick();
    }

    @Override
    public void clickTransactionButton() {
        activity.tktvTransaction.performClick();
    }
}
