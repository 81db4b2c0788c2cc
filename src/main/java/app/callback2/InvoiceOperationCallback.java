/*
 * Checks the code of an invoice operation reply for InvoiceManagePresenter: "0" calls
 * showInvoiceOrderEmpty, any other code shows the reply message, and messages passed to showError
 * also end in showErrorTip.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.InvoiceOrderListBean;
import com.garsavel.kpos.presenter.InvoiceManagePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InvoiceOperationCallback extends LoadingSubscriber {
    public final InvoiceManagePresenter presenter;

    public InvoiceOperationCallback(InvoiceManagePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        // Inside this method the name refers to the local variable, not the type, so getCode and
        // getMessage below are instance calls on the reply.
        InvoiceOrderListBean InvoiceOrderListBean = (InvoiceOrderListBean) t;
        if (TextUtils.equals("0", InvoiceOrderListBean.getCode())) {
            // On success nothing from the reply is passed on; only showInvoiceOrderEmpty is
            // called.
            presenter.view.showInvoiceOrderEmpty();
        } else {
            presenter.view.showErrorTip(InvoiceOrderListBean.getMessage());
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
