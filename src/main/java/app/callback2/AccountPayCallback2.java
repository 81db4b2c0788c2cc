/*
 * Hands an account payment response, typed as the base bean, to the account pay presenter's view,
 * and sends failure messages to its error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.AccountPayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AccountPayCallback2 extends LoadingSubscriber<BaseBean> {
    public final AccountPayPresenter presenter;

    public AccountPayCallback2(AccountPayPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * Passes the whole result to showAccountError without checking its code, so the view decides
     * how to treat it.
     */
    @Override
    public final void onNext(BaseBean retResult) {
        presenter.view.showAccountError(retResult);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
