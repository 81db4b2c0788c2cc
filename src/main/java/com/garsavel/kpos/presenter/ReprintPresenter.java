/*
 * Requests a bill reprint and branches three ways on the result code. Every subscription joins the
 * inherited collection, and subscriber errors show as tips.
 */
package com.garsavel.kpos.presenter;

import android.text.TextUtils;

import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.contract.ReprintContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class ReprintPresenter extends ReprintContract$Presenter {
    public final void reprint(final ReqReprintBean params) {
        Subscription subscription = model.reprintBill(params).subscribe(new LoadingSubscriber(context, false) {
            @Override
            public final void onSuccess(Object o) {
                ReprintBean reprintBean = (ReprintBean) o;
                // "0" shows the result together with params.operate, "302" goes to showReprint,
                // and any other code shows the message.
                if ("0".equals(reprintBean.getCode())) {
                    view.showReprintResult(reprintBean, params.operate);
                } else if (TextUtils.equals("302", reprintBean.getCode())) {
                    view.showReprint(reprintBean);
                } else {
                    view.showErrorTip(reprintBean.getMessage());
                }
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription);
    }
}
