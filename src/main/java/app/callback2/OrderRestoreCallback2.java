/*
 * Gives an order restore response to the shop cart presenter's view and sends failure messages to
 * its error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderRestoreCallback2 extends LoadingSubscriber<OrderRestoreBean> {
    public final ShopCartPresenter presenter;

    public OrderRestoreCallback2(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    /**
     * There is no code check, so orderRestored receives every response the base subscriber passes
     * on.
     */
    @Override
    public final void onNext(OrderRestoreBean retResult) {
        presenter.view.orderRestored(retResult);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
