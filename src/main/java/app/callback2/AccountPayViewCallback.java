/*
 * Shows an account payment info reply inside a given container, or an error tip. An
 * AccountPayInfoBean with code "0" is passed to showAccountPayInfo together with the container
 * supplied at construction. Any other code, and any showError message, becomes a tip.
 */
package app.callback2;

import android.content.Context;
import android.view.ViewGroup;

import com.garsavel.kpos.bean.AccountPayInfoBean;
import com.garsavel.kpos.presenter.AccountPayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AccountPayViewCallback extends LoadingSubscriber {
    /**
     * Kept only so that it can be handed, unchanged, to showAccountPayInfo along with a successful
     * bean.
     */
    public final ViewGroup container;
    public final AccountPayPresenter presenter;

    public AccountPayViewCallback(AccountPayPresenter presenter, Context context, ViewGroup container) {
        super(context, true);
        this.presenter = presenter;
        this.container = container;
    }

    @Override
    public final void onSuccess(Object data) {
        AccountPayInfoBean bean = (AccountPayInfoBean) data;
        if ("0".equals(bean.code)) {
            presenter.view.showAccountPayInfo(bean, container);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
