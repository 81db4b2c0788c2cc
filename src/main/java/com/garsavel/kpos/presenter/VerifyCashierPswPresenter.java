/*
 * Checks a cashier password through the model. On code "0" the view is told to reload, and any
 * other code or an error text becomes an error tip.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.contract.VerifyCashierPswContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class VerifyCashierPswPresenter extends VerifyCashierPswContract$Presenter {
    @Override
    public final void verifyPassword(String password) {

        Subscription subscription=model.verifyCashierPassword(password)
                .subscribe(new ResultSubscriber<BaseBean>(context,false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only the exact string "0" counts as a pass. A null code fails the equals
                        // check and goes to showErrorTip.
                        if ("0".equals(baseBean.getCode())) {
                            view.reloadView();
                        }
                        else {
                            view.showErrorTip(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void showError(String value) {
                        view.showErrorTip(value);
                    }
                });
        subscriptions.addSubscription(subscription);

    }
}
