/*
 * Delivers the confirmation details of an account payment to the account pay presenter's view, and
 * routes failures to its error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.AccountPayInfoConfirmBean;
import com.garsavel.kpos.presenter.AccountPayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AccountPayInfoConfirmCallback extends LoadingSubscriber<AccountPayInfoConfirmBean> {
    public final AccountPayPresenter presenter;

    public AccountPayInfoConfirmCallback(AccountPayPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * Forwards the result unfiltered to showAccountPayConfirm, so any code check is left to the
     * view.
     */
    @Override
    public final void onNext(AccountPayInfoConfirmBean retResult) {
        presenter.view.showAccountPayConfirm(retResult);
    }

    /**
     * The base subscriber calls this with a failure message, which is shown as a generic error
     * tip.
     */
    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
