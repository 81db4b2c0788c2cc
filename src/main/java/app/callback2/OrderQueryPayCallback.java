/*
 * Passes a payment reply for the order query list to its view. Code "0" hands the PayBean to
 * payConfirmed. Any other code shows the bean's message as an error tip, as do errors given to
 * showError.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderQueryPayCallback extends LoadingSubscriber {
    public final OrderQueryListPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        PayBean bean = (PayBean) response;
        if ("0".equals(bean.code)) {
            presenter.view.payConfirmed(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    public OrderQueryPayCallback(OrderQueryListPresenter orderQueryListPresenter, Context context) {
        // Passes true to LoadingSubscriber, where most callbacks here pass false.
        super(context, true);
        this.presenter = orderQueryListPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
