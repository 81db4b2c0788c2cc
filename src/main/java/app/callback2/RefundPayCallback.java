/*
 * Reports the ReturnPayBean from a refund payment to RefundPresenter's view, passing it to
 * showReturnPay together with the request it answers. A failed request shows an error tip instead.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.RefundPayReqBean;
import com.garsavel.kpos.bean.ReturnPayBean;
import com.garsavel.kpos.presenter.RefundPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class RefundPayCallback extends LoadingSubscriber {
    public final RefundPresenter presenter;
    /**
     * Kept from construction so onSuccess can hand it to showReturnPay alongside the reply; it
     * stays fixed for the callback's life.
     */
    public final RefundPayReqBean request;

    public RefundPayCallback(RefundPresenter presenter, Context context, RefundPayReqBean request) {
        super(context, true);
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object result) {
        ReturnPayBean bean = (ReturnPayBean) result;
        presenter.view.showReturnPay(bean, request);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
