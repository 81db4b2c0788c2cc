/*
 * Routes an invoice registration reply to the InvoiceRegistrationPresenter's view. Two reply codes
 * lead to showInvoiceRegistrationConfirm, and every other code shows the bean's message as a tip.
 * Messages passed to showError also become tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InvoiceRegistrationConfirmBean;
import com.garsavel.kpos.presenter.InvoiceRegistrationPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InvoiceRegistrationCallback extends LoadingSubscriber {
    public final InvoiceRegistrationPresenter presenter;

    public InvoiceRegistrationCallback(InvoiceRegistrationPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        InvoiceRegistrationConfirmBean bean = (InvoiceRegistrationConfirmBean) data;
        // Both "0" and "519" count as accepted here. For example, code "519" reaches the confirm
        // screen just as "0" does, while code "1" shows its message with showErrorTip.
        if ("0".equals(bean.getCode()) || "519".equals(bean.getCode())) {
            presenter.view.showInvoiceRegistrationConfirm(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
