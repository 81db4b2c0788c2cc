/*
 * Loads shortcut keys for a token and template number through the inherited model and hands the
 * reply to the inherited view.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.contract.ShortcutKeyContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class ShortcurtKeyPresenter extends ShortcutKeyContract$Presenter{
    /**
     * The response goes to shortcutKeyAdded without a code check. Only failed requests reach
     * showErrorTip.
     */
    public final void loadShortcutKeys(String token, String templateNo) {
        Subscription subscription = model
                .queryShortcutKeys(token, templateNo)
                .subscribe(new LoadingSubscriber<ShortcutKeyBean>(context, false) {
                    @Override
                    public final void onSuccess(ShortcutKeyBean data) {
                        view.shortcutKeyAdded(data);
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        // The Subscription is kept in the inherited subscriptions collection rather than
        // discarded.
        subscriptions.add(subscription);
    }
}
