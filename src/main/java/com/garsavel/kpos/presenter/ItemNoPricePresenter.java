/*
 * Sends a no-price item input request and returns the reply, with the original request, to the
 * view.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.contract.ItemNoPriceContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class ItemNoPricePresenter extends ItemNoPriceContract$Presenter {

    public final void loadNoPriceItem(ReqOrderInputBean request) {
        Subscription subscription = model.inputNoPriceItem(request)
                .subscribe(new ResultSubscriber<InputBean>(context,true) {
                    @Override
                    public void onSuccess(InputBean bean) {
                        // No code check is made; showOrderInput receives every reply along with
                        // the request that produced it.
                        view.showOrderInput(bean, request);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showErrorTip(errorMsg);
                    }
                });
        subscriptions.add(subscription);
    }

}
