/*
 * Requests the quick menu for the given parameters and shows it only when the result code is "0";
 * other codes and subscriber errors go to showErrorTip. The subscription joins the inherited
 * collection.
 */
package com.garsavel.kpos.presenter;

import android.text.TextUtils;

import com.garsavel.kpos.bean.QuickMenuBean;
import com.garsavel.kpos.bean.ReqQuickMenuBean;
import com.garsavel.kpos.contract.QuickMenuContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class QuickMenuPresenter extends QuickMenuContract$Presenter {
    public final void loadQuickMenu(final ReqQuickMenuBean params) {
        Subscription subscription = model.queryQuickMenu(params).subscribe(new LoadingSubscriber(context, false) {
            @Override
            public final void onSuccess(Object o) {
                QuickMenuBean menuBean = (QuickMenuBean) o;
                if (TextUtils.equals("0", menuBean.code)) {
                    // The request params are echoed with the menu so the view knows which query
                    // the result answers.
                    view.showQuickMenu(menuBean, params);
                } else {
                    view.showErrorTip(menuBean.message);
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
