/*
 * Passes the OrderSyncBean from an order sync straight to OrderQuerySyncPresenter's view via
 * orderSynced, regardless of its code; a failed request shows an error tip instead.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderSyncBean;
import com.garsavel.kpos.presenter.OrderQuerySyncPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderSyncCallback extends LoadingSubscriber {
    public final OrderQuerySyncPresenter presenter;

    public OrderSyncCallback(OrderQuerySyncPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        OrderSyncBean bean = (OrderSyncBean) result;
        // No "0" test guards this call.
        presenter.view.orderSynced(bean);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
