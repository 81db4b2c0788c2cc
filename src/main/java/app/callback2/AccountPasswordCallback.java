/*
 * Relays the reply of an account-password request to the view of AccountPasswordPresenter, sending
 * any reply object to showBaseResult and any error message passed to showError to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.AccountPasswordPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AccountPasswordCallback extends LoadingSubscriber {
    public final AccountPasswordPresenter presenter;

    public AccountPasswordCallback(AccountPasswordPresenter presenter, Context context) {
        // The false flag goes to the LoadingSubscriber constructor; several other callbacks here
        // pass true instead.
        super(context, false);
        this.presenter = presenter;
    }

    /**
     * showBaseResult receives every response unchecked. Failure codes must be handled in the view.
     */
    @Override
    public final void onSuccess(Object t) {
        // The cast throws ClassCastException if the reply is not a BaseBean, and the view is then
        // never called.
        BaseBean bean = (BaseBean) t;
        presenter.view.showBaseResult(bean);
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
