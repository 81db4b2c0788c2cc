/*
 * Reads the code of an invoice order list reply for InvoiceManagePresenter: "0" calls
 * showInvoiceOrderEmpty with no data, while any other code or a null code shows getMessage through
 * showErrorTip.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.InvoiceOrderListBean;
import com.garsavel.kpos.presenter.InvoiceManagePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InvoiceOrderListCallback2 extends LoadingSubscriber {
    public final InvoiceManagePresenter presenter;

    public InvoiceOrderListCallback2(InvoiceManagePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        // The cast assumes the reply is an InvoiceOrderListBean; any other type throws
        // ClassCastException before the view is called.
        InvoiceOrderListBean invoiceOrderListBean = (InvoiceOrderListBean) t;
        if (TextUtils.equals("0", invoiceOrderListBean.getCode())) {
            // Nothing from the reply is handed on; success only triggers showInvoiceOrderEmpty.
            presenter.view.showInvoiceOrderEmpty();
        } else {
            presenter.view.showErrorTip(invoiceOrderListBean.getMessage());
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
