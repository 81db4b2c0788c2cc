package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.contract.AboutContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class AboutPresenter extends AboutContract$Presenter {

    /**
     * Sends content and routes both outcomes to showAboutResult. A reply is passed as is, and a
     * transport error arrives as null.
     */
    public final void loadAbout(String content) {
        // With no subscription list, nothing is sent and no callback fires.
        if (subscriptions == null) {
            return;
        }
        Subscription subscription = model.sendFeedback(content)
                .subscribe(new ResultSubscriber<BaseBean>(context,false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        view.showAboutResult(baseBean);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showAboutResult(null);
                    }
                });
        subscriptions.add(subscription);
    }

}
