/*
 * Loads the goods of one invoice order for InvoiceManagePresenter's view: code "0" passes the bean
 * to showInvoiceOrderGoods, other codes go to showInvoiceOrderError rather than showErrorTip, and
 * showError messages go to showErrorTip.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.InvoiceOrderGoodsDetailBean;
import com.garsavel.kpos.presenter.InvoiceManagePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InvoiceOrderGoodsDetailCallback extends LoadingSubscriber {
    public final InvoiceManagePresenter presenter;

    public InvoiceOrderGoodsDetailCallback(InvoiceManagePresenter presenter, Context context) {
        // Passes true to the superclass constructor, unlike the list and operation callbacks for
        // the same presenter, which pass false.
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        InvoiceOrderGoodsDetailBean invoiceOrderGoodsDetailBean = (InvoiceOrderGoodsDetailBean) t;
        if (TextUtils.equals("0", invoiceOrderGoodsDetailBean.getCode())) {
            presenter.view.showInvoiceOrderGoods(invoiceOrderGoodsDetailBean);
        } else {
            // Reply failures and showError messages reach the view through different methods, so
            // the view can tell them apart.
            presenter.view.showInvoiceOrderError(invoiceOrderGoodsDetailBean.getMessage());
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
