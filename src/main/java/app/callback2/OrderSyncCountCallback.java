/*
 * Delivers an order sync count reply to the order query view. Code "0" passes the bean to
 * syncCountLoaded, and other codes show its message through showErrorTip. onCompleted is
 * overridden to do nothing.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderSycnCountBean;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderSyncCountCallback extends LoadingSubscriber {
    public final OrderQueryListPresenter presenter;

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onSuccess(Object response) {
        OrderSycnCountBean bean = (OrderSycnCountBean) response;
        // A null code does not throw, because the literal is the receiver, and the reply is
        // treated as an error.
        if ("0".equals(bean.getCode())) {
            presenter.view.syncCountLoaded(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    public OrderSyncCountCallback(OrderQueryListPresenter orderQueryListPresenter, Context context) {
        super(context, false);
        this.presenter = orderQueryListPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
