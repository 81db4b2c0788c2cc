/*
 * Handles the reply to an account payment request. The reply arrives as a BaseBean: code "0"
 * clears the account payment on the presenter's view, and any other code shows the reply's message
 * as a tip. Errors passed to showError are shown as a tip too.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.AccountPayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AccountPayCallback extends LoadingSubscriber {
    public final AccountPayPresenter presenter;

    public AccountPayCallback(AccountPayPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        BaseBean bean = (BaseBean) data;
        // A null code fails this check because "0".equals(null) is false, so the reply ends in the
        // error tip.
        if ("0".equals(bean.getCode())) {
            presenter.view.clearAccountPay();
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
