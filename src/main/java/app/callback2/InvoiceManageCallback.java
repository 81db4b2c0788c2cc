/*
 * Handles a BaseBean reply for InvoiceManagePresenter. On code "0" the view hides its invoice
 * order loading state; otherwise the server message or the request error is shown with
 * showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.InvoiceManagePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InvoiceManageCallback extends LoadingSubscriber<BaseBean> {
    public final InvoiceManagePresenter presenter;
    public InvoiceManageCallback(InvoiceManagePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(BaseBean baseBean) {
        if ("0".equals(baseBean.getCode())) {
            // Only the success path calls hideInvoiceOrderLoading, so the error paths leave that
            // state to the view.
            presenter.view.hideInvoiceOrderLoading();
        }else{
            presenter.view.showErrorTip(baseBean.getMessage());
        }
    }
}
