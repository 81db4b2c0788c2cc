/*
 * Forwards a receipt result to the account-pay view along with the container supplied at
 * construction. Success and failure both reach showAccountBaseResult with that same container.
 */
package app.callback2;

import android.content.Context;
import android.view.ViewGroup;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.AccountPayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AccountPayReceiptCallback extends LoadingSubscriber {

    public final AccountPayPresenter presenter;
    public final ViewGroup container;

    public AccountPayReceiptCallback(AccountPayPresenter presenter, Context context, ViewGroup container) {
        super(context, true);
        this.presenter = presenter;
        this.container = container;
    }

    @Override
    public final void showError(String message) {
        // A failure has no bean, so one is built that holds only the message. The view then gets
        // errors and results through one method, and onSuccess does no code check.
        BaseBean baseBean = new BaseBean();
        baseBean.setMessage(message);
        presenter.view.showAccountBaseResult(baseBean,container);
    }

    @Override
    public final void onSuccess(Object data) {
        BaseBean baseBean = (BaseBean) data;
        presenter.view.showAccountBaseResult(baseBean,container);
    }
}
