/*
 * Sends an InvoiceOrderListBean to InvoiceManagePresenter's view. Code "0" shows the list, any
 * other code passes the whole bean to showInvoiceOrderResult, and request errors go to
 * showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InvoiceOrderListBean;
import com.garsavel.kpos.presenter.InvoiceManagePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InvoiceOrderListCallback extends LoadingSubscriber<InvoiceOrderListBean> {
    public final InvoiceManagePresenter presenter;
    public InvoiceOrderListCallback(InvoiceManagePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(InvoiceOrderListBean invoiceOrderListBean) {
        if ("0".equals(invoiceOrderListBean.getCode())) {
            presenter.view.showInvoiceOrderList(invoiceOrderListBean);
        } else {
            // Unlike its sibling callbacks, this one hands over the full bean on a non-zero code
            // rather than just its message, so the view decides how to present it.
            presenter.view.showInvoiceOrderResult(invoiceOrderListBean);
        }
    }
}
