/*
 * Delivers one invoice order's detail to InvoiceHistoryPresenter's view. Code "0" hands the
 * InvoiceHistoryOrderDetailBean to showInvoiceHistoryDetail, while a non-zero code goes to
 * showInvoiceHistoryError instead of the generic tip used for request errors.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InvoiceHistoryOrderDetailBean;
import com.garsavel.kpos.presenter.InvoiceHistoryPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InvoiceHistoryOrderDetailCallback extends LoadingSubscriber {
    public final InvoiceHistoryPresenter presenter;

    public InvoiceHistoryOrderDetailCallback(InvoiceHistoryPresenter presenter, Context context) {
        // Passes true to LoadingSubscriber, unlike the two list callbacks of the same presenter.
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        InvoiceHistoryOrderDetailBean b = (InvoiceHistoryOrderDetailBean) t;
        if ("0".equals(b.code)) {
            presenter.view.showInvoiceHistoryDetail(b);
        } else {
            // Reply-level failures and request failures reach the view through different methods.
            presenter.view.showInvoiceHistoryError(b.message);
        }
    }
}
