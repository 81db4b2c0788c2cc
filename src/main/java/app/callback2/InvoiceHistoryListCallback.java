/*
 * Receives an InvoiceHistoryOrderListBean for InvoiceHistoryPresenter and checks only its code.
 * "0" calls the view's clearInvoiceHistory; any other code, or a failed request, shows the message
 * through showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.InvoiceHistoryOrderListBean;
import com.garsavel.kpos.presenter.InvoiceHistoryPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InvoiceHistoryListCallback extends LoadingSubscriber {
    public final InvoiceHistoryPresenter presenter;

    public InvoiceHistoryListCallback(InvoiceHistoryPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        BaseBean b = (InvoiceHistoryOrderListBean) t;
        // The list payload itself reaches the view on neither branch.
        if ("0".equals(b.getCode())) {
            presenter.view.clearInvoiceHistory();
        } else {
            presenter.view.showErrorTip(b.getMessage());
        }
    }
}
