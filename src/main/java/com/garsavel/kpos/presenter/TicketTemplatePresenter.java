/*
 * Saves a ticket template configuration and reports the outcome through two view callbacks. On
 * code "0", showTicketConfig receives data and the reply; otherwise showPrintMessage receives data
 * with a code and a message.
 */
package com.garsavel.kpos.presenter;

import android.text.TextUtils;

import com.garsavel.kpos.bean.TicketConfigBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBean;
import com.garsavel.kpos.contract.TicketTemplateContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class TicketTemplatePresenter extends TicketTemplateContract$Presenter{
    public final void saveTicketTemplate(final String data, TicketTemplateInfoBean info) {
        Subscription subscription = model
                .saveTicketConfig(data, info)
                .subscribe(new LoadingSubscriber<TicketConfigBean>(context, false) {
                    @Override
                    public final void onSuccess(TicketConfigBean bean) {
                        if(TextUtils.equals("0", bean.code)) {
                            view.showTicketConfig(data, bean);
                        } else {
                            // Server rejections keep their own code and message.
                            view.showPrintMessage(data, bean.code, bean.message);
                        }
                    }

                    @Override
                    public final void showError(String msg) {
                        // A failed request also ends in showPrintMessage, with an empty code and
                        // the failure text as the message, so the view gets one callback for both
                        // kinds of failure.
                        view.showPrintMessage(data, "", msg);
                    }
                });
        subscriptions.add(subscription);
    }
}
