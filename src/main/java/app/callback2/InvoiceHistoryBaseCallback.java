/*
 * Handles a reply for InvoiceHistoryPresenter that is cast to InvoiceHistoryOrderListBean but read
 * only through BaseBean's code and message. Code "0" clears the view's invoice history, and
 * anything else shows the message as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.InvoiceHistoryOrderListBean;
import com.garsavel.kpos.presenter.InvoiceHistoryPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InvoiceHistoryBaseCallback extends LoadingSubscriber {
    public final InvoiceHistoryPresenter presenter;

    public InvoiceHistoryBaseCallback(InvoiceHistoryPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        // Only BaseBean members are used, so the list contents are not read here.
        BaseBean b = (InvoiceHistoryOrderListBean) t;
        if ("0".equals(b.getCode())) {
            presenter.view.clearInvoiceHistory();
        } else {
            presenter.view.showErrorTip(b.getMessage());
        }
    }
}
