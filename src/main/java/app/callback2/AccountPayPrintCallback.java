/*
 * Receives a print result for the account-pay presenter and routes it to that presenter's view. A
 * result whose code is "0" goes to showAccountPrint. Any other code, and any request error,
 * becomes an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.presenter.AccountPayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AccountPayPrintCallback extends LoadingSubscriber {

    public final AccountPayPresenter presenter;

    public AccountPayPrintCallback(AccountPayPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        // This cast throws ClassCastException if data is not a PrintBean.
        PrintBean printBean = (PrintBean) data;
        // "0".equals is null-safe, so a bean with a null code takes the error branch and shows its
        // message.
        if ("0".equals(printBean.getCode())){
            presenter.view.showAccountPrint(printBean);
        }else {
            presenter.view.showErrorTip(printBean.getMessage());
        }
    }
}
