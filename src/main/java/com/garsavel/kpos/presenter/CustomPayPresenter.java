/*
 * Submits a custom payment and returns the reply to the view, together with the original pay type
 * and amount.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.CustomPayBean;
import com.garsavel.kpos.contract.CustomPayContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class CustomPayPresenter extends CustomPayContract$Presenter {

    public final void loadCustomPay(final String payType, final String amount, final String remark) {
        Subscription subscription = model.customPay(payType, amount, remark).subscribe(new ResultSubscriber<CustomPayBean>(context,false) {
            @Override
            public void onSuccess(CustomPayBean response) {
                // There is no code check here: every reply goes to customPayResult, so checking
                // the reply code is left to that callback.
                view.customPayResult(response, payType, amount);
            }

            @Override
            public void showError(String string) {
                view.showErrorTip(string);
            }
        });
        subscriptions.add(subscription);

    }
}
