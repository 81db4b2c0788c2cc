/*
 * Handles a PayBean reply for OrderExchangeDetailPresenter. Code "0" passes the bean to payResult;
 * otherwise its message is shown with showErrorTip, which also receives request errors.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.presenter.OrderExchangeDetailPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderExchangeDetailCallback extends LoadingSubscriber<PayBean> {
    public final OrderExchangeDetailPresenter presenter;
    public OrderExchangeDetailCallback(OrderExchangeDetailPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(PayBean payBean) {
        // With the literal first, a null code goes to the error branch rather than throwing.
        if ("0".equals(payBean.code)) {
            presenter.view.payResult(payBean);
        }else {
            presenter.view.showErrorTip(payBean.message);
        }
    }
    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
