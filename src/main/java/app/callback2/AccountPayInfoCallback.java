/*
 * Turns an account payment info reply into either a detail display or an error tip. An
 * AccountPayInfoBean with code "0" goes to showAccountPayInfoDetail on the presenter's view. Any
 * other code, and any message passed to showError, is shown with showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.AccountPayInfoBean;
import com.garsavel.kpos.presenter.AccountPayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AccountPayInfoCallback extends LoadingSubscriber {
    public final AccountPayPresenter presenter;

    public AccountPayInfoCallback(AccountPayPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        AccountPayInfoBean bean = (AccountPayInfoBean) data;
        // The code is read as a plain field, and a null value takes the error branch.
        if ("0".equals(bean.code)) {
            presenter.view.showAccountPayInfoDetail(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
